/*
 * Declares a pointer-input modifier whose handler takes a pointer scope, a scroll scope and a
 * continuation, and returns an Object.
 */
package app.gesture;

import androidx.compose.foundation.gestures.ScrollScope;

import node.PointerInputScope;
import node.PointerInputModifier;

import kotlin.coroutines.Continuation;

public interface GestureHandler extends PointerInputModifier {
    Object handlePointerInput(PointerInputScope pointerInputScope, ScrollScope scrollScope, Continuation continuation);
}
