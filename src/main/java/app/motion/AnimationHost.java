/*
 * Owns a collection of animated states and, while enabled or animating, keeps a LaunchedEffect in
 * composition to drive them. renderContent is a restartable composable body. It remembers a
 * frame-time state across recompositions and creates an AnimationEffect keyed on this host. It
 * also registers itself to rerun with the same changed flags when invalidated.
 */
package app.motion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.collection.MutableVector;
import kotlin.jvm.functions.Function2;

public final class AnimationHost {
    /**
     * Starts empty with backing room for sixteen entries.
     */
    public final MutableVector animations = new MutableVector(new AnimatedState[16], 0);
    public final MutableState isAnimating = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public long startTime = Long.MIN_VALUE;
    public final MutableState isEnabled = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

    public final void renderContent(int changed, Composer composer) {
        composer.startRestartGroup(-318043801);
        // Folds in whether this host changed: 4 when the instance differs from the last
        // composition, 2 when it is the same.
        int $changed = changed | (composer.changedInstance(this) ? 4 : 2);
        // Runs the body unless the parameters are unchanged and the composer allows skipping.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            Object current$iv = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Only on first composition is the slot empty; a null-valued state is then created and
            // stored so later recompositions reuse it.
            if (current$iv == empty) {
                current$iv = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(current$iv);
            }
            MutableState lastFrameTimeState = (MutableState) current$iv;
            // The effect stays in composition while either flag is true. Once both are false, the
            // empty group below replaces it, which cancels the running coroutine.
            if (((Boolean) this.isEnabled.getValue()).booleanValue() || ((Boolean) this.isAnimating.getValue()).booleanValue()) {
                composer.startReplaceGroup(1719883733);
                boolean invalid$iv = composer.changedInstance(this);
                Object it$iv = composer.rememberedValue();
                // Rebuilt when composer.changedInstance(this) is true or the slot is empty, so the effect
                // captures the current host.
                if (invalid$iv || it$iv == empty) {
                    it$iv = new AnimationEffect(lastFrameTimeState, this, null);
                    composer.updateRememberedValue(it$iv);
                }
                // Keyed on this host, so the coroutine restarts only when the host instance
                // changes.
                EffectsKt.LaunchedEffect(this, (Function2) it$iv, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1721270456);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Tells the composer how to recompose this scope again later.
            endRestartGroup.updateScope(new A.n0_2(changed, 20, this));
        }
    }
}
