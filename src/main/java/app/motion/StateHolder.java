/*
 * Holds a current and a target snapshot state, both starting at the constructor's value, plus a
 * dirty flag that starts false.
 */
package app.motion;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateHolder {
    public final MutableState currentState;
    public final MutableState targetState;
    /**
     * Under the structural equality policy, writing an equal value to any of these states does not
     * notify readers.
     */
    public final MutableState isDirty = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public StateHolder(Object obj) {
        this.currentState = SnapshotStateKt.mutableStateOf(obj, SnapshotStateKt.structuralEqualityPolicy());
        this.targetState = SnapshotStateKt.mutableStateOf(obj, SnapshotStateKt.structuralEqualityPolicy());
    }
}
