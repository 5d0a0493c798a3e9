/*
 * Builds the app's top-level Compose UI from shared flows. AuthScreen picks a screen for each
 * SessionState and layers the blocked-account banner, the feedback snackbar, the event overlay and
 * the loading overlay over it. Once the session is READY, TabsScreen shows the selected tab, the
 * floating add button and BottomBar, all read from HomeNavigator flows. ItemList then shows each
 * stacked item as a modal bottom sheet, whose content SheetContent picks by the item's kind. Back
 * presses in the browse tab and sheet dismissals go back to HomeNavigator through reverseList and
 * removeItem, and HomeNavigator changes the flows that drive the screens.
 */
@file:JvmName("HomeScreenKt")

package app.screens

import app.settings.AppScreens
import app.ui.TaskScreens
import app.calendar.DayTaskList
import app.calendar.FilterSheet
import app.calendar.CalendarScreen
import app.calendar.InboxScreen
import app.calendar.TodayScreen
import app.settings.FoldersScreen
import app.settings.mainMenuItems
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AcUnit
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.EventOverlay
import app.components.FeedbackSnackbar
import app.components.LoadingOverlay
import app.model.ToastMessage
import app.model.DateUtils
import app.model.SessionManager
import app.model.Settings as AppSettings
import app.model.SessionState
import app.model.Announcer
import app.onboarding.ProfileCompletionScreen
import app.onboarding.StepsPager
import app.onboarding.WelcomeContent
import app.settings.TemplateDetailSheet
import app.settings.subPageScaffold
import app.tasks.ui.DeadlineSection
import app.tasks.ui.QuickAddSheet
import app.tasks.ui.TaskDetailScreen
import app.tasks.ui.FriendsSection
import app.tasks.ui.RecurrenceSection
import app.tasks.ui.RemindersSection
import app.tasks.ui.ScheduleSection
import app.tasks.ui.TagsSection
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Draws nothing unless SessionManager.blocked is true; then draws a red pill under the status bar.
 * AuthScreen shows it only in the READY phase, so a blocked account shows no banner before that.
 */
@Composable
fun BlockedAccountBanner() {
    // Collected as state, so the banner appears or disappears as soon as the flag flips, without
    // the parent recomposing.
    val blocked by SessionManager.blocked.collectAsState()
    if (!blocked) return
    // The full-width box with TopCenter alignment centres the pill, and statusBarsPadding keeps it
    // below the system status bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 4.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(ColorPalette.Red)
                .padding(horizontal = 14.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No content description, so the icon is decorative and the text carries the meaning.
            Icon(Icons.Filled.AcUnit, null, Modifier.size(14.dp), Color.White)
            Spacer(Modifier.width(6.dp))
            Text("Somente leitura \u00b7 Conta bloqueada", color = Color.White, fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold)
        }
    }
}
/**
 * Renders the browse tab from the path TabsScreen passes in, handing the AnimatedContent scope and
 * the top entry, which may be null, to AnimatedContentRenderer.content.
 */
