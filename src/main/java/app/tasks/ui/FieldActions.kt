/*
 * Backs two text-field callbacks with one class: a submit action that calls submitQuickAdd, and a
 * value-change handler that stores the edited TextFieldValue in state and submits once a newline
 * appears. The public constructors differ only in the mode they pass to the private one and in
 * parameter order, so callers must match the overload they pick. Both paths hand the same
 * controller, view, context, prefs and MutableState fields to submitQuickAdd unchanged, in one
 * fixed order.
 */
package app.tasks.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.screens.QuickAdd

/**
 * One class backs two callbacks. Mode 0 submits and ignores its argument; any other mode expects a
 * TextFieldValue and cleans it first.
 */
class FieldActions private constructor(
    val mode: Int,
    val state: MutableState<Any?>,
    val owner: VoiceInputController,
    val onDone: () -> Unit,
    val view: View,
    val context: Context,
    val prefs: QuickAdd,
    val text: MutableState<Any?>,
    val hint: MutableState<Any?>,
    val label: MutableState<Any?>,
    val error: MutableState<Any?>,
    val enabled: MutableState<Any?>,
    val readOnly: MutableState<Any?>,
    val maxLines: MutableState<Any?>,
    val singleLine: MutableState<Any?>,
    val keyboardType: MutableState<Any?>,
    val imeAction: MutableState<Any?>,
    val visualTransform: MutableState<Any?>,
    val textStyle: MutableState<Any?>,
    val colors: MutableState<Any?>,
    val placeholder: MutableState<Any?>,
    val leadingIcon: MutableState<Any?>,
    val trailingIcon: MutableState<Any?>,
    val supportingText: MutableState<Any?>,
) : (Any?) -> Unit {

    /**
     * Builds the change handler (mode 1). state comes first here, while the mode 0 constructor
     * takes it fifth, after context. Because both are MutableState, swapping it with another state
     * argument would still compile.
     */
    constructor(
        state: MutableState<Any?>,
        owner: VoiceInputController,
        onDone: () -> Unit,
        view: View,
        context: Context,
        prefs: QuickAdd,
        text: MutableState<Any?>,
        hint: MutableState<Any?>,
        label: MutableState<Any?>,
        error: MutableState<Any?>,
        enabled: MutableState<Any?>,
        readOnly: MutableState<Any?>,
        maxLines: MutableState<Any?>,
        singleLine: MutableState<Any?>,
        keyboardType: MutableState<Any?>,
        imeAction: MutableState<Any?>,
        visualTransform: MutableState<Any?>,
        textStyle: MutableState<Any?>,
        colors: MutableState<Any?>,
        placeholder: MutableState<Any?>,
        leadingIcon: MutableState<Any?>,
        trailingIcon: MutableState<Any?>,
        supportingText: MutableState<Any?>,
    ) : this(1, state, owner, onDone, view, context, prefs, text, hint, label, error, enabled, readOnly, maxLines, singleLine, keyboardType, imeAction, visualTransform, textStyle, colors, placeholder, leadingIcon, trailingIcon, supportingText)

    /**
     * Builds the submit action (mode 0). Its invoke ignores the argument, so this action can be
     * passed anywhere a one-argument callback is expected, whatever value that callback receives.
     */
    constructor(
        owner: VoiceInputController,
        onDone: () -> Unit,
        view: View,
        context: Context,
        state: MutableState<Any?>,
        prefs: QuickAdd,
        text: MutableState<Any?>,
        hint: MutableState<Any?>,
        label: MutableState<Any?>,
        error: MutableState<Any?>,
        enabled: MutableState<Any?>,
        readOnly: MutableState<Any?>,
        maxLines: MutableState<Any?>,
        singleLine: MutableState<Any?>,
        keyboardType: MutableState<Any?>,
        imeAction: MutableState<Any?>,
        visualTransform: MutableState<Any?>,
        textStyle: MutableState<Any?>,
        colors: MutableState<Any?>,
        placeholder: MutableState<Any?>,
        leadingIcon: MutableState<Any?>,
        trailingIcon: MutableState<Any?>,
        supportingText: MutableState<Any?>,
    ) : this(0, state, owner, onDone, view, context, prefs, text, hint, label, error, enabled, readOnly, maxLines, singleLine, keyboardType, imeAction, visualTransform, textStyle, colors, placeholder, leadingIcon, trailingIcon, supportingText)

    override fun invoke(o: Any?) {
        if (mode == 0)
            submitQuickAdd(state, owner, onDone, view, context, prefs, text, hint, label, error, enabled, readOnly, maxLines, singleLine, keyboardType, imeAction, visualTransform, textStyle, colors, placeholder, leadingIcon, trailingIcon, supportingText)
        else {
            // Any mode other than 0 casts the argument to TextFieldValue, so a String or null here
            // fails with an exception.
            val value = o as TextFieldValue
            val annotated = value.annotatedString
            // Only text containing a newline is cleaned and submitted. Otherwise the value is
            // stored as given and nothing is submitted.
            if (annotated.text.contains('\n')) {
                val raw = annotated.text
                // Newlines become spaces before trimming, so inner breaks still keep words apart:
                // "buy\nmilk\n" becomes "buy milk " and then "buy milk".
                val cleaned = raw.replace("\n", " ").trim()
                val length = raw.length
                // Cursor placed at the end of the entered text
                val selection = TextRange(length, length)
                // state is written before submitQuickAdd runs, and the same state object is passed
                // to it, so by then it already holds the cleaned text rather than the typed one.
                state.value = TextFieldValue(cleaned, selection)
                submitQuickAdd(state, owner, onDone, view, context, prefs, text, hint, label, error, enabled, readOnly, maxLines, singleLine, keyboardType, imeAction, visualTransform, textStyle, colors, placeholder, leadingIcon, trailingIcon, supportingText)
            } else {
                // Stored as received, keeping its selection and composition, so ordinary typing
                // passes straight through.
                state.value = value
            }
        }
    }
}
