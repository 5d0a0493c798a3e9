package app.screens;

public final class BooleanCallback implements w3.a_2 {
    public BooleanCallback(w3.c_2 callback, boolean value) {
        this.kind = 0;
        this.callback = callback;
        this.value = value;
    }

    public BooleanCallback(boolean value, w3.a_2 callback) {
        this.kind = 1;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Kind 1 runs callback only when value is true; otherwise the call does nothing.
        if (this.kind != 0) {
            if (this.value) {
                ((w3.a_2)this.callback).invoke();
            }
            return j3.n_2.a;
        }
        ((w3.c_2)this.callback).invoke(Boolean.valueOf(!this.value));
        return j3.n_2.a;
    }
    public final j3.c_2 callback;
    public final int kind;
    public final boolean value;
}
