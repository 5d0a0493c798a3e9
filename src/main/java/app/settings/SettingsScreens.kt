/*
 * Builds the settings screens of the app: the account page, the main settings menu, a scaffold
 * that swaps sub-pages, and two reusable rows (an option picker and a −/+ counter), plus JSON and
 * CSV export of the task store. Every screen function follows one pattern. It opens with startRestartGroup(...)
 * and decides from its `changed` bits whether to skip. It keeps per-screen state in holders that
 * are created only when the slot read returns the `Composer.Empty` marker. It emits nested layout nodes,
 * and it ends by handing a wrapper built from its own arguments to `composer.endRestartGroup()`. Screens talk to
 * each other only through shared stores (SessionManager, SyncManager, Settings, TaskStore)
 * and callbacks passed in by the caller.
 */
@file:OptIn(InternalComposeApi::class)
@file:JvmName("SettingsScreens")

package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedContentScope
import adapters.ActivityCompose
import adapters.Animation
import adapters.Foundation
import adapters.Material3
import adapters.Runtime
import adapters.UiNodes
import adapters.UiUnits
import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LibraryAddCheck
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.common.OptionMenuContent
import app.alarm.ClickDispatcher
import app.components.DismissButtonContent
import app.components.StateDialogContent
import app.settings.StateSetter
import app.screens.UnitActionWrapper
import app.model.DateLabels
import app.model.DateUtils
import app.model.Project
import app.model.SessionManager
import app.model.Settings
import app.model.SyncManager
import app.model.TaskItem
import app.model.TaskStore
import app.model.UserProfile
import app.pin.ComposeUtils
import app.pin.TaskScreens
import app.pin.TaskUi2
import app.screens.BackAction
import app.screens.ThemeContentLambda
import app.onboarding.DispatchLambda
import app.screens.PageContent
import app.screens.UiComponents
import app.util.ValueMappers
import app.tasks.ui.ItemMapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import app.screens.AppTheme
import app.screens.ColorPalette
import app.screens.gradientFor

