/*
 * Renders one screen of a sign-in and sign-up flow, chosen by the AuthStep passed to invoke, over
 * MutableState holders that the caller owns and that every step shares. Input fields write
 * straight into those holders, and reading each .value during composition makes the screen
 * recompose as the user types. Steps that need the network pass the state objects themselves, not
 * their values, to extension functions on the CoroutineScope, so those functions can read the
 * current input and write back errors, loading flags and the next step. Local moves between steps
 * go through updateStep with the target AuthStep instead.
 */
package app.onboarding

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pin.PinKeyboard
import app.pin.initialsOf
import app.screens.UiComponents
import kotlinx.coroutines.CoroutineScope
import app.screens.currentColors
import app.screens.ColorPalette
import app.screens.gradientFor

/**
 * Conteúdo de cada etapa do fluxo de login/registro.
 */
internal class SignUpStepContent(
    private val authNavigator: CoroutineScope,
    private val rootView: View,
    private val emailState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val greetingNameState: MutableState<String?>,
    private val forwardState: MutableState<Boolean>,
    private val stepState: MutableState<AuthStep>,
    private val isNewPasswordState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val codeState: MutableState<String>,
    private val fullNameState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val passwordState: MutableState<String>,
) {

    /**
     * As an operator invoke, an instance is called like a composable function with the current
     * step, and it emits only that step's branch; each callback is wrapped in remember, so a
     * recomposition caused by typing keeps handing the same lambda instance to the child
     * composables.
     */
    @Composable
    operator fun invoke(targetState: AuthStep) {
        when (targetState) {
            AuthStep.EMAIL -> FormStep(
                title = "Qual é o seu e-mail?",
                subtitle = "Vamos ver se você já tem uma conta.",
                label = "E-mail",
                hint = "voce@email.com",
                value = emailState.value,
                maxLength = 120,
                keyboardType = KeyboardType.Email,
                keyboardAction = remember { { emailState.value = it } },
                error = errorState.value,
                required = emailState.value.contains("@") && emailState.value.contains("."),
                onSubmit = remember(authNavigator, rootView) {
                    {
                        // The lambda is remembered with authNavigator and rootView as keys, so it
                        // is rebuilt only if the scope or view changes; because the states go in
                        // as objects, a later call still sees the latest typed e-mail.
                        authNavigator.submitEmail(
                            rootView, emailState, greetingNameState, forwardState, errorState,
                            stepState, isNewPasswordState, loadingState,
                        )
                    }
                },
            )

            AuthStep.LOGIN_PIN -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The greeting falls back to the generic title when the name is null or blank, so
                // "  " gives "Olá! Digite sua senha". isError is fixed to true, so any message
                // placed in errorState is shown as an error.
                PinKeyboard(
                    title = if (greetingNameState.value.isNullOrBlank())
                        "Olá! Digite sua senha"
                    else "Olá, ${greetingNameState.value}! Digite sua senha",
                    subtitle = errorState.value,
                    isError = true,
                    onPinComplete = remember(authNavigator, rootView) {
                        { password: String ->
                            authNavigator.signIn(rootView, password, emailState, loadingState, errorState)
                        }
                    },
                )
                Spacer(Modifier.height(16.dp))
                UiComponents.textButton(
                    text = "Esqueci minha senha",
                    onClick = remember(authNavigator, rootView) {
                        {
                            // Receives codeState and forwardState, so this step can be left from
                            // inside the navigator rather than through updateStep.
                            authNavigator.forgotPassword(
                                rootView, emailState, isNewPasswordState, codeState, forwardState,
                                errorState, stepState, loadingState,
                            )
                        }
                    },
                )
            }

            // Only this step gives live feedback beyond the field itself: the avatar's initials
            // follow fullNameState as the user types.
            AuthStep.NAME -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                titleSection("Qual é o seu nome?", null, currentComposer, 0, 2)
                Spacer(Modifier.height(20.dp))
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 22.dp)
                        .clip(RoundedCornerShape(26.dp))
                        .background(currentColors().surface)
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        Modifier
                            .size(110.dp)
                            .clip(CircleShape)
                            .background(Brush.linearGradient(gradientFor("orange"))),
                        contentAlignment = Alignment.Center,
                    ) {
                        // initialsOf runs on every recomposition that reads fullNameState, so the
                        // initials change with each edit of the name.
                        Text(
                            text = initialsOf(fullNameState.value),
                            color = Color.White,
                            fontSize = 44.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    Column(Modifier.fillMaxWidth()) {
                        UiComponents.fieldLabel("Seu nome")
                        // The FocusRequester is remembered so that the same instance handed to
                        // pinInputField survives recompositions; the LaunchedEffect below runs
                        // after this composition, so the field already has the requester when
                        // focus is requested.
                        val focusRequester = remember { FocusRequester() }
                        pinInputField(
                            value = fullNameState.value,
                            onValueChange = remember { { fullNameState.value = it } },
                            placeholder = "Nome e sobrenome",
                            maxLength = 60,
                            keyboardType = KeyboardType.Text,
                            onDone = remember {
                                {
                                    // trim() stops whitespace from counting: " A " trims to "A",
                                    // of length 1, and nothing happens, while "Al" moves on to
                                    // WHATSAPP; the Próximo button's enabled flag applies the same
                                    // test.
                                    if (fullNameState.value.trim().length >= 2)
                                        updateStep(forwardState, errorState, stepState, AuthStep.WHATSAPP, true)
                                }
                            },
                            focusRequester = focusRequester,
                        )
                        // Abre o teclado já no campo de nome
                        LaunchedEffect(Unit) { focusRequester.requestFocus() }
                    }
                }
                Spacer(Modifier.height(18.dp))
                // The button relies on enabled for the two-character rule, because its onClick
                // calls updateStep without checking the name again.
                UiComponents.textButton(
                    text = "Próximo",
                    modifier = Modifier.padding(horizontal = 22.dp),
                    enabled = fullNameState.value.trim().length >= 2,
                    onClick = remember { { updateStep(forwardState, errorState, stepState, AuthStep.WHATSAPP, true) } },
                )
            }

            // Only digits are counted, so mask characters make no difference: "(85) 99999-9999"
            // has 11 digits and passes, while "(85) 9999-999" has 9 and fails. maxLength 20 counts
            // the parentheses, space and dash too.
            AuthStep.WHATSAPP -> FormStep(
                title = "Seu WhatsApp",
                subtitle = "Usamos só para avisos importantes da sua conta.",
                label = "WhatsApp com DDD",
                hint = "(85) 99999-9999",
                value = phoneState.value,
                maxLength = 20,
                keyboardType = KeyboardType.Phone,
                keyboardAction = remember { { phoneState.value = it } },
                error = errorState.value,
                required = phoneState.value.count { it.isDigit() } >= 10,
                onSubmit = remember { { updateStep(forwardState, errorState, stepState, AuthStep.CREATE_PIN, true) } },
            )

            // This step serves both a new account and a password reset, and isNewPasswordState
            // picks the title; isError follows whether errorState holds a message, so the default
            // hint is not shown as an error.
            AuthStep.CREATE_PIN -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each completed PIN builds a fresh PinScreenAction from the same states with kind
                // 0, and the result of calling it is cast to Boolean for onPinComplete.
                PinKeyboard(
                    title = if (isNewPasswordState.value)
                        "Crie uma nova senha de 4 dígitos"
                    else "Crie uma senha de 4 dígitos",
                    subtitle = errorState.value ?: "Você vai usá-la para entrar e desbloquear o app",
                    isError = errorState.value != null,
                    // PinScreenAction kind 0 refuses a common PIN; any other is kept in
                    // passwordState for the confirmation step.
                    onPinComplete = remember {
                        { pin: String -> PinScreenAction(errorState, passwordState, forwardState, stepState, 0)(pin) as Boolean }
                    },
                )
            }

            AuthStep.CONFIRM_PIN -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // confirmPin is handed every state gathered by the earlier steps: passwordState,
                // which the CREATE_PIN action was given, the reset code, the name, the phone, the
                // e-mail and the isNewPassword flag.
                PinKeyboard(
                    title = "Confirme a senha",
                    subtitle = errorState.value,
                    isError = true,
                    onPinComplete = remember(authNavigator, rootView) {
                        { pin: String ->
                            authNavigator.confirmPin(
                                rootView, pin, passwordState, forwardState, errorState, stepState,
                                loadingState, isNewPasswordState, emailState, codeState,
                                fullNameState, phoneState,
                            )
                        }
                    },
                )
            }

            AuthStep.FORGOT_CODE -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // The subtitle interpolates emailState at composition time, so it names whatever
                // address that state currently holds.
                titleSection(
                    "Verifique seu e-mail",
                    "Enviamos um código de 6 dígitos para ${emailState.value}.",
                    currentComposer, 0, 0,
                )
                Spacer(Modifier.height(24.dp))
                Column(Modifier.padding(horizontal = 22.dp)) {
                    UiComponents.fieldLabel("Código")
                    // maxLength 6 caps the field, and both onDone and Próximo need exactly six
                    // characters: "12345" does nothing, while "123456" moves on to CREATE_PIN,
                    // where isNewPasswordState chooses the wording.
                    pinInputField(
                        value = codeState.value,
                        onValueChange = remember { { codeState.value = it } },
                        placeholder = "000000",
                        maxLength = 6,
                        keyboardType = KeyboardType.NumberPassword,
                        onDone = remember {
                            {
                                if (codeState.value.length == 6)
                                    updateStep(forwardState, errorState, stepState, AuthStep.CREATE_PIN, true)
                            }
                        },
                    )
                    // The error line is composed only while errorState holds text; the !! reads
                    // the same value that this check has just tested within the same composition
                    // pass.
                    if (errorState.value != null)
                        Text(
                            errorState.value!!,
                            modifier = Modifier.padding(start = 18.dp, top = 8.dp),
                            color = ColorPalette.Red,
                            fontSize = 13.sp,
                        )
                    Spacer(Modifier.height(18.dp))
                    // As with the name step, enabled carries the six-character rule, because
                    // onClick calls updateStep without checking the code.
                    UiComponents.textButton(
                        text = "Próximo",
                        enabled = codeState.value.length == 6,
                        onClick = remember { { updateStep(forwardState, errorState, stepState, AuthStep.CREATE_PIN, true) } },
                    )
                    Spacer(Modifier.height(12.dp))
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        // Resending is given only the e-mail, loading and error states, not
                        // stepState or codeState, so the screen stays on this step with the typed
                        // code kept.
                        UiComponents.textButton(
                            text = "Reenviar código",
                            onClick = remember(authNavigator, rootView) {
                                { authNavigator.resendCode(rootView, emailState, loadingState, errorState) }
                            },
                        )
                    }
                }
            }
        }
    }
}
