package app.settings;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final /* synthetic */ class TimestampComparator implements Comparator {
    // Descending order of the pair's first value.
    @Override
    public final int compare(Object left, Object right) {
        // Passing right before left reverses the natural order, so larger first values sort
        // earlier.
        return ComparisonsKt.compareValues((Long) ((Pair) right).getFirst(), (Long) ((Pair) left).getFirst());
    }
}
