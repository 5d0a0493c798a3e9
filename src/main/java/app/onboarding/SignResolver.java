package app.onboarding;

public final class SignResolver implements w3.c_2 {
    public final int kind;
    public final s.o_2 range;

    public SignResolver(s.o_2 range, int kind) {
        this.kind = kind;
        this.range = range;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        int value = ((Number) input).intValue();
        s.o_2 range = this.range;
        switch (kind) {
            case 0:
                // Negates when range.c() is at most range.b(), so input 3 with c 2 and b 5 gives
                // -3.
                return ((Number) range.c()).intValue() <= ((Number) range.b()).intValue() ? Integer.valueOf(-value) : Integer.valueOf(value);
            default:
                // Negates unless range.c() is true.
                return !((Boolean) range.c()).booleanValue() ? Integer.valueOf(-value) : Integer.valueOf(value);
        }
    }
}
