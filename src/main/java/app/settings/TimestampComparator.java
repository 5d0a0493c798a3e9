package app.settings;

import app.core.LabelAction;
import app.pin.UiUtils;
import java.util.Comparator;

public final /* synthetic */ class TimestampComparator implements Comparator {
    // Descending order of the pair's first value.
    @Override
    public final int compare(Object left, Object right) {
        // Passing right before left reverses the natural order, so larger first values sort
        // earlier.
        return UiUtils.compareNullable((Long) ((LabelAction) right).first, (Long) ((LabelAction) left).first);
    }
}
