package app.screens;

import app.core.LabelAction;
import app.pin.UiUtils;

import java.util.Comparator;

/**
 * Orders LabelAction pairs by their first element read as a Long. Null ordering is left to
 * compareNullable.
 */
public final class TimestampComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // A first element that is not a Long throws ClassCastException.
        return UiUtils.compareNullable((Long) ((LabelAction) obj).first, (Long) ((LabelAction) obj2).first);
    }
}
