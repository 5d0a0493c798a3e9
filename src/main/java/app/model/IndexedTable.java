/*
 * Holds three parallel arrays read at the same position, giving one name, code and color per
 * entry.
 */
package app.model;

public final class IndexedTable {
    public final String[] names;
    public final int[] codes;
    public final int[] colors;

    public IndexedTable(String[] names, int[] codes, int[] colors) {
        this.names = names;
        this.codes = codes;
        this.colors = colors;
    }

    /**
     * There is no bounds check here, so an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int getColorAt(int index) {
        return this.colors[index];
    }

    /**
     * Returns null for a negative index or one at or past the end of names, instead of throwing.
     */
    public final String getNameAt(int index) {
        if (index < 0) return null;
        if (index >= names.length) return null;
        return this.names[index];
    }

    public final int getCodeAt(int index) {
        return this.codes[index];
    }
}
