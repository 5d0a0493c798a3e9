package app.textfield;

import base.UnitValue;

import behavior.Behavior;
import behavior.Behaviors;

import collections.ArrayUtils;

import focus.FocusHandle;

import foundation.KeyAction;

import input.ImeAction;
import input.ImeActionValue;
import input.NoOpFilter;
import input.Observer;
import input.RecognitionState;
import input.ReplaceFilter;
import input.TextFilter;
import input.TextInputService;
import input.TextStyle;

import node.LayoutNodeBase;
import node.SemanticsModifier;

import ranges.ListIcons;

import reflect.KeyRef;

import selection.TextInputSession;

import semantics.SemanticsAction;
import semantics.SemanticsActions;
import semantics.SemanticsBuilder;
import semantics.SemanticsKey;
import semantics.SemanticsProperties;
import semantics.SemanticsUtils;

import text.Selection;
import text.TextRange;

import textstate.Navigator;
import textstate.ValueCallback;

import java.util.List;

/**
 * Publishes accessibility semantics for a text field from its current value, style, selection and
 * IME action.
 */
public final class FieldLayoutNode extends LayoutNodeBase implements SemanticsModifier {
    public boolean singleLine;
    public FocusHandle focusHandle;
    public TextStyle textStyle;
    public Navigator textFieldState;
    public TextInputService textInputService;
    public TextInputSession keyboardController;
    public ImeAction imeAction;
    public RecognitionState inputState;

    // Sends the text through the active input observer when there is one, otherwise replaces the value directly.
    public static final void submitText(FieldLayoutNode fieldLayoutNode, Navigator navigator, String str, boolean enabled) {
        UnitValue handledResult;
        // A disabled field drops the text without calling onValueChange.
        if (!enabled) {
            return;
        }
        Observer observer = navigator.inputObserver;
        ValueCallback onValueChange = navigator.onValueChange;
        if (observer != null) {
            // The edit runs through the edit processor first, so the observer and onValueChange
            // both receive the same resulting state.
            List listOf = ArrayUtils.listOf(new TextFilter[]{new NoOpFilter(), new ReplaceFilter(str, 1)});
            RecognitionState result = navigator.editProcessor.process(listOf);
            observer.update(null, result);
            onValueChange.invoke(result);
            handledResult = UnitValue.INSTANCE;
        } else {
            handledResult = null;
        }
        // With no observer, the value becomes the whole string with the cursor collapsed at its
        // end. For example, "abc" gives range 3..3.
        if (handledResult == null) {
            onValueChange.invoke(new RecognitionState(4, ListIcons.range(str.length(), str.length()), str));
        }
    }

    /**
     * Several entries depend on singleLine: DISABLED is set when it is false, and EDITABLE,
     * SET_TEXT, INSERT_TEXT, CUT and PASTE follow it.
     */
    @Override
    public final void applySemantics(SemanticsBuilder semanticsBuilder) {
        Selection selection = this.inputState.content;
        SemanticsKey semanticsKey = SemanticsProperties.EDITABLE_TEXT;
        KeyRef[] keyRefArr = SemanticsUtils.propertyRefs;
        semanticsKey.set(semanticsBuilder, selection);
        Selection selection2 = this.textStyle.content;
        SemanticsProperties.TEXT.set(semanticsBuilder, selection2);
        SemanticsProperties.SELECTION_RANGE.set(semanticsBuilder, new TextRange(this.inputState.range));
        Behavior behavior = Behaviors.TEXT;
        SemanticsProperties.CONTENT_BEHAVIOR.set(semanticsBuilder, behavior);
        // FieldCallback, FieldAction and KeyAction pick their behaviour by the int kind. Each
        // number here must stay paired with its semantics action.
        semanticsBuilder.put(SemanticsActions.GET_TEXT_LAYOUT, new SemanticsAction(null, new FieldCallback(this, 0)));
        if (!this.singleLine) {
            semanticsBuilder.put(SemanticsProperties.DISABLED, UnitValue.INSTANCE);
        }
        SemanticsProperties.EDITABLE.set(semanticsBuilder, this.singleLine);
        SemanticsUtils.addTextHandler(semanticsBuilder, new FieldCallback(this, 1));
        if (this.singleLine) {
            semanticsBuilder.put(SemanticsActions.SET_TEXT, new SemanticsAction(null, new FieldCallback(this, 2)));
            // This callback receives the builder itself instead of a kind number.
            semanticsBuilder.put(SemanticsActions.INSERT_TEXT, new SemanticsAction(null, new FieldCallback(this, semanticsBuilder)));
        }
        semanticsBuilder.put(SemanticsActions.SET_SELECTION, new SemanticsAction(null, new KeyAction(this, 3)));
        int i = this.imeAction.code;
        semanticsBuilder.put(SemanticsProperties.IME_ACTION, new ImeActionValue(i));
        semanticsBuilder.put(SemanticsActions.PERFORM_IME_ACTION, new SemanticsAction(null, new FieldAction(this, 3)));
        semanticsBuilder.put(SemanticsActions.CLICK, new SemanticsAction(null, new FieldAction(this, 4)));
        semanticsBuilder.put(SemanticsActions.LONG_CLICK, new SemanticsAction(null, new FieldAction(this, 5)));
        // COPY, and CUT when singleLine, are offered only when the selection range is set.
        if (!TextRange.isUnset(this.inputState.range)) {
            semanticsBuilder.put(SemanticsActions.COPY, new SemanticsAction(null, new FieldAction(this, 6)));
            if (this.singleLine) {
                semanticsBuilder.put(SemanticsActions.CUT, new SemanticsAction(null, new FieldAction(this, 1)));
            }
        }
        if (this.singleLine) {
            semanticsBuilder.put(SemanticsActions.PASTE, new SemanticsAction(null, new FieldAction(this, 2)));
        }
    }

    @Override
    public final boolean isTextField() {
        return true;
    }
}
