package app.pin

import adapters.Foundation
import adapters.Runtime
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.SessionManager
import app.model.SessionState
import app.screens.AppTheme
import app.screens.HomeNavigator
import app.screens.QuickAdd
import br.com.zenteria.h6list.MainActivity

/**
 * The h6list: deep-link router and the app's text fields (a plain one and a labelled one).
 */
object ComposeUtils {

    /** Tabs a link may open by host; "hoje" is the today tab, the others are HomeNavigator's names. */
    private val tabHosts = mapOf(
        "hoje" to "today",
        "today" to "today",
        "inbox" to "inbox",
        "upcoming" to "upcoming",
        "browse" to "browse",
        "folders" to "folders",
    )

    /**
     * Opens what an h6list: link names, e.g. `h6list://hoje` (the summary notifications) shows
     * today's tab above everything stacked on the home screen. Before the session is ready the
     * link waits in MainActivity.pendingUri, which the home screen hands back here once it is.
     */
    @JvmStatic
    fun handleDeepLink(uri: Uri) {
        if (SessionManager.session.value != SessionState.READY) {
            MainActivity.pendingUri = uri
            return
        }
        val host = uri.host?.lowercase() ?: return
        // The app-icon shortcuts "Nova tarefa" (h6list://nova) and "Ditar tarefa" (h6list://ditar) open quick add.
        if (host == "nova" || host == "ditar") return HomeNavigator.addItem(QuickAdd(dictate = host == "ditar"))
        val tab = tabHosts[host] ?: return
        HomeNavigator.setItems(ArrayList())
        HomeNavigator.navigateHome(tab)
    }

    /**
     * A caption [label] over a rounded text box (compiled form, the caller passes the composer),
     * with [placeholder] while [value] is empty. [keyboardType] is the KeyboardType number (4 phone,
     * 6 e-mail, …). [defaults] bit 3 leaves [placeholder] out and bit 4 uses the text keyboard.
     */
    @JvmStatic
    fun LabeledTextField(
        label: String,
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String? = null,
        keyboardType: Int = 1,
        composer: Composer,
        changed: Int,
        defaults: Int = 0,
    ) {
        val hint = if (defaults and 8 != 0) null else placeholder
        val keys = if (defaults and 16 != 0) KeyboardType.Text else keyboardTypeOf(keyboardType)
        composer.startRestartGroup(-1140256221)
        val colors = AppTheme.colors(composer)
        val column = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        emitNode(composer, column, Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            emitText(composer, label, Modifier.padding(start = 4.dp, bottom = 6.dp), colors.secondary, 13, FontWeight.SemiBold)
            val box = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(colors.surface2)
                .padding(horizontal = 14.dp, vertical = 13.dp)
            val decoration = Runtime.rememberComposableLambda(
                -1572812410,
                { inner: Function2<Composer, Int, Unit>, c: Composer, _: Int ->
                    val start = Foundation.maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                    emitNode(c, start, Modifier) {
                        c.startReplaceGroup(-2028613411)
                        if (value.isEmpty() && hint != null) {
                            emitText(c, hint, Modifier, colors.secondary, 16, null)
                        }
                        c.endReplaceGroup()
                        inner(c, 0)
                    }
                },
                composer,
            )
            Foundation.BasicTextField(
                value, onValueChange, box, false, TextStyle(color = colors.text, fontSize = 16.sp),
                KeyboardOptions(keyboardType = keys), KeyboardActions.Default, true, 0, 0, null, null,
                SolidColor(colors.accent), decoration, composer, 0, 0, 15896,
            )
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            LabeledTextField(label, value, onValueChange, placeholder, keyboardType, c, changed or 1, defaults)
        }
    }

    /** KeyboardType by its number, as the compiled callers pass it. */
    private fun keyboardTypeOf(n: Int): KeyboardType = when (n) {
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }

    /**
     * A one-box text field with a [placeholder] shown while [value] is empty; [onImeAction] runs
     * on the keyboard's action key.
     */
    @JvmStatic
    @JvmName("TextInputField")
    @Composable
    fun TextInputField(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        modifier: Modifier = Modifier,
        keyboardType: KeyboardType = KeyboardType.Text,
        singleLine: Boolean = true,
        cornerRadius: Dp = 14.dp,
        minHeight: Dp = 48.dp,
        imeAction: ImeAction = ImeAction.Default,
        maxLines: Int = if (singleLine) 1 else 6,
        onImeAction: () -> Unit = {},
    ) {
        val colors = MaterialTheme.colorScheme
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.defaultMinSize(minHeight = minHeight),
            textStyle = TextStyle(color = colors.onSurface, fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = KeyboardActions(onAny = { onImeAction() }),
            singleLine = singleLine,
            maxLines = maxLines,
            cursorBrush = SolidColor(colors.primary),
            decorationBox = { inner ->
                Box(
                    Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = minHeight)
                        .background(colors.surfaceVariant, RoundedCornerShape(cornerRadius))
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    if (value.isEmpty()) {
                        Text(placeholder, color = colors.onSurfaceVariant, fontSize = 16.sp, maxLines = 1)
                    }
                    inner()
                }
            },
        )
    }
}
