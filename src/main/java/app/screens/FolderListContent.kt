/*
 * Draws one of four Compose pieces, chosen by kind, using two untyped MutableState holders whose
 * meaning changes with kind. Kind 0 draws a floating notice pill with an optional action. Kind 1
 * draws the "Minhas pastas" header with a new-folder menu and a collapse toggle. Kind 2 draws a
 * dropdown of preset names, and any other kind draws a dropdown of keyed options. Each piece casts
 * the holders to the type it needs when it reads them, so the caller must store matching values,
 * and click handlers write results back into the same holders.
 */
package app.screens

import adapters.PlaceholderIcons
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import folders.folderPresets
import app.components.SettingsCard
import app.model.ToastMessage
import app.pin.TaskScreens
import app.settings.FolderContentLambda
import app.settings.ScreenComposables
import app.model.folderOptions

/**
 * The caller shares both holders. Kind 0 reads expandedState as a nullable ToastMessage, and kind
 * 1 reads both holders as Boolean. Kinds 2 and above store the chosen preset name or option key
 * into expandedState and write false into folderState.
 */
class FolderListContent(
    private val expandedState: MutableState<Any?>,
    private val folderState: MutableState<Any?>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // A null notice draws nothing, so setting expandedState to null hides the pill.
                val toast = expandedState.value as ToastMessage?
                if (toast != null) {
                    val shape = CircleShape
                    // The row is clipped to the circle shape, so the background, border and
                    // clickable action follow the rounded outline; the background color switches
                    // between a dark-theme value and a light-theme value.
                    Row(
                        modifier = Modifier
                            .clip(shape)
                            .background(Color(if (currentColors().dark) 0xF2222C42 else 0xF2FFFFFF), RectangleShape)
                            .border(0.5.dp, currentColors().separator, shape)
                            .padding(horizontal = 18.dp, vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Ícone escolhido pela posição do tipo de aviso
                        val icon = when (toast.icon.ordinal) {
                            // The icon is chosen by toast.icon's enum ordinal, so the mapping
                            // follows that enum's declaration order: reordering its constants
                            // changes which icon each notice gets, and an ordinal above 18 throws
                            // NoWhenBranchMatchedException.
                            0 -> PlaceholderIcons.y3_a_2_l()
                            1 -> PlaceholderIcons.O2_a_2_u()
                            2 -> PlaceholderIcons.x0_c_2_q()
                            3 -> PlaceholderIcons.O2_a_2_n()
                            4 -> PlaceholderIcons.O2_a_2_w()
                            5 -> Icons.Filled.Add
                            6 -> PlaceholderIcons.a_a_2_q()
                            7 -> PlaceholderIcons.d2_D_2_z()
                            8 -> PlaceholderIcons.d2_D_2_w()
                            9 -> PlaceholderIcons.O2_a_2_r()
                            10 -> PlaceholderIcons.a_a_2_B()
                            11 -> PlaceholderIcons.m2_f_2_t()
                            12 -> PlaceholderIcons.d2_D_2_t()
                            13 -> PlaceholderIcons.e2_u_2_s()
                            14 -> PlaceholderIcons.m2_f_2_q()
                            15 -> Icons.Filled.MicOff
                            16 -> PlaceholderIcons.k1_c_2_i()
                            17 -> PlaceholderIcons.y3_a_2_n()
                            18 -> PlaceholderIcons.y3_a_2_r()
                            else -> throw NoWhenBranchMatchedException()
                        }
                        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = currentColors().accent)
                        Spacer(Modifier.width(10.dp))
                        // weight(1f, fill = false) lets the message shrink to leave room for the
                        // action label without stretching it wider than its text; text beyond two
                        // lines is cut.
                        Text(
                            toast.message,
                            Modifier.weight(1f, fill = false),
                            color = currentColors().text,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 2,
                        )
                        // The action shows only when both label and callback are set, so a label
                        // without a callback draws nothing.
                        if (toast.actionLabel != null && toast.onAction != null) {
                            Spacer(Modifier.width(12.dp))
                            // Keyed on toast, so a new notice gets a fresh handler that calls its
                            // own onAction and then sets folderState to false.
                            val onClick = remember(toast) {
                                {
                                    toast.onAction?.invoke()
                                    folderState.value = false
                                }
                            }
                            Text(
                                toast.actionLabel,
                                Modifier.clip(shape).clickable(onClick = onClick).padding(4.dp),
                                color = currentColors().accent,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }
            }
            1 -> {
                Column {
                    // The header reads both holders as Boolean on every recomposition, so each
                    // must already hold true or false; null or another type makes the cast throw.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val onTitleClick = remember { {} }
                        Row(
                            modifier = Modifier.weight(1f).clickable(onClick = onTitleClick),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                "Minhas pastas",
                                color = currentColors().text,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Icon(PlaceholderIcons.a_a_2_x(), contentDescription = null, tint = currentColors().secondary)
                        }
                        Box {
                            // These remembered lambdas capture the state holders rather than their
                            // values, so each click reads and writes the current value even though
                            // the lambda is never rebuilt.
                            val openMenu = remember { { expandedState.value = true } }
                            TaskScreens.LabeledIconButton(Icons.Filled.Add, "Nova pasta", currentColors().accent.value.toLong(), openMenu, currentComposer, 0)
                            val closeMenu = remember { { expandedState.value = false } }
                            // Menu visibility comes straight from expandedState: the add button
                            // sets it to true, and a dismiss request sets it back to false.
                            DropdownMenu(
                                expanded = expandedState.value as Boolean,
                                onDismissRequest = closeMenu,
                            ) {
                                // "Nova pasta" and "Navegar por modelos"; each closes the menu first.
                                FolderContentLambda(expandedState, 0)(this, currentComposer, 0)
                            }
                        }
                        // The toggle icon follows folderState, and the toggle flips that value;
                        // the card below shows only while it is true, so the caller's initial
                        // value decides whether the list starts open.
                        val toggleIcon = if (folderState.value as Boolean) PlaceholderIcons.e2_u_2_q() else PlaceholderIcons.k1_c_2_o()
                        val toggle = remember { { folderState.value = !(folderState.value as Boolean) } }
                        TaskScreens.LabeledIconButton(toggleIcon, "Recolher", currentColors().secondary.value.toLong(), toggle, currentComposer, 0)
                    }
                    if (folderState.value as Boolean) {
                        Spacer(Modifier.height(6.dp))
                        // The folder list (inbox, folders, "Gerenciar pastas") inside a settings card.
                        SettingsCard { ScreenComposables.FolderList(currentComposer, 0) }
                    }
                }
            }
            2 -> {
                // Each preset becomes one menu item; remember is keyed by name, so each handler
                // stays tied to its own preset and stores that name.
                for (name in folderPresets) {
                    val onClick = remember(name) {
                        {
                            expandedState.value = name
                            folderState.value = false
                        }
                    }
                    DropdownMenuItem(
                        text = { Text(name) },
                        onClick = onClick,
                        trailingIcon = {
                            if (expandedState.value == name) {
                                Icon(Icons.Filled.Check, contentDescription = null)
                            }
                        },
                    )
                }
            }
            else -> {
                // Follows the preset pattern, but each entry gives a key plus a pair of label
                // (first) and icon (second); the key, not the label, is stored and compared.
                for ((key, option) in folderOptions) {
                    val onClick = remember(key) {
                        {
                            expandedState.value = key
                            folderState.value = false
                        }
                    }
                    DropdownMenuItem(
                        text = { Text(option.first) },
                        onClick = onClick,
                        leadingIcon = { Icon(option.second, contentDescription = null) },
                        trailingIcon = {
                            if (expandedState.value == key) {
                                Icon(Icons.Filled.Check, contentDescription = null)
                            }
                        },
                    )
                }
            }
        }
    }
}
