/*
 * Builds a Person from the JSON object found under a given key, or returns null when that key
 * holds no object. The static parse helper creates a one-off kind-0 instance, calls invoke and
 * casts the result.
 */
package app.model;

import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class ContactParser implements Function1 {
    /**
     * Both branches of invoke run the same parsing, so the kind value does not change the result.
     */
    public final int kind;
    public final JSONObject json;

    public ContactParser(JSONObject jSONObject, int i) {
        this.kind = i;
        this.json = jSONObject;
    }

    /** The person under [key] of a JSON object of people, or null. */
    public static Person parse(JSONObject json, String key) {
        return (Person) new ContactParser(json, 0).invoke(key);
    }

    public final Object invoke(Object obj) {
        int i = this.kind;
        String key = (String) obj;
        switch (i) {
            case 0:
                // optJSONObject gives null both when the key is absent and when it holds a
                // non-object value, and either case ends in a null result.
                JSONObject o = this.json.optJSONObject(key);
                if (o == null) return null;
                // "—" and "orange" are passed as the fallbacks for name and color, while contact
                // goes through the nullable lookup.
                return new Person(DateUtils.INSTANCE.toInt(o.opt("id")), DateUtils.INSTANCE.optString(o, "name", "—"), DateUtils.INSTANCE.optString(o, "color", "orange"), DateUtils.INSTANCE.optStringOrNull(o, "contact"));
            default:
                JSONObject o2 = this.json.optJSONObject(key);
                if (o2 == null) return null;
                return new Person(DateUtils.INSTANCE.toInt(o2.opt("id")), DateUtils.INSTANCE.optString(o2, "name", "—"), DateUtils.INSTANCE.optString(o2, "color", "orange"), DateUtils.INSTANCE.optStringOrNull(o2, "contact"));
        }
    }
}
