/*
 * Builds the onboarding and sign-in screens with Jetpack Compose. StepsPager walks a list of steps
 * through a remembered index and direction flag; every move goes through updatePage, and each step
 * composable wraps its content in OnboardingButton, whose button calls the step's action to
 * advance. WelcomeContent switches between the landing screen and AuthFlowScreen. AuthFlowScreen
 * keeps every input in MutableState holders that it hands to SignUpStepContent, and its back
 * navigation goes through handleStepAction and updateStep. runPinRequest wraps a suspend call with
 * loading and error state, and ProfileCompletionScreen runs its own integer-indexed step sequence
 * for finishing a profile.
 */
@file:JvmName("OnboardingScreens")

package app.onboarding

import android.view.HapticFeedbackConstants
import androidx.activity.compose.BackHandler
import androidx.biometric.BiometricManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.SessionManager
import app.model.Settings
import android.view.View
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.screens.ColorPalette
import app.screens.UiComponents
import app.screens.ThemeContentLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import adapters.PlaceholderIcons
import app.screens.currentColors
import app.screens.pressClickable

const val INITIAL_INDEX = 0

private val brushColors = listOf(
    Color.White,
    Color.Black
)

/**
 * Wraps LockScreenContent in the shared bottom-button layout. The two toggles are seeded from
 * Settings with true as the fallback value, and because remember has no key they are read only
 * when the step first enters composition.
 */
@Composable
fun PrivacySetupStep(action: () -> Unit) {
    val lockOn = remember { mutableStateOf(Settings.getBoolean("lockEnabled", true)) }
    val faceIdOn = remember { mutableStateOf(Settings.getBoolean("faceIDEnabled", true)) }
    OnboardingButton("Próximo", action = action, content = { LockScreenContent(lockOn, faceIdOn, 1).Content() })
}

/**
 * Plays one haptic tick each time the step enters composition. Going back to it from USE therefore
 * plays the tick again, because LaunchedEffect(Unit) restarts on every new entry.
 */
@Composable
fun WelcomeStep(action: () -> Unit) {
    val view = LocalView.current
    LaunchedEffect(Unit) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    }
    OnboardingButton("Começar", action = action, content = {})
}

/**
 * Holds the onboarding navigation state and maps each step to its composable. currentIndex and
 * forward are owned here and change only through updatePage, so the index always stays within the
 * bounds of steps.
 */
