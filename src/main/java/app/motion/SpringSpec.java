/*
 * A FloatAnimationSpec whose implementers supply position, velocity and duration from nanosecond
 * play time. The defaults route value queries to position and the end velocity to velocity at the
 * computed duration, and vectorize wraps the spec for vector-valued animation.
 */
package app.motion;

import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

public interface SpringSpec extends FloatAnimationSpec {

    @Override
    default VectorizedAnimationSpec vectorize(TwoWayConverter typeConverter) {
        // Ignores the converter; VectorizedFloatAnimationSpec applies this float spec to each
        // vector component.
        return new VectorizedFloatAnimationSpec(this);
    }

    float getPositionFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    @Override
    default float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return getPositionFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    default float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        // An implementer that overrides getVelocityFromDuration also changes the end velocity, as
        // DampedSpringSpec does by returning 0.
        return getVelocityFromDuration(initialValue, targetValue, initialVelocity);
    }

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    // Velocity at the end of the animation
    default float getVelocityFromDuration(float initialValue, float targetValue, float initialVelocity) {
        // Each call runs a full duration calculation before evaluating the velocity at that time.
        return getVelocityFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }
}
