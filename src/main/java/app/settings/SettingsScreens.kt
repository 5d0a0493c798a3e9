/*
 * Builds the settings screens of the app: the account page, the main settings menu, a scaffold
 * that swaps sub-pages, and two reusable rows (an option picker and a −/+ counter), plus JSON and
 * CSV export of the task store. Every screen function follows one pattern. It opens with Y(...)
 * and decides from its `changed` bits whether to skip. It keeps per-screen state in holders that
 * are created only when the slot read returns the `V.k_2.a` marker. It emits nested layout nodes,
 * and it ends by handing a wrapper built from its own arguments to `composer.t()`. Screens talk to
 * each other only through shared stores (SessionManager, SyncManager, SettingsStore, TaskStore)
 * and callbacks passed in by the caller.
 */
package app.settings

import R.s1_2
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.common.OptionMenuContent
import app.common.ScopedAction
import app.components.DismissButtonContent
import app.components.StateDialogContent
import app.settings.StateSetter
import app.screens.UnitActionWrapper
import app.model.DateLabels
import app.model.DateUtils
import app.model.Project
import app.model.SessionManager
import app.model.SettingsStore
import app.model.SyncManager
import app.model.TaskItem
import app.model.TaskStore
import app.model.UserProfile
import app.screens.AppColors
import app.screens.BackAction
import app.screens.ButtonsContent
import app.screens.ClickAction
import app.screens.PageContent
import app.screens.ThemeKt
import app.screens.UiComponents
import app.util.ValueMappers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/** Tela "Conta": avatar e cor, dados do perfil, segurança e exclusão da conta. */
fun accountScreen(close: () -> Unit, composer: V.o_2, changed: Int) {
    // Every X(...) group opened below is later closed by p(false), and every a0() node by p(true).
    // Any block added or removed must keep these pairs balanced, or the later groups will not line
    // up.
    composer.Y(-1008324158)
    // Skip test worked through with changed = 0. A true i(close) contributes 4, and (0 or 4) and 3
    // = 0, so the body always runs. A false one contributes 2, and (0 or 2) and 3 = 2, so only
    // then does B() decide whether R() replaces the whole body.
    if (((changed or (if (composer.i(close)) 4 else 2)) and 3) == 2 && composer.B()) {
        composer.R()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        // Holder pattern used throughout. L() is read, compared with the `empty` marker, and only
        // on a match is a new value built and passed to h0. On later passes the stored value comes
        // back and is reused instead of being rebuilt.
        var holder = composer.L()
        val empty = V.k_2.a
        if (holder == empty) {
            holder = V.b_2.l(composer)
            composer.h0(holder)
        }
        val navigator = holder as G3.v_2
        val session = SessionManager.instance
        // The profile may be null when no one is signed in. Every field below falls back to "" and
        // the colour falls back to "orange" in that case.
        val value = V.b_2.k(SessionManager.currentUser, composer).getValue() as UserProfile?
        composer.X(1849434622)
        // The editable fields are seeded from the profile only when their holders are first
        // created. If the profile changes later, text the user has already typed is not
        // overwritten.
        var nameHolder = composer.L()
        if (nameHolder == empty) {
            nameHolder = V.b_2.s(value?.name ?: "")
            composer.h0(nameHolder)
        }
        val nameState = nameHolder as V.X_2
        // After the first holder, the remaining slots in this same 1849434622 group are read
        // through s.c_2.i with that key. Each result is then compared with `empty` in the same way
        // as L() above.
        var emailHolder = s.c_2.i(1849434622, composer, false)
        if (emailHolder == empty) {
            val email = value?.email ?: ""
            emailHolder = V.b_2.s(email)
            composer.h0(emailHolder)
        }
        val emailState = emailHolder as V.X_2
        var whatsHolder = s.c_2.i(1849434622, composer, false)
        if (whatsHolder == empty) {
            val whats = value?.whatsapp ?: ""
            // The stored WhatsApp number passes through c1.q_2.x before it seeds the field. The
            // field therefore starts from that transformed text rather than the raw profile value.
            whatsHolder = V.b_2.s(c1.q_2.x(whats))
            composer.h0(whatsHolder)
        }
        val whatsState = whatsHolder as V.X_2
        var nullHolder = s.c_2.i(1849434622, composer, false)
        if (nullHolder == empty) {
            // The error message starts as null, and nothing is rendered under the form until
            // something stores a string here.
            nullHolder = V.b_2.s(null)
            composer.h0(nullHolder)
        }
        val errorState = nullHolder as V.X_2
        var falseHolder1 = s.c_2.i(1849434622, composer, false)
        if (falseHolder1 == empty) {
            falseHolder1 = V.b_2.s(false)
            composer.h0(falseHolder1)
        }
        // savingState both changes the button label and disables the button while it is true. It
        // is one of the states handed to SaveProfileAction.
        val savingState = falseHolder1 as V.X_2
        var falseHolder2 = s.c_2.i(1849434622, composer, false)
        if (falseHolder2 == empty) {
            falseHolder2 = V.b_2.s(false)
            composer.h0(falseHolder2)
        }
        // Despite its name, doneState controls whether the delete-account dialog is shown. The
        // delete row sets it through BooleanStateAction, and the dialog block below reads it.
        val doneState = falseHolder2 as V.X_2
        var emptyHolder = s.c_2.i(1849434622, composer, false)
        if (emptyHolder == empty) {
            emptyHolder = V.b_2.s("")
            composer.h0(emptyHolder)
        }
        // pinState holds the text typed inside the delete dialog. It starts as "" and is passed to
        // the dialog content, the confirm button and both dismiss paths.
        val pinState = emptyHolder as V.X_2
        var canUseBio = s.c_2.i(1849434622, composer, false)
        if (canUseBio == empty) {
            // The biometric check runs once, when the holder is first created, and its Boolean
            // result is stored directly. A result code of 0 means true, any other code means
            // false, and any exception thrown during the check also yields false.
            canUseBio = try {
                if (m2.m_2(F2.g_2(context, 2)).a() == 0) true else false
            } catch (e1: Exception) {
                false
            }
            composer.h0(canUseBio)
        }
        val biometricAvailable = canUseBio as Boolean
        composer.p(false)
        // These six keys feed both ThemeKt.avatarGradient and the selected-swatch comparison. A
        // key added here must also be accepted by avatarGradient.
        val colorNames = listOf("orange", "blue", "green", "purple", "pink", "teal")
        val modifier = h0.o_2.a
        val fill = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val center = h0.c_2.s
        // Node-emission pattern, repeated for every layout block in this file. The measure policy,
        // P and m() are read before a0(). Then O picks either l(factory) or k0(). Finally policy,
        // locals and modifier are handed to w with the matching F0.h_2 setter.
        val column = A.v_2.a(A.j_2.c, center, composer, 48)
        val density = composer.P
        val locals = composer.m()
        val rowMod = h0.a_2.c(composer, fill)
        val factory = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = F0.h_2.e
        V.b_2.w(composer, column, setMeasurePolicy)
        val setLocals = F0.h_2.d
        V.b_2.w(composer, locals, setLocals)
        val setHash = F0.h_2.f
        // The hash goes to s.c_2.l only when O is set or the stored slot differs from it.
        // Unchanged passes therefore skip that write.
        if (composer.O || composer.L() != density) {
            s.c_2.l(density, composer, density, setHash)
        }
        val setModifier = F0.h_2.c
        V.b_2.w(composer, rowMod, setModifier)
        // The avatar label comes from the live name field, so it follows typing. The colour,
        // however, comes from the stored profile and only changes once the profile itself changes.
        UiComponents.avatar(nameState.getValue() as String, value?.avatarColor ?: "orange", 76, null, null, composer, 384, 24)
        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 12f))
        val swatchRow = A.X_2.a(A.j_2.g(10f), h0.c_2.o, composer, 6)
        val swatchHash = composer.P
        val swatchLocals = composer.m()
        val swatchRowMod = h0.a_2.c(composer, modifier)
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, swatchRow, setMeasurePolicy)
        V.b_2.w(composer, swatchLocals, setLocals)
        if (composer.O || composer.L() != swatchHash) {
            s.c_2.l(swatchHash, composer, swatchHash, setHash)
        }
        V.b_2.w(composer, swatchRowMod, setModifier)
        composer.X(-736721979)
        // Uma bolinha clicável por cor de avatar; a selecionada ganha borda.
        for (colorName in colorNames) {
            // Comparison example: a profile with avatarColor null counts as "orange", so the first
            // swatch gets the 2.5 border.
            val selected = (value?.avatarColor ?: "orange") == colorName
            val sized = androidx.compose.foundation.layout.d_2.l(modifier, 26f)
            val circle = H.e_2.a
            val clipped = c1.b_2.l(sized, circle)
            val gradient = ThemeKt.avatarGradient(colorName)
            val swatch = androidx.compose.foundation.a_2.a(clipped, o0.B_2(gradient, null, 0L, 9187343241974906880L))
                .d(if (selected) c1.w_2.s(modifier, 2.5f, o0.t_2.c, circle) else modifier)
            composer.X(-1633490746)
            // The click action is rebuilt when i(navigator) or g(colorName) reports a change;
            // otherwise the stored ScopedAction from the previous pass is reused.
            val pickChanged = composer.i(navigator) or composer.g(colorName)
            var pickHolder = composer.L()
            if (pickChanged || pickHolder == empty) {
                pickHolder = ScopedAction(11, navigator, colorName)
                composer.h0(pickHolder)
            }
            val onPick = pickHolder as () -> Unit
            composer.p(false)
            A.o_2.a(androidx.compose.foundation.a_2.f(swatch, false, null, onPick, 7), composer, 0)
        }
        composer.p(false)
        composer.p(true)
        val gap = 8f
        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, gap))
        s1_2.b("Sem fotos para o app continuar leve ✨", null, ThemeKt.colors(composer).secondaryText, c1.w_2.B(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
        composer.p(true)
        val top = A.j_2.c
        val start = h0.c_2.r
        val form = A.v_2.a(top, start, composer, 0)
        val formHash = composer.P
        val formLocals = composer.m()
        val formMod = h0.a_2.c(composer, modifier)
        val formFactory = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(formFactory)
        } else {
            composer.k0()
        }
        val formSetPolicy = F0.h_2.e
        V.b_2.w(composer, form, formSetPolicy)
        val formSetLocals = F0.h_2.d
        V.b_2.w(composer, formLocals, formSetLocals)
        val formSetHash = F0.h_2.f
        if (composer.O || composer.L() != formHash) {
            s.c_2.l(formHash, composer, formHash, formSetHash)
        }
        val formSetModifier = F0.h_2.c
        V.b_2.w(composer, formMod, formSetModifier)
        // Each text field reads its current value from its state and writes back through a setter
        // created once. The setter object is never rebuilt, because the state holder it wraps is
        // itself stable across passes.
        val nameValue = nameState.getValue() as String
        composer.X(5004770)
        var nameChange = composer.L()
        if (nameChange == empty) {
            nameChange = StateSetter(nameState, 28)
            composer.h0(nameChange)
        }
        val onNameChange = nameChange as (String) -> Unit
        composer.p(false)
        c1.g_2.f("Nome completo", nameValue, onNameChange, null, 0, composer, 390, 24)
        val emailValue = emailState.getValue() as String
        composer.X(5004770)
        var emailChange = composer.L()
        if (emailChange == empty) {
            emailChange = StateSetter(emailState, 29)
            composer.h0(emailChange)
        }
        val onEmailChange = emailChange as (String) -> Unit
        composer.p(false)
        c1.g_2.f("E-mail", emailValue, onEmailChange, null, 6, composer, 24966, 8)
        val whatsValue = whatsState.getValue() as String
        composer.X(5004770)
        var whatsChange = composer.L()
        if (whatsChange == empty) {
            // The WhatsApp field uses StateTextChange instead of StateSetter. Typed text goes
            // through that action rather than a plain state write.
            whatsChange = StateTextChange(whatsState, 0)
            composer.h0(whatsChange)
        }
        val onWhatsChange = whatsChange as (String) -> Unit
        composer.p(false)
        // The fourth argument is the placeholder mask. The numbers 4 and 6 given to the e-mail and
        // WhatsApp fields differ from the name field's 0.
        c1.g_2.f("WhatsApp", whatsValue, onWhatsChange, "(85) 99999-9999", 4, composer, 28038, 0)
        val errorText = errorState.getValue() as String?
        composer.X(-79719885)
        // The error line is emitted only while errorState holds a string. Clearing it back to null
        // removes the line on the next pass.
        if (errorText != null) {
            val danger = AppColors.danger
            val errorSize = c1.w_2.B(13)
            s1_2.b(errorText, androidx.compose.foundation.layout.c_2.g(modifier, 22f, 4f), danger, errorSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056)
        }
        composer.p(false)
        val padding = 16f
        val buttonBoxMod = androidx.compose.foundation.layout.c_2.g(modifier, padding, gap)
        val buttonBox = A.o_2.d(h0.c_2.f, false)
        val buttonBoxHash = composer.P
        val buttonBoxLocals = composer.m()
        val buttonBoxMaterialized = h0.a_2.c(composer, buttonBoxMod)
        composer.a0()
        if (composer.O) {
            composer.l(formFactory)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, buttonBox, formSetPolicy)
        V.b_2.w(composer, buttonBoxLocals, formSetLocals)
        if (composer.O || composer.L() != buttonBoxHash) {
            s.c_2.l(buttonBoxHash, composer, buttonBoxHash, formSetHash)
        }
        V.b_2.w(composer, buttonBoxMaterialized, formSetModifier)
        // While a save is in flight the label switches to "Salvando…". The same flag also feeds
        // canSave below, which keeps the button from being pressed twice.
        val saveLabel = if (savingState.getValue() as Boolean) "Salvando…" else "Salvar alterações"
        // Save enablement worked through: "  Al " trims to "Al", which has length 2, so the button
        // is enabled. "A" has length 1, so it is disabled. Email and WhatsApp contents are not
        // checked here.
        val canSave = !(savingState.getValue() as Boolean) && (nameState.getValue() as String).trim().length >= 2
        composer.X(-1224400529)
        val navigatorChanged = composer.i(navigator)
        var saveHolder = composer.L()
        // SaveProfileAction captures the navigator and all five field and status states. It is
        // rebuilt only when i(navigator) reports a change, because the states it holds are stable
        // objects.
        if (navigatorChanged || saveHolder == empty) {
            val save = SaveProfileAction(navigator, savingState, errorState, nameState, whatsState, emailState, 2)
            composer.h0(save)
            saveHolder = save
        }
        val onSave = saveHolder as () -> Unit
        composer.p(false)
        UiComponents.primaryButton(saveLabel, null, canSave, null, onSave, composer, 0, 26)
        composer.p(true)
        composer.p(true)
        // The security section receives the possibly-null profile and the biometric result
        // computed once above. It does not receive any of the edited field values.
        UiComponents.section("Segurança", null, null, d0.j_2.d(1139645179, SecuritySectionContent(value, biometricAvailable), composer), composer, 3078, 6)
        val deleteColumnMod = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), padding, 0.0f, 2)
        val deleteColumn = A.v_2.a(top, start, composer, 0)
        val deleteHash = composer.P
        val deleteLocals = composer.m()
        val deleteMaterialized = h0.a_2.c(composer, deleteColumnMod)
        composer.a0()
        if (composer.O) {
            composer.l(formFactory)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, deleteColumn, formSetPolicy)
        V.b_2.w(composer, deleteLocals, formSetLocals)
        if (composer.O || composer.L() != deleteHash) {
            s.c_2.l(deleteHash, composer, deleteHash, formSetHash)
        }
        V.b_2.w(composer, deleteMaterialized, formSetModifier)
        // The delete row is a 52-high, full-width card clipped to radius 18. Its whole surface is
        // clickable through the a_2.f modifier built below.
        val deleteRowBackground = androidx.compose.foundation.a_2.b(
            c1.b_2.l(androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 52f), H.e_2.a(18f)),
            ThemeKt.colors(composer).cardBackground, o0.p_2.a
        )
        composer.X(5004770)
        var openDeleteHolder = composer.L()
        if (openDeleteHolder == empty) {
            // Clicking the row runs BooleanStateAction over doneState, which controls whether the
            // confirmation dialog below is emitted.
            openDeleteHolder = BooleanStateAction(doneState, 4)
            composer.h0(openDeleteHolder)
        }
        val onOpenDelete = openDeleteHolder as () -> Unit
        composer.p(false)
        val deleteRowMod = androidx.compose.foundation.a_2.f(deleteRowBackground, false, null, onOpenDelete, 7)
        val deleteRow = A.X_2.a(A.j_2.e, h0.c_2.p, composer, 54)
        val deleteRowHash = composer.P
        val deleteRowLocals = composer.m()
        val deleteRowMaterialized = h0.a_2.c(composer, deleteRowMod)
        composer.a0()
        if (composer.O) {
            composer.l(formFactory)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, deleteRow, formSetPolicy)
        V.b_2.w(composer, deleteRowLocals, formSetLocals)
        if (composer.O || composer.L() != deleteRowHash) {
            s.c_2.l(deleteRowHash, composer, deleteRowHash, formSetHash)
        }
        V.b_2.w(composer, deleteRowMaterialized, formSetModifier)
        s1_2.b("Excluir conta", null, AppColors.danger, c1.w_2.B(17), U0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
        composer.p(true)
        val hintColor = ThemeKt.colors(composer).secondaryText
        val hintSize = c1.w_2.B(13)
        s1_2.b("A exclusão apaga sua conta e todas as tarefas do servidor.", androidx.compose.foundation.layout.c_2.f(modifier, gap), hintColor, hintSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056)
        composer.p(true)
        // The dialog exists only while doneState is true. Clearing the flag removes it on the next
        // pass, together with the PIN text field inside it.
        if (doneState.getValue() as Boolean) {
            composer.X(-1633490746)
            var dismissHolder = composer.L()
            if (dismissHolder == empty) {
                // Dismissing receives both doneState and pinState. Outside taps and the dismiss
                // button are built from the same two states.
                dismissHolder = DialogDismissAction(doneState, pinState, 2)
                composer.h0(dismissHolder)
            }
            val onDismiss = dismissHolder as () -> Unit
            composer.p(false)
            // The confirm button receives navigator, close, pinState and doneState. Any
            // account-deletion flow and the final close of this screen therefore go through
            // ConfirmButtonContent, not through this function.
            R.R0_2.a(
                onDismiss, d0.j_2.d(-1060979441, ConfirmButtonContent(navigator, close, pinState, doneState, 0), composer), null,
                d0.j_2.d(867952785, DismissButtonContent(doneState, pinState, 2), composer), SettingsSingletons.deleteAccountTitle,
                d0.j_2.d(1613867476, StateDialogContent(pinState, 5), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598,
                16276
            )
        }
    }
    // When t() returns an object, its d receives a UnitActionWrapper built from this call's
    // `changed` and `close`. Those are the only inputs this screen takes.
    val fn = composer.t()
    if (fn != null) {
        fn.d = UnitActionWrapper(changed, 13, close)
    }
}