@Composable
fun StepsPager() {
        val context = LocalContext.current
        val view = LocalView.current
        val currentIndex: MutableIntState = remember {
            mutableIntStateOf(0)
        }
        // Read inside transitionSpec when the target step changes, which decides whether the slide
        // goes left or right.
        val forward = remember {mutableStateOf(true)}
        // Etapa de biometria só aparece se o aparelho puder autenticar
        val bIO = remember {
            // Evaluated once per entry because remember has no key, so enrolling biometrics
            // partway through onboarding does not add the BIO step.
            BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        }


        // Built once, so indices stay stable for the pager's lifetime. With BIO the list has six
        // steps and REMIND sits at index 4; without it there are five steps and REMIND sits at
        // index 3.
        val steps = remember { listOfNotNull(
            OnboardingStep.WELCOME,
            OnboardingStep.USE,
            OnboardingStep.ORG,
            if (bIO) OnboardingStep.BIO else null,
            OnboardingStep.REMIND,
            OnboardingStep.DONE
        ) }

        val current = steps[currentIndex.intValue]

        // Intercepta o gesto "voltar" do sistema nas etapas 1.. (todas menos a primeira e a final)
        val canGoBack = currentIndex.intValue in 1 .. steps.lastIndex - 1
        // When disabled on the first and last step, the back event falls through to the next
        // handler in the dispatcher instead of moving the pager.
        BackHandler(enabled = canGoBack) {
            updatePage(currentIndex.intValue - 1, forward, currentIndex, steps)
        }

        Column(
            Modifier.fillMaxSize().background(currentColors().background).statusBarsPadding().navigationBarsPadding()
        ) {
            Row(
                Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Topo: botão voltar padronizado (fora na primeira e na final)
                if (currentIndex.intValue in 1 .. steps.lastIndex-1) {
                    // Uses the same range as canGoBack, so the on-screen arrow and the system back
                    // gesture are available on exactly the same steps.
                    UiComponents.iconButton(
                        icon = Icons.AutoMirrored.Filled.ArrowBack,
                        onClick = { updatePage(currentIndex.intValue - 1, forward, currentIndex, steps) },
                        contentDescription = "Voltar"
                    )
                }
                Spacer(Modifier.weight(1f))
                // The skip pill advances exactly like the main button but does not call the remind
                // action, so reminder choices made on this step are not applied by it.
                if (current == OnboardingStep.REMIND)
                {
                    Box(
                        Modifier
                            .height(40.dp)
                            .clip(CircleShape)
                            .background(currentColors().surface2)
                            .pressClickable(onClick = {
                                updatePage(currentIndex.intValue + 1, forward, currentIndex, steps)
                            })
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Pular",
                            color = currentColors().accent,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
            if (current != OnboardingStep.DONE) {
                // Counts are 1-based over all steps except DONE. With six steps, WELCOME shows 1
                // of 5 and REMIND (index 4) shows 5 of 5; the bar is hidden on DONE, where it
                // would read 6 of 5.
                UiComponents.progressBar(currentIndex.intValue + 1, steps.size - 1)
            }

            Spacer(Modifier.height(20.dp))
            // Forward moves slide the new step in from the right edge (offset +width) while the
            // old one leaves to the left (offset -width); backward moves mirror both offsets.
            AnimatedContent(
                targetState = current,
                label = "onb",
                transitionSpec = {
                    if (forward.value) slideIn { IntOffset(it.width,0) } togetherWith slideOut {IntOffset(-it.width,0)} else
                        slideIn{IntOffset(-it.width,0)} togetherWith slideOut {IntOffset(it.width,0)}
                }
            ) { step ->
                // Each step's button goes on to the next step; the final one finishes the
                // onboarding (ClickAction2 kind 2: sample folder and tasks, onboardingDone).
                val next = { updatePage(currentIndex.intValue + 1, forward, currentIndex, steps) }
                when (step) {
                    OnboardingStep.WELCOME -> WelcomeStep(next)
                    OnboardingStep.USE -> UseCaseStep(next)
                    OnboardingStep.ORG -> HabitsStep(next)
                    OnboardingStep.BIO -> PrivacySetupStep(next)
                    // remember keeps the same remind callback across recompositions of this step,
                    // and RemindersStep receives a lambda that forwards to it.
                    OnboardingStep.REMIND -> { val remind = remember { n2.l_2(context, currentIndex, steps, forward, 4) }; RemindersStep { remind() } }
                    // remember gives FinalStep one stable action instance for as long as the DONE
                    // step stays composed.
                    OnboardingStep.DONE -> FinalStep(remember { ClickAction2(view, 2) })
                }
            }
        }
}

// Vai para a etapa indicada e guarda a direção da animação
fun updatePage(page: Int, forward: MutableState<Boolean>, currentIndex: MutableIntState, steps: List<OnboardingStep>){
    // The direction is decided from the raw page before clamping. From index 2, page 1 gives
    // forward false and index 1. Page -1 from index 0 sets forward false but clamps to 0, so the
    // target does not change and nothing animates. An empty steps list would make coerceIn throw,
    // because the upper bound -1 is below 0.
    page.let {
        forward.value = it > currentIndex.intValue
        // Both writes land before the next recomposition, so AnimatedContent sees the new
        // direction together with the new target.
        currentIndex.intValue = it.coerceIn(0, steps.size - 1)
    }
}


/**
 * The selection is an index into options, with -1 meaning nothing is picked, and the button stays
 * disabled until it reaches 0 or more. The picked index is only held in state here and is not
 * written to Settings.
 */
@Composable
fun HabitsStep(action: () -> Unit) {
    val selected: MutableIntState = remember { mutableIntStateOf(-1) }

    val view = LocalView.current
    // The order of this list defines the index that ends up in selected, so reordering it changes
    // what each stored index refers to.
    val options = listOf(
        "Escrevo tudo em papel ou no bloco de notas",
        "Uso outro aplicativo de tarefas",
        "Crio eventos no calendário",
        "Tento lembrar de cabeça 😅"
    )

    OnboardingButton("Próximo", selected.intValue >= 0, action, { HabitsList(options, view, selected) })
}

@Composable
fun RemindersStep(action: () -> Unit) {
    // mode is true only when Settings.alarmStyle equals the exact string "alarm"; any other value,
    // including empty, gives false.
    val mode = remember { mutableStateOf(Settings.alarmStyle == "alarm") }

    val morning = remember { mutableStateOf(Settings.getBoolean("morningOverview", true)) }
    val evening = remember { mutableStateOf(Settings.getBoolean("eveningReview", true)) }

    // ReminderContent(...) yields a function value that is called immediately to emit its content
    // inside the scrollable area.
    OnboardingButton("Lembre-me", action = action, content = { ReminderContent(1, mode, morning, evening)() })
}

/**
 * A full-width selectable card. The 22dp outer padding comes before clip so it acts as a margin,
 * and the 14dp padding comes after clickable so the press ripple covers the whole rounded area.
 */
@Composable
fun OptionCard(
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(18.dp)
    // The border is always drawn at 1.5dp, and only its colour turns transparent when unselected,
    // so the card keeps the same size when the selection changes.
    val borderColor = if (selected) currentColors().accent else Color.Transparent
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp)
            .clip(shape)
            .background(currentColors().surface)
            .border(1.5.dp, borderColor, shape)
            .clickable { onClick() }
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // weight(1f) gives the content all remaining width, which keeps the check icon pinned to
        // the trailing edge.
        Box(Modifier.weight(1f)) {
            content()
        }
        if (selected) {
            Icon(
                PlaceholderIcons.y3_a_2_l(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = currentColors().accent
            )
        }
    }
}


/**
 * Shared step layout. The content column takes weight(1f) and scrolls, so tall content never
 * pushes the button off screen and the button always stays at the bottom.
 */
@Composable
fun OnboardingButton(
    text: String,
    enabled: Boolean = true,
    action: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize())
    {
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            content()
        }
        UiComponents.textButton(
            text,
            enabled = enabled,

            onClick = {
               action()
            },
            modifier = Modifier.padding(horizontal = 22.dp, vertical = 16.dp)
        )
    }
}

