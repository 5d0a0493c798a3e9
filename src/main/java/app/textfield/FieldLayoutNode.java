/*
 * Supplies a text field's accessibility semantics: its current text, editable text, selection
 * range, content type, IME action and a set of accessibility actions backed by callback objects
 * that hold this node. The singleLine flag controls which of these are published, and whether the
 * node counts as disabled. submitText replaces the whole field text, either through the active
 * input session or by reporting a new value directly.
 */
package app.textfield;

import kotlin.Unit;

import androidx.compose.ui.autofill.ContentDataType;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.focus.FocusRequester;

import foundation.KeyAction;

import androidx.compose.ui.text.input.ImeOptions;
import input.ImeActionValue;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.TextInputSession;
import input.RecognitionState;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.EditCommand;
import input.TextInputService;
import androidx.compose.ui.text.input.TransformedText;

import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.SemanticsModifierNode;

import androidx.compose.ui.text.TextRangeKt;

import kotlin.reflect.KProperty;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsProperties;
import semantics.SemanticsUtils;

import androidx.compose.ui.text.AnnotatedString;
import text.TextRange;

import androidx.compose.foundation.text.LegacyTextFieldState;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FieldLayoutNode extends DelegatingNode implements SemanticsModifierNode {
    /**
     * Acts as the editable flag: false marks the node disabled and non-editable, and only true
     * adds set-text, insert, cut and paste.
     */
    public boolean singleLine;
    public FocusRequester focusHandle;
    /**
     * Supplies the editable text reported to semantics.
     */
    public TransformedText textStyle;
    public LegacyTextFieldState textFieldState;
    public TextInputService textInputService;
    public TextFieldSelectionManager keyboardController;
    public ImeOptions imeAction;
    /**
     * Supplies the input text and the selection range that is reported and checked for copy and
     * cut.
     */
    public TextFieldValue inputState;

    // Sends the text through the active input observer when there is one, otherwise replaces the value directly.
    public static final void submitText(FieldLayoutNode fieldLayoutNode, LegacyTextFieldState navigator, String str, boolean enabled) {
        Unit handledResult;
        if (!enabled) {
            // With enabled false, nothing is sent at all.
            return;
        }
        TextInputSession observer = navigator.getInputSession();
        Function1 onValueChange = navigator.getOnValueChange();
        if (observer != null) {
            // Deletes all text and then commits str with cursor position 1, which puts the cursor
            // after the committed text; the combined result replaces the whole value.
            List listOf = CollectionsKt.listOf(new EditCommand[]{new DeleteAllCommand(), new CommitTextCommand(str, 1)});
            TextFieldValue result = navigator.getProcessor().apply(listOf);
            // The session gets the new value before onValueChange, so both see the same result.
            observer.updateState(null, result);
            onValueChange.invoke(result);
            handledResult = Unit.INSTANCE;
        } else {
            // A null result marks the no-session case and leads to the direct path below.
            handledResult = null;
        }
        if (handledResult == null) {
            // The selection collapses at the end of str, so "abc" gives TextRange(3, 3).
            onValueChange.invoke(new RecognitionState(4, TextRangeKt.TextRange(str.length(), str.length()), str));
        }
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver semanticsBuilder) {
        AnnotatedString selection = this.inputState.getAnnotatedString();
        SemanticsPropertyKey semanticsKey = SemanticsProperties.INSTANCE.getInputText();
        KProperty[] keyRefArr = SemanticsUtils.propertyRefs;
        semanticsKey.set(semanticsBuilder, selection);
        AnnotatedString selection2 = this.textStyle.getText();
        SemanticsProperties.INSTANCE.getEditableText().set(semanticsBuilder, selection2);
        // Wraps the packed range value of inputState in a TextRange for semantics.
        SemanticsProperties.INSTANCE.getTextSelectionRange().set(semanticsBuilder, new TextRange(this.inputState.range));
        ContentDataType behavior = ContentDataType.Companion.getText();
        SemanticsProperties.INSTANCE.getContentDataType().set(semanticsBuilder, behavior);
        // Layout results are served through FieldCallback kind 0.
        semanticsBuilder.set(SemanticsActions.INSTANCE.getGetTextLayoutResult(), new AccessibilityAction(null, new FieldCallback(this, 0)));
        if (!this.singleLine) {
            semanticsBuilder.set(SemanticsProperties.INSTANCE.getDisabled(), Unit.INSTANCE);
        }
        // Set from singleLine, so editability and the disabled mark above always stay opposite.
        SemanticsProperties.INSTANCE.getIsEditable().set(semanticsBuilder, this.singleLine);
        SemanticsUtils.addTextHandler(semanticsBuilder, new FieldCallback(this, 1));
        if (this.singleLine) {
            semanticsBuilder.set(SemanticsActions.INSTANCE.getSetText(), new AccessibilityAction(null, new FieldCallback(this, 2)));
            // This callback is built with the semantics receiver instead of an int kind.
            semanticsBuilder.set(SemanticsActions.INSTANCE.getInsertTextAtCursor(), new AccessibilityAction(null, new FieldCallback(this, semanticsBuilder)));
        }
        // Selection changes are handled by a KeyAction of kind 3.
        semanticsBuilder.set(SemanticsActions.INSTANCE.getSetSelection(), new AccessibilityAction(null, new KeyAction(this, 3)));
        int i = this.imeAction.code;
        semanticsBuilder.set(SemanticsProperties.INSTANCE.getImeAction(), new ImeActionValue(i));
        semanticsBuilder.set(SemanticsActions.INSTANCE.getOnImeAction(), new AccessibilityAction(null, new FieldAction(this, 3)));
        semanticsBuilder.set(SemanticsActions.INSTANCE.getOnClick(), new AccessibilityAction(null, new FieldAction(this, 4)));
        semanticsBuilder.set(SemanticsActions.INSTANCE.getOnLongClick(), new AccessibilityAction(null, new FieldAction(this, 5)));
        // Copy is published only when the selection range is set; cut also needs singleLine.
        if (!TextRange.isUnset(this.inputState.range)) {
            semanticsBuilder.set(SemanticsActions.INSTANCE.getCopyText(), new AccessibilityAction(null, new FieldAction(this, 6)));
            if (this.singleLine) {
                semanticsBuilder.set(SemanticsActions.INSTANCE.getCutText(), new AccessibilityAction(null, new FieldAction(this, 1)));
            }
        }
        if (this.singleLine) {
            // Paste is published whenever singleLine is true, whatever the selection.
            semanticsBuilder.set(SemanticsActions.INSTANCE.getPasteText(), new AccessibilityAction(null, new FieldAction(this, 2)));
        }
    }

    @Override
    public final boolean getShouldMergeDescendantSemantics() {
        // Returning true merges child semantics into this node.
        return true;
    }
}
