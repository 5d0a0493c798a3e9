package app.screens;

public final class LongValueSetter implements w3.a_2 {
    /**
     * This constructor always pairs kind 2 with a V.X_2 holder. The other constructor must not get
     * kind 2, because the default branch casts holder to V.X_2.
     */
    public LongValueSetter(long value, V.X_2 holder) {
        this.kind = 2;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 behave the same: both pass value to a w3.c_2 holder.
            case 0:
            ((w3.c_2)this.holder).invoke(Long.valueOf(this.value));
            return j3.n_2.a;
            case 1:
            ((w3.c_2)this.holder).invoke(Long.valueOf(this.value));
            return j3.n_2.a;
            default:
            ((V.X_2)this.holder).setValue(Long.valueOf(this.value));
            return j3.n_2.a;
        }
    }
    public final java.lang.Object holder;
    public final int kind;
    public final long value;
    public LongValueSetter(w3.c_2 holder, long value, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }
}