@Composable
fun UseCaseStep(action: () -> Unit) {
    // An empty string means no use case has been chosen yet; a key saved earlier under "useCase"
    // preselects its card.
    val selected: MutableState<String> = remember { mutableStateOf (Settings.getString("useCase", "")) }
    val view = LocalView.current

    val options = listOf(
        listOf("pessoal", "🏡", "Vida pessoal", "Casa, compras, contas, saúde e família."),
        listOf("trabalho", "💼", "Trabalho", "Clientes, reuniões, prazos e entregas."),
        listOf("estudos", "📚", "Estudos", "Aulas, provas, leituras e revisões."),
        listOf("tudo", "✨", "Um pouco de tudo", "Organizar trabalho e vida no mesmo lugar.")
    )
    OnboardingButton(
        "Próximo",
        enabled = selected.value.isNotEmpty(),
        action = {

                selected.value.let {
                    // The choice is persisted before advancing, so the next step already sees the
                    // new value in Settings.
                    Settings.putString("useCase", it)
                    action()
                }

        },
        content = {
            UseCaseList(options, view, selected)
        }
    )
    }

@Composable
fun FinalStep(action: () -> Unit) {
    // The user is read as a plain value here, and the name falls back to an empty string when
    // there is no user or the user has no name.
    val user = SessionManager.user.value
    val name = user?.name ?: ""
    val view = LocalView.current
    // phase starts at 0 and becomes 1 right after the haptic tick. FinalContent then takes it
    // further, which staggers its entrance after the step appears.
    val phase = remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        phase.intValue = 1
    }

    OnboardingButton(
        text = "Vamos lá!",
        action = action,
        content = {
            FinalContent(name, phase)
        }
    )
}

/**
 * Multi-step email sign-in and sign-up flow. All inputs and flags are remembered here and shared
 * with SignUpStepContent, so values typed on one step survive moving back and forth between steps.
 */