/** Tela "Conta": avatar e cor, dados do perfil, segurança e exclusão da conta. */
fun accountScreen(close: () -> Unit, composer: Composer, changed: Int) {
    // Every startReplaceGroup(...) group opened below is later closed by endReplaceGroup(), and every startReusableNode() node by endNode().
    // Any block added or removed must keep these pairs balanced, or the later groups will not line
    // up.
    composer.startRestartGroup(-1008324158)
    // Skip test worked through with changed = 0. A true changedInstance(close) contributes 4, and (0 or 4) and 3
    // = 0, so the body always runs. A false one contributes 2, and (0 or 2) and 3 = 2, so only
    // then does skipping decide whether skipToGroupEnd() replaces the whole body.
    if (((changed or (if (composer.changedInstance(close)) 4 else 2)) and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext) as Context
        // Holder pattern used throughout. rememberedValue() is read, compared with the `empty` marker, and only
        // on a match is a new value built and passed to updateRememberedValue. On later passes the stored value comes
        // back and is reused instead of being rebuilt.
        var holder = composer.rememberedValue()
        val empty = Composer.Empty
        if (holder == empty) {
            holder = Runtime.createCompositionCoroutineScope(composer)
            composer.updateRememberedValue(holder)
        }
        val navigator = holder as CoroutineScope
        val session = SessionManager
        // The profile may be null when no one is signed in. Every field below falls back to "" and
        // the colour falls back to "orange" in that case.
        val value = Runtime.collectAsState(SessionManager.user, composer).value as UserProfile?
        composer.startReplaceGroup(1849434622)
        // The editable fields are seeded from the profile only when their holders are first
        // created. If the profile changes later, text the user has already typed is not
        // overwritten.
        var nameHolder = composer.rememberedValue()
        if (nameHolder == empty) {
            nameHolder = mutableStateOf(value?.name ?: "")
            composer.updateRememberedValue(nameHolder)
        }
        val nameState = nameHolder as MutableState<Any?>
        // After the first holder, the remaining slots in this same 1849434622 group are read
        // through Runtime.endAndStartReplaceGroup with that key. Each result is then compared with `empty` in the same way
        // as rememberedValue() above.
        var emailHolder = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (emailHolder == empty) {
            val email = value?.email ?: ""
            emailHolder = mutableStateOf(email)
            composer.updateRememberedValue(emailHolder)
        }
        val emailState = emailHolder as MutableState<Any?>
        var whatsHolder = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (whatsHolder == empty) {
            val whats = value?.whatsapp ?: ""
            // The stored WhatsApp number passes through TaskScreens.formatPhoneNumber before it
            // seeds the field. The field therefore starts from that transformed text rather than
            // the raw profile value.
            whatsHolder = mutableStateOf(TaskScreens.formatPhoneNumber(whats))
            composer.updateRememberedValue(whatsHolder)
        }
        val whatsState = whatsHolder as MutableState<Any?>
        var nullHolder = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (nullHolder == empty) {
            // The error message starts as null, and nothing is rendered under the form until
            // something stores a string here.
            nullHolder = mutableStateOf(null)
            composer.updateRememberedValue(nullHolder)
        }
        val errorState = nullHolder as MutableState<Any?>
        var falseHolder1 = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (falseHolder1 == empty) {
            falseHolder1 = mutableStateOf(false)
            composer.updateRememberedValue(falseHolder1)
        }
        // savingState both changes the button label and disables the button while it is true. It
        // is one of the states handed to SaveProfileAction.
        val savingState = falseHolder1 as MutableState<Any?>
        var falseHolder2 = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (falseHolder2 == empty) {
            falseHolder2 = mutableStateOf(false)
            composer.updateRememberedValue(falseHolder2)
        }
        // Despite its name, doneState controls whether the delete-account dialog is shown. The
        // delete row sets it through BooleanStateAction, and the dialog block below reads it.
        val doneState = falseHolder2 as MutableState<Any?>
        var emptyHolder = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (emptyHolder == empty) {
            emptyHolder = mutableStateOf("")
            composer.updateRememberedValue(emptyHolder)
        }
        // pinState holds the text typed inside the delete dialog. It starts as "" and is passed to
        // the dialog content, the confirm button and both dismiss paths.
        val pinState = emptyHolder as MutableState<Any?>
        var canUseBio = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (canUseBio == empty) {
            // The biometric check runs once, when the holder is first created, and its Boolean
            // result is stored directly. A result code of 0 means true, any other code means
            // false, and any exception thrown during the check also yields false.
            canUseBio = try {
                if (BiometricManager.from(context).canAuthenticate() == 0) true else false
            } catch (e1: Exception) {
                false
            }
            composer.updateRememberedValue(canUseBio)
        }
        val biometricAvailable = canUseBio as Boolean
        composer.endReplaceGroup()
        // These six keys feed both gradientFor and the selected-swatch comparison. A
        // key added here must also be accepted by gradientFor.
        val colorNames = listOf("orange", "blue", "green", "purple", "pink", "teal")
        val modifier = Modifier
        val fill = modifier.fillMaxWidth(1.0f)
        val center = Alignment.CenterHorizontally
        // Node-emission pattern, repeated for every layout block in this file. The measure policy,
        // compoundKeyHash and currentCompositionLocalMap are read before startReusableNode(). Then inserting picks either createNode(factory) or useNode(). Finally policy,
        // locals and modifier are handed to UiNodes.set with the matching UiNodes setter.
        val column = Foundation.columnMeasurePolicy(Arrangement.Top, center, composer, 48)
        val density = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val rowMod = composer.materialize(fill)
        val factory = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, column, setMeasurePolicy)
        val setLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, locals, setLocals)
        val setHash = UiNodes.SetCompositeKeyHash
        // The hash goes to UiNodes.setCompositeKeyHash only when inserting is set or the stored slot differs from it.
        // Unchanged passes therefore skip that write.
        if (composer.inserting || composer.rememberedValue() != density) {
            UiNodes.setCompositeKeyHash(density, composer, density, setHash)
        }
        val setModifier = UiNodes.SetModifier
        UiNodes.set(composer, rowMod, setModifier)
        // The avatar label comes from the live name field, so it follows typing. The colour,
        // however, comes from the stored profile and only changes once the profile itself changes.
        UiComponents.avatar(nameState.value as String, value?.avatarColor ?: "orange", 76f, null, null, composer, 384, 24)
        Foundation.Spacer(composer, modifier.height(12f.dp))
        val swatchRow = Foundation.rowMeasurePolicy(Arrangement.spacedBy(10f.dp), Alignment.Top, composer, 6)
        val swatchHash = composer.compoundKeyHash
        val swatchLocals = composer.currentCompositionLocalMap
        val swatchRowMod = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, swatchRow, setMeasurePolicy)
        UiNodes.set(composer, swatchLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != swatchHash) {
            UiNodes.setCompositeKeyHash(swatchHash, composer, swatchHash, setHash)
        }
        UiNodes.set(composer, swatchRowMod, setModifier)
        composer.startReplaceGroup(-736721979)
        // Uma bolinha clicável por cor de avatar; a selecionada ganha borda.
        for (colorName in colorNames) {
            // Comparison example: a profile with avatarColor null counts as "orange", so the first
            // swatch gets the 2.5 border.
            val selected = (value?.avatarColor ?: "orange") == colorName
            val sized = modifier.size(26f.dp)
            val circle = CircleShape
            val clipped = sized.clip(circle)
            val gradient = gradientFor(colorName)
            val swatch = clipped.background(Brush.linearGradient(gradient))
                .then(if (selected) modifier.border(2.5f.dp, Color.White, circle) else modifier)
            composer.startReplaceGroup(-1633490746)
            // The click action is rebuilt when changedInstance(navigator) or changed(colorName) reports a change;
            // otherwise the stored ClickDispatcher from the previous pass is reused.
            val pickChanged = composer.changedInstance(navigator) or composer.changed(colorName)
            var pickHolder = composer.rememberedValue()
            if (pickChanged || pickHolder == empty) {
                pickHolder = ClickDispatcher(11, navigator, colorName)
                composer.updateRememberedValue(pickHolder)
            }
            val onPick = pickHolder as () -> Unit
            composer.endReplaceGroup()
            Foundation.Box(swatch.clickable(onClick = onPick), composer, 0)
        }
        composer.endReplaceGroup()
        composer.endNode()
        val gap = 8f
        Foundation.Spacer(composer, modifier.height(gap.dp))
        Material3.Text("Sem fotos para o app continuar leve ✨", null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
        composer.endNode()
        val top = Arrangement.Top
        val start = Alignment.Start
        val form = Foundation.columnMeasurePolicy(top, start, composer, 0)
        val formHash = composer.compoundKeyHash
        val formLocals = composer.currentCompositionLocalMap
        val formMod = composer.materialize(modifier)
        val formFactory = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(formFactory)
        } else {
            composer.useNode()
        }
        val formSetPolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, form, formSetPolicy)
        val formSetLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, formLocals, formSetLocals)
        val formSetHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != formHash) {
            UiNodes.setCompositeKeyHash(formHash, composer, formHash, formSetHash)
        }
        val formSetModifier = UiNodes.SetModifier
        UiNodes.set(composer, formMod, formSetModifier)
        // Each text field reads its current value from its state and writes back through a setter
        // created once. The setter object is never rebuilt, because the state holder it wraps is
        // itself stable across passes.
        val nameValue = nameState.value as String
        composer.startReplaceGroup(5004770)
        var nameChange = composer.rememberedValue()
        if (nameChange == empty) {
            nameChange = StateSetter(nameState, 28)
            composer.updateRememberedValue(nameChange)
        }
        val onNameChange = nameChange as (String) -> Unit
        composer.endReplaceGroup()
        ComposeUtils.LabeledTextField("Nome completo", nameValue, onNameChange, null, 0, composer, 390, 24)
        val emailValue = emailState.value as String
        composer.startReplaceGroup(5004770)
        var emailChange = composer.rememberedValue()
        if (emailChange == empty) {
            emailChange = StateSetter(emailState, 29)
            composer.updateRememberedValue(emailChange)
        }
        val onEmailChange = emailChange as (String) -> Unit
        composer.endReplaceGroup()
        ComposeUtils.LabeledTextField("E-mail", emailValue, onEmailChange, null, 6, composer, 24966, 8)
        val whatsValue = whatsState.value as String
        composer.startReplaceGroup(5004770)
        var whatsChange = composer.rememberedValue()
        if (whatsChange == empty) {
            // The WhatsApp field uses StateTextChange instead of StateSetter. Typed text goes
            // through that action rather than a plain state write.
            whatsChange = StateSetter(whatsState, 0)
            composer.updateRememberedValue(whatsChange)
        }
        val onWhatsChange = whatsChange as (String) -> Unit
        composer.endReplaceGroup()
        // The fourth argument is the placeholder mask. The numbers 4 and 6 given to the e-mail and
        // WhatsApp fields differ from the name field's 0.
        ComposeUtils.LabeledTextField("WhatsApp", whatsValue, onWhatsChange, "(85) 99999-9999", 4, composer, 28038, 0)
        val errorText = errorState.value as String?
        composer.startReplaceGroup(-79719885)
        // The error line is emitted only while errorState holds a string. Clearing it back to null
        // removes the line on the next pass.
        if (errorText != null) {
            val danger = ColorPalette.Red.value.toLong()
            val errorSize = UiUnits.sp(13)
            Material3.Text(errorText, modifier.padding(horizontal = 22f.dp, vertical = 4f.dp), danger, errorSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056)
        }
        composer.endReplaceGroup()
        val padding = 16f
        val buttonBoxMod = modifier.padding(horizontal = padding.dp, vertical = gap.dp)
        val buttonBox = Foundation.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val buttonBoxHash = composer.compoundKeyHash
        val buttonBoxLocals = composer.currentCompositionLocalMap
        val buttonBoxMaterialized = composer.materialize(buttonBoxMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(formFactory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, buttonBox, formSetPolicy)
        UiNodes.set(composer, buttonBoxLocals, formSetLocals)
        if (composer.inserting || composer.rememberedValue() != buttonBoxHash) {
            UiNodes.setCompositeKeyHash(buttonBoxHash, composer, buttonBoxHash, formSetHash)
        }
        UiNodes.set(composer, buttonBoxMaterialized, formSetModifier)
        // While a save is in flight the label switches to "Salvando…". The same flag also feeds
        // canSave below, which keeps the button from being pressed twice.
        val saveLabel = if (savingState.value as Boolean) "Salvando…" else "Salvar alterações"
        // Save enablement worked through: "  Al " trims to "Al", which has length 2, so the button
        // is enabled. "A" has length 1, so it is disabled. Email and WhatsApp contents are not
        // checked here.
        val canSave = !(savingState.value as Boolean) && (nameState.value as String).trim().length >= 2
        composer.startReplaceGroup(-1224400529)
        val navigatorChanged = composer.changedInstance(navigator)
        var saveHolder = composer.rememberedValue()
        // SaveProfileAction captures the navigator and all five field and status states. It is
        // rebuilt only when changedInstance(navigator) reports a change, because the states it holds are stable
        // objects.
        if (navigatorChanged || saveHolder == empty) {
            val save = SaveProfileAction(navigator, savingState, errorState, nameState, whatsState, emailState, 2)
            composer.updateRememberedValue(save)
            saveHolder = save
        }
        val onSave = saveHolder as () -> Unit
        composer.endReplaceGroup()
        UiComponents.primaryButton(saveLabel, null, canSave, null, onSave, composer, 0, 26)
        composer.endNode()
        composer.endNode()
        // The security section receives the possibly-null profile and the biometric result
        // computed once above. It does not receive any of the edited field values.
        UiComponents.section("Segurança", null, null, Runtime.rememberComposableLambda(1139645179, LockSettingsScreen(value, biometricAvailable), composer), composer, 3078, 6)
        val deleteColumnMod = modifier.fillMaxWidth(1.0f).padding(horizontal = padding.dp)
        val deleteColumn = Foundation.columnMeasurePolicy(top, start, composer, 0)
        val deleteHash = composer.compoundKeyHash
        val deleteLocals = composer.currentCompositionLocalMap
        val deleteMaterialized = composer.materialize(deleteColumnMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(formFactory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, deleteColumn, formSetPolicy)
        UiNodes.set(composer, deleteLocals, formSetLocals)
        if (composer.inserting || composer.rememberedValue() != deleteHash) {
            UiNodes.setCompositeKeyHash(deleteHash, composer, deleteHash, formSetHash)
        }
        UiNodes.set(composer, deleteMaterialized, formSetModifier)
        // The delete row is a 52-high, full-width card clipped to radius 18. Its whole surface is
        // clickable through the a_2.f modifier built below.
        val deleteRowBackground = ((modifier.fillMaxWidth(1.0f).height(52f.dp)).clip(RoundedCornerShape(18f.dp))).background(AppTheme.colors(composer).surface, RectangleShape)
        composer.startReplaceGroup(5004770)
        var openDeleteHolder = composer.rememberedValue()
        if (openDeleteHolder == empty) {
            // Clicking the row runs BooleanStateAction over doneState, which controls whether the
            // confirmation dialog below is emitted.
            openDeleteHolder = ToggleStateLambda(doneState, 4)
            composer.updateRememberedValue(openDeleteHolder)
        }
        val onOpenDelete = openDeleteHolder as () -> Unit
        composer.endReplaceGroup()
        val deleteRowMod = deleteRowBackground.clickable(onClick = onOpenDelete)
        val deleteRow = Foundation.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
        val deleteRowHash = composer.compoundKeyHash
        val deleteRowLocals = composer.currentCompositionLocalMap
        val deleteRowMaterialized = composer.materialize(deleteRowMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(formFactory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, deleteRow, formSetPolicy)
        UiNodes.set(composer, deleteRowLocals, formSetLocals)
        if (composer.inserting || composer.rememberedValue() != deleteRowHash) {
            UiNodes.setCompositeKeyHash(deleteRowHash, composer, deleteRowHash, formSetHash)
        }
        UiNodes.set(composer, deleteRowMaterialized, formSetModifier)
        Material3.Text("Excluir conta", null, ColorPalette.Red.value.toLong(), UiUnits.sp(17), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
        composer.endNode()
        val hintColor = AppTheme.colors(composer).secondary.value.toLong()
        val hintSize = UiUnits.sp(13)
        Material3.Text("A exclusão apaga sua conta e todas as tarefas do servidor.", modifier.padding(gap.dp), hintColor, hintSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056)
        composer.endNode()
        // The dialog exists only while doneState is true. Clearing the flag removes it on the next
        // pass, together with the PIN text field inside it.
        if (doneState.value as Boolean) {
            composer.startReplaceGroup(-1633490746)
            var dismissHolder = composer.rememberedValue()
            if (dismissHolder == empty) {
                // Dismissing receives both doneState and pinState. Outside taps and the dismiss
                // button are built from the same two states.
                dismissHolder = StateResetAction(doneState, pinState, 2)
                composer.updateRememberedValue(dismissHolder)
            }
            val onDismiss = dismissHolder as () -> Unit
            composer.endReplaceGroup()
            // The confirm button receives navigator, close, pinState and doneState. Any
            // account-deletion flow and the final close of this screen therefore go through
            // ConfirmButtonContent, not through this function.
            Material3.AlertDialog(
                onDismiss, Runtime.rememberComposableLambda(-1060979441, ConfirmButtonContent(navigator, close, pinState, doneState, 0), composer), null,
                Runtime.rememberComposableLambda(867952785, DismissButtonContent(doneState, pinState, 2), composer), ScreenComposables.DeleteAccountDialog,
                Runtime.rememberComposableLambda(1613867476, StateDialogContent(pinState, 5), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598,
                16276
            )
        }
    }
    // When endRestartGroup() returns a scope, its updateScope receives a UnitActionWrapper built from this call's
    // `changed` and `close`. Those are the only inputs this screen takes.
    val fn = composer.endRestartGroup()
    if (fn != null) {
        fn.updateScope(DispatchLambda(changed, 13, close) as (Composer, Int) -> Unit)
    }
}

/** Títulos das telas de configurações, por chave de rota. */
@JvmField
val settingsTitles: Map<String, String> = mapOf(
    Pair("main", "Configurações"),
    Pair("account", "Conta"),
    Pair("general", "Geral"),
    Pair("calendar", "Calendário"),
    Pair("theme", "Tema"),
    Pair("icon", "Ícone do app"),
    Pair("home", "Página inicial"),
    Pair("quickadd", "Adição rápida"),
    Pair("productivity", "Produtividade"),
    Pair("reminders", "Lembretes"),
    Pair("notifications", "Notificações"),
    Pair("assistant", "Assistente e atalhos"),
    Pair("help", "Ajuda"),
    Pair("about", "Sobre"),
    Pair("news", "Novidades"),
    Pair("sounds_alarm", "Som do alarme"),
    Pair("sounds_reminder", "Som do lembrete"),
    Pair("smartlab", "Experimente")
)

/** Destinos de navegação (chave e rótulo). */
@JvmField
val mainMenuItems: List<Pair<String, String>> = listOf(
    Pair("inbox", "Entrada"),
    Pair("today", "Hoje"),
    Pair("upcoming", "Em breve"),
    Pair("folders", "Pastas"),
    Pair("browse", "Navegar")
)

/** Monta e guarda em cache o ícone "Filled.LibraryAddCheck" na primeira carga. */
private val libraryAddCheckIconInit: Unit = run {
    Icons.Filled.LibraryAddCheck
    Unit
}

/** Menu principal de configurações: seções, exportação de dados e saída da conta. */
fun settingsScreen(action: (String) -> Unit, close: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1114699065)
    // Skip test worked through. With changed = 0 and a false changedInstance(close), 16 and 0x13 = 16, which is
    // not 18, so the body runs. With changed = 2 the masked value becomes 18, and skipping decides
    // whether to skip.
    if (((changed or (if (composer.changedInstance(close)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext) as Context
        val userState = Runtime.collectAsState(SessionManager.user, composer)
        val syncingState = Runtime.collectAsState(SyncManager.syncing, composer)
        val errorState = Runtime.collectAsState(SyncManager.error, composer)
        var holder = composer.rememberedValue()
        val empty = Composer.Empty
        if (holder == empty) {
            holder = Runtime.createCompositionCoroutineScope(composer)
            composer.updateRememberedValue(holder)
        }
        val navigator = holder as CoroutineScope
        composer.startReplaceGroup(1849434622)
        var falseHolder = composer.rememberedValue()
        if (falseHolder == empty) {
            falseHolder = mutableStateOf(false)
            composer.updateRememberedValue(falseHolder)
        }
        // flagState controls whether the logout confirmation is shown. It is opened by
        // BooleanStateAction 5 and dismissed by BooleanStateAction 6.
        val flagState = falseHolder as MutableState<Any?>
        composer.endReplaceGroup()
        // Rotação contínua (0° a 360° em 1 s) do ícone de sincronização.
        val spin = Animation.animateFloat(
            Animation.rememberInfiniteTransition("sync", composer, 0), 0.0f, 360.0f,
            infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart), "rot", composer, 29112, 0
        )
        // Each export pairs a CreateDocument contract for its MIME type with an ExportDocumentCallback.
        // Kind 0 is used for JSON and kind 1 for CSV.
        val jsonContract = ActivityResultContracts.CreateDocument("application/json")
        composer.startReplaceGroup(5004770)
        val jsonContextChanged = composer.changedInstance(context)
        var jsonHolder = composer.rememberedValue()
        // The callback captures the Context. It is rebuilt when i(context) reports a change, so a
        // later document result never runs against a stale Context.
        if (jsonContextChanged || jsonHolder == empty) {
            jsonHolder = ExportWriter(context, 0)
            composer.updateRememberedValue(jsonHolder)
        }
        val onJsonDocument = jsonHolder as (Uri?) -> Unit
        composer.endReplaceGroup()
        // exportJson and exportCsv are the launchers handed to the "Dados" section buttons. The
        // callbacks only run after the user returns a document Uri, which may be null.
        val exportJson = ActivityCompose.rememberLauncherForActivityResult(jsonContract, onJsonDocument, composer, 0)
        val csvContract = ActivityResultContracts.CreateDocument("text/csv")
        composer.startReplaceGroup(5004770)
        val csvContextChanged = composer.changedInstance(context)
        var csvHolder = composer.rememberedValue()
        if (csvContextChanged || csvHolder == empty) {
            csvHolder = ExportWriter(context, 1)
            composer.updateRememberedValue(csvHolder)
        }
        val onCsvDocument = csvHolder as (Uri?) -> Unit
        composer.endReplaceGroup()
        val exportCsv = ActivityCompose.rememberLauncherForActivityResult(csvContract, onCsvDocument, composer, 0)
        // The four menu sections share one MenuSectionContent type and differ only by the index
        // 0..3. Sections without a title pass null and use 3072 and 7 where titled ones use 3078
        // and 6.
        UiComponents.section(null, null, null, Runtime.rememberComposableLambda(-198017170, SettingsSectionsLambda(action as (Any?) -> Unit, 0), composer), composer, 3072, 7)
        UiComponents.section("Personalização", null, null, Runtime.rememberComposableLambda(1484213989, SettingsSectionsLambda(action as (Any?) -> Unit, 1), composer), composer, 3078, 6)
        UiComponents.section("Produtividade", null, null, Runtime.rememberComposableLambda(-2135060698, SettingsSectionsLambda(action as (Any?) -> Unit, 2), composer), composer, 3078, 6)
        UiComponents.section(null, null, null, Runtime.rememberComposableLambda(-1459368089, SettingsSectionsLambda(action as (Any?) -> Unit, 3), composer), composer, 3072, 7)
        // The sync section receives the syncing and error states plus the animated angle. It does
        // not read SyncManager directly.
        UiComponents.section(null, null, null, Runtime.rememberComposableLambda(-783675480, SyncSectionContent(action, navigator, syncingState, spin, errorState), composer), composer, 3072, 7)
        UiComponents.section("Dados", null, null, Runtime.rememberComposableLambda(-107982871, ThemeContentLambda(3, exportJson, exportCsv), composer), composer, 3078, 6)
        val modifier = Modifier
        val footerMod = modifier.fillMaxWidth(1.0f).padding(horizontal = 16f.dp)
        val center = Alignment.CenterHorizontally
        val footer = Foundation.columnMeasurePolicy(Arrangement.Top, center, composer, 48)
        val footerHash = composer.compoundKeyHash
        val footerLocals = composer.currentCompositionLocalMap
        val footerMaterialized = composer.materialize(footerMod)
        val factory = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, footer, setMeasurePolicy)
        val setLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, footerLocals, setLocals)
        val setHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != footerHash) {
            UiNodes.setCompositeKeyHash(footerHash, composer, footerHash, setHash)
        }
        val setModifier = UiNodes.SetModifier
        UiNodes.set(composer, footerMaterialized, setModifier)
        val logoutBackground = ((modifier.fillMaxWidth(1.0f).height(52f.dp)).clip(RoundedCornerShape(18f.dp))).background(AppTheme.colors(composer).surface, RectangleShape)
        composer.startReplaceGroup(5004770)
        var openLogoutHolder = composer.rememberedValue()
        if (openLogoutHolder == empty) {
            // Tapping the logout row runs BooleanStateAction 5 over flagState, which controls
            // whether the confirmation dialog at the end of this function is emitted.
            openLogoutHolder = ToggleStateLambda(flagState, 5)
            composer.updateRememberedValue(openLogoutHolder)
        }
        val onOpenLogout = openLogoutHolder as () -> Unit
        composer.endReplaceGroup()
        val logoutRowMod = logoutBackground.clickable(onClick = onOpenLogout)
        val logoutRow = Foundation.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
        val logoutRowHash = composer.compoundKeyHash
        val logoutRowLocals = composer.currentCompositionLocalMap
        val logoutRowMaterialized = composer.materialize(logoutRowMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, logoutRow, setMeasurePolicy)
        UiNodes.set(composer, logoutRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != logoutRowHash) {
            UiNodes.setCompositeKeyHash(logoutRowHash, composer, logoutRowHash, setHash)
        }
        UiNodes.set(composer, logoutRowMaterialized, setModifier)
        Material3.Text("Sair", null, ColorPalette.Red.value.toLong(), UiUnits.sp(17), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
        composer.endNode()
        Foundation.Spacer(composer, modifier.height(8f.dp))
        // The label prefers the e-mail and falls back to the name. With no user at all it reads
        // "Logado como: ".
        val user = userState.value as UserProfile?
        var shownName = user?.email
        if (shownName == null) {
            val fallbackUser = userState.value as UserProfile?
            shownName = if (fallbackUser != null) fallbackUser.name else ""
        }
        Material3.Text("Logado como: " + shownName, null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
        composer.endNode()
        if (flagState.value as Boolean) {
            composer.startReplaceGroup(5004770)
            var dismissHolder = composer.rememberedValue()
            if (dismissHolder == empty) {
                dismissHolder = ToggleStateLambda(flagState, 6)
                composer.updateRememberedValue(dismissHolder)
            }
            val onDismiss = dismissHolder as () -> Unit
            composer.endReplaceGroup()
            // The confirm slot receives close together with flagState. Only this dialog's confirm
            // path calls close; the dismiss path just works on the flag.
            Material3.AlertDialog(
                onDismiss, Runtime.rememberComposableLambda(1397399258, ThemeContentLambda(4, close, flagState), composer), null,
                Runtime.rememberComposableLambda(-653009640, StateDialogContent(flagState, 6), composer), ScreenComposables.SignOutDialog,
                ScreenComposables.DataKeptNotice, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276
            )
        }
    }
    // The wrapper passed to updateScope carries action, close and changed. Those are the same inputs this
    // screen was called with.
    val fn = composer.endRestartGroup()
    if (fn != null) {
        fn.updateScope(DualActionLambda(action, close, changed, 0) as (Composer, Int) -> Unit)
    }
}

/** Campo de seleção que abre um menu suspenso com as opções. */
fun optionRow(icon: ImageVector?, title: String, value: String, options: List<Pair<String, () -> Unit>>?, emptyOption: String?, label: String?, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(1001093988)
    // `dirty` packs one changed-or-not pair per argument. icon uses bits 4/2, value uses 256/128,
    // options uses 2048/1024, emptyOption uses 16384/8192 and label uses 131072/65536. title gets
    // no pair here.
    var dirty = (if (composer.changed(icon)) 4 else 2) or changed or (if (composer.changed(value)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(options)) 2048 else 1024)
    }
    // Bit 0x10 of `defaults` means emptyOption was not supplied. Example: defaults = 0x10 sets
    // 0x6000 in flags, and later makes shownEmptyOption null even if a value was passed.
    val emptyOptionDefaulted = defaults and 0x10
    var flags: Int
    var emptyOptionArg: String?
    if (emptyOptionDefaulted != 0) {
        flags = dirty or 0x6000
        emptyOptionArg = emptyOption
    } else {
        emptyOptionArg = emptyOption
        flags = dirty or (if (composer.changed(emptyOption)) 16384 else 8192)
    }
    val labelDefaulted = defaults and 0x20
    var labelArg: String? = label
    // Bit 0x20 of `defaults` does the same for label. When it is set, labelArg is forced to null
    // before the field is drawn.
    if (labelDefaulted != 0) {
        flags = flags or 0x30000
    } else if ((0x30000 and changed) == 0) {
        flags = flags or (if (composer.changed(label)) 131072 else 65536)
    }
    if ((0x12493 and flags) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val shownEmptyOption = if (emptyOptionDefaulted != 0) null else emptyOptionArg
        if (labelDefaulted != 0) {
            labelArg = null
        }
        composer.startReplaceGroup(1849434622)
        var expandedHolder = composer.rememberedValue()
        val empty = Composer.Empty
        if (expandedHolder == empty) {
            // expandedState starts false, so the menu starts closed. The open action (7) and the
            // dismiss action (8) both work on this one state.
            expandedHolder = mutableStateOf(false)
            composer.updateRememberedValue(expandedHolder)
        }
        val expandedState = expandedHolder as MutableState<Any?>
        composer.endReplaceGroup()
        val modifier = Modifier
        val box = Foundation.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(modifier)
        val factory = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, box, UiNodes.SetMeasurePolicy)
        UiNodes.set(composer, boxLocals, UiNodes.SetResolvedCompositionLocals)
        val setHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            UiNodes.setCompositeKeyHash(boxHash, composer, boxHash, setHash)
        }
        UiNodes.set(composer, boxMaterialized, UiNodes.SetModifier)
        val boxScope = Foundation.BoxScopeInstance
        composer.startReplaceGroup(5004770)
        var openHolder = composer.rememberedValue()
        if (openHolder == empty) {
            openHolder = ToggleStateLambda(expandedState, 7)
            composer.updateRememberedValue(openHolder)
        }
        val onOpen = openHolder as () -> Unit
        composer.endReplaceGroup()
        UiComponents.selectField(
            icon, title, labelArg, value, null, false, null, onOpen, composer,
            (flags and 0xe) or 0x6180030 or ((flags shr 9) and 0x380) or ((flags shl 3) and 0x1c00), 176
        )
        val expanded = expandedState.value as Boolean
        composer.startReplaceGroup(5004770)
        var dismissHolder = composer.rememberedValue()
        if (dismissHolder == empty) {
            dismissHolder = ToggleStateLambda(expandedState, 8)
            composer.updateRememberedValue(dismissHolder)
        }
        val onDismiss = dismissHolder as () -> Unit
        composer.endReplaceGroup()
        // The menu is anchored with Alignment.CenterEnd inside the box scope. It receives the options, the
        // expanded state, the optional empty choice and the current value, so selection and
        // closing are handled by OptionMenuContent.
        Material3.DropdownMenu(
            expanded, onDismiss, with(boxScope) { modifier.align(Alignment.CenterEnd) }, 0L, null, null, null, 0L, 0.0f, 0.0f,
            Runtime.rememberComposableLambda(92447439, OptionMenuContent(options, expandedState, shownEmptyOption, value, 2), composer), composer, 48, 2040
        )
        composer.endNode()
        // emptyOptionArg is overwritten only when the body ran. A skipped pass hands the caller's
        // original emptyOption to the wrapper below.
        emptyOptionArg = shownEmptyOption
    }
    val fn = composer.endRestartGroup()
    if (fn != null) {
        fn.updateScope(OptionListLambda(icon, title, value, options, emptyOptionArg, labelArg, changed, defaults) as (Composer, Int) -> Unit)
    }
}

