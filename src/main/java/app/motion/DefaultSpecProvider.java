/*
 * A stateless converter provider: every instance equals every other instance, and all share hash
 * code 0.
 */
package app.motion;

import androidx.compose.animation.core.TwoWayConverter;

public final class DefaultSpecProvider implements TypeConverterProvider {
    public AnimationVector vectorize(TwoWayConverter typeConverter) {
        return new c.C_2(11);
    }

    public boolean equals(Object object) {
        return object instanceof DefaultSpecProvider;
    }

    public int hashCode() {
        return 0;
    }
}