@Composable
fun AuthFlowScreen(onBack: () -> Unit) {

    val scope = rememberCoroutineScope()
    val view = LocalView.current
    val step = remember { mutableStateOf(AuthStep.EMAIL) }

    // true while navigating forward; drives the slide direction
    val isForward = remember { mutableStateOf(true) }
    val emailInput = remember { mutableStateOf("") }
    val accountName = remember { mutableStateOf<String?>(null) }
    val nameInput = remember { mutableStateOf("") }
    val whatsappInput = remember { mutableStateOf("") }
    val pinInput = remember { mutableStateOf("") }
    val confirmPinInput = remember { mutableStateOf("") }
    val forgotPin = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }

    val handleBack = remember {
        { handleStepAction(onBack, step, isForward, errorState, forgotPin) }
    }

    // Always enabled, so on EMAIL the system back gesture calls onBack to close the form instead
    // of leaving the screen.
    BackHandler(onBack = handleBack)

    // Maps each step to (position, total) for the progress bar. The sign-up path counts 1 to 5
    // from EMAIL to CONFIRM_PIN, while login and PIN recovery show 2 of 2. For example, CREATE_PIN
    // with forgotPin set shows 2 of 2 instead of 4 of 5.
    val stepData = when (step.value) {
        AuthStep.EMAIL       -> 1 to 5
        AuthStep.LOGIN_PIN   -> 2 to 2
        AuthStep.NAME        -> 2 to 5
        AuthStep.WHATSAPP    -> 3 to 5

        AuthStep.CREATE_PIN -> {
            if (forgotPin.value) 2 to 2
            else 4 to 5
        }

        AuthStep.CONFIRM_PIN -> {
            if (forgotPin.value) 2 to 2
            else 5 to 5
        }

        AuthStep.FORGOT_CODE -> 2 to 2
    }

    val (currentStep, totalSteps) = stepData

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(currentColors().background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val icon = Icons.AutoMirrored.Filled.ArrowBack
                val backClick = remember {
                    { handleStepAction(onBack, step, isForward, errorState, forgotPin) }
                }
                UiComponents.iconButton(
                    icon = icon,
                    contentDescription = "Voltar",
                    onClick = backClick
                )
            }

            UiComponents.progressBar(
                currentStep = currentStep,
                totalSteps = totalSteps
            )

            Spacer(modifier = Modifier.height(24.dp))

            // direction 1 slides the incoming step in from the right (+width) and the outgoing one
            // out to the left; -1 reverses both. Each slide is paired with a fade.
            AnimatedContent(
                targetState = step.value,
                modifier = Modifier.weight(1f),
                transitionSpec = {
                    val direction = if (isForward.value) 1 else -1
                    (slideInHorizontally { it * direction } + fadeIn()) togetherWith
                        (slideOutHorizontally { -it * direction } + fadeOut())
                },
                label = "step"
            ) { currentStep ->

                SignUpStepContent(
                    scope,
                    view,
                    emailInput,
                    errorState,
                    accountName,
                    isForward,
                    step,
                    forgotPin,
                    isLoading,
                    pinInput,
                    nameInput,
                    whatsappInput,
                    confirmPinInput
                )(currentStep)
            }
        }
        // Drawn after the Column inside the Box, so the loading indicator sits on top of the form.
        if (isLoading.value) {
            UiComponents.loadingIndicator()
        }
    }
}

/**
 * Back navigation for the auth flow, mapping each step to its predecessor. EMAIL delegates to
 * onBack, and CREATE_PIN goes back to FORGOT_CODE or WHATSAPP depending on forgotState.
 */
fun handleStepAction(
    onBack: () -> Unit,
    stepState: MutableState<AuthStep>,
    forwardState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    forgotState: MutableState<Boolean>
) {
    when (stepState.value) {

        AuthStep.EMAIL -> onBack()

        AuthStep.LOGIN_PIN,
        AuthStep.NAME -> updateStep(forwardState, errorState, stepState, AuthStep.EMAIL, false)

        AuthStep.WHATSAPP -> updateStep(forwardState, errorState, stepState, AuthStep.NAME, false)

        AuthStep.CREATE_PIN -> updateStep(
            forwardState,
            errorState,
            stepState,
            if (forgotState.value) AuthStep.FORGOT_CODE else AuthStep.WHATSAPP,
            false
        )

        AuthStep.CONFIRM_PIN -> updateStep(forwardState, errorState, stepState, AuthStep.CREATE_PIN, false)

        AuthStep.FORGOT_CODE -> {
            // Clearing the flag before returning to LOGIN_PIN means a later pass through
            // CREATE_PIN uses the sign-up back target and the 4 of 5 progress again.
            forgotState.value = false
            updateStep(forwardState, errorState, stepState, AuthStep.LOGIN_PIN, false)
        }
    }
}

