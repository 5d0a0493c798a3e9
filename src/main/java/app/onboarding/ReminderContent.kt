/*
 * Draws one of three Compose layouts chosen by mode, and what the three shared states mean changes
 * with it. Mode 0 shows three switch rows, each reading and writing one boolean state. Mode 1 is
 * an onboarding step: it shows a title, a sample reminder card and then the mode 0 rows inside a
 * section card, passing the same states on. Any other mode lists friends: firstState holds the
 * FriendEntry list, secondState a boolean loading flag, and thirdState is handed to each row's
 * menu content.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.IconCache
import app.icons.StarIcons
import app.menu.MenuIcons
import app.screens.MenuContentLambda
import app.screens.UiComponents
import app.settings.FriendEntry
import app.settings.ToggleStateLambda
import app.text.pluralize
import app.screens.currentColors

/**
 * The states are star-projected and cast at each use, so a caller must supply Boolean states for
 * modes 0 and 1, and a List plus a Boolean for the others, or the cast throws ClassCastException.
 */
class ReminderContent(
    public val mode: Int,
    public val firstState: MutableState<*>,
    public val secondState: MutableState<*>,
    public val thirdState: MutableState<*>,
) : @Composable () -> Unit {

    @Composable
    public override fun invoke() {
        when (this.mode) {
            0 -> {
                val painter = StarIcons.alarm()
                // Each row shows the state's current value and gets a StateUpdater built from that
                // state and a fixed number; remember keeps the same updater across recompositions
                // rather than allocating one each time.
                UiComponents.settingRow(painter, "Alarme em tela cheia", null, this.firstState.value as Boolean, remember { StateUpdater(this.firstState, 7) })
                UiComponents.divider()
                val overviewIcon = IconCache.morningIcon()
                UiComponents.settingRow(overviewIcon, "Visão geral da manhã", null, this.secondState.value as Boolean, remember { StateUpdater(this.secondState, 8) })
                UiComponents.divider()
                val painter2 = IconCache.eveningIcon()
                UiComponents.settingRow(painter2, "Revisão noturna", null, this.thirdState.value as Boolean, remember { StateUpdater(this.thirdState, 9) })
            }

            1 -> {
                titleSection("Último passo…", "Ative os lembretes para o H6LIST tocar na hora certa — como um despertador.", currentComposer, 0, 0)
                Spacer(modifier = Modifier.height(24.dp))
                // Modifier order matters here: clip comes before background so the surface fill
                // takes the rounded shape, and the second padding applies inside that fill,
                // leaving 14 dp of inner space around the preview.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 22.dp)
                        .clip(RoundedCornerShape(22.dp))
                        .background(currentColors().surface)
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    showLogo(40f, Modifier)
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        Text("⏰ Reunião com cliente", color = currentColors().text, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                        Text("Agora · 15:00 · #Trabalho", color = currentColors().secondary, fontSize = 13.sp)
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                UiComponents.sectionCard(
                    subtitle = "Você pode mudar o tipo de lembrete a qualquer momento em Configurações.",
                    content = { ReminderContent(0, this.firstState, this.secondState, this.thirdState)() },
                )
            }

            else -> {
                // When the list is empty a placeholder is drawn and the loop below draws nothing,
                // so only the placeholder shows. Its headline reads the loading flag in
                // secondState to tell loading apart from having no friends.
                if ((this.firstState.value as List<*>).isEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(IconCache.group(), null, Modifier.size(36.dp), tint = currentColors().secondary)
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            if (this@ReminderContent.secondState.value as Boolean) "Carregando…" else "Nenhum amigo ainda",
                            color = currentColors().text,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "Convide alguém pelo e-mail ou celular. Depois de aceitar, vocês podem se mencionar com @ nas tarefas e compartilhar pastas.",
                            color = currentColors().secondary,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (this.firstState.value as List<FriendEntry>).forEachIndexed { index, entry ->
                    if (index > 0) {
                        UiComponents.divider(70f)
                    }
                    // The open flag is remembered per row and keyed by the person id, so a row
                    // starts closed, and a different person at that position gets a fresh false
                    // flag.
                    val menuOpen = remember(entry.person.id) { mutableStateOf(false) }
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val person = entry.person
                        val name = person.name
                        UiComponents.avatar(name, person.color, 42.dp)
                        Spacer(modifier = Modifier.width(12.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(name, color = currentColors().text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                            val folderCount = entry.sharedFolders
                            val subtitle: String
                            // Shared folders take precedence over contact details: with a count
                            // above zero the phrase comes from pluralize; with zero folders and a
                            // null or empty contact, the fixed friend text is shown instead.
                            if (folderCount > 0) {
                                subtitle = pluralize(folderCount, "pasta compartilhada", "pastas compartilhadas")
                            } else {
                                val contact = person.contact
                                subtitle = if (contact.isNullOrEmpty()) "Amigo no H6LIST" else contact
                            }
                            Text(subtitle, color = currentColors().secondary, fontSize = 13.sp)
                        }
                        Box {
                            Box(
                                modifier = UiComponents.pressable(
                                    Modifier.size(36.dp).clip(CircleShape),
                                    onClick = remember(menuOpen) { ToggleStateLambda(menuOpen, 1) as () -> Unit },
                                ),
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(MenuIcons.more(), "Opções", tint = currentColors().secondary)
                            }
                            // expanded reads menuOpen.value, so any write to that state opens or
                            // closes the menu on recomposition, whether it comes from the button,
                            // the dismiss handler or the menu content that also receives it.
                            DropdownMenu(
                                expanded = menuOpen.value,
                                onDismissRequest = remember(menuOpen) { ToggleStateLambda(menuOpen, 2) as () -> Unit },
                                content = MenuContentLambda(menuOpen, entry, this@ReminderContent.thirdState, 2) as @Composable ColumnScope.() -> Unit,
                            )
                        }
                    }
                }
            }
        }
    }
}
