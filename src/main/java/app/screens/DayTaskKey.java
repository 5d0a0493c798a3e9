/*
 * EditorField key that names one day's tasks by a long day value. Its equality and hash go by that
 * value, so two keys for the same day match in hash-based collections.
 */
package app.screens;

public final class DayTaskKey extends EditorField {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayTaskKey)) {
            return false;
        }
        if (this.day != ((DayTaskKey)other).day) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        return Long.hashCode(this.day);
    }
    @Override
    public String toString() {
        return "DayTasks(day=" + this.day + ")";
    }
    public DayTaskKey(long day) {
        super();
        this.day = day;
    }
    public final long day;
}