/**
 * Single place where the auth step changes from back navigation. It also clears the error so a
 * message from one step never appears on another.
 */
fun updateStep(
    forwardState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    stepState: MutableState<AuthStep>,
    step: AuthStep,
    forward: Boolean
) {
    forwardState.value = forward
    errorState.value = null
    stepState.value = step
}

/**
 * Square icon tile used by HeroAnimation. The caller's modifier comes first, so its offset
 * positions the tile before the size, clip and background are applied. The background colour
 * depends on whether the current theme is dark.
 */
@JvmName("OptionCard")
@Composable
fun OptionCard(
    icon: ImageVector,
    color: Color,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .size(50.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = Color(if (currentColors().dark) 0xB8141C2E else 0xC7FFFFFF)
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = color
        )
    }
}

/**
 * Legal notice built as an annotated string. The two link spans get the secondary colour with an
 * underline, and the Text colour applies to the plain parts.
 */
@Composable
fun TermsText() {
    val linkColor = currentColors().secondary
    val linkStyle = SpanStyle(
        color = linkColor,
        textDecoration = TextDecoration.Underline
    )
    val linkStyles = TextLinkStyles(linkStyle)

    val text = buildAnnotatedString {
        append("Ao continuar, voc\u00ea concorda com os ")
        withLink(LinkAnnotation.Url("https://www.app-site.example/legal/termos.php", linkStyles)) {
            append("Termos de uso")
        }
        append(" e a ")
        withLink(LinkAnnotation.Url("https://www.app-site.example/legal/privacidade.php", linkStyles)) {
            append("Pol\u00edtica de privacidade")
        }
        withStyle(SpanStyle()) {
            append(" do DAYPLAN.")
        }
    }

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = currentColors().secondary,
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Single-field form step. required acts as the validity gate: it both enables the button and
 * decides whether the keyboard action submits.
 */
@Composable
fun FormStep(
    title: String,
    subtitle: String,
    label: String,
    hint: String,
    value: String,
    maxLength: Int,
    keyboardType: KeyboardType = KeyboardType.Email,
    keyboardAction: (String) -> Unit,
    error: String?,
    required: Boolean,
    onSubmit: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }

    // Focus is requested in an effect because the requester is attached to the field only after
    // the first composition. Calling it during composition would fail.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        titleSection(
            title = title,
            subtitle = subtitle,
            composer = currentComposer, changed = 0, default = 0
        )

        Spacer(modifier = Modifier.height(28.dp))

        Column(
            modifier = Modifier.padding(horizontal = 22.dp)
        ) {

            UiComponents.caption(
                text = label
            )

            // The keyboard action calls onSubmit only when required is true, matching the button's
            // enabled state.
            pinInputField(
                value,
                keyboardAction,
                hint,
                maxLength,
                keyboardType,
                { if (required) onSubmit() },
                focusRequester
            )

            // The error shows only while it is non-null; updateStep clears it whenever the auth
            // step changes.
            if (error != null) {
                Text(
                    error,
                    modifier = Modifier.padding(start = 18.dp, top = 8.dp),
                    color = ColorPalette.Red,
                    fontSize = 13.sp
                )
            }

            Spacer(modifier = Modifier.height(18.dp))

            UiComponents.textButton(
                text = "Pr\u00f3ximo",
                enabled = required,
                onClick = { onSubmit() }
            )
        }
    }
}

/**
 * Decorative hero animation. One infinite transition drives four values. Scale, rotation and float
 * share a 2400 ms reversing tween, so they move in step, while glow runs at 1200 ms and completes
 * two pulses per cycle of the others.
 */