/**
 * Tela de configurações com barra superior (voltar/fechar, título, concluir) e
 * histórico interno de sub-telas.
 */
fun subPageScaffold(title: String, close: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(248573687)
    // For title and close, dirty sets 4/2 and 32/16 respectively. The 32 bit is what closeBits
    // tests later to decide whether to rebuild the back and done actions.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInstance(close)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1849434622)
        var historyHolder = composer.rememberedValue()
        val empty = Composer.Empty
        if (historyHolder == empty) {
            // The history list is seeded from `title`, and its last element is treated as the
            // current route key. The caller should therefore pass a key such as "main" or
            // "account", not a display title.
            historyHolder = mutableStateOf(listOf(title))
            composer.updateRememberedValue(historyHolder)
        }
        val historyState = historyHolder as MutableState<Any?>
        composer.endReplaceGroup()
        // Observa a revisão das configurações para recompor quando elas mudam.
        (Runtime.collectAsState(Settings.revision, composer).value as Number).toInt()
        // last() needs a non-empty list. The list starts with one element, and what BackAction and
        // StateSetter 27 do to it decides whether that stays true.
        val current = (historyState.value as List<String>).last()
        composer.startReplaceGroup(5004770)
        var openPageHolder = composer.rememberedValue()
        if (openPageHolder == empty) {
            // openPage is StateSetter 27 over the history state. It is created once and handed to
            // the page content so sub-pages can be opened.
            openPageHolder = StateSetter(historyState, 27)
            composer.updateRememberedValue(openPageHolder)
        }
        val openPage = openPageHolder as (String) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        val closeBits = dirty and 0x70
        val closeChanged = if (closeBits == 32) 1 else 0
        var goBackHolder = composer.rememberedValue()
        // BackAction is given both close and the history. It is rebuilt when closeBits equals 32,
        // which happens when changedInstance(close) reported a change.
        if (closeChanged != 0 || goBackHolder == empty) {
            goBackHolder = BackAction(close, historyState, 2)
            composer.updateRememberedValue(goBackHolder)
        }
        val goBack = goBackHolder as () -> Unit
        composer.endReplaceGroup()
        val modifier = Modifier
        val fill = modifier.fillMaxWidth(1.0f)
        val column = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(fill)
        val factory = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, column, setMeasurePolicy)
        val setLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, columnLocals, setLocals)
        val setHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            UiNodes.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
        }
        val setModifier = UiNodes.SetModifier
        UiNodes.set(composer, columnMaterialized, setModifier)
        val barFill = modifier.fillMaxWidth(1.0f)
        val edge = 16f
        val barMod = barFill.padding(start = edge.dp, top = 14f.dp, end = edge.dp, bottom = 8f.dp)
        val bar = Foundation.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val barHash = composer.compoundKeyHash
        val barLocals = composer.currentCompositionLocalMap
        val barMaterialized = composer.materialize(barMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, bar, setMeasurePolicy)
        UiNodes.set(composer, barLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != barHash) {
            UiNodes.setCompositeKeyHash(barHash, composer, barHash, setHash)
        }
        UiNodes.set(composer, barMaterialized, setModifier)
        val boxScope = Foundation.BoxScopeInstance
        // Com mais de uma tela no histórico o botão volta; senão, fecha.
        val backIcon = if ((historyState.value as List<*>).size > 1) Icons.AutoMirrored.Filled.ArrowBack else Icons.Filled.Close
        val backModifier = with(boxScope) { modifier.align(Alignment.CenterStart) }
        val backLabel = if ((historyState.value as List<*>).size > 1) "Voltar" else "Fechar"
        composer.startReplaceGroup(5004770)
        val goBackChanged = composer.changed(goBack)
        var backClickHolder = composer.rememberedValue()
        if (goBackChanged || backClickHolder == empty) {
            backClickHolder = UnitActionWrapper(25, goBack)
            composer.updateRememberedValue(backClickHolder)
        }
        val onBack = backClickHolder as () -> Unit
        composer.endReplaceGroup()
        UiComponents.iconButton(backIcon, backModifier, 0.0f, null, false, backLabel, onBack, composer, 0, 28)
        // Title lookup example: "sounds_alarm" shows "Som do alarme". An unknown key such as "x"
        // shows "Configurações".
        val pageTitle = settingsTitles[current]
        val shownTitle = pageTitle ?: "Configurações"
        Material3.Text(
            shownTitle, with(boxScope) { modifier.align(Alignment.Center) }.padding(horizontal = 60f.dp), AppTheme.colors(composer).text.value.toLong(),
            UiUnits.sp(17), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 199680, 3072, 122832
        )
        val doneIcon = Icons.Filled.Check
        val doneModifier = with(boxScope) { modifier.align(Alignment.CenterEnd) }
        val accent = AppTheme.colors(composer).accent.value.toLong()
        val tint = Color(accent.toULong())
        composer.startReplaceGroup(5004770)
        val closeChangedAgain = if (closeBits == 32) 1 else 0
        var doneHolder = composer.rememberedValue()
        if (closeChangedAgain != 0 || doneHolder == empty) {
            // The done button always calls close directly, skipping the history, whatever page is
            // current.
            doneHolder = UnitActionWrapper(26, close)
            composer.updateRememberedValue(doneHolder)
        }
        val onDone = doneHolder as () -> Unit
        composer.endReplaceGroup()
        UiComponents.iconButton(doneIcon, doneModifier, 0.0f, tint, false, "Concluído", onDone, composer, 196608, 20)
        // The transition mapper ValueMappers 28 is created once, through Runtime.endAndStartReplaceGroup with the true
        // flag, and is then reused on every pass.
        var transitionHolder = Runtime.endAndStartReplaceGroup(1849434622, composer, true)
        if (transitionHolder == empty) {
            transitionHolder = ValueMappers(28)
            composer.updateRememberedValue(transitionHolder)
        }
        val transition = transitionHolder as (Any?) -> Any?
        composer.endReplaceGroup()
        // The animated container is keyed on `current`, so pushing or popping a route swaps the
        // page. PageContent receives openPage and close to render whichever key is current.
        // The router class is called from a composable lambda, which the Compose compiler gives the composer form
        // (a ComposableLambda already: wrapped once more, its own cast to a 4-argument function would fail).
        val page = PageContent(1, openPage, close)
        val pageLambda: @Composable (AnimatedContentScope, String) -> Unit = { scope, route -> page(scope, route) }
        Animation.AnimatedContent(
            current, null, transition, null, "settings", null,
            pageLambda as Any as ComposableLambda, composer, 1597824, 42
        )
        composer.endNode()
    }
    val fn = composer.endRestartGroup()
    if (fn != null) {
        fn.updateScope { c, _ -> subPageScaffold(title, close, c, Runtime.updateChangedFlags(changed or 1)) }
    }
}

