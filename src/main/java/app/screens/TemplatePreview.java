/*
 * EditorField value type keyed by one int: two instances are equal exactly when their index values
 * match, and hashCode and toString depend only on that field.
 */
package app.screens;

public final class TemplatePreview extends EditorField {

    public final int index;

    public TemplatePreview(int i) {
        this.index = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplatePreview)) {
            return false;
        }
        return this.index == ((TemplatePreview) obj).index;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "TemplatePreview(index=" + this.index + ")";
    }
}
