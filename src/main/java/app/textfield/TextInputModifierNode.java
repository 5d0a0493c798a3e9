package app.textfield;

import diagnostics.Logger;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;
import androidx.compose.ui.platform.PlatformTextInputModifierNode;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import selection.TextInputSession;

import textstate.Navigator;

/**
 * While attached, this node registers itself as the owner's modifier node and keeps the latest
 * positioned scope.
 */
public final class TextInputModifierNode extends Modifier.Node implements PlatformTextInputModifierNode, CompositionLocalConsumerModifierNode, GlobalPositionAwareModifierNode {
    public Navigator textFieldState;
    public TextInputSession manager;
    public TextInputOwner owner;
    public final MutableState inputState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public TextInputModifierNode(TextInputOwner textInputOwner, Navigator navigator, TextInputSession textInputSession) {
        this.owner = textInputOwner;
        this.textFieldState = navigator;
        this.manager = textInputSession;
    }

    @Override
    public final void onGloballyPositioned(LayoutCoordinates pointerInputScope) {
        // The scope is stored in mutable state, so readers observe the newest position.
        this.inputState.setValue(pointerInputScope);
    }

    @Override
    public final void onAttach() {
        // A node still registered at attach is only logged, then replaced by this one.
        TextInputModifierNode textInputModifierNode = this.owner.modifierNode;
        if (textInputModifierNode != null) {
            Logger.warn("Expected textInputModifierNode to be null");
        }
        this.owner.modifierNode = this;
    }

    @Override
    public final void onDetach() {
        // Clearing the owner's reference is left to unregister.
        this.owner.unregister(this);
    }
}
