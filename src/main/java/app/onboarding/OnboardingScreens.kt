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
import app.screens.appClickable
import app.screens.appColors
import app.screens.iconButton
import app.screens.progressBar
import app.screens.textButton

const val INITIAL_INDEX = 0

private val brushColors = listOf(
    o0.t_2.c,
    o0.t_2.b
)

@Composable
fun PrivacySetupStep(action: () -> Unit) {
    // Both toggles default to on when nothing is stored.
    val lockOn = remember { mutableStateOf(Settings.getBoolean("lockEnabled", true)) }
    val faceIdOn = remember { mutableStateOf(Settings.getBoolean("faceIDEnabled", true)) }
    OnboardingButton("Próximo", action = action, content = { LockScreenContent(lockOn, faceIdOn) })
}

@Composable
fun WelcomeStep(action: () -> Unit) {
    val view = LocalView.current
    // The haptic fires once each time this step enters composition.
    LaunchedEffect(Unit) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    }
    OnboardingButton("Começar", action = action, content = {})
}

@Composable
fun StepsPager() {
        val context = LocalContext.current
        val view = LocalView.current
        val currentIndex: MutableIntState = remember {
            mutableIntStateOf(0)
        }
        val forward = remember {mutableStateOf(true)}
        // Etapa de biometria só aparece se o aparelho puder autenticar
        val bIO = remember {
            BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        }


        // Built once; BIO is left out when the device cannot authenticate, so every step after ORG
        // moves up by one position and steps must be found by value, not by a fixed index.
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
        // On the first and final steps this handler is disabled, so system back is not intercepted
        // there.
        BackHandler(enabled = canGoBack) {
            updatePage(currentIndex.intValue - 1, forward, currentIndex, steps)
        }

        Column(
            A.c_2.g(A.c_2.h(Modifier.fillMaxSize().background(appColors().background)))
        ) {
            Row(
                Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Topo: botão voltar padronizado (fora na primeira e na final)
                if (currentIndex.intValue in 1 .. steps.lastIndex-1) {
                    iconButton(
                        icon = e2.u_2.m(),
                        onClick = { updatePage(currentIndex.intValue - 1, forward, currentIndex, steps) },
                        contentDescription = "Voltar"
                    )
                }
                Spacer(Modifier.weight(1f))
                // "Pular" only advances the index and never runs RemindersStep's action, so
                // whatever that action does is skipped.
                if (current == OnboardingStep.REMIND)
                {
                    Box(
                        Modifier
                            .height(40.dp)
                            .clip(CircleShape)
                            .background(appColors().surfaceVariant)
                            .appClickable(onClick = {
                                updatePage(currentIndex.intValue + 1, forward, currentIndex, steps)
                            })
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Pular",
                            color = appColors().primary,
                            fontSize = 16.sp,
                            fontWeight = U0.k_2.k
                        )
                    }
                }
            }
            if (current != OnboardingStep.DONE) {
                // DONE is left out of the total: with all six steps WELCOME shows 1 of 5 and
                // REMIND 5 of 5; without BIO the total is 4.
                progressBar(currentIndex.intValue + 1, steps.size - 1)
            }

            Spacer(Modifier.height(20.dp))
            // The transition reads forward when current changes, which is why updatePage writes
            // forward before the index.
            AnimatedContent(
                targetState = current,
                label = "onb",
                transitionSpec = {
                    if (forward.value) slideIn { IntOffset(it.width,0) } togetherWith slideOut {IntOffset(-it.width,0)} else
                        slideIn{IntOffset(-it.width,0)} togetherWith slideOut {IntOffset(it.width,0)}
                }
            ) { step -> ScreenComposable(step, steps, context, view, currentIndex, forward) }
        }
}

// Vai para a etapa indicada e guarda a direção da animação
fun updatePage(page: Int, forward: MutableState<Boolean>, currentIndex: MutableIntState, steps: List<OnboardingStep>){
    page.let {
        // Direction is taken from the unclamped target before the index moves, so a request past
        // the last step still counts as forward.
        forward.value = it > currentIndex.intValue
        // Clamping keeps steps[currentIndex] in range: -1 stays at 0, and a request past the end
        // stays on the last step.
        currentIndex.intValue = it.coerceIn(0, steps.size - 1)
    }
}


@Composable
fun HabitsStep(action: () -> Unit) {
    val selected: MutableIntState = remember { mutableIntStateOf(-1) }

    val view = LocalView.current
    val options = listOf(
        "Escrevo tudo em papel ou no bloco de notas",
        "Uso outro aplicativo de tarefas",
        "Crio eventos no calendário",
        "Tento lembrar de cabeça 😅"
    )

    // -1 means no option is picked; the button stays disabled until a choice is made.
    OnboardingButton("Próximo", selected.intValue >= 0, action, { HabitsList(options, view, selected) })
}

@Composable
fun RemindersStep(action: () -> Unit) {
    // True only when the stored reminder type is "alarm"; any other value counts as false.
    val mode = remember { mutableStateOf(Settings.getReminderType() == "alarm") }

    val morning = remember { mutableStateOf(Settings.getBoolean("morningOverview", true)) }
    val evening = remember { mutableStateOf(Settings.getBoolean("eveningReview", true)) }

    OnboardingButton("Lembre-me", action = action, content = { ReminderContent(mode, morning, evening) })
}

@Composable
fun OptionCard(
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(18.dp)
    val borderColor = if (selected) appColors().primary else o0.t_2.f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp)
            .clip(shape)
            .background(appColors().surface)
            .border(1.5.dp, borderColor, shape)
            .clickable { onClick() }
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // weight(1f) gives the content the rest of the row so the check icon stays at the end.
        Box(Modifier.weight(1f)) {
            content()
        }
        if (selected) {
            Icon(
                y3.a_2.l(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = appColors().primary
            )
        }
    }
}


@Composable
fun OnboardingButton(
    text: String,
    enabled: Boolean = true,
    action: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize())
    {
        // Only the content scrolls; weight(1f) keeps the button fixed below it.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            content()
        }
        textButton(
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
    val selected: MutableState<String> = remember { mutableStateOf (Settings.getString("useCase", "")) }
    val view = LocalView.current

    val options = listOf(
        listOf("pessoal", "🏡", "Vida pessoal", "Casa, compras, contas, saúde e família."),
        listOf("trabalho", "💼", "Trabalho", "Clientes, reuniões, prazos e entregas."),
        listOf("estudos", "📚", "Estudos", "Aulas, provas, leituras e revisões."),
        listOf("tudo", "✨", "Um pouco de tudo", "Organizar trabalho e vida no mesmo lugar.")
    )
    // An empty string means no use case is chosen yet; the button stays disabled until one is
    // picked, and the choice is stored only when the button is pressed.
    OnboardingButton(
        "Próximo",
        enabled = selected.value.isNotEmpty(),
        action = {

                selected.value.let {
                    Settings.setString("useCase", it)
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
    val user = SessionManager.user.value
    // Falls back to an empty name when there is no user.
    val name = user?.name ?: ""
    val view = LocalView.current
    val phase = remember { mutableIntStateOf(0) }

    // Runs once each time this step enters composition; phase goes from 0 to 1 after the first
    // composition, so FinalContent sees a change.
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