@Composable
fun HeroAnimation() {

    val transition = rememberInfiniteTransition(label = "hero")

    val scale by transition.animateFloat(
        0.95f,
        1.05f,
        infiniteRepeatable(tween(2400, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "pulse"
    )

    val rotation by transition.animateFloat(
        -4f,
        4f,
        infiniteRepeatable(tween(2400, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "rot"
    )

    val float by transition.animateFloat(
        -6f,
        6f,
        infiniteRepeatable(tween(2400, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "float"
    )

    val glow by transition.animateFloat(
        0.7f,
        1.2f,
        infiniteRepeatable(tween(1200), RepeatMode.Reverse),
        label = "spark"
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(190.dp)
                .scale(scale)
                .clip(CircleShape)
                .background(ColorPalette.Ocean.copy(alpha = 0.18f))
        )

        Box(
            modifier = Modifier
                .offset(70.dp, 60.dp)
                .size(70.dp)
                .clip(CircleShape)
                .background(ColorPalette.Orange.copy(alpha = 0.18f))
        )

        Box(modifier = Modifier.rotate(rotation)) {
            showLogo(
                size = 120f, modifier = Modifier
            )
        }

        // The float value is added for the first and fourth tiles and subtracted for the second
        // and third, so neighbouring tiles drift in opposite directions. At float 6 the first tile
        // sits at y -54 and the second at -76.
        OptionCard(
            PlaceholderIcons.d2_D_2_t(),
            ColorPalette.Orange,
            Modifier.offset((-110).dp, (float + -60).dp)
        )
        OptionCard(
            PlaceholderIcons.O2_a_2_l(),
            ColorPalette.Green,
            Modifier.offset(110.dp, (-70 - float).dp)
        )
        OptionCard(
            PlaceholderIcons.k1_c_2_s(),
            ColorPalette.Yellow,
            Modifier.offset((-105).dp, (65 - float).dp)
        )
        OptionCard(
            PlaceholderIcons.y3_a_2_l(),
            ColorPalette.Violet,
            Modifier.offset(105.dp, (float + 60).dp)
        )

        // The sparkle's scale follows glow between 0.7 and 1.2, on top of its 22dp size.
        Icon(
            PlaceholderIcons.a_a_2_p(),
            contentDescription = null,
            modifier = Modifier
                .offset(55.dp, (-85).dp)
                .scale(glow)
                .size(22.dp),
            tint = ColorPalette.Yellow
        )
    }
}

/**
 * Landing screen. visible flips to true on the first frame, so enter springs from 0 to 1. With a
 * damping ratio of 0.8, which is under 1, it can briefly overshoot 1.
 */
@Composable
fun WelcomeScreen(onStart: () -> Unit) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val isLoading = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val visible = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        visible.value = true
    }

    val enter by animateFloatAsState(
        if (visible.value) 1f else 0f,
        spring(dampingRatio = 0.8f),
        label = "enter"
    )

    val secondary = ColorPalette.Ocean
    val primary = ColorPalette.Orange

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = currentColors().background)
            .drawBehind {
                // Both circles are centred on corners (top-right and bottom-left) with radii of
                // 0.7 and 0.6 of the width, so only part of each is visible.
                drawCircle(
                    color = secondary.copy(alpha = 0.15f),
                    radius = size.width * 0.7f,
                    center = Offset(size.width, 0f)
                )
                drawCircle(
                    color = primary.copy(alpha = 0.12f),
                    radius = size.width * 0.6f,
                    center = Offset(0f, size.height)
                )
            }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(30.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                showLogo(
                    size = 40f, modifier = Modifier
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "DAYPLAN",
                    color = primary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Black
                )
            }

            Spacer(modifier = Modifier.height(50.dp))

            // At enter 0 the headline sits 12dp lower at scale 0.9; at enter 1 it reaches offset 0
            // and scale 1.
            Text(
                text = "Organize seu dia.\nNa hora certa.",
                modifier = Modifier
                    .offset(y = ((1f - enter) * 12f).dp)
                    .scale(enter * 0.1f + 0.9f),
                color = currentColors().text,
                fontSize = 34.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp
            )

            Spacer(modifier = Modifier.height(16.dp))

            Box(modifier = Modifier.scale(enter * 0.1f + 0.9f)) {
                HeroAnimation()
            }

            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 22.dp, end = 22.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                if (errorMessage.value != null) {
                    // The !! is covered by the null check on the line above.
                    val message = errorMessage.value!!
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorPalette.Red,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                }

                val icon = PlaceholderIcons.m2_f_2_p()
                // The button is disabled while isLoading is true, so repeated taps cannot start
                // onStart during a request.
                UiComponents.textButton(
                    text = "Continuar com e-mail",
                    enabled = !isLoading.value,
                    icon = icon,
                    onClick = { onStart() }
                )

                TermsText()
            }
        }

        if (isLoading.value) {
            UiComponents.loadingIndicator()
        }
    }
}

