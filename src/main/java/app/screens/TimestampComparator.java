package app.screens;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders Pairs by their first element read as a Long. Null ordering is left to
 * compareValues.
 */
public final class TimestampComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // A first element that is not a Long throws ClassCastException.
        return ComparisonsKt.compareValues((Long) ((Pair) obj).getFirst(), (Long) ((Pair) obj2).getFirst());
    }
}
