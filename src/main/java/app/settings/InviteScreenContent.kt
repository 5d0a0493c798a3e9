/*
 * Renders the invite-a-friend form: a header, a query field with a search button, an optional row
 * for the found account and an optional error line. All behaviour runs through MutableState
 * holders owned by the caller, so each section recomposes whenever any of them changes. Typing
 * writes emailInput and clears searchError, searching swaps the button icon for a spinner, and
 * searchResult with relationStatus choose which result row and action appear. The four request and
 * friend-list states are never read here; they are only handed on to sendInvite and acceptInvite.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import adapters.PlaceholderIcons
import app.pin.WidgetShortcutUtils.ActionRow
import app.pin.ComposeUtils.TextInputField
import app.model.Person
import app.screens.ColorPalette
import app.screens.currentColors
import kotlinx.coroutines.CoroutineScope
import app.screens.UiComponents
import app.screens.pressClickable

@Composable
fun InviteScreenContent(
    scope: CoroutineScope,
    emailInput: MutableState<String>,
    searchError: MutableState<String?>,
    searching: MutableState<Boolean>,
    searchResult: MutableState<Person?>,
    relationStatus: MutableState<String>,
    sentRequestsState: MutableState<Any?>,
    receivedRequestsState: MutableState<Any?>,
    friendsState: MutableState<Any?>,
    blockedState: MutableState<Any?>,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(44.dp).clip(RoundedCornerShape(14.dp))
                    .background(ColorPalette.Orange.copy(alpha = 0.16f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(PlaceholderIcons.O2_a_2_t(), contentDescription = null, tint = ColorPalette.Orange)
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text("Convidar um amigo", color = currentColors().accent, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Text("Digite o e-mail ou o celular da conta MEUAPP dele", color = currentColors().secondary, fontSize = 13.sp)
            }
        }
        Spacer(modifier = Modifier.height(12.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            // Read once so that, within one composition pass, the field text and the button's
            // enabled and dimmed state all use the same value.
            val emailValue = emailInput.value
            // Each keystroke clears searchError, so a stale message disappears as soon as the user
            // edits the query. The keyboard's search action calls searchAccount with the same
            // arguments as the button.
            TextInputField(
                value = emailValue,
                onValueChange = {
                    emailInput.value = it
                    searchError.value = null
                },
                placeholder = "email@exemplo.com ou (11) 99999-9999",
                modifier = Modifier.weight(1f),
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Search,
                onImeAction = { searchAccount(scope, emailInput, searching, searchResult, searchError, relationStatus) }
            )

            Spacer(modifier = Modifier.width(8.dp))
            // Dims the button to 40% opacity while the query is blank, for example empty or only
            // spaces. It keeps full colour during a search, when the spinner signals the busy
            // state instead.
            val buttonBackground = if (emailValue.isBlank()) currentColors().accent.copy(alpha = 0.4f) else currentColors().accent

            // The first argument to pressClickable is true only when the query has non-blank text
            // and searching is false. The lambda passes the same five state holders that the
            // keyboard action passes.
            Box(
                modifier = Modifier.size(46.dp).clip(RoundedCornerShape(14.dp)).background(buttonBackground)
                    .pressClickable(emailValue.isNotBlank() && !searching.value) {
                        searchAccount(scope, emailInput, searching, searchResult, searchError, relationStatus)
                    },
                contentAlignment = Alignment.Center
            ) {
                if (searching.value) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Icon(Icons.Filled.Search, contentDescription = "Buscar", tint = Color.White)
                }
            }
        }

        // The row appears only when searchResult holds a Person, and setting it back to null
        // removes it. relationStatus on its own picks the trailing action.
        val result = searchResult.value
        if (result != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                    .background(currentColors().surface).padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                UiComponents.avatar(name = result.name, color = result.color, size = 44.dp)
                Spacer(modifier = Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(result.name, color = currentColors().accent, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // The contact line is skipped for both null and empty strings, so a result
                    // whose contact is "" shows only the name.
                    if (!result.contact.isNullOrEmpty()) Text(result.contact, color = currentColors().secondary, fontSize = 13.sp)
                }

                // The action offered depends on the relation with the found account
                when (relationStatus.value) {
                    "self" -> Text("Você 🙂", color = currentColors().secondary, fontSize = 14.sp)
                    "none" -> ActionRow("Convidar", PlaceholderIcons.O2_a_2_t(), currentColors().accent) {
                        // sendInvite and acceptInvite receive the found Person plus relationStatus
                        // and all four list states. No state is changed here before either call.
                        sendInvite(result, scope, relationStatus, sentRequestsState, receivedRequestsState, friendsState, blockedState)
                    }
                    "sent" -> ActionRow("Enviado", PlaceholderIcons.a_a_2_C(), currentColors().secondary, false) {}
                    "received" -> ActionRow("Aceitar", PlaceholderIcons.O2_a_2_m(), currentColors().accent) {
                        acceptInvite(result, scope, relationStatus, sentRequestsState, receivedRequestsState, friendsState, blockedState)
                    }
                    "friends" -> ActionRow("Amigos", PlaceholderIcons.y3_a_2_l(), ColorPalette.Green, false) {}
                    else -> {}
                }
            }
        }

        val err = searchError.value
        // Any non-null value shows this row, including an empty string.
        if (err != null) {
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.Top) {
                Icon(PlaceholderIcons.y3_a_2_n(), contentDescription = null, modifier = Modifier.size(18.dp), tint = ColorPalette.Red)
                Spacer(modifier = Modifier.width(6.dp))
                // A blank error falls back to a default phrase, and the retry hint is always
                // appended. For example, "" gives "Ninguém encontrado. Peça para …" while "Falha."
                // gives "Falha. Peça para …".
                Text(
                    text = "${if (err.isBlank()) "Ninguém encontrado." else err} Peça para a pessoa criar a conta no MEUAPP e tente de novo.",
                    color = currentColors().secondary,
                    fontSize = 13.sp
                )
            }
        }
    }
}
