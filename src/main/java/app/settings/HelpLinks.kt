package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ContactInfo
import app.model.SessionManager
import app.model.SessionState
import app.onboarding.ScreenComposable
import app.screens.UiComponents
import app.screens.currentColors

/**
 * The help page's contact entries (HelpScreens.SupportSection): the help menu of ScreenComposable
 * variant 4 — WhatsApp when a support number is known, e-mail, "Comunicar bug ou sugerir melhoria"
 * (its wrapper opens the report through HomeNavigator, so nothing more runs here), "Fazer uma doação"
 * and "Como digitar datas e lembretes".
 */
@Composable
fun HelpLinks(context: Context) {
    // Neither the server nor the app's resources give a support number, so the WhatsApp row stays
    // hidden until something sets this.
    val contact = remember { mutableStateOf<ContactInfo?>(null) }
    val onReport = remember { {} }
    ScreenComposable(context, onReport, contact, 4)(currentComposer, 0)
}

/**
 * The signed-in user at the top of the account section: avatar, name and e-mail. When the session
 * ends (log out, account deleted) the section closes through [close].
 */
@Composable
fun AccountCard(@Suppress("UNUSED_PARAMETER") context: Context, close: () -> Unit, session: State<SessionState>) {
    LaunchedEffect(session.value) {
        if (session.value == SessionState.SIGNED_OUT) close()
    }
    val user by SessionManager.user.collectAsState()
    val profile = user ?: return
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        UiComponents.avatar(profile.name, profile.color, 48.dp)
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Text(profile.name, color = currentColors().text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            val contactLine = profile.email ?: profile.whatsapp
            if (!contactLine.isNullOrBlank()) {
                Text(contactLine, color = currentColors().secondary, fontSize = 14.sp)
            }
        }
    }
}
