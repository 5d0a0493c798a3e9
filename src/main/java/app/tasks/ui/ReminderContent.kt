package app.tasks.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.model.Reminder
import app.alarm.ActionRunnable
import app.screens.ColorPalette
import app.screens.TaskEditorState
import app.screens.currentColors
import app.work.ActionRunner

/**
 * Kind 0 draws the reminders already set, each with a remove button; any other kind draws the
 * fixed list of offsets to add.
 */
class ReminderContent(val kind: Int, val tasks: V.X_2<Any?>, val selected: V.X_2<Any?>, val reminder: TaskEditorState) : w3.e_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as V.o_2
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    composer.X(-1134402140)
                    val empty = (tasks.value as List<*>).isEmpty()
                    val modifier = h0.o_2.a
                    // With no reminders a hint is shown instead: one message without a date,
                    // another for a date with a time, and a third for a date without a time.
                    if (empty) {
                        val reminderMessage = if (reminder.date == null) {
                            "Defina uma data para usar lembretes relativos."
                        } else {
                            if (reminder.hasTime) "Você será avisado no horário da tarefa." else "Sem lembretes."
                        }
                        R.s1_2.b(reminderMessage, androidx.compose.foundation.layout.c_2.f(modifier, 16f), currentColors(composer).textSecondary, c1.w_2.B(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056)
                    }
                    composer.p(false)
                    (tasks.value as List<*>).forEachIndexed { index, value ->
                        val item = value as Reminder
                        composer.X(-1134389410)
                        // Dividers go only between rows, never above the first one.
                        if (index > 0) {
                            app.screens.UiComponents.divider(0.0f, composer, 0, 1)
                        }
                        composer.p(false)
                        val rowModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 16f, 12f)
                        val verticalAlignment = h0.c_2.p
                        val rowMeasurePolicy = A.X_2.a(A.j_2.a, verticalAlignment, composer, 48)
                        val currentCompositeKeyHash = composer.P
                        val currentCompositionLocalMap = composer.m()
                        val rowModifierEvaluated = h0.a_2.c(composer, rowModifier)
                        val constructorLambda = F0.h_2.b
                        // Measure policy, locals, key hash and modifier are applied in this order;
                        // the key hash is written only when the node is new or the stored hash
                        // differs.
                        composer.a0()
                        if (composer.O) {
                            composer.l(constructorLambda)
                        } else {
                            composer.k0()
                        }
                        val setMeasurePolicy = F0.h_2.e
                        V.b_2.w(composer, rowMeasurePolicy, setMeasurePolicy)
                        val setCompositionLocalMap = F0.h_2.d
                        V.b_2.w(composer, currentCompositionLocalMap, setCompositionLocalMap)
                        val setCompositeKeyHash = F0.h_2.f
                        if (composer.O || composer.L() != currentCompositeKeyHash) {
                            s.c_2.l(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = F0.h_2.c
                        V.b_2.w(composer, rowModifierEvaluated, setModifier)
                        // Reminders with offsetMinutes set and those without use different icons.
                        val reminderIcon = if (item.offsetMinutes != null) m2.f_2.u() else O2.a_2.o()
                        val contentColor = currentColors(composer).accent
                        R.J_2.a(reminderIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 20f), contentColor, composer, 432, 0)
                        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(14f))
                        val reminderLabel = item.getLabel()
                        val labelColor = currentColors(composer).textPrimary
                        val labelSize = c1.w_2.B(17)
                        if (!(1.0f > 0.0)) {
                            B.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Weight 1 with fill lets the label take all space left in the row, which
                        // pushes the remove button to the end.
                        R.s1_2.b(reminderLabel, LayoutWeightElement(1.0f, true), labelColor, labelSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056)
                        val removeButtonModifier = c1.b_2.l(androidx.compose.foundation.layout.d_2.l(modifier, 32f), H.e_2.a)
                        composer.X(-1224400529)
                        // The remove action is rebuilt only when the editor state or this item
                        // changed, or the slot still holds the V.k_2.a marker; otherwise the
                        // stored one is reused across passes.
                        val rvHandlerChanged = composer.i(reminder) or composer.g(item)
                        var existingRvHandler = composer.L()
                        if (rvHandlerChanged || existingRvHandler == V.k_2.a) {
                            val removeAction = ActionRunner(tasks, item, selected, reminder, 8)
                            composer.h0(removeAction)
                            existingRvHandler = removeAction
                        }
                        val onRemove = existingRvHandler as w3.a_2<j3.n_2>
                        composer.p(false)
                        val iconClickableModifier = androidx.compose.foundation.a_2.f(removeButtonModifier, false, null, onRemove, 7)
                        val boxMeasurePolicy = A.o_2.d(h0.c_2.j, false)
                        val boxCompositeKeyHash = composer.P
                        val boxCompositionLocalMap = composer.m()
                        val iconClickableModifierEvaluated = h0.a_2.c(composer, iconClickableModifier)
                        composer.a0()
                        if (composer.O) {
                            composer.l(constructorLambda)
                        } else {
                            composer.k0()
                        }
                        V.b_2.w(composer, boxMeasurePolicy, setMeasurePolicy)
                        V.b_2.w(composer, boxCompositionLocalMap, setCompositionLocalMap)
                        if (composer.O || composer.L() != boxCompositeKeyHash) {
                            s.c_2.l(boxCompositeKeyHash, composer, boxCompositeKeyHash, setCompositeKeyHash)
                        }
                        V.b_2.w(composer, iconClickableModifierEvaluated, setModifier)
                        val removeIcon = x0.c_2.v()
                        val removeIconTint = ColorPalette.danger
                        // Only this icon carries a text, "Remover"; the other icons pass null.
                        R.J_2.a(removeIcon, "Remover", androidx.compose.foundation.layout.d_2.l(modifier, 22f), removeIconTint, composer, 3504, 0)
                        composer.p(true)
                        composer.p(true)
                    }
                }
            }
            else -> {
                val composer2 = p1 as V.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer2.B()) {
                    composer2.R()
                } else {
                    // Offsets are minutes before the task: 0 is at the task time, 1440 is 24 × 60
                    // for one day and 10080 is 7 × 1440 for one week.
                    val labeledOffsets = k3.m_2.G(arrayOf(j3.g_2(0, "Na hora"), j3.g_2(5, "5 min antes"), j3.g_2(10, "10 min antes"), j3.g_2(30, "30 min antes"), j3.g_2(60, "1 hora antes"), j3.g_2(120, "2 horas antes"), j3.g_2(1440, "1 dia antes"), j3.g_2(10080, "1 semana antes")))
                    labeledOffsets.forEachIndexed { index, labeledItem ->
                        val offsetMinutes = (labeledItem.f as Number).toInt()
                        val offsetLabel = labeledItem.g as String
                        composer2.X(904834512)
                        if (index > 0) {
                            app.screens.UiComponents.divider(16.0f, composer2, 6, 0)
                        }
                        composer2.p(false)
                        // An offset that already has a reminder is shown as checked and cannot be picked again
                        val equals = (tasks.value as List<*>).any {
                            val itemOffset = (it as Reminder).offsetMinutes
                            itemOffset != null && itemOffset == offsetMinutes
                        }
                        val modifier = h0.o_2.a
                        val offsetRowModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                        val enabled = !equals
                        composer2.X(-1224400529)
                        // Keyed on the editor state and the offset, since both feed the select
                        // action.
                        val handlerChanged = composer2.i(reminder) or composer2.e(offsetMinutes)
                        var cachedHandler2 = composer2.L()
                        if (handlerChanged || cachedHandler2 == V.k_2.a) {
                            cachedHandler2 = ActionRunnable(offsetMinutes, tasks, selected, reminder)
                            composer2.h0(cachedHandler2)
                        }
                        val onSelect = cachedHandler2 as w3.a_2<j3.n_2>
                        composer2.p(false)
                        val rowModifier2 = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.f(offsetRowModifier, enabled, null, onSelect, 6), 16f, 13f)
                        val verticalAlignment2 = h0.c_2.p
                        val rowMeasurePolicy2 = A.X_2.a(A.j_2.a, verticalAlignment2, composer2, 48)
                        val currentCompositeKeyHash2 = composer2.P
                        val currentCompositionLocalMap2 = composer2.m()
                        val rowModifierEvaluated2 = h0.a_2.c(composer2, rowModifier2)
                        val constructorLambda2 = F0.h_2.b
                        composer2.a0()
                        if (composer2.O) {
                            composer2.l(constructorLambda2)
                        } else {
                            composer2.k0()
                        }
                        V.b_2.w(composer2, rowMeasurePolicy2, F0.h_2.e)
                        V.b_2.w(composer2, currentCompositionLocalMap2, F0.h_2.d)
                        val setCompositeKeyHash2 = F0.h_2.f
                        if (composer2.O || composer2.L() != currentCompositeKeyHash2) {
                            s.c_2.l(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setCompositeKeyHash2)
                        }
                        V.b_2.w(composer2, rowModifierEvaluated2, F0.h_2.c)
                        // Taken offsets are greyed with the secondary text color; each branch
                        // opens its own group key.
                        val offsetTextColor = if (equals) {
                            composer2.X(965968062)
                            currentColors(composer2).textSecondary
                        } else {
                            composer2.X(965968633)
                            currentColors(composer2).textPrimary
                        }
                        composer2.p(false)
                        val offsetTextSize = c1.w_2.B(17)
                        if (!(1.0f > 0.0)) {
                            B.a_2.a("invalid weight; must be greater than zero")
                        }
                        R.s1_2.b(offsetLabel, LayoutWeightElement(1.0f, true), offsetTextColor, offsetTextSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131056)
                        // A taken offset shows a different icon from a free one, matching the grey
                        // text.
                        if (equals) {
                            composer2.X(-119652772)
                            val checkIcon = O2.a_2.m()
                            R.J_2.a(checkIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 20f), currentColors(composer2).accent, composer2, 432, 0)
                            composer2.p(false)
                        } else {
                            composer2.X(-119542722)
                            val notifyIcon = O2.a_2.i()
                            R.J_2.a(notifyIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 20f), currentColors(composer2).accent, composer2, 432, 0)
                            composer2.p(false)
                        }
                        composer2.p(true)
                    }
                }
            }
        }
        return j3.n_2.a
    }
}
