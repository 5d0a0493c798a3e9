/*
 * Draws a rounded card that lists a task's subtasks, each row with a toggle circle, a tappable
 * title and a remove button, followed by a row for adding a subtask. Every layout node is built by
 * hand in the same order: start a reusable node, create or reuse it, set the measure policy,
 * composition locals, key hash and modifier, and later close it with endNode, innermost first.
 * Click handlers are kept in composer slots and rebuilt only when their listed inputs change, so
 * they stay the same objects across recompositions. The collapsed state hides the rows and their
 * trailing divider but always leaves the add row in place.
 */
@file:OptIn(InternalComposeApi::class)

package app.tasks.ui

import androidx.compose.runtime.InternalComposeApi
import adapters.Material3
import adapters.UiUnits
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import kotlinx.coroutines.CoroutineScope
import adapters.Foundation
import adapters.UiNodes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import android.view.View
import app.alarm.ClickDispatcher
import icons.add.AddIcons
import icons.done.DoneIcons
import icons.pending.PendingIcons
import icons.remove.RemoveIcons
import app.model.TaskItem
import androidx.compose.runtime.MutableState
import taskactions.SubtaskViewAction
import app.screens.AppTheme

/**
 * The constructor values are the inputs the remembered handlers capture: the view and taskId for
 * toggling and removing, and the scope, the two editor states and the focus requester for editing
 * and adding.
 */
