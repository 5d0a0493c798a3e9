/*
 * Immutable value holding an icon's resource number and three strings. Equality, hashing and text
 * are all built from the four fields, so two instances with equal fields match as map keys or set
 * members.
 */
package app.settings;

public final class AppIconDef {
    public final String iconId;
    public final String iconName;
    public final String iconAlias;
    public final int iconRes;

    public AppIconDef(int iconRes, String iconId, String iconName, String iconAlias) {
        this.iconId = iconId;
        this.iconName = iconName;
        this.iconAlias = iconAlias;
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppIconDef)) {
            return false;
        }
        AppIconDef other = (AppIconDef) obj;
        return this.iconId.equals(other.iconId) && this.iconName.equals(other.iconName) && this.iconAlias.equals(other.iconAlias) && this.iconRes == other.iconRes;
    }

    @Override
    public final int hashCode() {
        // The three string hashes are mixed with factor 31 and the resource is added last. For
        // string hashes 1, 2 and 3 and res 4 this gives ((1*31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.iconRes) + (((this.iconId.hashCode() * 31) + this.iconName.hashCode()) * 31 + this.iconAlias.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "AppIconDef(id=" + this.iconId + ", name=" + this.iconName + ", alias=" + this.iconAlias + ", res=" + this.iconRes + ")";
    }
}