/** Títulos das telas de configurações, por chave de rota. */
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
val mainMenuItems: List<Pair<String, String>> = listOf(
    Pair("inbox", "Entrada"),
    Pair("today", "Hoje"),
    Pair("upcoming", "Em breve"),
    Pair("folders", "Pastas"),
    Pair("browse", "Navegar")
)

/** Monta e guarda em cache o ícone "Filled.LibraryAddCheck" na primeira carga. */
private val libraryAddCheckIconInit: Unit = run {
    if (y3.a_2.k == null) {
        val builder = u0.d_2("Filled.LibraryAddCheck", false)
        app.list.A_2.a
        val fill = o0.M_2(o0.t_2.b)
        // The path commands below are applied in order to one i2.m_2 instance. Each a() call ends
        // a subpath before the next h(...) begins a new one.
        val path = i2.m_2()
        path.h(20.0f, 2.0f)
        path.f(8.0f, 2.0f)
        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.l(12.0f)
        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.e(12.0f)
        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.f(22.0f, 4.0f)
        path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        D.s_2.u(path, 12.47f, 14.0f, 9.0f, 10.5f)
        path.g(1.4f, -1.41f)
        path.g(2.07f, 2.08f)
        path.f(17.6f, 6.0f)
        path.f(19.0f, 7.41f)
        path.f(12.47f, 14.0f)
        path.a()
        path.h(4.0f, 6.0f)
        path.f(2.0f, 6.0f)
        path.l(14.0f)
        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.e(14.0f)
        path.l(-2.0f)
        path.f(4.0f, 20.0f)
        path.f(4.0f, 6.0f)
        path.a()
        // The finished path is added to the builder with the fill, and builder.b() produces the
        // value stored in y3.a_2.k.
        u0.d_2.a(builder, path.a, 0, fill)
        y3.a_2.k = builder.b()
    }
}

