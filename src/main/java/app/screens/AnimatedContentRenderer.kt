package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.settings.FoldersScreen
import app.pages.LabelDetailScreen
import app.pages.LabelEditorScreen
import app.settings.LabelListScreen
import app.settings.LabelTasksScreen
import app.settings.SearchScreen
import app.settings.SmartFilterPage
import app.settings.SmartFilterScreen
import app.pages.TrashScreen
import app.screens.HomeScreen
import app.ui.JoinedRoomsScreen
import app.ui.ProjectContent

private object AnimatedContentRenderer {

  /**
   * A null screen shows the home screen.
   */
  val content: @Composable AnimatedContentScope.(HandlerHolder?) -> Unit = { screen ->
    when (screen) {
      null -> HomeScreen()
      ScreenKinds.JoinedRooms -> JoinedRoomsScreen()
      ScreenKinds.LabelDetail -> LabelDetailScreen()
      ScreenKinds.LabelList -> LabelListScreen()
      ScreenKinds.LabelEditor -> LabelEditorScreen()
      is LabelResult -> LabelTasksScreen(screen.label)
      is SmartFilterPage -> SmartFilterScreen(screen.key, screen.title)
      is ProjectPage -> ProjectContent(null, false)
      ScreenKinds.Folders -> FoldersScreen()
      ScreenKinds.Trash -> TrashScreen()
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
