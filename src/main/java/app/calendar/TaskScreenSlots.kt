/*
 * Provides ten shared three-argument composable slots, one per variant in the companion,
 * dispatched on variant in invoke. Each branch casts the second argument to Composer and the third
 * to the change mask. It skips when the mask's 0x11 bits equal 16 and the composer is skipping.
 * Variant 0 builds a pressable "Nova pasta" row by hand: it remembers its draw and click blocks
 * and emits a row node with three children. The other variants draw fixed texts, a tip banner,
 * ViewOptions or agendaTitle. The first argument is never read.
 */
package app.calendar

import adapters.Foundation
import adapters.Material3
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ListIcons
import app.icons.AppIcons
import app.screens.ColorPalette
import app.screens.UiComponents
import app.settings.PreferenceResetAction
import app.screens.AppTheme

@OptIn(InternalComposeApi::class)
class TaskScreenSlots(val variant: Int) : Function3<Any?, Any?, Any?, Unit> {

    companion object {
        @JvmField
        val folderItem = TaskScreenSlots(0)
        @JvmField
        val emptyDayItem = TaskScreenSlots(1)
        @JvmField
        val deleteButton = TaskScreenSlots(2)
        @JvmField
        val cancelButton = TaskScreenSlots(3)
        @JvmField
        val titleBar = TaskScreenSlots(4)
        @JvmField
        val spacerItem = TaskScreenSlots(5)
        @JvmField
        val titleBarAlt = TaskScreenSlots(6)
        @JvmField
        val tipItem = TaskScreenSlots(7)
        @JvmField
        val spacerItemAlt = TaskScreenSlots(8)
        @JvmField
        val emptyTaskItem = TaskScreenSlots(9)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                // Only bits 0x10 and 0x01 are tested. A value of 16 (0x10 set, 0x01 clear) is the
                // only one that can reach the skip path, and then only if composer.skipping also holds.
                // Values such as 0 or 17 always render.
                val changed = (p3 as Number).toInt()
                // Nothing changed since the last composition: skip this slot
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The separator colour is read from the theme on each pass and keys the
                    // remembered draw block. A changed colour yields a new DashedBorderDraw.
                    // Otherwise the stored block is reused, so drawBehind gets the same block
                    // across passes.
                    val borderColor = AppTheme.colors(composer).separator
                    // The bare Modifier is kept in modifier and reused below for the icon size, so
                    // the icon does not inherit the row's clip, border or click.
                    val modifier = Modifier
                    // clip comes before drawBehind in the chain, so whatever the draw block paints
                    // is clipped to the circle shape of the 38 dp row.
                    val clipped = modifier.height(38f.dp).clip(CircleShape)
                    composer.startReplaceGroup(5004770)
                    val colorChanged = composer.changed(borderColor)
                    var drawBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (colorChanged || drawBlock === empty) {
                        drawBlock = DashedBorderDraw(borderColor)
                        composer.updateRememberedValue(drawBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDraw = drawBlock as Function1<DrawScope, Unit>
                    composer.endReplaceGroup()
                    val bordered = clipped.drawBehind(onDraw)
                    composer.startReplaceGroup(1849434622)
                    // The click block is keyed on nothing. PreferenceResetAction(2) is created only when
                    // the stored value is `empty`, and every later pass reuses it.
                    var clickBlock = composer.rememberedValue()
                    if (clickBlock === empty) {
                        clickBlock = PreferenceResetAction(2)
                        composer.updateRememberedValue(clickBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = clickBlock as Function0<Unit>
                    composer.endReplaceGroup()
                    // pressable wraps the bordered modifier, and the 14 dp horizontal padding is
                    // added after it, so the padding lies inside the pressable and bordered area.
                    val rowModifier = UiComponents.pressable(bordered, false, onClick, composer, 3072, 3).padding(
                        horizontal = 14f.dp
                    )
                    val alignment = Alignment.CenterVertically
                    // The measure policy places children from the start and centres them
                    // vertically. It is built before the node opens because UiNodes.set applies it
                    // to the node below.
                    val measurePolicy = Foundation.rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
                    // The key hash, composition locals and materialized modifier are all read
                    // before startReusableNode. materialize resolves the modifier chain against
                    // this composer.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val factory = UiNodes.Constructor
                    // Row node: create it on first composition, reuse it afterwards
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node's properties are set right after it is created or reused and before
                    // any child is emitted, in this order: measure policy, locals, key hash, then
                    // modifier.
                    UiNodes.set(composer, measurePolicy, UiNodes.SetMeasurePolicy)
                    UiNodes.set(composer, localMap, UiNodes.SetResolvedCompositionLocals)
                    val setKeyHash = UiNodes.SetCompositeKeyHash
                    // On insertion the key hash is always written. On reuse it is written only
                    // when the remembered value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        UiNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    UiNodes.set(composer, materialized, UiNodes.SetModifier)
                    // The children are a 16 dp folder icon tinted secondary, a 4 dp spacer and the
                    // "Nova pasta" label at 14 sp semibold in secondary. They are emitted before
                    // endNode, so they belong to this row.
                    val icon = ListIcons.newFolderIcon()
                    val tint = AppTheme.colors(composer).secondary.value.toLong()
                    Material3.Icon(icon, null, modifier.size(16f.dp), tint, composer, 432, 0)
                    Foundation.Spacer(composer, Modifier.width(4f.dp))
                    Material3.Text(
                        "Nova pasta", null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(14), FontWeight.SemiBold, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
                    )
                    // Closes the node opened by startReusableNode. The rendering path always
                    // passes both calls, so they stay paired.
                    composer.endNode()
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = AppTheme.colors(composer).secondary.value.toLong()
                    val fontSize = UiUnits.sp(15)
                    // Uses the same layout as variant 9 and EmptyStateContent variant 0: full
                    // width, 30 dp vertical padding, centred 15 sp secondary text.
                    Material3.Text(
                        "Nada neste dia.",
                        Modifier.fillMaxWidth(1.0f).padding(
                            vertical = 30f.dp
                        ),
                        color, fontSize, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                        null, composer, 3126, 0, 130544
                    )
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The delete label uses the fixed ColorPalette.Red rather than a theme colour,
                    // so it keeps that colour in every theme. Cancel uses the theme accent.
                    Material3.Text(
                        "Excluir pasta", null, ColorPalette.Red.value.toLong(), 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 196998, 0, 131034
                    )
                }
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text(
                        "Cancelar", null, AppTheme.colors(composer).accent.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131066
                    )
                }
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variants 4 and 6 make the same call, and so do 5 and 8, so each pair renders
                    // identical output from separate instances.
                    ViewOptions(false, false, false, null, composer, 0, 15)
                }
            }
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UiComponents.agendaTitle(0L, composer, 6)
                }
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ViewOptions(false, false, false, null, composer, 0, 15)
                }
            }
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The tip banner gets the fixed key "tip.today", the tip icon, a title and a
                    // body text.
                    UiComponents.tipBanner(
                        "tip.today",
                        AppIcons.tipIcon(),
                        "Digite como você fala",
                        "Experimente “Reunião toda terça às 15h me lembre 30 min antes”. O H6LIST entende sozinho.",
                        null,
                        composer,
                        3462
                    )
                }
            }
            8 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UiComponents.agendaTitle(0L, composer, 6)
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = AppTheme.colors(composer).secondary.value.toLong()
                    val fontSize = UiUnits.sp(15)
                    Material3.Text(
                        "Nenhuma tarefa neste dia.",
                        Modifier.fillMaxWidth(1.0f).padding(
                            vertical = 30f.dp
                        ),
                        color, fontSize, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                        null, composer, 3126, 0, 130544
                    )
                }
            }
        }
    }
}
