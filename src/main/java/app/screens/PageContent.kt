/*
 * Maps a settings route key to the composable that draws its page, and wraps whichever page is
 * chosen in one full-size column that scrolls vertically with its own remembered scroll state. An
 * instance is used as a composable function of an animated-content scope and a route string.
 * Neither the scope nor kind is read here. Pages that lead further receive openPage, and pages
 * that can leave receive close.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.settings.AppScreens
import app.settings.HelpScreens
import app.settings.accountScreen
import app.settings.settingsScreen

/**
 * The settings page router: draws the page of a route key ("main", "account", "general", …) in a
 * scrolling column. [openPage] pushes a sub-page, [close] closes the settings.
 */
class PageContent(
    private val kind: Int,
    private val openPage: (String) -> Unit,
    private val close: () -> Unit,
) : @Composable (AnimatedContentScope, String) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, route: String) {
        // All pages share this single scroll container, so their bodies are laid out as plain
        // column content and must not add a second vertical scroll of their own.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // A route that matches no branch draws nothing: the column stays empty and no error is
            // raised.
            when (route) {
                "main" -> settingsScreen(openPage, close, currentComposer, 0)
                "account" -> accountScreen(close, currentComposer, 0)
                "general" -> HelpScreens.GeneralSection(openPage)
                "calendar" -> HelpScreens.CalendarSection()
                "theme" -> HelpScreens.ThemePicker()
                "icon" -> HelpScreens.showIcon()
                "home" -> HelpScreens.HomeTabSection()
                "quickadd" -> HelpScreens.ActionsSection()
                "productivity" -> HelpScreens.GoalsSection()
                "reminders" -> HelpScreens.NotificationSettings(openPage, close)
                "notifications" -> AppScreens.notificationsScreen(close)
                "assistant" -> HelpScreens.ShortcutsSection()
                "help" -> HelpScreens.SupportSection()
                "about" -> HelpScreens.AboutSection()
                "news" -> HelpScreens.HighlightsSection()
                "sounds_alarm" -> HelpScreens.SoundPicker(true)
                "sounds_reminder" -> HelpScreens.SoundPicker(false)
                "smartlab" -> HelpScreens.InputPreview()
            }
        }
    }
}
