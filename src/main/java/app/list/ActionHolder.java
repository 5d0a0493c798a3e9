package app.list;

/**
 * Base for nodes that report changes through an optional callback.
 */
public abstract class ActionHolder {

    public l0.i_2 owner;

    public void setOwner(l0.i_2 owner) {
        this.owner = owner;
    }

    /**
     * Subclasses may override this, and fire() reads the callback through it rather than from the
     * owner field.
     */
    public w3.c_2 getCallback() {
        return this.owner;
    }

    // Passes this holder to the callback, if one is set.
    public final void fire() {
        w3.c_2 callback = this.getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    public abstract void compose(q0.d_2 scope);
}
