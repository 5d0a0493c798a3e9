/*
 * Base type holding one final name that subclasses pass to its constructor.
 */
package app.calendar;

public abstract class NamedState {
    public final String name;

    public NamedState(String name) {
        this.name = name;
    }
}
