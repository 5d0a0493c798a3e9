/*
 * A NamedState fixed to the name "ovh" that holds a list of entries.
 */
package app.calendar;

import java.util.ArrayList;

public final class ListState extends NamedState {
    public final ArrayList entries;

    public ListState(ArrayList entries) {
        super("ovh");
        this.entries = entries;
    }
}
