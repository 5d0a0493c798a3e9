/*
 * EditorField value carrying one upcoming flag; equality, hash and text form depend only on that
 * flag, so any two ViewOptions(true) are equal.
 */
package app.screens;

public final class ViewOptions extends EditorField {

    public final boolean upcoming;

    public ViewOptions(boolean z) {
        this.upcoming = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewOptions)) {
            return false;
        }
        return this.upcoming == ((ViewOptions) obj).upcoming;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.upcoming);
    }

    @Override
    public String toString() {
        return "ViewOptions(upcoming=" + this.upcoming + ")";
    }
}
