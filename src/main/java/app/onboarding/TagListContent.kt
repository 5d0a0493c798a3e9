/*
 * Draws one settings section, picked by section, straight into a Compose Composer, and reads tags
 * in a shape that depends on that section: strings at indexes 1 to 3, name/count pairs, key/label
 * pairs, or plain chip ids. invoke casts its two arguments and applies a skip test. It then emits
 * layout nodes by hand: it opens each node with startReusableNode, creates or reuses it, sets the
 * measure policy, composition locals, key hash and modifier, and closes it with endNode. Click
 * handlers are kept in the composition through rememberedValue and updateRememberedValue inside
 * replace groups, so a recomposition reuses them. Every start call must be matched by its end call
 * in the same order, or the slot table loses its alignment.
 */
@file:OptIn(InternalComposeApi::class)

package app.onboarding

import app.calendar.MenuDef
import app.calendar.ViewOptionItem
import app.model.Settings
import app.pin.TaskScreens
import app.screens.AppTheme
import app.screens.ColorPalette
import app.screens.UiComponents
import app.settings.HelpScreens
import app.settings.ChipMoveAction
import app.settings.SaveChipsAction
import app.settings.PrefWriterLambda
import app.settings.PreferenceAction
import app.settings.PreferenceResetAction
import app.settings.optionRow
import adapters.Foundation
import adapters.Material3
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Sell
import androidx.compose.ui.graphics.vector.ImageVector
import adapters.PlaceholderIcons

/**
 * Composable content of one settings section, chosen by [section]: a header card, the tag list
 * with counts, the swipe actions, the reorderable action chips, the appearance picker and the
 * priority and label filters.
 */
