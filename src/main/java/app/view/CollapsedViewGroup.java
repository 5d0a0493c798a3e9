/*
 * A ViewGroup that always measures to zero size, reports no children, and ignores layout requests
 * and child invalidation. drawChildFrame is its one working path, drawing a child onto the native
 * canvas behind a Compose Canvas.
 */
package app.view;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class CollapsedViewGroup extends ViewGroup {
    public final void drawChildFrame(Canvas canvasWrapper, View view, long drawingTime) {
        // Unwraps the Compose Canvas so the platform drawChild can draw onto the underlying
        // android.graphics.Canvas.
        super.drawChild(AndroidCanvas_androidKt.getNativeCanvas(canvasWrapper), view, drawingTime);
    }

    public final void forceLayout() {
    }

    public int getChildCount() {
        return 0;
    }

    /**
     * Returning null stops the invalidation walk from climbing to ancestors.
     */
    public final ViewParent invalidateChildInParent(int[] location, Rect rect) {
        return null;
    }

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Left empty, so layout requests do not travel up the view hierarchy.
     */
    public final void requestLayout() {
    }

    public CollapsedViewGroup(Context context) {
        super(context);
    }
}
