/*
 * A NamedState that also carries a message string alongside its name.
 */
package app.calendar;

public final class ErrorState extends NamedState {
    public final String message;

    public ErrorState(String name, String message) {
        super(name);
        this.message = message;
    }
}
