/*
 * Links a legacy text field state and its selection manager to a TextInputOwner that holds at most
 * one registered node. onAttach stores this node as the owner's node and onDetach unregisters it,
 * so each attach must be followed by a detach before another node attaches. Every global
 * positioning stores the latest layout coordinates in snapshot state that readers can observe.
 */
package app.textfield;

import androidx.compose.foundation.internal.InlineClassHelperKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;
import androidx.compose.ui.platform.PlatformTextInputModifierNode;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import androidx.compose.foundation.text.LegacyTextFieldState;

public final class TextInputModifierNode extends Modifier.Node implements PlatformTextInputModifierNode, CompositionLocalConsumerModifierNode, GlobalPositionAwareModifierNode {
    public LegacyTextFieldState textFieldState;
    public TextFieldSelectionManager manager;
    public TextInputOwner owner;
    /**
     * Holds the latest LayoutCoordinates, null until the first positioning; structural equality
     * means storing an equal value is not treated as a change.
     */
    public final MutableState inputState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public TextInputModifierNode(TextInputOwner textInputOwner, LegacyTextFieldState navigator, TextFieldSelectionManager textInputSession) {
        this.owner = textInputOwner;
        this.textFieldState = navigator;
        this.manager = textInputSession;
    }

    @Override
    public final void onGloballyPositioned(LayoutCoordinates pointerInputScope) {
        // Overwritten on each positioning pass, so readers always see the most recent coordinates.
        this.inputState.setValue(pointerInputScope);
    }

    @Override
    public final void onAttach() {
        // A node still registered at attach throws IllegalStateException; otherwise this one is stored.
        TextInputModifierNode textInputModifierNode = this.owner.modifierNode;
        if (textInputModifierNode != null) {
            InlineClassHelperKt.throwIllegalStateException("Expected textInputModifierNode to be null");
        }
        this.owner.modifierNode = this;
    }

    @Override
    public final void onDetach() {
        // The owner clears its node slot here, which lets a later attach pass the null check.
        this.owner.unregister(this);
    }
}
