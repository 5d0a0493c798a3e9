/*
 * Base type holding a final label and a long timestamp, both passed in by subclass constructors.
 */
package app.calendar;

public abstract class TimedLabel {
    public final String label;
    public final long timestamp;

    public TimedLabel(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }
}