@Composable
fun ShowEntries(entries: List<HandlerHolder>) {
    // Only the top entry is animated and shown; an empty list gives a null target, the browse home.
    AnimatedContent(
        targetState = entries.lastOrNull(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "browse"
    ) { entry -> AnimatedContentRenderer.content(this, entry) }
}
/**
 * Small rounded square holding today's day of the month. When selected it uses an accent border
 * with a 15% accent fill; otherwise it uses a secondary border and no fill.
 */
@Composable
fun DayBadge(selected: Boolean) {
    val textColor = if (selected) currentColors().accent else currentColors().secondary
    Box(
        Modifier.size(22.dp)
            .clip(RoundedCornerShape(5.dp))
            .border(1.8.dp, textColor, RoundedCornerShape(5.dp))
            .then(if (selected) Modifier.background(textColor.copy(alpha = 0.15f))
            else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // The calendar is rebuilt from the current time on every recomposition, so the number
        // moves to the next day only when the badge recomposes.
        val calendar = Calendar.getInstance(Locale("pt", "BR")).apply { timeInMillis = System.currentTimeMillis() }
        calendar.firstDayOfWeek = DateUtils.firstDayOfWeek
        Text(calendar.get(Calendar.DAY_OF_MONTH).toString(), color = textColor, fontSize = 11.sp,
            fontWeight = FontWeight.Bold)
    }
}

@Composable
fun AuthScreen() {
    val session by SessionManager.session.collectAsState()
    val loading by SessionManager.loading.collectAsState()
    // feedback is the toast on screen, and null hides it. eventTime is the stamp handed to
    // EventOverlay.
    var feedback by remember { mutableStateOf<ToastMessage?>(null) }
    var eventTime by remember { mutableLongStateOf(0L) }

    val view = LocalView.current
    val context = LocalContext.current

    // Keyed on Unit, so it runs once when AuthScreen enters composition and not on later phase
    // changes. It hides the keyboard, clears any toast and stamps eventTime.
    LaunchedEffect(Unit) {
        context.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
        feedback = null
        eventTime = System.currentTimeMillis()
    }

    // Toasts announced anywhere in the app (Announcer) become the feedback shown below; the
    // plan signals on the same queue carry no message.
    LaunchedEffect(Unit) {
        // collect suspends for as long as AuthScreen stays composed. Events without a message are
        // skipped, and a newer message replaces the one showing.
        Announcer.channel.collect { event -> event.message?.let { feedback = it } }
    }

    // Logs every change of phase or loading flag.
    LaunchedEffect(session, loading) {
        Log.d("AuthScreen", "phase=$session loading=$loading")
    }

    // A deep link that came in before the session was ready (MainActivity.pendingUri) is opened
    // once it is.
    val sessionState = remember { mutableStateOf(session) }
    // Remembered outside the effect, so this flag keeps its value across the effect's restarts on
    // each session change.
    val linkHandled = remember { mutableStateOf(false) }
    // sessionState is updated before the coroutine runs, so it sees the new phase. The coroutine
    // runs in this effect's scope and is cancelled when the session changes again or the screen
    // leaves composition.
    LaunchedEffect(session) {
        sessionState.value = session
        @Suppress("UNCHECKED_CAST")
        (PendingDeepLinkCoroutine(sessionState, linkHandled, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    // Children are stacked in order, so later ones draw on top: phase screen, banner, snackbar,
    // event overlay, and the loading overlay last.
    Box(
        Modifier.fillMaxSize().background(currentColors().background)
    ) {
        // Each phase has its screen: welcome and sign-in, "Complete seu cadastro", the onboarding
        // pager, the tabs.
        Crossfade(targetState = session, animationSpec = tween(300), label = "phase") { phase ->
            when (phase) {
                SessionState.SIGNED_OUT -> WelcomeContent()
                SessionState.NEEDS_PROFILE -> ProfileCompletionScreen()
                SessionState.ONBOARDING -> StepsPager()
                SessionState.READY -> TabsScreen()
            }
        }

        // Tied to READY because only then is the tab UI shown under it.
        if (session == SessionState.READY) BlockedAccountBanner()

        // The second argument is 96.dp while the tabs and their bottom bar are shown and 30.dp in
        // the other phases. The trailing lambda clears feedback, which hides the snackbar.
        FeedbackSnackbar(feedback, if (session == SessionState.READY) 96.dp else 30.dp) { feedback = null }
        EventOverlay(eventTime)

        // Never shown while signed out, even if loading is true.
        if (loading && session != SessionState.SIGNED_OUT) LoadingOverlay()
    }
}

@Composable
fun TabsScreen() {
    // By their use here, daysFlow holds the selected BrowseTab and todayFlow holds the picked
    // DateRange.
    val selectedTab by HomeNavigator.daysFlow.collectAsState()
    val selection by HomeNavigator.todayFlow.collectAsState()
    val searchQuery by HomeNavigator.searchQuery.collectAsState()
    // The browse path: its top entry is the page shown in the browse tab.
    val items by HomeNavigator.itemList.collectAsState()
    val version by AppSettings.revision.collectAsState()
    val view = LocalView.current

    // Read so the screen recomposes whenever the preferences change.
    version.toInt()
    // Back is taken over only in the browse tab with a non-empty path, where each press calls
    // reverseList. Once the path is empty the handler is disabled and the system handles back.
    BackHandler(enabled = selectedTab == BrowseTab.BROWSE && items.isNotEmpty()) { HomeNavigator.reverseList() }
    Column(Modifier.fillMaxSize().background(currentColors().background)) {
        // weight(1f) gives the tab content all the height the bottom bar leaves.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            AnimatedContent(
                targetState = selectedTab,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "tab"
            ) { tab ->
                when (tab) {
                    BrowseTab.BROWSE -> ShowEntries(items)
                    BrowseTab.INBOX -> InboxScreen()
                    BrowseTab.FOLDERS -> FoldersScreen()
                    // The days tab shows "Hoje" or "Em breve" by the range its chips pick.
                    BrowseTab.DAYS -> if (selection == DateRange.TODAY) TodayScreen() else CalendarScreen()
                }
            }
            // Hidden only while browsing a non-empty stack whose top entry is not a detail.
            val showAddButton = !(selectedTab == BrowseTab.BROWSE && items.isNotEmpty() && items.last() !is DetailResult)
            // Example: in the browse tab with a LabelResult on top, the button is hidden. With a
            // DetailResult on top, an empty path, or any other tab, it shows.
            if (showAddButton) {
                // The click passes the current tab, range, search query and whole path to
                // startAdd, so what it opens depends on where the user is.
                Box(
                    Modifier.align(Alignment.BottomEnd)
                        .padding(end = 20.dp, bottom = 18.dp)
                        .size(62.dp)
                        .shadow(
                            14.dp, CircleShape,
                            ambientColor = currentColors().accent.copy(alpha = 0.45f),
                            spotColor = currentColors().accent.copy(alpha = 0.45f)
                        )
                        .clip(CircleShape)
                        .background(currentColors().accent)
                        .pressClickable(onClick = { HomeNavigator.startAdd(selectedTab, selection, searchQuery, items) }),
                    contentAlignment = Alignment.Center
                ) { Icon(Icons.Filled.Add, "Adicionar tarefa", Modifier.size(28.dp), Color.White) }
            }
        }
        // Each tab tap gives a tick haptic before HomeNavigator.setFilter receives the tab.
        BottomBar(selectedTab) { tab ->
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            HomeNavigator.setFilter(tab)
        }
    }
    // Called outside the Column. Its sheets are modal and draw over the whole screen.
    ItemList()
}

/**
 * One ModalBottomSheet per entry of itemsFlow, composed in list order, so later entries open above
 * earlier ones.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemList() {
    HomeNavigator.itemsFlow.collectAsState().value.forEach { item ->
        key(System.identityHashCode(item)) {
            // Swiping down or tapping outside calls removeItem for this item.
            // skipPartiallyExpanded makes the sheet open fully.
            ModalBottomSheet(
                onDismissRequest = { HomeNavigator.removeItem(item) },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                shape = RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp),
                containerColor = currentColors().background
            ) { SheetContent(item) }
        }
    }
}

/**
 * The sheet of one stacked page, by its kind; closing removes the page from the stack. Kinds whose
 * sheet isn't in the tree yet show an empty sheet.
 */
@Composable
fun SheetContent(item: EditorField) {
    // Remembered per item, so the same close lambda is reused while the item stays the same.
    val close: () -> Unit = remember(item) { { HomeNavigator.removeItem(item) } }
    // The sections are in compiled form and take the composer themselves.
    val composer = currentComposer
    // The type checks are tried first. Items matching none of them are then compared by equality
    // with the ConstantTag values, and anything else falls to the empty branch.
    when (item) {
        is Settings -> subPageScaffold(item.page, close, composer, 0)
        is Schedule -> ScheduleSection(item, close, composer, 0)
        is CustomRepeat -> RecurrenceSection(item, close, composer, 0)
        is Reminders -> RemindersSection(item, close, composer, 0)
        is Deadline -> DeadlineSection(item, close, composer, 0)
        is Labels -> TagsSection(item, close, composer, 0)
        is People -> FriendsSection(item, close, composer, 0)
        is TemplatePreview -> TemplateDetailSheet(item.index, close)
        is QuickAdd -> QuickAddSheet(item, close)
        is TaskDetail -> TaskDetailScreen(item, close)
        is PastDayDestination -> DayTaskList(item.day, close)
        is ResetFilter -> FolderEditorSheet(item, close)
        is ViewOptions -> FilterSheet(item.upcoming, close)
        is FolderMembers -> FolderMembersSheet(item, close)
        // These branches match by equals against fixed ConstantTag values, not by type.
        ConstantTag.first -> AppScreens.passwordForm(close)
        ConstantTag.second -> AppScreens.donationScreen(close)
        ConstantTag.third -> AppScreens.feedbackScreen(close)
        ConstantTag.fifth -> AppScreens.productivityScreen(close)
        ConstantTag.sixth -> TaskScreens.SmartInputHelp(close)
        else -> {}
    }
}

@Composable
fun BottomBar(selected: BrowseTab, onSelect: (BrowseTab) -> Unit) {
    // Used as dp for the row height.
    val barHeight = AppSettings.barHeight
    val range by HomeNavigator.todayFlow.collectAsState()
    Surface(
        modifier = Modifier.border(0.5.dp, currentColors().separator.copy(alpha = 0.6f), RoundedCornerShape(0.dp)),
        color = currentColors().surface,
        tonalElevation = 0.dp
    ) {
        Row(Modifier.fillMaxWidth().height(barHeight.dp), verticalAlignment = Alignment.CenterVertically) {
            // One equal-width label per BrowseTab entry, in declaration order, showing its
            // mainMenuItems label; the days tab is "Hoje" or "Em breve" by the range picked.
            BrowseTab.entries.forEach { tab ->
                val key = if (tab != BrowseTab.DAYS) tab.name.lowercase() else if (range == DateRange.TODAY) "today" else "upcoming"
                // first throws NoSuchElementException if mainMenuItems has no pair with that key.
                Text(mainMenuItems.first { it.first == key }.second,
                    Modifier.weight(1f).pressClickable(onClick = { onSelect(tab) }),
                    if (tab == selected) currentColors().accent else currentColors().secondary, 11.sp)
            }
        }
    }
}