/** Linha com rótulo e botões −/+ para ajustar um valor inteiro (mínimo 1, máximo [max]). */
fun counterField(title: String, value: Int, max: Int, step: Int, onChange: (Int) -> Unit, composer: Composer, changed: Int, changed1: Int) {
    composer.startRestartGroup(-206373069)
    // `dirty` sets 4/2 for title and 32/16 for value. The 32 bit is later read as valueBits to
    // decide whether the −/+ actions must be rebuilt.
    var dirty = (if (composer.changed(title)) 4 else 2) or changed or (if (composer.changed(value)) 32 else 16)
    // Bit 0x10 of changed1 means step was not supplied. In that case stepValue becomes 1 inside
    // the body.
    val stepDefaulted = changed1 and 0x10
    if (stepDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(step)) 16384 else 8192)
    }
    var stepValue = step
    if ((dirty and 0x12493) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (stepDefaulted != 0) {
            stepValue = 1
        }
        val modifier = Modifier
        val rowMod = modifier.fillMaxWidth(1.0f).padding(horizontal = 16f.dp, vertical = 10f.dp)
        val centerVertically = Alignment.CenterVertically
        val startArrangement = Arrangement.Start
        val row = Foundation.rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowMod)
        val factory = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, row, setMeasurePolicy)
        val setLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, rowLocals, setLocals)
        val setHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            UiNodes.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
        }
        val setModifier = UiNodes.SetModifier
        UiNodes.set(composer, rowMaterialized, setModifier)
        val titleColor = AppTheme.colors(composer).text.value.toLong()
        val titleSize = UiUnits.sp(17)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // The title row element has weight 1, so the title takes all free width and pushes the
        // stepper to the row's end.
        Material3.Text(title, Foundation.LayoutWeightElement(1.0f, true), titleColor, titleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, (dirty and 0xe) or 0xc00, 0, 131056)
        val stepperMod = modifier.clip(CircleShape).background(AppTheme.colors(composer).surface2, RectangleShape)
        val stepper = Foundation.rowMeasurePolicy(startArrangement, Alignment.Top, composer, 0)
        val stepperHash = composer.compoundKeyHash
        val stepperLocals = composer.currentCompositionLocalMap
        val stepperMaterialized = composer.materialize(stepperMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, stepper, setMeasurePolicy)
        UiNodes.set(composer, stepperLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != stepperHash) {
            UiNodes.setCompositeKeyHash(stepperHash, composer, stepperHash, setHash)
        }
        UiNodes.set(composer, stepperMaterialized, setModifier)
        val buttonWidth = 44f
        val buttonHeight = 34f
        val minusSize = modifier.size(buttonWidth.dp, buttonHeight.dp)
        // Example with value 1 and max 10: the minus box is not clickable and uses the secondary
        // colour, while the plus box is clickable and uses the primary colour.
        val canDecrease = value > 1
        composer.startReplaceGroup(-1224400529)
        val valueBits = dirty and 0x70
        val stepBits = dirty and 0xe000
        val decreaseChanged = (if (valueBits == 32) 1 else 0) or (if (stepBits == 16384) 1 else 0)
        var decreaseHolder = composer.rememberedValue()
        val empty = Composer.Empty
        // DecreaseAction captures value, stepValue and onChange. It is rebuilt when valueBits is
        // 32 or stepBits is 16384, so a stale value is not captured after a change.
        if (decreaseChanged != 0 || decreaseHolder == empty) {
            decreaseHolder = DecrementLambda(value, stepValue, onChange)
            composer.updateRememberedValue(decreaseHolder)
        }
        val onDecrease = decreaseHolder as () -> Unit
        composer.endReplaceGroup()
        val minusMod = minusSize.clickable(enabled = canDecrease, onClick = onDecrease)
        val centered = Alignment.Center
        val minusBox = Foundation.maybeCachedBoxMeasurePolicy(centered, false)
        val minusHash = composer.compoundKeyHash
        val minusLocals = composer.currentCompositionLocalMap
        val minusMaterialized = composer.materialize(minusMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, minusBox, setMeasurePolicy)
        UiNodes.set(composer, minusLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != minusHash) {
            UiNodes.setCompositeKeyHash(minusHash, composer, minusHash, setHash)
        }
        UiNodes.set(composer, minusMaterialized, setModifier)
        val minusColor: Long
        if (value > 1) {
            composer.startReplaceGroup(1763766633)
            minusColor = AppTheme.colors(composer).text.value.toLong()
        } else {
            composer.startReplaceGroup(1763767054)
            minusColor = AppTheme.colors(composer).secondary.value.toLong()
        }
        composer.endReplaceGroup()
        Material3.Text("\u2212", null, minusColor, UiUnits.sp(20), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
        composer.endNode()
        val plusSize = modifier.size(buttonWidth.dp, buttonHeight.dp)
        // At value == max the plus box gets false as its enabled argument. Its "+" label also
        // switches to the secondary colour in the branch below.
        val canIncrease = value < max
        composer.startReplaceGroup(-1224400529)
        val increaseChanged = (if (valueBits == 32) 1 else 0) or (if (stepBits == 16384) 1 else 0)
        var increaseHolder = composer.rememberedValue()
        if (increaseChanged != 0 || increaseHolder == empty) {
            // IncreaseAction receives max along with value and step. Its capture is refreshed
            // under the same value/step condition as the minus action.
            increaseHolder = ClampLambda(onChange, max, value, stepValue)
            composer.updateRememberedValue(increaseHolder)
        }
        val onIncrease = increaseHolder as () -> Unit
        composer.endReplaceGroup()
        val plusMod = plusSize.clickable(enabled = canIncrease, onClick = onIncrease)
        val plusBox = Foundation.maybeCachedBoxMeasurePolicy(centered, false)
        val plusHash = composer.compoundKeyHash
        val plusLocals = composer.currentCompositionLocalMap
        val plusMaterialized = composer.materialize(plusMod)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, plusBox, setMeasurePolicy)
        UiNodes.set(composer, plusLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != plusHash) {
            UiNodes.setCompositeKeyHash(plusHash, composer, plusHash, setHash)
        }
        UiNodes.set(composer, plusMaterialized, setModifier)
        val plusColor: Long
        if (value < max) {
            composer.startReplaceGroup(-1047752814)
            plusColor = AppTheme.colors(composer).text.value.toLong()
        } else {
            composer.startReplaceGroup(-1047752393)
            plusColor = AppTheme.colors(composer).secondary.value.toLong()
        }
        composer.endReplaceGroup()
        Material3.Text("+", null, plusColor, UiUnits.sp(20), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
        composer.endNode()
        composer.endNode()
        composer.endNode()
    }
    val fn = composer.endRestartGroup()
    if (fn != null) {
        // The wrapper stores stepValue rather than the raw step. After a pass where step was
        // defaulted, it holds 1.
        fn.updateScope(TextFieldLambda(title, value, max, stepValue, onChange, changed, changed1) as (Composer, Int) -> Unit)
    }
}

