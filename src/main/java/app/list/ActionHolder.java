package app.list;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

/**
 * Base for nodes that report changes through an optional callback.
 */
public abstract class ActionHolder {

    public Function1 owner;

    public void setOwner(Function1 owner) {
        this.owner = owner;
    }

    /**
     * Subclasses may override this, and fire() reads the callback through it rather than from the
     * owner field.
     */
    public Function1 getCallback() {
        return this.owner;
    }

    // Passes this holder to the callback, if one is set.
    public final void fire() {
        Function1 callback = this.getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    public abstract void compose(DrawScope scope);
}
