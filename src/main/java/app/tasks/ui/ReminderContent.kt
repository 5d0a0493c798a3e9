/*
 * Draws one of two reminder views, chosen by kind, as a composable lambda that takes the Composer
 * and change flags. Kind 0 lists the Reminder objects held in tasks, each as a row with an icon,
 * its label and a red remove button. When that list is empty it shows a message based on the
 * editor's due date and time flag instead. Any other kind lists eight fixed minute offsets;
 * offsets already present in tasks are checked and disabled, and each of the others runs an
 * ActionRunnable built from that offset. Both views create row and box layout nodes directly
 * through the composer and cache click handlers in remembered slots. Those handlers share tasks,
 * selected and reminder with this class.
 */
@file:OptIn(InternalComposeApi::class)

package app.tasks.ui

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.Icons
import adapters.PlaceholderIcons
import adapters.Foundation
import adapters.Material3
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.model.Reminder
import app.alarm.ActionRunnable
import app.screens.ColorPalette
import app.screens.Reminders
import app.screens.AppTheme

/**
 * tasks must hold a List whose elements are Reminder objects, since both views cast to these
 * types. reminder supplies due and hasTime for the empty-list message.
 */
class ReminderContent(val kind: Int, val tasks: MutableState<Any?>, val selected: MutableState<Any?>, val reminder: Reminders) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                // Skips when bit 1 is set, bit 0 is clear and the composer can skip: flags 2 skip,
                // while flags 3 always redraw.
                if ((changedFlags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The group wraps the optional message, so the slot layout stays the same
                    // whether or not the text is drawn.
                    composer.startReplaceGroup(-1134402140)
                    val empty = (tasks.value as List<*>).isEmpty()
                    val modifier = Modifier
                    if (empty) {
                        // No due date gives the relative-reminder hint. A due date with a time
                        // says the user is notified at task time, and a due date without one says
                        // there are no reminders.
                        val reminderMessage = if (reminder.due == null) {
                            "Defina uma data para usar lembretes relativos."
                        } else {
                            if (reminder.hasTime) "Você será avisado no horário da tarefa." else "Sem lembretes."
                        }
                        Material3.Text(reminderMessage, modifier.padding(16f.dp), AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056)
                    }
                    composer.endReplaceGroup()
                    (tasks.value as List<*>).forEachIndexed { index, value ->
                        val item = value as Reminder
                        // Each row has its own group around the divider, which is drawn only from
                        // the second row on, so no line sits above the first reminder.
                        composer.startReplaceGroup(-1134389410)
                        if (index > 0) {
                            app.screens.UiComponents.divider(0.0f, composer, 0, 1)
                        }
                        composer.endReplaceGroup()
                        val rowModifier = modifier.fillMaxWidth(1.0f).padding(horizontal = 16f.dp, vertical = 12f.dp)
                        val verticalAlignment = Alignment.CenterVertically
                        // The row starts at the leading edge and centres its children vertically.
                        val rowMeasurePolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                        val currentCompositeKeyHash = composer.compoundKeyHash
                        val currentCompositionLocalMap = composer.currentCompositionLocalMap
                        val rowModifierEvaluated = UiNodes.materializeModifier(composer, rowModifier)
                        val constructorLambda = UiNodes.Constructor
                        // On first composition a new layout node is created; on later passes the
                        // existing node is reused and only its properties are updated through set.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructorLambda)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = UiNodes.SetMeasurePolicy
                        UiNodes.set(composer, rowMeasurePolicy, setMeasurePolicy)
                        val setCompositionLocalMap = UiNodes.SetResolvedCompositionLocals
                        UiNodes.set(composer, currentCompositionLocalMap, setCompositionLocalMap)
                        val setCompositeKeyHash = UiNodes.SetCompositeKeyHash
                        // The key hash is written only when the node is new or the hash differs
                        // from the stored value, which avoids a write on every pass.
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                            UiNodes.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = UiNodes.SetModifier
                        UiNodes.set(composer, rowModifierEvaluated, setModifier)
                        // Reminders with minutesBefore set and those without use different icons.
                        val reminderIcon = if (item.minutesBefore != null) PlaceholderIcons.m2_f_2_u() else PlaceholderIcons.O2_a_2_o()
                        val contentColor = AppTheme.colors(composer).accent.value.toLong()
                        Material3.Icon(reminderIcon, null, modifier.size(20f.dp), contentColor, composer, 432, 0)
                        Foundation.Spacer(composer, Modifier.width(14f.dp))
                        val reminderLabel = item.getLabel()
                        val labelColor = AppTheme.colors(composer).text.value.toLong()
                        val labelSize = UiUnits.sp(17)
                        // Repeats the weight precondition; with the constant 1.0 this branch never
                        // throws.
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // Weight 1 with fill set lets the label take all the width left over,
                        // which pushes the remove button to the end of the row.
                        Material3.Text(reminderLabel, Foundation.LayoutWeightElement(1.0f, true), labelColor, labelSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056)
                        // Gives the remove button a 32 dp touch area clipped to a circle, so its
                        // ripple stays round.
                        val removeButtonModifier = modifier.size(32f.dp).clip(CircleShape)
                        composer.startReplaceGroup(-1224400529)
                        // The remove action is rebuilt only when the editor state or this item
                        // changed, or the slot still holds the Composer.Empty marker; otherwise the
                        // stored one is reused across passes.
                        val rvHandlerChanged = composer.changedInstance(reminder) or composer.changed(item)
                        var existingRvHandler = composer.rememberedValue()
                        if (rvHandlerChanged || existingRvHandler == Composer.Empty) {
                            val removeAction = n2.l_2(tasks, item, selected, reminder, 8)
                            composer.updateRememberedValue(removeAction)
                            existingRvHandler = removeAction
                        }
                        val onRemove = existingRvHandler as Function0<Unit>
                        composer.endReplaceGroup()
                        // The cached onRemove becomes the click action of the circular box.
                        val iconClickableModifier = removeButtonModifier.clickable(onClick = onRemove)
                        // The box centres the remove icon within the 32 dp area.
                        val boxMeasurePolicy = Foundation.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val boxCompositeKeyHash = composer.compoundKeyHash
                        val boxCompositionLocalMap = composer.currentCompositionLocalMap
                        val iconClickableModifierEvaluated = UiNodes.materializeModifier(composer, iconClickableModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructorLambda)
                        } else {
                            composer.useNode()
                        }
                        UiNodes.set(composer, boxMeasurePolicy, setMeasurePolicy)
                        UiNodes.set(composer, boxCompositionLocalMap, setCompositionLocalMap)
                        if (composer.inserting || composer.rememberedValue() != boxCompositeKeyHash) {
                            UiNodes.setCompositeKeyHash(boxCompositeKeyHash, composer, boxCompositeKeyHash, setCompositeKeyHash)
                        }
                        UiNodes.set(composer, iconClickableModifierEvaluated, setModifier)
                        val removeIcon = PlaceholderIcons.x0_c_2_v()
                        val removeIconTint = ColorPalette.Red.value.toLong()
                        Material3.Icon(removeIcon, "Remover", modifier.size(22f.dp), removeIconTint, composer, 3504, 0)
                        // The first endNode closes the box and the second closes the row. Together
                        // they must match the two startReusableNode calls.
                        composer.endNode()
                        composer.endNode()
                    }
                }
            }
            else -> {
                val composer2 = p1 as Composer
                // Uses the same skip test as kind 0: bit 1 set, bit 0 clear, and the composer
                // skipping.
                if (((p2 as Number).toInt() and 3) == 2 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // Offsets are in minutes paired with their labels, for example 60 is one hour,
                    // 1440 is one day and 10080 is one week.
                    val labeledOffsets = listOf(*arrayOf(Pair(0, "Na hora"), Pair(5, "5 min antes"), Pair(10, "10 min antes"), Pair(30, "30 min antes"), Pair(60, "1 hora antes"), Pair(120, "2 horas antes"), Pair(1440, "1 dia antes"), Pair(10080, "1 semana antes")))
                    labeledOffsets.forEachIndexed { index, labeledItem ->
                        val offsetMinutes = (labeledItem.first as Number).toInt()
                        val offsetLabel = labeledItem.second as String
                        // Dividers are drawn between rows but never above the first row.
                        composer2.startReplaceGroup(904834512)
                        if (index > 0) {
                            app.screens.UiComponents.divider(16.0f, composer2, 6, 0)
                        }
                        composer2.endReplaceGroup()
                        // An offset that already has a reminder is shown as checked and cannot be picked again
                        val equals = (tasks.value as List<*>).any {
                            // A reminder with a null minutesBefore never matches, so it checks no
                            // offset row.
                            val itemOffset = (it as Reminder).minutesBefore
                            itemOffset != null && itemOffset == offsetMinutes
                        }
                        val modifier = Modifier
                        val offsetRowModifier = modifier.fillMaxWidth(1.0f)
                        val enabled = !equals
                        composer2.startReplaceGroup(-1224400529)
                        // or runs both changed calls on every pass, so the slot count stays fixed.
                        // The handler is rebuilt when the editor instance or this row's offset
                        // changes.
                        val handlerChanged = composer2.changedInstance(reminder) or composer2.changed(offsetMinutes)
                        var cachedHandler2 = composer2.rememberedValue()
                        if (handlerChanged || cachedHandler2 == Composer.Empty) {
                            cachedHandler2 = ActionRunnable(offsetMinutes, tasks, selected, reminder)
                            composer2.updateRememberedValue(cachedHandler2)
                        }
                        val onSelect = cachedHandler2 as Function0<Unit>
                        composer2.endReplaceGroup()
                        // clickable comes before padding, so the click area also covers the
                        // padding. Disabled rows ignore taps.
                        val rowModifier2 = offsetRowModifier.clickable(enabled = enabled, onClick = onSelect).padding(horizontal = 16f.dp, vertical = 13f.dp)
                        val verticalAlignment2 = Alignment.CenterVertically
                        val rowMeasurePolicy2 = Foundation.rowMeasurePolicy(Arrangement.Start, verticalAlignment2, composer2, 48)
                        val currentCompositeKeyHash2 = composer2.compoundKeyHash
                        val currentCompositionLocalMap2 = composer2.currentCompositionLocalMap
                        val rowModifierEvaluated2 = UiNodes.materializeModifier(composer2, rowModifier2)
                        val constructorLambda2 = UiNodes.Constructor
                        composer2.startReusableNode()
                        if (composer2.inserting) {
                            composer2.createNode(constructorLambda2)
                        } else {
                            composer2.useNode()
                        }
                        UiNodes.set(composer2, rowMeasurePolicy2, UiNodes.SetMeasurePolicy)
                        UiNodes.set(composer2, currentCompositionLocalMap2, UiNodes.SetResolvedCompositionLocals)
                        val setCompositeKeyHash2 = UiNodes.SetCompositeKeyHash
                        if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash2) {
                            UiNodes.setCompositeKeyHash(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setCompositeKeyHash2)
                        }
                        UiNodes.set(composer2, rowModifierEvaluated2, UiNodes.SetModifier)
                        // Each colour branch opens its own group key so the two branches never
                        // share slots; the single endReplaceGroup below closes whichever one was
                        // opened.
                        val offsetTextColor = if (equals) {
                            composer2.startReplaceGroup(965968062)
                            AppTheme.colors(composer2).secondary.value.toLong()
                        } else {
                            composer2.startReplaceGroup(965968633)
                            AppTheme.colors(composer2).text.value.toLong()
                        }
                        composer2.endReplaceGroup()
                        val offsetTextSize = UiUnits.sp(17)
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        Material3.Text(offsetLabel, Foundation.LayoutWeightElement(1.0f, true), offsetTextColor, offsetTextSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131056)
                        // A present offset shows a check icon, and an absent one shows an add
                        // icon; both use the accent colour.
                        if (equals) {
                            composer2.startReplaceGroup(-119652772)
                            val checkIcon = PlaceholderIcons.O2_a_2_m()
                            Material3.Icon(checkIcon, null, modifier.size(20f.dp), AppTheme.colors(composer2).accent.value.toLong(), composer2, 432, 0)
                            composer2.endReplaceGroup()
                        } else {
                            composer2.startReplaceGroup(-119542722)
                            val notifyIcon = Icons.Filled.Add
                            Material3.Icon(notifyIcon, null, modifier.size(20f.dp), AppTheme.colors(composer2).accent.value.toLong(), composer2, 432, 0)
                            composer2.endReplaceGroup()
                        }
                        // A single endNode closes the row opened for this offset.
                        composer2.endNode()
                    }
                }
            }
        }
        return Unit
    }
}
