/*
 * Wraps grapheme-cluster segment finder creation and a SegmentFinder cast behind static methods;
 * warmUp does nothing.
 */
package app.textfield;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class SegmentFinderCompat {
    public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder asSegmentFinder(Object obj) {
        // Unchecked cast; other types throw ClassCastException.
        return (SegmentFinder) obj;
    }

    public static void warmUp() {
    }
}