internal class SubtaskListItem(
    private val task: TaskItem,
    private val navigator: CoroutineScope,
    private val collapsed: State<Boolean>,
    private val view: View,
    private val taskId: String,
    private val showEditor: MutableState<Any?>,
    private val editTarget: MutableState<Any?>,
    private val focusTarget: FocusRequester,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // When the change flags report no new input and the composer allows skipping, the whole
        // card is left as it was.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifierRoot = Modifier
        // Padding comes before clip and background, so the surface colour fills only the rounded
        // area inset 16 dp from each side.
        val cardModifier = ((modifierRoot.fillMaxWidth(1.0f).padding(horizontal = 16.0f.dp)).clip(RoundedCornerShape(18.0f.dp))).background(AppTheme.colors(composer).surface, RectangleShape)
        // The card column stacks its rows from the top and aligns them to the start.
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = UiNodes.materializeModifier(composer, cardModifier)
        val nodeFactory = UiNodes.Constructor
        // This card node stays open until the final endNode at the bottom of the method.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, columnPolicy, UiNodes.SetMeasurePolicy)
        UiNodes.set(composer, columnLocals, UiNodes.SetResolvedCompositionLocals)
        val columnSetKeyHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            UiNodes.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
        }
        UiNodes.set(composer, columnModifier, UiNodes.SetModifier)
        // This replace group holds the whole row list, so collapsing or expanding swaps it out
        // without disturbing the slots after it.
        composer.startReplaceGroup(261837934)
        // Reading the state during composition means a change to collapsed recomposes this item.
        val hidden = collapsed.value
        // Composer.Empty marks a slot that has never been written, so comparing against it detects
        // the first composition of each handler.
        val empty = Composer.Empty
        val subtasks = task.subtasks
        // Subtask rows are only listed while the section is not collapsed
        if (!hidden) {
            // Rows follow the order of task.subtasks; the index is used only to decide where
            // dividers go.
            subtasks.forEachIndexed { index, subtask ->
                composer.startReplaceGroup(261838901)
                // A divider goes before every row except the first, indented 48 dp so it starts
                // where the title does: 12 dp row padding plus the 28 dp check box plus the 8 dp
                // spacer.
                if (index > 0) {
                    Material3.HorizontalDivider(
                        modifierRoot.padding(start = 48.0f.dp),
                        0.0f,
                        AppTheme.colors(composer).separator.copy(alpha = 0.6f).value.toLong(),
                        composer,
                        6,
                        2
                    )
                }
                composer.endReplaceGroup()
                // Each row is full width with 12 dp horizontal and 10 dp vertical padding, and its
                // children are centred vertically.
                val rowModifier = modifierRoot.fillMaxWidth(1.0f).padding(horizontal = 12.0f.dp, vertical = 10.0f.dp)
                val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = UiNodes.materializeModifier(composer, rowModifier)
                val factory = UiNodes.Constructor
                // This row node stays open until the second of the two endNode calls at the end of
                // the loop body.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodes.SetMeasurePolicy
                UiNodes.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = UiNodes.SetResolvedCompositionLocals
                UiNodes.set(composer, rowLocals, setLocals)
                val setKeyHash = UiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    UiNodes.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = UiNodes.SetModifier
                UiNodes.set(composer, rowMaterialized, setModifier)

                // The 28 dp circle is shared by the check box and the remove button, so both tap
                // targets are the same size.
                val iconBoxSize = 28.0f
                val circle = CircleShape
                val checkBox = modifierRoot.size(iconBoxSize.dp).clip(circle)
                composer.startReplaceGroup(-1746271574)
                // The toggle handler is rebuilt when view, taskId or subtask has changed since the
                // last composition; otherwise the stored handler is reused.
                val toggleChanged = composer.changedInstance(view) or composer.changed(taskId) or composer.changed(subtask)
                var toggle = composer.rememberedValue()
                if (toggleChanged || toggle === empty) {
                    toggle = SubtaskViewAction(view, taskId, subtask, 18)
                    composer.updateRememberedValue(toggle)
                }
                val onToggle = toggle as () -> Unit
                composer.endReplaceGroup()
                // Clipping before clickable keeps the click indication inside the circle, and the
                // whole 28 dp circle is the tap target.
                val checkBoxClickable = checkBox.clickable(onClick = onToggle)
                val boxAlignment = Alignment.Center
                // The box centres its icon inside the circle.
                val checkBoxPolicy = Foundation.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val checkBoxKeyHash = composer.compoundKeyHash
                val checkBoxLocals = composer.currentCompositionLocalMap
                val checkBoxMaterialized = UiNodes.materializeModifier(composer, checkBoxClickable)
                // This check-box node is closed right after its icon is drawn.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                UiNodes.set(composer, checkBoxPolicy, setMeasurePolicy)
                UiNodes.set(composer, checkBoxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != checkBoxKeyHash) {
                    UiNodes.setCompositeKeyHash(checkBoxKeyHash, composer, checkBoxKeyHash, setKeyHash)
                }
                UiNodes.set(composer, checkBoxMaterialized, setModifier)
                // A done subtask shows the checked icon; any other shows the unchecked one.
                val checkIcon = if (subtask.done) DoneIcons.checked() else PendingIcons.unchecked()
                val done = subtask.done
                val checkColor: Long
                // Each colour branch has its own replace group so the two theme lookups keep
                // separate slots when done flips.
                if (done) {
                    composer.startReplaceGroup(1006488648)
                    checkColor = AppTheme.colors(composer).accent.value.toLong()
                } else {
                    composer.startReplaceGroup(1006489131)
                    checkColor = AppTheme.colors(composer).secondary.value.toLong()
                }
                composer.endReplaceGroup()
                // The 21 dp icon sits centred in the 28 dp circle, in accent colour when done and
                // secondary colour otherwise.
                Material3.Icon(checkIcon, null, modifierRoot.size(21.0f.dp), checkColor, composer, 432, 0)
                composer.endNode()

                Foundation.Spacer(composer, Modifier.width(8.0f.dp))

                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill makes the title take all the width left between the check box
                // and the remove button, which pushes the remove button to the end of the row; 3
                // dp top padding nudges the text down.
                val titleModifier = Foundation.LayoutWeightElement(1.0f, true).padding(top = 3.0f.dp)
                composer.startReplaceGroup(-1224400529)
                // The edit handler is rebuilt only when task, navigator or subtask changes;
                // showEditor, editTarget and focusTarget are not checked, so a remembered handler
                // keeps the ones it was first given.
                val editChanged = composer.changedInstance(task) or composer.changedInstance(navigator) or composer.changed(subtask)
                var edit = composer.rememberedValue()
                if (editChanged || edit === empty) {
                    // DeferredAction receives the subtask, the task, the scope, both editor states
                    // and the focus requester.
                    edit = DeferredAction(subtask, task, navigator, showEditor, editTarget, focusTarget)
                    composer.updateRememberedValue(edit)
                }
                val onEdit = edit as () -> Unit
                composer.endReplaceGroup()
                val titleClickable = titleModifier.clickable(onClick = onEdit)
                val titleColor: Long
                // A done title turns to the secondary colour and, through the decoration below, is
                // struck through.
                if (done) {
                    composer.startReplaceGroup(1678623857)
                    titleColor = AppTheme.colors(composer).secondary.value.toLong()
                } else {
                    composer.startReplaceGroup(1678624428)
                    titleColor = AppTheme.colors(composer).text.value.toLong()
                }
                composer.endReplaceGroup()
                val titleSize = UiUnits.sp(16)
                val decoration = if (done) TextDecoration.LineThrough else null
                // The title is drawn at 16 sp and is tappable across its whole weighted area.
                Material3.Text(subtask.title, titleClickable, titleColor, titleSize, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130800)

                val removeBox = modifierRoot.size(iconBoxSize.dp).clip(circle)
                composer.startReplaceGroup(-1633490746)
                // The remove handler depends only on taskId and subtask, so it is rebuilt when
                // either changes.
                val removeChanged = composer.changed(taskId) or composer.changed(subtask)
                var remove = composer.rememberedValue()
                if (removeChanged || remove === empty) {
                    remove = ClickDispatcher(20, taskId, subtask)
                    composer.updateRememberedValue(remove)
                }
                val onRemove = remove as () -> Unit
                composer.endReplaceGroup()
                val removeClickable = removeBox.clickable(onClick = onRemove)
                val removePolicy = Foundation.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val removeKeyHash = composer.compoundKeyHash
                val removeLocals = composer.currentCompositionLocalMap
                val removeMaterialized = UiNodes.materializeModifier(composer, removeClickable)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                UiNodes.set(composer, removePolicy, setMeasurePolicy)
                UiNodes.set(composer, removeLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != removeKeyHash) {
                    UiNodes.setCompositeKeyHash(removeKeyHash, composer, removeKeyHash, setKeyHash)
                }
                UiNodes.set(composer, removeMaterialized, setModifier)
                val removeIcon = RemoveIcons.remove()
                val removeColor = AppTheme.colors(composer).secondary.value.toLong()
                // The remove icon is 16 dp in secondary colour, and its content description gives
                // it an accessible label.
                Material3.Icon(removeIcon, "Remover", modifierRoot.size(16.0f.dp), removeColor, composer, 432, 0)

                // The first endNode closes the remove box; the second closes the row.
                composer.endNode()
                composer.endNode()
            }
        }
        // This ends the group that holds the row list.
        composer.endReplaceGroup()
        composer.startReplaceGroup(261892248)
        // A closing divider separates the rows from the add row only when at least one row is
        // shown, so an empty or collapsed list draws none.
        if (!subtasks.isEmpty() && !collapsed.value) {
            Material3.HorizontalDivider(null, 0.0f, AppTheme.colors(composer).separator.copy(alpha = 0.6f).value.toLong(), composer, 0, 3)
        }
        composer.endReplaceGroup()
        val addWidth = modifierRoot.fillMaxWidth(1.0f)

        composer.startReplaceGroup(-1224400529)
        // The add handler is rebuilt only when task or navigator changes.
        val addChanged = composer.changedInstance(task) or composer.changedInstance(navigator)
        var add = composer.rememberedValue()
        if (addChanged || add === empty) {
            // The add handler receives the same task, scope, editor states and focus requester as
            // the edit handler.
            val addAction = ScreenActionRunner(task, navigator, showEditor, editTarget, focusTarget, 1)
            composer.updateRememberedValue(addAction)
            add = addAction
        }
        val onAdd = add as () -> Unit
        composer.endReplaceGroup()

        // Clickable comes before padding, so the whole full-width row, padding included, responds
        // to a tap.
        val addModifier = addWidth.clickable(onClick = onAdd).padding(horizontal = 16.0f.dp, vertical = 14.0f.dp)
        val addPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
        val addKeyHash = composer.compoundKeyHash
        val addLocals = composer.currentCompositionLocalMap
        val addMaterialized = UiNodes.materializeModifier(composer, addModifier)
        val addFactory = UiNodes.Constructor
        // This add-row node is closed by the first of the two endNode calls at the end.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(addFactory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, addPolicy, UiNodes.SetMeasurePolicy)
        UiNodes.set(composer, addLocals, UiNodes.SetResolvedCompositionLocals)
        val addSetKeyHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != addKeyHash) {
            UiNodes.setCompositeKeyHash(addKeyHash, composer, addKeyHash, addSetKeyHash)
        }
        UiNodes.set(composer, addMaterialized, UiNodes.SetModifier)

        val addIcon = AddIcons.add()
        val addColor = AppTheme.colors(composer).accent.value.toLong()

        // An 18 dp accent add icon, a 10 dp gap and semibold accent text at 15 sp make up the add
        // row.
        Material3.Icon(addIcon, null, modifierRoot.size(18.0f.dp), addColor, composer, 432, 0)
        Foundation.Spacer(composer, Modifier.width(10.0f.dp))
        Material3.Text("Adicionar subtarefa", null, AppTheme.colors(composer).accent.value.toLong(), UiUnits.sp(15), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
        // The first endNode closes the add row; the second closes the card column opened near the
        // top.
        composer.endNode()
        composer.endNode()
    }
}
