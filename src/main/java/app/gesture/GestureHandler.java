package app.gesture;

import scroll.ScrollScope;

import node.PointerInputScope;
import node.PointerInputModifier;

import coroutineimpl.Continuation;

public interface GestureHandler extends PointerInputModifier {
    /**
     * The continuation comes last, so implementations run as suspending calls over both the
     * pointer and scroll scopes.
     */
    Object handlePointerInput(PointerInputScope pointerInputScope, ScrollScope scrollScope, Continuation continuation);
}
