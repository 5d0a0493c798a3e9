/*
 * Supplies composable content for folder-related screens as one Function3 whose index picks the
 * branch: two dropdown menu items, an empty-list message, three section titles with a count, a
 * clickable "Voltar para hoje" row, and a box that shows a placeholder behind an inner field.
 * Every branch reads the single MutableState passed in, casting its value to Boolean, List or
 * String depending on the index, so callers must pair each index with a state of the matching type
 * or get a ClassCastException. Click actions are stored with
 * rememberedValue/updateRememberedValue, so the same action object is reused across recompositions
 * of a slot. Indexes outside 0–5 also need the receiver to be a two-argument function, which draws
 * the actual field.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pin.WidgetShortcutUtils
import app.screens.AppTheme
import app.screens.PreferenceResetAction

/**
 * Lambdas compostas das telas de pastas, escolhidas pelo índice.
 */
class FolderContentLambda(
    @JvmField val state: MutableState<*>,
    @JvmField val index: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * composerArg must be a Composer and changedArg a Number in every branch; receiver is read
     * only by the fallback branch, and Unit is returned in all cases.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        // rememberedValue() returns this sentinel when the current slot holds nothing yet.
        val empty = Composer.Empty
        val modifier = Modifier
        val unit = Unit
        when (index) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The call skips only when bit 0x10 is set, bit 0x1 is clear and the composer
                // reports skipping. For example, changed = 16 with skipping true jumps to the
                // group end, while 17 or 0 always recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each menu item opens its own replace group, so the two remembered actions
                    // sit in separate slots. Both act on the same state, with codes 14 and 15.
                    val firstText = LockScreenLambdas.pinConfirmLambda
                    composer.startReplaceGroup(5004770)
                    // The value read from rememberedValue() is compared by identity with the `empty`
                    // sentinel. Only when they match is a new PreferenceResetAction built and handed to
                    // updateRememberedValue.
                    var firstClick = composer.rememberedValue()
                    if (firstClick === empty) {
                        firstClick = PreferenceResetAction(state, 14)
                        composer.updateRememberedValue(firstClick)
                    }
                    val onFirstClick = firstClick as () -> Unit
                    composer.endReplaceGroup()
                    adapters.Material3.DropdownMenuItem(firstText, onFirstClick, null, LockScreenLambdas.pinCancelLambda, null, false, null, null, composer, 3126, 500)
                    val secondText = LockScreenLambdas.pinSubmitLambda
                    composer.startReplaceGroup(5004770)
                    var secondClick = composer.rememberedValue()
                    if (secondClick === empty) {
                        secondClick = PreferenceResetAction(state, 15)
                        composer.updateRememberedValue(secondClick)
                    }
                    val onSecondClick = secondClick as () -> Unit
                    composer.endReplaceGroup()
                    adapters.Material3.DropdownMenuItem(secondText, onSecondClick, null, LockScreenLambdas.pinDeleteLambda, null, false, null, null, composer, 3126, 500)
                }
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A Boolean true picks the archived wording and false the general one. Any
                    // non-Boolean value throws here.
                    val text = if (state.value as Boolean) "Nenhuma pasta arquivada." else "Nenhuma pasta."
                    // The secondary theme color's raw value is passed on as a Long color argument.
                    val color = AppTheme.colors(composer).secondary.value.toLong()
                    val fontSize = adapters.UiUnits.sp(15)
                    adapters.Material3.Text(text, modifier.fillMaxWidth(1.0f).padding(24f.dp), color, fontSize, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 3120, 0, 130544)
                }
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The count is the current list size. Indexes 3 and 4 repeat this pattern, so
                    // the state for indexes 2–4 must hold a List.
                    WidgetShortcutUtils.SectionTitle("Convites recebidos", (state.value as List<*>).size, composer, 6)
                }
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    WidgetShortcutUtils.SectionTitle("Meus amigos", (state.value as List<*>).size, composer, 6)
                }
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    WidgetShortcutUtils.SectionTitle("Convites enviados", (state.value as List<*>).size, composer, 6)
                }
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Linha clicável "Voltar para hoje" com ícone de desfazer, dentro de um Box.
                    val boxModifier = modifier.fillMaxWidth(1.0f).padding(top = 16f.dp)
                    // The outer Box node is set up in this order: measure policy, composition
                    // locals, key hash, then modifier, between startReusableNode and its matching
                    // endNode.
                    val boxPolicy = adapters.Foundation.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = adapters.UiNodes.materializeModifier(composer, boxModifier)
                    val constructor = adapters.UiNodes.Constructor
                    composer.startReusableNode()
                    // A new node is created only while inserting. Otherwise the node already at
                    // this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = adapters.UiNodes.SetMeasurePolicy
                    adapters.UiNodes.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = adapters.UiNodes.SetResolvedCompositionLocals
                    adapters.UiNodes.set(composer, boxLocals, setLocals)
                    val setHash = adapters.UiNodes.SetCompositeKeyHash
                    // setCompositeKeyHash runs when inserting is true or when the value read by
                    // rememberedValue() differs from boxHash. Otherwise that step is skipped.
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        adapters.UiNodes.setCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = adapters.UiNodes.SetModifier
                    adapters.UiNodes.set(composer, boxMaterialized, setModifier)
                    // clip comes before clickable in the chain, so the clickable row is shaped by
                    // the circle clip.
                    val clipped = modifier.clip(CircleShape)
                    composer.startReplaceGroup(5004770)
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        // The StateAction with code 25 on the same state is built once per slot
                        // and reused afterward.
                        click = StateAction(state, 25)
                        composer.updateRememberedValue(click)
                    }
                    val onClick = click as () -> Unit
                    composer.endReplaceGroup()
                    val rowModifier = clipped.clickable(onClick = onClick).padding(horizontal = 14f.dp, vertical = 8f.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    // The Row node is nested inside the Box node and gets the same four setters.
                    // Its children are centered horizontally and vertically.
                    val rowPolicy = adapters.Foundation.rowMeasurePolicy(Arrangement.Center, verticalAlignment, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = adapters.UiNodes.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    adapters.UiNodes.set(composer, rowPolicy, setMeasurePolicy)
                    adapters.UiNodes.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        adapters.UiNodes.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    adapters.UiNodes.set(composer, rowMaterialized, setModifier)
                    // Icons.AutoMirrored.Filled.Undo is shared across calls. The undo path is built
                    // only while its cache is empty, and every later call reuses the stored vector.
                    val cachedVector = Icons.AutoMirrored.Filled.Undo
                    // The icon tint and the label color below both read the accent color.
                    val iconTint = AppTheme.colors(composer).accent.value.toLong()
                    adapters.Material3.Icon(cachedVector, null, modifier.size(18f.dp), iconTint, composer, 432, 0)
                    // A 6dp gap separates the 18dp icon from the label.
                    adapters.Foundation.Spacer(composer, Modifier.width(6f.dp))
                    adapters.Material3.Text("Voltar para hoje", null, AppTheme.colors(composer).accent.value.toLong(), adapters.UiUnits.sp(15), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
                    // There are two endNode() calls, one for each of the two startReusableNode()
                    // sequences above: the box and the row.
                    composer.endNode()
                    composer.endNode()
                }
            }
            else -> {
                // This branch handles any index other than 0–5, including negative ones. The
                // receiver must be a two-argument function that takes the composer and an Int, or
                // the cast throws.
                @Suppress("UNCHECKED_CAST")
                val inner = receiver as Function2<Any?, Any?, Any?>
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When bits 0x2 and 0x4 are both clear, one of them is filled in from
                // composer.changedInstance(inner). For example, changed = 0 becomes 4 when
                // changedInstance(inner) is true and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(inner)) 4 else 2)
                }
                // The call skips only when bits 0x10 and 0x2 are set, bit 0x1 is clear and the
                // composer is skipping. For example, changed = 16 becomes 18 when inner is
                // unchanged, 18 and 19 = 18, so it skips. It becomes 20 when inner changed, 20 and
                // 19 = 16, so it recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box aligns children to TopStart, and the placeholder and the inner field
                    // both go into it.
                    val boxPolicy = adapters.Foundation.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = adapters.UiNodes.materializeModifier(composer, modifier)
                    val constructor = adapters.UiNodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    adapters.UiNodes.set(composer, boxPolicy, adapters.UiNodes.SetMeasurePolicy)
                    adapters.UiNodes.set(composer, boxLocals, adapters.UiNodes.SetResolvedCompositionLocals)
                    val setHash = adapters.UiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        adapters.UiNodes.setCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    adapters.UiNodes.set(composer, boxMaterialized, adapters.UiNodes.SetModifier)
                    // Placeholder exibido enquanto o campo está vazio.
                    when (index) {
                        6 -> {
                            composer.startReplaceGroup(534968938)
                            // The placeholder shows only while the String state is empty. It is
                            // emitted before inner, so the field is placed after it in the same
                            // box.
                            if ((state.value as String).length == 0) {
                                adapters.Material3.Text("Uma tarefa por linha…", null, adapters.Colors.copyAlpha(0.6f, AppTheme.colors(composer).secondary.value.toLong()), adapters.UiUnits.sp(16), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                            }
                            composer.endReplaceGroup()
                        }
                        7 -> {
                            composer.startReplaceGroup(-1864322216)
                            if ((state.value as String).length == 0) {
                                adapters.Material3.Text("Nova etiqueta", null, adapters.Colors.copyAlpha(0.6f, AppTheme.colors(composer).secondary.value.toLong()), adapters.UiUnits.sp(16), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                            }
                            composer.endReplaceGroup()
                        }
                        8 -> {
                            composer.startReplaceGroup(-71215572)
                            if ((state.value as String).length == 0) {
                                adapters.Material3.Text("Descrição", null, adapters.Colors.copyAlpha(0.6f, AppTheme.colors(composer).secondary.value.toLong()), adapters.UiUnits.sp(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                            }
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(-2018441724)
                            if ((state.value as String).length == 0) {
                                // Any index other than 6, 7 or 8 gets this placeholder at the
                                // largest size, 21sp.
                                adapters.Material3.Text("Nome da tarefa", null, adapters.Colors.copyAlpha(0.6f, AppTheme.colors(composer).secondary.value.toLong()), adapters.UiUnits.sp(21), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                            }
                            composer.endReplaceGroup()
                        }
                    }
                    // Only bits 0x2, 0x4 and 0x8 of changed reach inner. For example, 20 and 0xe =
                    // 4.
                    inner.invoke(composer, changed and 0xe)
                    // This endNode closes the box opened by the startReusableNode of this branch.
                    composer.endNode()
                }
            }
        }
        // The same Unit is returned whichever branch ran.
        return unit
    }
}