/** Menu principal de configurações: seções, exportação de dados e saída da conta. */
fun settingsScreen(action: (String) -> Unit, close: () -> Unit, composer: V.o_2, changed: Int) {
    composer.Y(-1114699065)
    // Skip test worked through. With changed = 0 and a false i(close), 16 and 0x13 = 16, which is
    // not 18, so the body runs. With changed = 2 the masked value becomes 18, and B() decides
    // whether to skip.
    if (((changed or (if (composer.i(close)) 32 else 16)) and 0x13) == 18 && composer.B()) {
        composer.R()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val userState = V.b_2.k(SessionManager.currentUser, composer)
        val syncingState = V.b_2.k(SyncManager.syncing, composer)
        val errorState = V.b_2.k(SyncManager.syncError, composer)
        var holder = composer.L()
        val empty = V.k_2.a
        if (holder == empty) {
            holder = V.b_2.l(composer)
            composer.h0(holder)
        }
        val navigator = holder as G3.v_2
        composer.X(1849434622)
        var falseHolder = composer.L()
        if (falseHolder == empty) {
            falseHolder = V.b_2.s(false)
            composer.h0(falseHolder)
        }
        // flagState controls whether the logout confirmation is shown. It is opened by
        // BooleanStateAction 5 and dismissed by BooleanStateAction 6.
        val flagState = falseHolder as V.X_2
        composer.p(false)
        // Rotação contínua (0° a 360° em 1 s) do ícone de sincronização.
        val spin = t.d_2.f(
            t.d_2.o("sync", composer, 0), 0.0f, 360.0f,
            t.d_2.n(t.d_2.q(1000, 0, t.z_2.c, 2), app.motion.S_2.Restart, 4), "rot", composer, 29112, 0
        )
        // Each export pairs a g.a_2 contract for its MIME type with an ExportDocumentCallback.
        // Kind 0 is used for JSON and kind 1 for CSV.
        val jsonContract = g.a_2("application/json")
        composer.X(5004770)
        val jsonContextChanged = composer.i(context)
        var jsonHolder = composer.L()
        // The callback captures the Context. It is rebuilt when i(context) reports a change, so a
        // later document result never runs against a stale Context.
        if (jsonContextChanged || jsonHolder == empty) {
            jsonHolder = ExportDocumentCallback(context, 0)
            composer.h0(jsonHolder)
        }
        val onJsonDocument = jsonHolder as (Uri?) -> Unit
        composer.p(false)
        // exportJson and exportCsv are the launchers handed to the "Dados" section buttons. The
        // callbacks only run after the user returns a document Uri, which may be null.
        val exportJson = c1.b_2.C(jsonContract, onJsonDocument, composer, 0)
        val csvContract = g.a_2("text/csv")
        composer.X(5004770)
        val csvContextChanged = composer.i(context)
        var csvHolder = composer.L()
        if (csvContextChanged || csvHolder == empty) {
            csvHolder = ExportDocumentCallback(context, 1)
            composer.h0(csvHolder)
        }
        val onCsvDocument = csvHolder as (Uri?) -> Unit
        composer.p(false)
        val exportCsv = c1.b_2.C(csvContract, onCsvDocument, composer, 0)
        // The four menu sections share one MenuSectionContent type and differ only by the index
        // 0..3. Sections without a title pass null and use 3072 and 7 where titled ones use 3078
        // and 6.
        UiComponents.section(null, null, null, d0.j_2.d(-198017170, MenuSectionContent(action, 0), composer), composer, 3072, 7)
        UiComponents.section("Personalização", null, null, d0.j_2.d(1484213989, MenuSectionContent(action, 1), composer), composer, 3078, 6)
        UiComponents.section("Produtividade", null, null, d0.j_2.d(-2135060698, MenuSectionContent(action, 2), composer), composer, 3078, 6)
        UiComponents.section(null, null, null, d0.j_2.d(-1459368089, MenuSectionContent(action, 3), composer), composer, 3072, 7)
        // The sync section receives the syncing and error states plus the animated angle. It does
        // not read SyncManager directly.
        UiComponents.section(null, null, null, d0.j_2.d(-783675480, SyncSectionContent(action, navigator, syncingState, spin, errorState), composer), composer, 3072, 7)
        UiComponents.section("Dados", null, null, d0.j_2.d(-107982871, ButtonsContent(3, exportJson, exportCsv), composer), composer, 3078, 6)
        val modifier = h0.o_2.a
        val footerMod = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 16f, 0.0f, 2)
        val center = h0.c_2.s
        val footer = A.v_2.a(A.j_2.c, center, composer, 48)
        val footerHash = composer.P
        val footerLocals = composer.m()
        val footerMaterialized = h0.a_2.c(composer, footerMod)
        val factory = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = F0.h_2.e
        V.b_2.w(composer, footer, setMeasurePolicy)
        val setLocals = F0.h_2.d
        V.b_2.w(composer, footerLocals, setLocals)
        val setHash = F0.h_2.f
        if (composer.O || composer.L() != footerHash) {
            s.c_2.l(footerHash, composer, footerHash, setHash)
        }
        val setModifier = F0.h_2.c
        V.b_2.w(composer, footerMaterialized, setModifier)
        val logoutBackground = androidx.compose.foundation.a_2.b(
            c1.b_2.l(androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 52f), H.e_2.a(18f)),
            ThemeKt.colors(composer).cardBackground, o0.p_2.a
        )
        composer.X(5004770)
        var openLogoutHolder = composer.L()
        if (openLogoutHolder == empty) {
            // Tapping the logout row runs BooleanStateAction 5 over flagState, which controls
            // whether the confirmation dialog at the end of this function is emitted.
            openLogoutHolder = BooleanStateAction(flagState, 5)
            composer.h0(openLogoutHolder)
        }
        val onOpenLogout = openLogoutHolder as () -> Unit
        composer.p(false)
        val logoutRowMod = androidx.compose.foundation.a_2.f(logoutBackground, false, null, onOpenLogout, 7)
        val logoutRow = A.X_2.a(A.j_2.e, h0.c_2.p, composer, 54)
        val logoutRowHash = composer.P
        val logoutRowLocals = composer.m()
        val logoutRowMaterialized = h0.a_2.c(composer, logoutRowMod)
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, logoutRow, setMeasurePolicy)
        V.b_2.w(composer, logoutRowLocals, setLocals)
        if (composer.O || composer.L() != logoutRowHash) {
            s.c_2.l(logoutRowHash, composer, logoutRowHash, setHash)
        }
        V.b_2.w(composer, logoutRowMaterialized, setModifier)
        s1_2.b("Sair", null, AppColors.danger, c1.w_2.B(17), U0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
        composer.p(true)
        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 8f))
        // The label prefers the e-mail and falls back to the name. With no user at all it reads
        // "Logado como: ".
        val user = userState.getValue() as UserProfile?
        var shownName = user?.email
        if (shownName == null) {
            val fallbackUser = userState.getValue() as UserProfile?
            shownName = if (fallbackUser != null) fallbackUser.name else ""
        }
        s1_2.b("Logado como: " + shownName, null, ThemeKt.colors(composer).secondaryText, c1.w_2.B(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
        composer.p(true)
        if (flagState.getValue() as Boolean) {
            composer.X(5004770)
            var dismissHolder = composer.L()
            if (dismissHolder == empty) {
                dismissHolder = BooleanStateAction(flagState, 6)
                composer.h0(dismissHolder)
            }
            val onDismiss = dismissHolder as () -> Unit
            composer.p(false)
            // The confirm slot receives close together with flagState. Only this dialog's confirm
            // path calls close; the dismiss path just works on the flag.
            R.R0_2.a(
                onDismiss, d0.j_2.d(1397399258, ButtonsContent(4, close, flagState), composer), null,
                d0.j_2.d(-653009640, StateDialogContent(flagState, 6), composer), SettingsSingletons.logoutTitle,
                SettingsSingletons.logoutText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276
            )
        }
    }
    // The wrapper stored in d carries action, close and changed. Those are the same inputs this
    // screen was called with.
    val fn = composer.t()
    if (fn != null) {
        fn.d = SettingsSectionsLambda(action, close, changed, 0)
    }
}

