/*
 * A TimedLabel labelled "ovh" with timestamp 0 that holds a list of items.
 */
package app.calendar;

import java.util.ArrayList;

public final class ResultState extends TimedLabel {
    public final ArrayList items;

    public ResultState(ArrayList items) {
        super("ovh", 0);
        this.items = items;
    }
}
