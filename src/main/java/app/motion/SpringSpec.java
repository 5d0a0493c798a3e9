package app.motion;

public interface SpringSpec extends AnimationSpec {

    @Override
    default Animation createAnimation(TypeConverter typeConverter) {
        return new m2.i_2(this);
    }

    /**
     * All three take the same start, target and start velocity; play time and duration are in
     * nanoseconds.
     */
    float getPositionFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    // Velocity at the end of the animation
    default float getVelocityFromDuration(float initialValue, float targetValue, float initialVelocity) {
        // Implementations that already know the end velocity may override this to skip computing a
        // duration.
        return getVelocityFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }
}