/** Retorna a legenda no índice informado, ou vazio fora do intervalo. */
fun labelAt(index: Int): String {
    // Range example with three labels: index 2 returns the third label, while index 3 or -1
    // returns "". No exception is thrown for an out-of-range index.
    val labels = DateLabels.weekdayNames
    val items = DateLabels.weekdayNames
    return (if (index >= 0 && index < items.size) items[index] else "") as String
}

/** Exporta tarefas e pastas não excluídas como JSON. */
@Throws(JSONException::class)
fun buildJsonExport(): String {
    // The root holds a fixed app identifier, the export time in milliseconds, and then the two
    // arrays in order: tasks, then projects.
    val root = JSONObject()
    root.put("app", "H6LIST Android")
    root.put("exportedAt", System.currentTimeMillis())
    val tasksArray = JSONArray()
    val tasks = TaskStore.tasks
    val taskList = ArrayList<TaskItem>()
    // Items flagged deleted are left out, so an empty store or a store of only deleted items still
    // yields an empty "tasks" array.
    for (item in tasks) {
        if (!(item as TaskItem).deleted) {
            taskList.add(item)
        }
    }
    for (task in taskList) {
        tasksArray.put(task.toJson())
    }
    root.put("tasks", tasksArray)
    val projectsArray = JSONArray()
    val projects = TaskStore.projects
    val projectList = ArrayList<Project>()
    for (item in projects) {
        if (!(item as Project).deleted) {
            projectList.add(item)
        }
    }
    for (project in projectList) {
        projectsArray.put(project.toJson())
    }
    root.put("projects", projectsArray)
    // toString(2) indents the output two spaces per level. Any JSONException raised by put or by
    // an item's toJson leaves this function unhandled, as its @Throws declares.
    return root.toString(2)
}