/**
 * Switches between the landing screen and the auth form with a crossfade. Leaving the form removes
 * AuthFlowScreen from composition, so its remembered inputs start empty when it is opened again.
 */
@Composable
fun WelcomeContent() {
    val showForm = remember { mutableStateOf(false) }

    AnimatedContent(
        targetState = showForm.value,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "welcome"
    ) { formVisible ->
        if (formVisible) {
            AuthFlowScreen(onBack = { showForm.value = false })
        } else {
            WelcomeScreen(onStart = { showForm.value = true })
        }
    }
}

/**
 * Runs a suspend request with loading and error feedback. The `in` projections accept holders of
 * Boolean or String? as well as any wider type.
 */
fun runPinRequest(
    scope: CoroutineScope,
    loadingState: MutableState<in Boolean>,
    errorState: MutableState<in String?>,
    view: View,
    callback: suspend () -> Unit
) {

    // Both states are set synchronously before launching, so the UI shows loading and drops the
    // old error on the same frame as the tap.
    loadingState.value = true
    errorState.value = null

    scope.launch {
        try {
            callback()
        } catch (e: CancellationException) {
            // Cancellation, for example when the scope's composable leaves composition, is
            // rethrown so it ends the coroutine instead of being shown as an error.
            throw e
        } catch (e: Exception) {
            // A throw with a null message still shows a generic error text.
            errorState.value = e.message ?: "Algo deu errado."
        } finally {
            // The finally block clears loading on every outcome, including cancellation.
            loadingState.value = false
        }
    }
}

// The option lists and the final screen: their bodies are in compiled form (ScreenComposable
// variants 0 and 1, ThemeContentLambda kind 1) and take the composer.

/** The ORG step's cards, one per habit; [selected] holds the picked index (-1 for none). */
@Composable
fun HabitsList(options: List<String>, view: View, selected: MutableIntState) {
    ScreenComposable(options, view, selected, 0).invoke(currentComposer, 0)
}

/** The USE step's cards: each option is (key, emoji, title, description); [selected] holds the key. */
@Composable
fun UseCaseList(options: List<List<String>>, view: View, selected: MutableState<String>) {
    ScreenComposable(options, view, selected, 1).invoke(currentComposer, 0)
}

/**
 * The final step: the welcome with the user's [name] and the list of what the app helps with, whose
 * first three dots fill in one by one as [phase] steps to 3 (HapticFeedbackRepeater, one tick each).
 */
@Composable
fun FinalContent(name: String, phase: MutableIntState) {
    val view = LocalView.current
    // The haptic sequence starts once when this content enters composition, running in the
    // effect's coroutine scope.
    LaunchedEffect(Unit) { HapticFeedbackRepeater(view, phase).run() }
    ThemeContentLambda(1, name, phase).invoke(currentComposer, 0)
}

/**
 * "Complete seu cadastro" (NEEDS_PROFILE): the WhatsApp number (and the name, when the account has
 * none), then, for an account without a PIN, the PIN and its confirmation; the steps are
 * SignUpStepContent2's, which save through ProfileUpdateJob.
 */
@Composable
fun ProfileCompletionScreen() {
    // Collected as state, so this screen recomposes when the session's user changes.
    val user = SessionManager.user.collectAsState().value
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    // Decided once from the first user value. A null name, or a trimmed name under 2 characters
    // such as " A ", means the name step is shown.
    val askName = remember { (user?.name ?: "").trim().length < 2 }
    val name = remember { mutableStateOf(user?.name ?: "") }
    val phone = remember { mutableStateOf(user?.whatsapp ?: "") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val step = remember { mutableIntStateOf(0) }
    val firstPin = remember { mutableStateOf<String?>(null) }
    Box(Modifier.fillMaxSize().background(currentColors().background).statusBarsPadding().navigationBarsPadding().imePadding()) {
        // hasPin != true also treats a missing user or a null hasPin as having no PIN, which
        // includes the PIN steps.
        AnimatedContent(targetState = step.intValue, label = "profile") { s ->
            SignUpStepContent2(askName, user?.hasPin != true, scope, view, name, phone, error, loading, step, firstPin)
                .invoke(this, s, currentComposer, 0)
        }
    }
}
