package app.tasks.ui

import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import app.pin.Clipping
import app.pin.textSize
import checks.ArgumentCheck
import coroutines.AuthNavigator
import focus.FocusTarget
import fonts.TextWeight
import w3.Action
import functions.Lambda3
import graphics.BrushDefaults
import graphics.ColorUtils
import app.alarm.ClickDispatcher
import helpers.CalendarHelper
import icons.add.AddIcons
import icons.done.DoneIcons
import icons.pending.PendingIcons
import icons.remove.RemoveIcons
import layout.Arrangements
import layout.BoxPolicy
import layout.ColumnPolicy
import layout.RowPolicy
import layout.SpacerView
import lazylayout.ItemScope
import material.DividerView
import material.IconView
import material.TextBlock
import app.model.TaskItem
import node.NodeSetters
import runtime.ComposeContext
import runtime.ComposerSlots
import runtime.NodeUpdates
import runtime.ObservableValue
import shape.CornerShapes
import shared.AppTheme
import taskactions.SubtaskViewAction
import text.LineDecoration
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

/**
 * Renders one list item for a task: a rounded card listing its subtasks while not collapsed,
 * followed by an "add subtask" row that is always shown.
 */
internal class SubtaskListItem(
    private val task: TaskItem,
    private val navigator: AuthNavigator,
    private val collapsed: ObservableValue<Boolean>,
    private val view: View,
    private val taskId: String,
    private val showEditor: ObservableValue<Boolean>,
    private val editTarget: ObservableValue<Any?>,
    private val focusTarget: FocusTarget,
) : Lambda3<ItemScope, ComposeContext, Int, Unit> {
    override fun invoke(
        itemScope: ItemScope,
        composer: ComposeContext,
        changed: Int
    ) {
        // When the changed flags report nothing new and the composer allows skipping, the whole
        // item is kept from the previous composition.
        if ((changed and 17) == 16 && composer.isSkipping()) {
            composer.skipGroup()
            return
        }
        val modifierRoot = EmptyModifier.instance
        // The chain is clipped to an 18 rounded shape before the card colour and flat brush are
        // applied, so the fill follows the rounded outline.
        val cardModifier = androidx.compose.foundation.a_2.b(
            Clipping.clip(
                androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.d_2.e(modifierRoot, 1.0f), 16.0f, 0.0f, 2
                ),
                CornerShapes.rounded(18.0f)
            ),
            AppTheme(composer).card,
            BrushDefaults.flat
        )
        val columnPolicy = ColumnPolicy.measure(Arrangements.top, Alignments.column, composer, 0)
        val columnKeyHash = composer.keyHash
        val columnLocals = composer.currentLocals()
        val columnModifier = ModifierMaterializer.materialize(composer, cardModifier)
        val nodeFactory = NodeSetters.factory
        // The node is created on first insertion and reused on later compositions; the setters
        // below must follow startNode.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        NodeUpdates.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdates.set(composer, columnLocals, NodeSetters.setLocals)
        val columnSetKeyHash = NodeSetters.setKeyHash
        // The key hash is only written when the node is new or the remembered hash differs, which
        // avoids repeated writes on every recomposition.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            CalendarHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
        }
        NodeUpdates.set(composer, columnModifier, NodeSetters.setModifier)
        // Every group opened here must be closed by a matching end call, or slot positions of
        // everything after it shift.
        composer.startGroup(261837934)
        val hidden = collapsed.value
        val empty = ComposerSlots.empty
        val subtasks = task.subtasks
        // Subtask rows are only listed while the section is not collapsed
        if (!hidden) {
            // Each subtask gets its own group, so the optional divider does not move the slots of
            // later rows.
            subtasks.forEachIndexed { index, subtask ->
                composer.startGroup(261838901)
                // Dividers go only between rows, never above the first, so three subtasks give two
                // dividers.
                if (index > 0) {
                    DividerView.draw(
                        androidx.compose.foundation.layout.c_2.j(modifierRoot, 48.0f, 0.0f, 0.0f, 0.0f, 14),
                        0.0f,
                        ColorUtils.withAlpha(0.6f, AppTheme(composer).divider),
                        composer,
                        6,
                        2
                    )
                }
                composer.end(false)
                val rowModifier = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.d_2.e(modifierRoot, 1.0f), 12.0f, 10.0f
                )
                val rowPolicy = RowPolicy.measure(Arrangements.start, Alignments.subtaskRow, composer, 48)
                val rowKeyHash = composer.keyHash
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                NodeUpdates.set(composer, rowLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    CalendarHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                NodeUpdates.set(composer, rowMaterialized, setModifier)

                val iconBoxSize = 28.0f
                val circle = CornerShapes.circle
                val checkBox = Clipping.clip(androidx.compose.foundation.layout.d_2.l(modifierRoot, iconBoxSize), circle)
                composer.startGroup(-1746271574)
                // The toggle action is rebuilt only when the view, taskId or subtask changes;
                // otherwise the remembered instance is reused and the clickable keeps a stable
                // action.
                val toggleChanged = composer.changedInstance(view) or composer.changed(taskId) or composer.changed(subtask)
                var toggle = composer.rememberedValue()
                // The empty sentinel marks a slot that has never held a value.
                if (toggleChanged || toggle === empty) {
                    toggle = SubtaskViewAction(view, taskId, subtask, 18)
                    composer.updateRememberedValue(toggle)
                }
                val onToggle = toggle as Action
                composer.end(false)
                val checkBoxClickable = androidx.compose.foundation.a_2.f(checkBox, false, null, onToggle, 7)
                val boxAlignment = Alignments.box
                val checkBoxPolicy = BoxPolicy.measure(boxAlignment, false)
                val checkBoxKeyHash = composer.keyHash
                val checkBoxLocals = composer.currentLocals()
                val checkBoxMaterialized = ModifierMaterializer.materialize(composer, checkBoxClickable)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                NodeUpdates.set(composer, checkBoxPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, checkBoxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != checkBoxKeyHash) {
                    CalendarHelper.updateKeyHash(checkBoxKeyHash, composer, checkBoxKeyHash, setKeyHash)
                }
                NodeUpdates.set(composer, checkBoxMaterialized, setModifier)
                // Icon and colour both follow subtask.done. Each branch opens its own group so the
                // slot layout stays consistent when done flips.
                val checkIcon = if (subtask.done) DoneIcons.checked() else PendingIcons.unchecked()
                val done = subtask.done
                val checkColor: Long
                if (done) {
                    composer.startGroup(1006488648)
                    checkColor = AppTheme(composer).accent
                } else {
                    composer.startGroup(1006489131)
                    checkColor = AppTheme(composer).muted
                }
                composer.end(false)
                IconView.draw(checkIcon, null, androidx.compose.foundation.layout.d_2.l(modifierRoot, 21.0f), checkColor, composer, 432, 0)
                // Closes the checkbox box node.
                composer.end(true)

                SpacerView.place(composer, androidx.compose.foundation.layout.d_2.p(8.0f))

                // A weight must be greater than zero; 1.0 always passes this check.
                if (!(1.0f > 0.0)) {
                    ArgumentCheck.fail("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill lets the title take the remaining width between the checkbox
                // and the remove button.
                val titleModifier = androidx.compose.foundation.layout.c_2.j(
                    LayoutWeightElement(1.0f, true), 0.0f, 3.0f, 0.0f, 0.0f, 13
                )
                composer.startGroup(-1224400529)
                // Only task, navigator and subtask are compared. The remembered action keeps the
                // showEditor, editTarget and focusTarget it was built with.
                val editChanged = composer.changedInstance(task) or composer.changedInstance(navigator) or composer.changed(subtask)
                var edit = composer.rememberedValue()
                if (editChanged || edit === empty) {
                    edit = SubtaskTitleClick(subtask, task, navigator, showEditor, editTarget, focusTarget)
                    composer.updateRememberedValue(edit)
                }
                val onEdit = edit as Action
                composer.end(false)
                val titleClickable = androidx.compose.foundation.a_2.f(titleModifier, false, null, onEdit, 7)
                val titleColor: Long
                if (done) {
                    composer.startGroup(1678623857)
                    titleColor = AppTheme(composer).muted
                } else {
                    composer.startGroup(1678624428)
                    titleColor = AppTheme(composer).text
                }
                composer.end(false)
                val titleSize = textSize(16)
                // Done subtasks are shown muted and struck through.
                val decoration = if (done) LineDecoration.lineThrough else null
                TextBlock.render(subtask.title, titleClickable, titleColor, titleSize, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130800)

                val removeBox = Clipping.clip(androidx.compose.foundation.layout.d_2.l(modifierRoot, iconBoxSize), circle)
                composer.startGroup(-1633490746)
                // The remove action depends only on taskId and subtask.
                val removeChanged = composer.changed(taskId) or composer.changed(subtask)
                var remove = composer.rememberedValue()
                if (removeChanged || remove === empty) {
                    remove = ClickDispatcher(20, taskId, subtask)
                    composer.updateRememberedValue(remove)
                }
                val onRemove = remove as Action
                composer.end(false)
                val removeClickable = androidx.compose.foundation.a_2.f(removeBox, false, null, onRemove, 7)
                val removePolicy = BoxPolicy.measure(boxAlignment, false)
                val removeKeyHash = composer.keyHash
                val removeLocals = composer.currentLocals()
                val removeMaterialized = ModifierMaterializer.materialize(composer, removeClickable)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                NodeUpdates.set(composer, removePolicy, setMeasurePolicy)
                NodeUpdates.set(composer, removeLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != removeKeyHash) {
                    CalendarHelper.updateKeyHash(removeKeyHash, composer, removeKeyHash, setKeyHash)
                }
                NodeUpdates.set(composer, removeMaterialized, setModifier)
                val removeIcon = RemoveIcons.remove()
                val removeColor = AppTheme(composer).muted
                // "Remover" is the icon's content description.
                IconView.draw(removeIcon, "Remover", androidx.compose.foundation.layout.d_2.l(modifierRoot, 16.0f), removeColor, composer, 432, 0)

                // The first end closes the remove box and the second closes the row.
                composer.end(true)
                composer.end(true)
            }
        }
        composer.end(false)
        composer.startGroup(261892248)
        // The divider above the add row appears only when rows are listed, meaning there is at
        // least one subtask and the section is not collapsed. collapsed is read again here instead
        // of reusing hidden.
        if (!subtasks.isEmpty() && !collapsed.value) {
            DividerView.draw(null, 0.0f, ColorUtils.withAlpha(0.6f, AppTheme(composer).divider), composer, 0, 3)
        }
        composer.end(false)
        val addWidth = androidx.compose.foundation.layout.d_2.e(modifierRoot, 1.0f)

        composer.startGroup(-1224400529)
        // The add action depends only on task and navigator.
        val addChanged = composer.changedInstance(task) or composer.changedInstance(navigator)
        var add = composer.rememberedValue()
        if (addChanged || add === empty) {
            val addAction = TaskEditorAction(task, navigator, showEditor, editTarget, focusTarget, 3)
            composer.updateRememberedValue(addAction)
            add = addAction
        }
        val onAdd = add as Action
        composer.end(false)

        val addModifier = androidx.compose.foundation.layout.c_2.g(
            androidx.compose.foundation.a_2.f(addWidth, false, null, onAdd, 7), 16.0f, 14.0f
        )
        val addPolicy = RowPolicy.measure(Arrangements.start, Alignments.addRow, composer, 48)
        val addKeyHash = composer.keyHash
        val addLocals = composer.currentLocals()
        val addMaterialized = ModifierMaterializer.materialize(composer, addModifier)
        val addFactory = NodeSetters.factory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(addFactory)
        } else {
            composer.reuseNode()
        }
        NodeUpdates.set(composer, addPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdates.set(composer, addLocals, NodeSetters.setLocals)
        val addSetKeyHash = NodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != addKeyHash) {
            CalendarHelper.updateKeyHash(addKeyHash, composer, addKeyHash, addSetKeyHash)
        }
        NodeUpdates.set(composer, addMaterialized, NodeSetters.setModifier)

        val addIcon = AddIcons.add()
        val addColor = AppTheme(composer).accent

        IconView.draw(addIcon, null, androidx.compose.foundation.layout.d_2.l(modifierRoot, 18.0f), addColor, composer, 432, 0)
        SpacerView.place(composer, androidx.compose.foundation.layout.d_2.p(10.0f))
        TextBlock.render("Adicionar subtarefa", null, AppTheme(composer).accent, textSize(15), TextWeight.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
        // Closes the add row and then the card column.
        composer.end(true)
        composer.end(true)
    }
}