/** Campo de seleção que abre um menu suspenso com as opções. */
fun optionRow(icon: u0.e_2?, title: String, value: String, options: List<String>?, emptyOption: String?, label: String?, composer: V.o_2, changed: Int, defaults: Int) {
    composer.Y(1001093988)
    // `dirty` packs one changed-or-not pair per argument. icon uses bits 4/2, value uses 256/128,
    // options uses 2048/1024, emptyOption uses 16384/8192 and label uses 131072/65536. title gets
    // no pair here.
    var dirty = (if (composer.g(icon)) 4 else 2) or changed or (if (composer.g(value)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(options)) 2048 else 1024)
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
        flags = dirty or (if (composer.g(emptyOption)) 16384 else 8192)
    }
    val labelDefaulted = defaults and 0x20
    var labelArg: String? = label
    // Bit 0x20 of `defaults` does the same for label. When it is set, labelArg is forced to null
    // before the field is drawn.
    if (labelDefaulted != 0) {
        flags = flags or 0x30000
    } else if ((0x30000 and changed) == 0) {
        flags = flags or (if (composer.g(label)) 131072 else 65536)
    }
    if ((0x12493 and flags) == 74898 && composer.B()) {
        composer.R()
    } else {
        val shownEmptyOption = if (emptyOptionDefaulted != 0) null else emptyOptionArg
        if (labelDefaulted != 0) {
            labelArg = null
        }
        composer.X(1849434622)
        var expandedHolder = composer.L()
        val empty = V.k_2.a
        if (expandedHolder == empty) {
            // expandedState starts false, so the menu starts closed. The open action (7) and the
            // dismiss action (8) both work on this one state.
            expandedHolder = V.b_2.s(false)
            composer.h0(expandedHolder)
        }
        val expandedState = expandedHolder as V.X_2
        composer.p(false)
        val modifier = h0.o_2.a
        val box = A.o_2.d(h0.c_2.f, false)
        val boxHash = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = h0.a_2.c(composer, modifier)
        val factory = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, box, F0.h_2.e)
        V.b_2.w(composer, boxLocals, F0.h_2.d)
        val setHash = F0.h_2.f
        if (composer.O || composer.L() != boxHash) {
            s.c_2.l(boxHash, composer, boxHash, setHash)
        }
        V.b_2.w(composer, boxMaterialized, F0.h_2.c)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        composer.X(5004770)
        var openHolder = composer.L()
        if (openHolder == empty) {
            openHolder = BooleanStateAction(expandedState, 7)
            composer.h0(openHolder)
        }
        val onOpen = openHolder as () -> Unit
        composer.p(false)
        UiComponents.selectField(
            icon, title, labelArg, value, null, false, null, onOpen, composer,
            (flags and 0xe) or 0x6180030 or ((flags shr 9) and 0x380) or ((flags shl 3) and 0x1c00), 176
        )
        val expanded = expandedState.getValue() as Boolean
        composer.X(5004770)
        var dismissHolder = composer.L()
        if (dismissHolder == empty) {
            dismissHolder = BooleanStateAction(expandedState, 8)
            composer.h0(dismissHolder)
        }
        val onDismiss = dismissHolder as () -> Unit
        composer.p(false)
        // The menu is anchored with h0.c_2.k inside the box scope. It receives the options, the
        // expanded state, the optional empty choice and the current value, so selection and
        // closing are handled by OptionMenuContent.
        R.n_2.a(
            expanded, onDismiss, boxScope.a(modifier, h0.c_2.k), 0L, null, null, null, 0L, 0.0f, 0.0f,
            d0.j_2.d(92447439, OptionMenuContent(options, expandedState, shownEmptyOption, value, 2), composer), composer, 48, 2040
        )
        composer.p(true)
        // emptyOptionArg is overwritten only when the body ran. A skipped pass hands the caller's
        // original emptyOption to the wrapper below.
        emptyOptionArg = shownEmptyOption
    }
    val fn = composer.t()
    if (fn != null) {
        fn.d = ToggleStateLambda(icon, title, value, options, emptyOptionArg, labelArg, changed, defaults)
    }
}

