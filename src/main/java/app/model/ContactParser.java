package app.model;

import org.json.JSONObject;

public final class ContactParser implements w3.c_2 {
    public final int kind;
    public final JSONObject json;

    public ContactParser(JSONObject jSONObject, int i) {
        this.kind = i;
        this.json = jSONObject;
    }

    /**
     * Both kinds build the same Contact. A missing key or a non-object value gives null. Name
     * falls back to "—" and color to "orange". A non-String key throws ClassCastException.
     */
    public final Object invoke(Object obj) {
        int i = this.kind;
        String key = (String) obj;
        switch (i) {
            case 0:
                JSONObject o = this.json.optJSONObject(key);
                if (o == null) return null;
                return new Contact(DateUtils.toInt(o.opt("id")), DateUtils.optString(o, "name", "—"), DateUtils.optString(o, "color", "orange"), DateUtils.optStringOrNull(o, "contact"));
            default:
                JSONObject o2 = this.json.optJSONObject(key);
                if (o2 == null) return null;
                return new Contact(DateUtils.toInt(o2.opt("id")), DateUtils.optString(o2, "name", "—"), DateUtils.optString(o2, "color", "orange"), DateUtils.optStringOrNull(o2, "contact"));
        }
    }
}