@Suppress("UNCHECKED_CAST")
class TagListContent(
    val section: Int,
    val tags: List<*>,
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a Composer and p2 a Number, or the casts below throw ClassCastException before
     * anything is drawn. The result is always Unit, whatever the section.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Every modifier chain below starts from this bare Modifier.
        val modifier = Modifier
        // rememberedValue returns this sentinel for a slot that has never been written. Each
        // remember block below compares against it by identity to decide whether to build a fresh
        // handler.
        val empty = Composer.Empty
        val composer2 = p1 as Composer
        val changed = p2 as Number
        // Sections 0 to 4 each have a branch. Any other value, including a negative one, falls
        // through to the filter section in else.
        when (section) {
            0 -> {
                // Only the low two bits of changed are tested. For example, 6 (binary 110) leaves
                // 2, so the body is skipped only when skipping is also true. 1 or 3 always run the
                // body. When the body is skipped, skipToGroupEnd() is called instead.
                if (changed.toInt() and 0x3 != 0x2 || !composer2.skipping) {
                    // Row: icon badge followed by a title/subtitle column
                    val rowAlignment = Alignment.CenterVertically
                    // The node's layout comes from this row policy. Its children are placed left
                    // to right and centred vertically, so the badge and the text column line up on
                    // one axis.
                    val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer2, 48)
                    val rowHash = composer2.compoundKeyHash
                    val rowLocals: CompositionLocalMap = composer2.currentCompositionLocalMap
                    // The modifier is resolved against the composer before the node exists, and
                    // the result is applied further down through UiNodes.set.
                    val rowModifier = UiNodes.materializeModifier(composer2, modifier)
                    val factory = UiNodes.Constructor
                    // If the composer is inserting, createNode builds the node; otherwise useNode
                    // reuses the one already at this slot. The node stays open until the matching
                    // endNode.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    val setPolicy = UiNodes.SetMeasurePolicy
                    UiNodes.set(composer2, rowPolicy, setPolicy)
                    val setLocals = UiNodes.SetResolvedCompositionLocals
                    UiNodes.set(composer2, rowLocals, setLocals)
                    val setHash = UiNodes.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the value read back
                    // differs from the current compoundKeyHash, so an unchanged hash causes no
                    // write.
                    if (composer2.inserting || composer2.rememberedValue() != rowHash) {
                        UiNodes.setCompositeKeyHash(rowHash, composer2, rowHash, setHash)
                    }
                    val setModifier = UiNodes.SetModifier
                    UiNodes.set(composer2, rowModifier, setModifier)
                    // The badge is a 60 dp square with rounded corners, filled with the theme's
                    // surface colour. It is clipped before the background is applied, so the fill
                    // follows the rounded outline.
                    val badgeModifier = modifier.size(60.dp).clip(RoundedCornerShape(16.dp)).background(
                        AppTheme.colors(composer2).surface,
                        RectangleShape,
                    )
                    // The box centres its single child, the large glyph text drawn next.
                    val boxPolicy = Foundation.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer2.compoundKeyHash
                    val boxLocals: CompositionLocalMap = composer2.currentCompositionLocalMap
                    val boxModifier = UiNodes.materializeModifier(composer2, badgeModifier)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    UiNodes.set(composer2, boxPolicy, setPolicy)
                    UiNodes.set(composer2, boxLocals, setLocals)
                    if (composer2.inserting || composer2.rememberedValue() != boxHash) {
                        UiNodes.setCompositeKeyHash(boxHash, composer2, boxHash, setHash)
                    }
                    UiNodes.set(composer2, boxModifier, setModifier)
                    // Section 0 reads tags[1], tags[2] and tags[3] as strings and never uses
                    // tags[0]. A list shorter than four entries throws IndexOutOfBoundsException,
                    // and an entry that is not a String throws ClassCastException.
                    Material3.Text(
                        tags[1] as String,
                        null,
                        0L,
                        UiUnits.sp(34),
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        3072,
                        0,
                        131062,
                    )
                    // Closes the badge box. The spacer and the column that follow become siblings
                    // of the badge inside the row.
                    composer2.endNode()
                    // A fixed 14 dp gap separates the badge from the text column.
                    Foundation.Spacer(composer2, Modifier.width(14.dp))
                    // This column stacks the title above the subtitle, with both aligned to the
                    // start edge.
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer2, 0)
                    val columnHash = composer2.compoundKeyHash
                    val columnLocals: CompositionLocalMap = composer2.currentCompositionLocalMap
                    val columnModifier = UiNodes.materializeModifier(composer2, modifier)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    UiNodes.set(composer2, columnPolicy, setPolicy)
                    UiNodes.set(composer2, columnLocals, setLocals)
                    if (composer2.inserting || composer2.rememberedValue() != columnHash) {
                        UiNodes.setCompositeKeyHash(columnHash, composer2, columnHash, setHash)
                    }
                    UiNodes.set(composer2, columnModifier, setModifier)
                    // The title uses the theme's text colour at 17 sp, semibold. The colour is
                    // passed as its packed value converted to Long.
                    Material3.Text(
                        tags[2] as String,
                        null,
                        AppTheme.colors(composer2).text.value.toLong(),
                        UiUnits.sp(17),
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        199680,
                        0,
                        131026,
                    )
                    // The subtitle is smaller, at 14 sp, and uses the theme's secondary colour.
                    Material3.Text(
                        tags[3] as String,
                        null,
                        AppTheme.colors(composer2).secondary.value.toLong(),
                        UiUnits.sp(14),
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        3072,
                        0,
                        131058,
                    )
                    // The first endNode closes the column and the second closes the row, in the
                    // reverse of the order they were opened.
                    composer2.endNode()
                    composer2.endNode()
                } else {
                    // In the skip case, skipToGroupEnd keeps the nodes already emitted for this
                    // section and emits nothing new.
                    composer2.skipToGroupEnd()
                }
            }
            1 -> {
                // This is the same two-bit skip test as in section 0, and sections 2 to 4 and the
                // filter section repeat it.
                if (changed.toInt() and 0x3 != 0x2 || !composer2.skipping) {
                    // The empty message sits inside a replace group, so the slots that follow line
                    // up the same way whether or not the text is drawn.
                    composer2.startReplaceGroup(1561330488)
                    // An empty tag list shows the message and then draws no rows, because
                    // forEachIndexed does nothing.
                    if (tags.isEmpty()) {
                        val emptyColor = AppTheme.colors(composer2).secondary.value.toLong()
                        val emptySize = UiUnits.sp(15)
                        Material3.Text(
                            "Nenhuma etiqueta ainda.",
                            modifier.padding(18.dp),
                            emptyColor,
                            emptySize,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer2,
                            3126,
                            0,
                            131056,
                        )
                    }
                    composer2.endReplaceGroup()
                    // In section 1 each entry must be a Pair whose first value is a String name
                    // and whose second value is a Number count. Any other shape throws
                    // ClassCastException.
                    tags.forEachIndexed { index, item ->
                        val tag = item as Pair<*, *>
                        val name = tag.first as String
                        val count = (tag.second as Number).toInt()
                        composer2.startReplaceGroup(1561337230)
                        // A divider goes above every row except the first, so three tags produce
                        // two dividers. The replace group keeps the slot layout stable whether or
                        // not the divider is drawn.
                        if (index > 0) UiComponents.divider(0.0f, composer2, 0, 1)
                        composer2.endReplaceGroup()
                        val tagIcon = PlaceholderIcons.k1_c_2_r()
                        val countText = count.toString()
                        val accent = ColorPalette.Orange.value.toLong()
                        // The Orange palette colour is turned into its packed Long value and then
                        // rebuilt as a Color from those same bits, for the row's tint.
                        val tint = Color(accent.toULong())
                        // Each row keeps its own remembered handler inside this group. Because the
                        // groups are positional, reordering tags can hand a row a slot that was
                        // stored for another name, and the changed(name) check rebuilds the
                        // handler in that case.
                        composer2.startReplaceGroup(5004770)
                        // The click handler read back through rememberedValue() is reused. It is rebuilt and
                        // stored only when the name changed or the stored value is still the empty
                        // marker.
                        val nameChanged = composer2.changed(name)
                        var onClick = composer2.rememberedValue()
                        if (nameChanged || onClick === empty) {
                            onClick = PreferenceAction(name, 0)
                            composer2.updateRememberedValue(onClick)
                        }
                        val action = onClick as () -> Unit
                        composer2.endReplaceGroup()
                        // The row shows the tag icon, the name, the count as text and the orange
                        // tint. action is the PreferenceAction built above from the name and code
                        // 0.
                        UiComponents.listItem(
                            tagIcon,
                            name,
                            null,
                            countText,
                            tint,
                            false,
                            null,
                            action,
                            composer2,
                            24576,
                            228,
                        )
                    }
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            2 -> {
                if (changed.toInt() and 0x3 != 0x2 || !composer2.skipping) {
                    val rightSwipe = PlaceholderIcons.x0_c_2_y()
                    // The current right-swipe key is read from Settings, with "complete" as the
                    // default, and matched against the first value of each key/label pair.
                    // getString is called again for every element the search visits.
                    val rightEntry = tags.firstOrNull { item ->
                        (item as Pair<*, *>).first == Settings.getString("swipeRight", "complete")
                    } as Pair<*, *>?
                    val swipeRightLabel = rightEntry?.second as String? ?: "Concluir"
                    composer2.startReplaceGroup(-399416297)
                    // Each option becomes a Pair of its label and a remembered handler. Each one
                    // sits in its own replace group, so a list of n options uses n groups inside
                    // the outer group.
                    val rightSwipeOptions = tags.map { item ->
                        val option = item as Pair<*, *>
                        val key = option.first as String
                        val label = option.second as String
                        composer2.startReplaceGroup(5004770)
                        val keyChanged = composer2.changed(key)
                        var onSelect = composer2.rememberedValue()
                        if (keyChanged || onSelect === empty) {
                            // Code 1 marks the right-swipe handlers. The left-swipe row below uses
                            // code 2 with the same keys.
                            onSelect = PreferenceAction(key, 1)
                            composer2.updateRememberedValue(onSelect)
                        }
                        val action = onSelect as () -> Unit
                        composer2.endReplaceGroup()
                        Pair(label, action)
                    }
                    composer2.endReplaceGroup()
                    // optionRow gets the icon, title, current label and the label/handler pairs.
                    // If the stored key matches no pair, for example a stored "archive", the
                    // current label falls back to "Concluir".
                    optionRow(
                        rightSwipe,
                        "Deslizar para a direita",
                        swipeRightLabel,
                        rightSwipeOptions,
                        null,
                        null,
                        composer2,
                        48,
                        48,
                    )
                    // The divider separates the right-swipe row from the left-swipe row. Both rows
                    // are built from the same tags list.
                    UiComponents.divider(0.0f, composer2, 0, 1)
                    val leftSwipe = PlaceholderIcons.x0_c_2_y()
                    // The left-swipe lookup works the same way, using the "swipeLeft" key with
                    // default "schedule" and falling back to the label "Agendar".
                    val leftEntry = tags.firstOrNull { item ->
                        (item as Pair<*, *>).first == Settings.getString("swipeLeft", "schedule")
                    } as Pair<*, *>?
                    val swipeLeftLabel = leftEntry?.second as String? ?: "Agendar"
                    composer2.startReplaceGroup(-399408810)
                    val leftSwipeOptions = tags.map { item ->
                        val option = item as Pair<*, *>
                        val key = option.first as String
                        val label = option.second as String
                        composer2.startReplaceGroup(5004770)
                        val keyChanged = composer2.changed(key)
                        var onSelect = composer2.rememberedValue()
                        if (keyChanged || onSelect === empty) {
                            onSelect = PreferenceAction(key, 2)
                            composer2.updateRememberedValue(onSelect)
                        }
                        val action = onSelect as () -> Unit
                        composer2.endReplaceGroup()
                        Pair(label, action)
                    }
                    composer2.endReplaceGroup()
                    optionRow(
                        leftSwipe,
                        "Deslizar para a esquerda",
                        swipeLeftLabel,
                        leftSwipeOptions,
                        null,
                        null,
                        composer2,
                        48,
                        48,
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            3 -> {
                // In section 3, tags holds chip ids as Strings. Each id is looked up in
                // HelpScreens.quickActions, which must hold pairs whose second value is either
                // null or a Pair of label and ImageVector.
                if (changed.toInt() and 0x3 != 0x2 || !composer2.skipping) {
                    tags.forEachIndexed { index, item ->
                        val id = item as String
                        // An id with no entry in HelpScreens.quickActions, or whose entry has a
                        // null second element, draws nothing. It still takes an index, so dividers
                        // and arrows follow positions in tags, not visible rows.
                        val chip = HelpScreens.quickActions.firstOrNull { definition ->
                            (definition as Pair<*, *>).first == id
                        } as Pair<*, *>?
                        if (chip != null) {
                            // note.first is the label String and note.second is the icon. A wrong
                            // type in either throws ClassCastException when it is used below.
                            val note = chip.second as Pair<*, *>?
                            if (note != null) {
                                composer2.startReplaceGroup(-178830764)
                                if (index > 0) UiComponents.divider(0.0f, composer2, 0, 1)
                                composer2.endReplaceGroup()
                                val fullWidth = modifier.fillMaxWidth(1.0f)
                                val padding = 6f
                                // The row fills the width, with 16 dp padding on the start side
                                // and 6 dp on the top, end and bottom.
                                val paddedRow = fullWidth.padding(16.dp, padding.dp, padding.dp, padding.dp)
                                val rowAlignment = Alignment.CenterVertically
                                val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer2, 48)
                                val rowHash = composer2.compoundKeyHash
                                val rowLocals: CompositionLocalMap = composer2.currentCompositionLocalMap
                                val rowModifier = UiNodes.materializeModifier(composer2, paddedRow)
                                val factory = UiNodes.Constructor
                                // Each visible chip row opens its own node and closes it with the
                                // endNode at the bottom of this block.
                                composer2.startReusableNode()
                                if (composer2.inserting) {
                                    composer2.createNode(factory)
                                } else {
                                    composer2.useNode()
                                }
                                UiNodes.set(composer2, rowPolicy, UiNodes.SetMeasurePolicy)
                                UiNodes.set(composer2, rowLocals, UiNodes.SetResolvedCompositionLocals)
                                val setHash = UiNodes.SetCompositeKeyHash
                                if (composer2.inserting || composer2.rememberedValue() != rowHash) {
                                    UiNodes.setCompositeKeyHash(rowHash, composer2, rowHash, setHash)
                                }
                                UiNodes.set(composer2, rowModifier, UiNodes.SetModifier)
                                val chipIcon = note.second as ImageVector
                                val iconTint = AppTheme.colors(composer2).secondary.value.toLong()
                                // The chip icon is drawn at 21 dp in the secondary colour, with a
                                // null content description.
                                Material3.Icon(
                                    chipIcon,
                                    null,
                                    modifier.size(21.dp),
                                    iconTint,
                                    composer2,
                                    432,
                                    0,
                                )
                                Foundation.Spacer(composer2, Modifier.width(14.dp))
                                val chipLabel = note.first as String
                                val labelColor = AppTheme.colors(composer2).text.value.toLong()
                                val labelSize = UiUnits.sp(17)
                                if (!(1.0f > 0.0)) {
                                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                                }
                                // The label gets a layout weight of 1 with fill set, so it takes
                                // the width left over in the row and pushes the arrow and remove
                                // buttons to the end.
                                Material3.Text(
                                    chipLabel,
                                    Foundation.LayoutWeightElement(1f, true),
                                    labelColor,
                                    labelSize,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    composer2,
                                    3072,
                                    0,
                                    131056,
                                )
                                // The up, down and remove buttons each sit in a replace group of
                                // their own. This keeps the slot layout stable when a chip moves
                                // to the first or last position and a button appears or
                                // disappears.
                                composer2.startReplaceGroup(1458833185)
                                if (index > 0) {
                                    val upIcon = Icons.Filled.KeyboardArrowUp
                                    val upTint = AppTheme.colors(composer2).secondary.value.toLong()
                                    composer2.startReplaceGroup(-1633490746)
                                    // The non-short-circuit or makes both changed checks run every
                                    // time. With || a true result from changedInstance would skip
                                    // changed(index), and that slot would not be updated.
                                    val inputsChanged = composer2.changedInstance(tags) or composer2.changed(index)
                                    var onUp = composer2.rememberedValue()
                                    if (inputsChanged || onUp === empty) {
                                        // The up handler holds the list, the current index and
                                        // direction code 0. The down handler below uses code 1. No
                                        // up arrow is drawn for the chip at index 0.
                                        onUp = ChipMoveAction(tags, index, 0)
                                        composer2.updateRememberedValue(onUp)
                                    }
                                    val upAction = onUp as () -> Unit
                                    composer2.endReplaceGroup()
                                    TaskScreens.LabeledIconButton(upIcon, "Subir", upTint, upAction, composer2, 0x30, 0)
                                }
                                composer2.endReplaceGroup()
                                composer2.startReplaceGroup(1458841361)
                                // No down arrow is drawn for the last position. With three ids,
                                // index 0 gets only a down arrow, index 2 only an up arrow, and
                                // index 1 gets both.
                                if (index < tags.size - 1) {
                                    val downIcon = Icons.Filled.KeyboardArrowDown
                                    val downTint = AppTheme.colors(composer2).secondary.value.toLong()
                                    composer2.startReplaceGroup(-1633490746)
                                    val inputsChanged = composer2.changedInstance(tags) or composer2.changed(index)
                                    var onDown = composer2.rememberedValue()
                                    if (inputsChanged || onDown === empty) {
                                        onDown = ChipMoveAction(tags, index, 1)
                                        composer2.updateRememberedValue(onDown)
                                    }
                                    val downAction = onDown as () -> Unit
                                    composer2.endReplaceGroup()
                                    TaskScreens.LabeledIconButton(downIcon, "Descer", downTint, downAction, composer2, 0x30, 0)
                                }
                                composer2.endReplaceGroup()
                                composer2.startReplaceGroup(1458849920)
                                // The remove button appears only when more than one chip is
                                // listed, so a list with a single id has no way to remove its last
                                // chip here.
                                if (tags.size > 1) {
                                    val removeIcon = PlaceholderIcons.x0_c_2_v()
                                    val removeTint = ColorPalette.Red.value.toLong()
                                    composer2.startReplaceGroup(-1633490746)
                                    // The remove handler is keyed on the list instance and on the
                                    // id, not the index. A chip that moves keeps a handler built
                                    // for its own id.
                                    val inputsChanged = composer2.changedInstance(tags) or composer2.changed(id)
                                    var onRemove = composer2.rememberedValue()
                                    if (inputsChanged || onRemove === empty) {
                                        onRemove = SaveChipsAction(tags, id, 0)
                                        composer2.updateRememberedValue(onRemove)
                                    }
                                    val removeAction = onRemove as () -> Unit
                                    composer2.endReplaceGroup()
                                    TaskScreens.LabeledIconButton(removeIcon, "Remover", removeTint, removeAction, composer2, 432, 0)
                                }
                                composer2.endReplaceGroup()
                                // Closes the chip row that was opened at startReusableNode above.
                                composer2.endNode()
                            }
                        }
                    }
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            4 -> {
                if (changed.toInt() and 0x3 != 0x2 || !composer2.skipping) {
                    val appearanceIcon = PlaceholderIcons.x0_c_2_x()
                    // The current appearance key comes from Settings, with "escuro" as the
                    // default. If no pair matches, the label falls back to "Escuro".
                    val currentEntry = tags.firstOrNull { item ->
                        (item as Pair<*, *>).first == Settings.getString("appearance", "escuro")
                    } as Pair<*, *>?
                    val currentAppearance = currentEntry?.second as String? ?: "Escuro"
                    composer2.startReplaceGroup(1019464278)
                    val appearanceOptions = tags.map { item ->
                        val option = item as Pair<*, *>
                        val key = option.first as String
                        val label = option.second as String
                        composer2.startReplaceGroup(5004770)
                        val keyChanged = composer2.changed(key)
                        var onSelect = composer2.rememberedValue()
                        if (keyChanged || onSelect === empty) {
                            // Appearance handlers use code 4. They are keyed on each option's key,
                            // just like the swipe handlers.
                            onSelect = PreferenceAction(key, 4)
                            composer2.updateRememberedValue(onSelect)
                        }
                        val action = onSelect as () -> Unit
                        composer2.endReplaceGroup()
                        Pair(label, action)
                    }
                    composer2.endReplaceGroup()
                    // optionRow gets the "Aparência" title, the current label, and a label/handler
                    // pair for every entry in tags.
                    optionRow(
                        appearanceIcon,
                        "Aparência",
                        currentAppearance,
                        appearanceOptions,
                        null,
                        null,
                        composer2,
                        48,
                        48,
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            else -> {
                if (changed.toInt() and 0x3 != 0x2 || !composer2.skipping) {
                    // The stored priority filter is read as an Int. 0 means no filter.
                    val priority = Settings.getInt("filterPriority", 0)
                    val priorityIcon = PlaceholderIcons.a_a_2_u()
                    val allLabel = "Todas"
                    // 0 shows "Todas" and any other value shows "P" followed by the number, so 3
                    // shows "P3". A stored 7 would show "P7" with no option checked.
                    val priorityLabel = if (priority == 0) "Todas" else "P$priority"
                    val allPriorities = priority == 0
                    composer2.startReplaceGroup(1849434622)
                    var clearPriority = composer2.rememberedValue()
                    // The reset handler has no inputs, so it is built only the first time this
                    // slot is empty and then reused on every recomposition.
                    if (clearPriority === empty) {
                        clearPriority = PreferenceResetAction(18)
                        composer2.updateRememberedValue(clearPriority)
                    }
                    val clearPriorityAction = clearPriority as () -> Unit
                    composer2.endReplaceGroup()
                    // The menu starts with "Todas", checked only when the priority is 0, and the
                    // four levels are appended after it.
                    val priorityOptions = listOf(MenuDef("Todas", null, checked = allPriorities, onClick = clearPriorityAction))
                    composer2.startReplaceGroup(1991411570)
                    // Levels 1 to 4 become "Prioridade 1" through "Prioridade 4". The one equal to
                    // the stored priority is checked.
                    val levelOptions = (1..4).map { level ->
                        val levelLabel = "Prioridade $level"
                        val levelSelected = priority == level
                        composer2.startReplaceGroup(5004770)
                        val levelChanged = composer2.changed(level)
                        var onSelect = composer2.rememberedValue()
                        if (levelChanged || onSelect === empty) {
                            // Each level handler holds its level and code 8. It is rebuilt only
                            // when changed(level) reports a difference or the slot is empty.
                            onSelect = PrefWriterLambda(level, 8)
                            composer2.updateRememberedValue(onSelect)
                        }
                        val action = onSelect as () -> Unit
                        composer2.endReplaceGroup()
                        MenuDef(levelLabel, null, checked = levelSelected, onClick = action)
                    }
                    composer2.endReplaceGroup()
                    // ViewOptionItem gets the five entries: "Todas" first, then the four levels.
                    ViewOptionItem(
                        priorityIcon,
                        "Prioridade",
                        priorityLabel,
                        priorityOptions + levelOptions,
                        composer2,
                        48,
                    )
                    UiComponents.divider(0.0f, composer2, 0, 1)
                    // The stored label filter is a String, and a zero-length value means no label
                    // is selected.
                    val selectedTag = Settings.getString("filterLabel", "")
                    // Filled.Sell icon, built once and cached
                    val tagIcon = Icons.Filled.Sell
                    // The built icon is kept in the icon's shared cache field. Only the first call
                    // that finds it null builds it, and every later call and instance reuses it.
                    // A stored label "work" is shown as "/work". A zero-length value shows "Todas"
                    // and marks that option selected.
                    val tagLabel = if (selectedTag.length != 0) "/" + selectedTag else allLabel
                    // allTags checks the "Todas" entry of the label menu under the same
                    // zero-length test that picks its text.
                    val allTags = selectedTag.length == 0
                    composer2.startReplaceGroup(1849434622)
                    var clearTag = composer2.rememberedValue()
                    // Like the priority reset, this handler is built once and reused. It is built
                    // with code 19.
                    if (clearTag === empty) {
                        clearTag = PreferenceResetAction(19)
                        composer2.updateRememberedValue(clearTag)
                    }
                    val clearTagAction = clearTag as () -> Unit
                    composer2.endReplaceGroup()
                    val tagOptions = listOf(MenuDef("Todas", null, checked = allTags, onClick = clearTagAction))
                    composer2.startReplaceGroup(1991422537)
                    // In this section, tags entries are pairs whose first value is the tag name.
                    // Each becomes "/name", checked when it equals the stored filter.
                    val labelOptions = tags.map { item ->
                        val tag = (item as Pair<*, *>).first as String
                        val tagText = "/$tag"
                        val selected = selectedTag == tag
                        composer2.startReplaceGroup(5004770)
                        val tagChanged = composer2.changed(tag)
                        var onSelect = composer2.rememberedValue()
                        if (tagChanged || onSelect === empty) {
                            // Label handlers are built from the tag name and code 7, and are
                            // rebuilt when the name at this position changes.
                            onSelect = PreferenceAction(tag, 7)
                            composer2.updateRememberedValue(onSelect)
                        }
                        val action = onSelect as () -> Unit
                        composer2.endReplaceGroup()
                        MenuDef(tagText, null, checked = selected, onClick = action)
                    }
                    composer2.endReplaceGroup()
                    // The label menu lists "Todas" and then one entry per tag. With no tags, only
                    // "Todas" remains.
                    ViewOptionItem(tagIcon, "Etiqueta", tagLabel, tagOptions + labelOptions, composer2, 48)
                } else {
                    composer2.skipToGroupEnd()
                }
            }
        }
        // Every section, including the skipped path, returns Unit.
        return Unit
    }
}