/** Exporta as tarefas como CSV separado por ";" (com BOM para o Excel). */
fun buildCsvExport(): String {
    // The header lists nine columns in the same order as the row list built below. A new field
    // must be added to both.
    val builder = StringBuilder("\uFEFFTítulo;Pasta;Vencimento;Hora;Repetição;Prioridade;Etiquetas;Concluída;Descrição\n")
    // Rows come from TaskStore.activeTasks(), not from TaskStore.tasks with a deleted filter as in
    // the JSON export.
    val tasks = TaskStore.activeTasks()
    for (item in tasks) {
        val task = item as TaskItem
        val due = task.due
        val title = quoteCsv(task.title)
        // Example: a task whose projectId finds no project, or a null one, is filed under
        // "Entrada".
        val projectName = TaskStore.findProject(task.projectId)?.name ?: "Entrada"
        val folder = quoteCsv(projectName)
        var dateText = ""
        var timeText = ""
        if (due != null) {
            val dueValue = due.toLong()
            // Day and month each go through DateLabels.padded and are then joined with the year as
            // day/month/year. A task without dueAt leaves both date and time empty.
            dateText = DateLabels.twoDigits(DateUtils.getDayOfMonth(dueValue)) + "/" + DateLabels.twoDigits(DateUtils.getMonth(dueValue)) + "/" + DateUtils.getYear(dueValue)
        }
        // Time is written only when the task has a due value and hasTime is set, so date-only
        // tasks leave the Hora column blank.
        if (due != null && task.hasTime) {
            timeText = DateLabels.formatTime(due)
        }
        val repeat = quoteCsv(TaskUi2.describeRecurrence(task.recurrence))
        // Priority, date, time and the Sim/Não flag are written unquoted. Only free-text columns
        // go through quoteCsv.
        val priority = "P" + task.priority
        // Tags are mapped by ValueMappers 27, joined with single spaces, and then quoted as one
        // field.
        val labels = quoteCsv(task.labels.joinToString(" ", transform = ItemMapper(1) as (String) -> CharSequence))
        val done = if (task.completed) "Sim" else "Não"
        val notes = quoteCsv(task.notes)
        builder.append(listOf(title, folder, dateText, timeText, repeat, priority, labels, done, notes).joinToString(";"))
        builder.append('\n')
    }
    return builder.toString()
}

/** Envolve o valor em aspas duplas, duplicando as aspas internas. */
fun quoteCsv(value: String): String {
    // Example: He said "hi" becomes "He said ""hi""". A ';' or line break inside the value stays
    // within one quoted field for readers that follow the usual CSV quoting rule.
    return "\"" + value.replace("\"", "\"\"") + "\""
}