/**
 * Tela de configurações com barra superior (voltar/fechar, título, concluir) e
 * histórico interno de sub-telas.
 */
fun subPageScaffold(title: String, close: () -> Unit, composer: V.o_2, changed: Int) {
    composer.Y(248573687)
    // For title and close, dirty sets 4/2 and 32/16 respectively. The 32 bit is what closeBits
    // tests later to decide whether to rebuild the back and done actions.
    val dirty = changed or (if (composer.g(title)) 4 else 2) or (if (composer.i(close)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.R()
    } else {
        composer.X(1849434622)
        var historyHolder = composer.L()
        val empty = V.k_2.a
        if (historyHolder == empty) {
            // The history list is seeded from `title`, and its last element is treated as the
            // current route key. The caller should therefore pass a key such as "main" or
            // "account", not a display title.
            historyHolder = V.b_2.s(c1.o_2.q(title))
            composer.h0(historyHolder)
        }
        val historyState = historyHolder as V.X_2
        composer.p(false)
        // Observa a revisão das configurações para recompor quando elas mudam.
        (V.b_2.k(SettingsStore.revision, composer).getValue() as Number).toInt()
        // last() needs a non-empty list. The list starts with one element, and what BackAction and
        // StateSetter 27 do to it decides whether that stays true.
        val current = (historyState.getValue() as List<String>).last()
        composer.X(5004770)
        var openPageHolder = composer.L()
        if (openPageHolder == empty) {
            // openPage is StateSetter 27 over the history state. It is created once and handed to
            // the page content so sub-pages can be opened.
            openPageHolder = StateSetter(historyState, 27)
            composer.h0(openPageHolder)
        }
        val openPage = openPageHolder as (String) -> Unit
        composer.p(false)
        composer.X(-1633490746)
        val closeBits = dirty and 0x70
        val closeChanged = if (closeBits == 32) 1 else 0
        var goBackHolder = composer.L()
        // BackAction is given both close and the history. It is rebuilt when closeBits equals 32,
        // which happens when i(close) reported a change.
        if (closeChanged != 0 || goBackHolder == empty) {
            goBackHolder = BackAction(close, historyState, 2)
            composer.h0(goBackHolder)
        }
        val goBack = goBackHolder as () -> Unit
        composer.p(false)
        val modifier = h0.o_2.a
        val fill = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val column = A.v_2.a(A.j_2.c, h0.c_2.r, composer, 0)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = h0.a_2.c(composer, fill)
        val factory = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = F0.h_2.e
        V.b_2.w(composer, column, setMeasurePolicy)
        val setLocals = F0.h_2.d
        V.b_2.w(composer, columnLocals, setLocals)
        val setHash = F0.h_2.f
        if (composer.O || composer.L() != columnHash) {
            s.c_2.l(columnHash, composer, columnHash, setHash)
        }
        val setModifier = F0.h_2.c
        V.b_2.w(composer, columnMaterialized, setModifier)
        val barFill = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val edge = 16f
        val barMod = androidx.compose.foundation.layout.c_2.i(barFill, edge, 14f, edge, 8f)
        val bar = A.o_2.d(h0.c_2.f, false)
        val barHash = composer.P
        val barLocals = composer.m()
        val barMaterialized = h0.a_2.c(composer, barMod)
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, bar, setMeasurePolicy)
        V.b_2.w(composer, barLocals, setLocals)
        if (composer.O || composer.L() != barHash) {
            s.c_2.l(barHash, composer, barHash, setHash)
        }
        V.b_2.w(composer, barMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        // Com mais de uma tela no histórico o botão volta; senão, fecha.
        val backIcon = if ((historyState.getValue() as List<*>).size > 1) e2.u_2.m() else a.a_2.r()
        val backModifier = boxScope.a(modifier, h0.c_2.i)
        val backLabel = if ((historyState.getValue() as List<*>).size > 1) "Voltar" else "Fechar"
        composer.X(5004770)
        val goBackChanged = composer.g(goBack)
        var backClickHolder = composer.L()
        if (goBackChanged || backClickHolder == empty) {
            backClickHolder = ClickAction(25, goBack)
            composer.h0(backClickHolder)
        }
        val onBack = backClickHolder as () -> Unit
        composer.p(false)
        UiComponents.iconButton(backIcon, backModifier, 0.0f, null, false, backLabel, onBack, composer, 0, 28)
        // Title lookup example: "sounds_alarm" shows "Som do alarme". An unknown key such as "x"
        // shows "Configurações".
        val pageTitle = settingsTitles[current]
        val shownTitle = pageTitle ?: "Configurações"
        s1_2.b(
            shownTitle, androidx.compose.foundation.layout.c_2.h(boxScope.a(modifier, h0.c_2.j), 60f, 0.0f, 2), ThemeKt.colors(composer).primaryText,
            c1.w_2.B(17), U0.k_2.k, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 199680, 3072, 122832
        )
        val doneIcon = O2.a_2.m()
        val doneModifier = boxScope.a(modifier, h0.c_2.k)
        val accent = ThemeKt.colors(composer).accent
        val tint = o0.t_2(accent)
        composer.X(5004770)
        val closeChangedAgain = if (closeBits == 32) 1 else 0
        var doneHolder = composer.L()
        if (closeChangedAgain != 0 || doneHolder == empty) {
            // The done button always calls close directly, skipping the history, whatever page is
            // current.
            doneHolder = ClickAction(26, close)
            composer.h0(doneHolder)
        }
        val onDone = doneHolder as () -> Unit
        composer.p(false)
        UiComponents.iconButton(doneIcon, doneModifier, 0.0f, tint, false, "Concluído", onDone, composer, 196608, 20)
        // The transition mapper ValueMappers 28 is created once, through s.c_2.i with the true
        // flag, and is then reused on every pass.
        var transitionHolder = s.c_2.i(1849434622, composer, true)
        if (transitionHolder == empty) {
            transitionHolder = ValueMappers(28)
            composer.h0(transitionHolder)
        }
        val transition = transitionHolder as (Any?) -> Any?
        composer.p(false)
        // The animated container is keyed on `current`, so pushing or popping a route swaps the
        // page. PageContent receives openPage and close to render whichever key is current.
        androidx.compose.animation.a_2.a(
            current, null, transition, null, "settings", null,
            d0.j_2.d(1253358743, PageContent(1, openPage, close), composer), composer, 1597824, 42
        )
        composer.p(true)
    }
    val fn = composer.t()
    if (fn != null) {
        fn.d = ScreenContent(title, close, changed, 2)
    }
}

/** Linha com rótulo e botões −/+ para ajustar um valor inteiro (mínimo 1, máximo [max]). */
fun counterField(title: String, value: Int, max: Int, step: Int, onChange: (Int) -> Unit, composer: V.o_2, changed: Int, changed1: Int) {
    composer.Y(-206373069)
    // `dirty` sets 4/2 for title and 32/16 for value. The 32 bit is later read as valueBits to
    // decide whether the −/+ actions must be rebuilt.
    var dirty = (if (composer.g(title)) 4 else 2) or changed or (if (composer.e(value)) 32 else 16)
    // Bit 0x10 of changed1 means step was not supplied. In that case stepValue becomes 1 inside
    // the body.
    val stepDefaulted = changed1 and 0x10
    if (stepDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.e(step)) 16384 else 8192)
    }
    var stepValue = step
    if ((dirty and 0x12493) == 74898 && composer.B()) {
        composer.R()
    } else {
        if (stepDefaulted != 0) {
            stepValue = 1
        }
        val modifier = h0.o_2.a
        val rowMod = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 16f, 10f)
        val centerVertically = h0.c_2.p
        val startArrangement = A.j_2.a
        val row = A.X_2.a(startArrangement, centerVertically, composer, 48)
        val rowHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = h0.a_2.c(composer, rowMod)
        val factory = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = F0.h_2.e
        V.b_2.w(composer, row, setMeasurePolicy)
        val setLocals = F0.h_2.d
        V.b_2.w(composer, rowLocals, setLocals)
        val setHash = F0.h_2.f
        if (composer.O || composer.L() != rowHash) {
            s.c_2.l(rowHash, composer, rowHash, setHash)
        }
        val setModifier = F0.h_2.c
        V.b_2.w(composer, rowMaterialized, setModifier)
        val titleColor = ThemeKt.colors(composer).primaryText
        val titleSize = c1.w_2.B(17)
        if (!(1.0f > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        // The title row element has weight 1, so the title takes all free width and pushes the
        // stepper to the row's end.
        s1_2.b(title, LayoutWeightElement(1.0f, true), titleColor, titleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, (dirty and 0xe) or 0xc00, 0, 131056)
        val stepperMod = androidx.compose.foundation.a_2.b(c1.b_2.l(modifier, H.e_2.a), ThemeKt.colors(composer).controlBackground, o0.p_2.a)
        val stepper = A.X_2.a(startArrangement, h0.c_2.o, composer, 0)
        val stepperHash = composer.P
        val stepperLocals = composer.m()
        val stepperMaterialized = h0.a_2.c(composer, stepperMod)
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, stepper, setMeasurePolicy)
        V.b_2.w(composer, stepperLocals, setLocals)
        if (composer.O || composer.L() != stepperHash) {
            s.c_2.l(stepperHash, composer, stepperHash, setHash)
        }
        V.b_2.w(composer, stepperMaterialized, setModifier)
        val buttonWidth = 44f
        val buttonHeight = 34f
        val minusSize = androidx.compose.foundation.layout.d_2.m(modifier, buttonWidth, buttonHeight)
        // Example with value 1 and max 10: the minus box is not clickable and uses the secondary
        // colour, while the plus box is clickable and uses the primary colour.
        val canDecrease = value > 1
        composer.X(-1224400529)
        val valueBits = dirty and 0x70
        val stepBits = dirty and 0xe000
        val decreaseChanged = (if (valueBits == 32) 1 else 0) or (if (stepBits == 16384) 1 else 0)
        var decreaseHolder = composer.L()
        val empty = V.k_2.a
        // DecreaseAction captures value, stepValue and onChange. It is rebuilt when valueBits is
        // 32 or stepBits is 16384, so a stale value is not captured after a change.
        if (decreaseChanged != 0 || decreaseHolder == empty) {
            decreaseHolder = DecreaseAction(value, stepValue, onChange)
            composer.h0(decreaseHolder)
        }
        val onDecrease = decreaseHolder as () -> Unit
        composer.p(false)
        val minusMod = androidx.compose.foundation.a_2.f(minusSize, canDecrease, null, onDecrease, 6)
        val centered = h0.c_2.j
        val minusBox = A.o_2.d(centered, false)
        val minusHash = composer.P
        val minusLocals = composer.m()
        val minusMaterialized = h0.a_2.c(composer, minusMod)
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, minusBox, setMeasurePolicy)
        V.b_2.w(composer, minusLocals, setLocals)
        if (composer.O || composer.L() != minusHash) {
            s.c_2.l(minusHash, composer, minusHash, setHash)
        }
        V.b_2.w(composer, minusMaterialized, setModifier)
        val minusColor: Long
        if (value > 1) {
            composer.X(1763766633)
            minusColor = ThemeKt.colors(composer).primaryText
        } else {
            composer.X(1763767054)
            minusColor = ThemeKt.colors(composer).secondaryText
        }
        composer.p(false)
        s1_2.b("\u2212", null, minusColor, c1.w_2.B(20), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
        composer.p(true)
        val plusSize = androidx.compose.foundation.layout.d_2.m(modifier, buttonWidth, buttonHeight)
        // At value == max the plus box gets false as its enabled argument. Its "+" label also
        // switches to the secondary colour in the branch below.
        val canIncrease = value < max
        composer.X(-1224400529)
        val increaseChanged = (if (valueBits == 32) 1 else 0) or (if (stepBits == 16384) 1 else 0)
        var increaseHolder = composer.L()
        if (increaseChanged != 0 || increaseHolder == empty) {
            // IncreaseAction receives max along with value and step. Its capture is refreshed
            // under the same value/step condition as the minus action.
            increaseHolder = IncreaseAction(onChange, max, value, stepValue)
            composer.h0(increaseHolder)
        }
        val onIncrease = increaseHolder as () -> Unit
        composer.p(false)
        val plusMod = androidx.compose.foundation.a_2.f(plusSize, canIncrease, null, onIncrease, 6)
        val plusBox = A.o_2.d(centered, false)
        val plusHash = composer.P
        val plusLocals = composer.m()
        val plusMaterialized = h0.a_2.c(composer, plusMod)
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, plusBox, setMeasurePolicy)
        V.b_2.w(composer, plusLocals, setLocals)
        if (composer.O || composer.L() != plusHash) {
            s.c_2.l(plusHash, composer, plusHash, setHash)
        }
        V.b_2.w(composer, plusMaterialized, setModifier)
        val plusColor: Long
        if (value < max) {
            composer.X(-1047752814)
            plusColor = ThemeKt.colors(composer).primaryText
        } else {
            composer.X(-1047752393)
            plusColor = ThemeKt.colors(composer).secondaryText
        }
        composer.p(false)
        s1_2.b("+", null, plusColor, c1.w_2.B(20), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
        composer.p(true)
        composer.p(true)
        composer.p(true)
    }
    val fn = composer.t()
    if (fn != null) {
        // The wrapper stores stepValue rather than the raw step. After a pass where step was
        // defaulted, it holds 1.
        fn.d = DecrementLambda(title, value, max, stepValue, onChange, changed, changed1)
    }
}

/** Retorna a legenda no índice informado, ou vazio fora do intervalo. */
fun labelAt(index: Int): String {
    // Range example with three labels: index 2 returns the third label, while index 3 or -1
    // returns "". No exception is thrown for an out-of-range index.
    val labels = DateLabels.labels
    val items = DateLabels.labels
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
        val due = task.dueAt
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
            dateText = DateLabels.padded(DateUtils.dayOf(dueValue)) + "/" + DateLabels.padded(DateUtils.monthOf(dueValue)) + "/" + DateUtils.yearOf(dueValue)
        }
        // Time is written only when the task has a due value and hasTime is set, so date-only
        // tasks leave the Hora column blank.
        if (due != null && task.hasTime) {
            timeText = DateLabels.formatTime(due)
        }
        val repeat = quoteCsv(c1.w_2.x(task.repeat))
        // Priority, date, time and the Sim/Não flag are written unquoted. Only free-text columns
        // go through quoteCsv.
        val priority = "P" + task.priority()
        // Tags are mapped by ValueMappers 27, joined with single spaces, and then quoted as one
        // field.
        val labels = quoteCsv(task.tags.joinToString(" ", transform = ValueMappers(27)))
        val done = if (task.done) "Sim" else "Não"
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
