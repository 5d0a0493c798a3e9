/*
 * A Compose State holding one animated number for an AnimationHost. It keeps the start and target
 * values, a converter and a TargetBasedAnimation built from them. The current value is exposed
 * through a snapshot MutableState, so readers recompose when it changes.
 */
package app.motion;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class AnimatedState implements State {
    public boolean isFinished;
    public boolean isReversed;
    public long startTime;
    public final AnimationHost owner;
    public Number initialValue;
    public Number targetValue;
    public final TwoWayConverter typeConverter;
    /**
     * Starts at initialValue; under structural equality, writing an equal value does not notify
     * readers.
     */
    public final MutableState valueState;
    public TargetBasedAnimation animation;

    public AnimatedState(AnimationHost owner, Number initialValue, Number targetValue, TwoWayConverter typeConverter, AnimationSpec recomposeScopeWrapper) {
        this.owner = owner;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.typeConverter = typeConverter;
        this.valueState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        // Built once from the spec and the constructor's values, so reassigning initialValue or
        // targetValue later does not change this object by itself.
        this.animation = new TargetBasedAnimation(recomposeScopeWrapper, this.typeConverter, this.initialValue, this.targetValue, null);
    }

    public Object getValue() {
        return this.valueState.getValue();
    }
}
