/*
 * Draws a rounded task text field that highlights, as the user types, the spans the quick-add
 * parser recognises, without changing the text itself. The caller owns the text: the field shows
 * value and passes each edit to onValueChange, and the highlighting is recomputed from whatever
 * text comes back. The highlight is a visual transformation, so parsing runs on the displayed text
 * and only adds styles. The placeholder and the optional first focus are handled separately,
 * inside the decoration box and by a one-time effect.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ReminderParser
import app.model.TaskStore
import app.screens.currentColors

/**
 * A task text field that marks, as the user types, the parts the parser understood (dates, times,
 * reminders, #folders, /labels, @friends, priorities) in the accent colour. [minHeight] is in dp.
 */
@Composable
fun SmartTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    autoFocus: Boolean = false,
    minHeight: Int = 44,
    padding: Dp = 12.dp,
) {
    val colors = currentColors()
    // Remembered so the requester attached to the field below is the same one the autofocus effect
    // calls on later recompositions.
    val focus = remember { FocusRequester() }
    val accent = colors.accent
    // Keyed on the accent colour, so the transformation is rebuilt when the theme's accent changes
    // and the highlights take the new colour.
    val highlight = remember(accent) {
        VisualTransformation { text ->
            val tokens = ReminderParser.parse(text.text, TaskStore.parserContext(emptySet())).tokens
            val styled = AnnotatedString.Builder(text)
            for (t in tokens) {
                // Only spans that lie inside the text and are not empty get a style: in a
                // 10-character text, a token at 5..20 or 3..3 is skipped.
                if (t.start >= 0 && t.end <= text.length && t.start < t.end) {
                    styled.addStyle(SpanStyle(color = accent, fontWeight = FontWeight.SemiBold), t.start, t.end)
                }
            }
            // Identity offset mapping holds because only styles are added: every character stays
            // in place, so cursor positions match one to one.
            TransformedText(styled.toAnnotatedString(), OffsetMapping.Identity)
        }
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().focusRequester(focus),
        textStyle = TextStyle(color = colors.text, fontSize = 17.sp),
        cursorBrush = SolidColor(accent),
        visualTransformation = highlight,
        decorationBox = { inner ->
            Box(
                Modifier.fillMaxWidth().heightIn(min = minHeight.dp)
                    .background(colors.surface, RoundedCornerShape(16.dp)).padding(padding)
            ) {
                // The placeholder is drawn in the same box as the real field and at the same 17 sp
                // size, so it lines up with where typing starts; it shows only while value is
                // empty.
                if (value.isEmpty()) Text(placeholder, color = colors.secondary, fontSize = 17.sp)
                inner()
            }
        },
    )
    // The effect is keyed on Unit, so focus is requested once after the field enters composition,
    // not on every recomposition.
    if (autoFocus) {
        LaunchedEffect(Unit) { focus.requestFocus() }
    }
}
