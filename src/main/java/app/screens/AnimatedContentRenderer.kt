package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.pages.FoldersScreen
import app.pages.LabelDetailScreen
import app.pages.LabelEditorScreen
import app.pages.LabelListScreen
import app.pages.LabelTasksScreen
import app.pages.SearchScreen
import app.pages.TrashScreen
import app.screens.HomeScreen
import app.ui.JoinedRoomsScreen
import app.ui.ProjectContent

private object AnimatedContentRenderer {

  /**
   * A null screen shows the home screen.
   */
  val content: @Composable AnimatedContentScope.(Screen?) -> Unit = { screen ->
    when (screen) {
      null -> HomeScreen()
      ScreenKinds.JoinedRooms -> JoinedRoomsScreen()
      ScreenKinds.LabelDetail -> LabelDetailScreen()
      ScreenKinds.LabelList -> LabelListScreen()
      ScreenKinds.LabelEditor -> LabelEditorScreen()
      is LabelResult -> SearchScreen(screen.label, screen.query)
      is LabelPage -> LabelTasksScreen(screen.page)
      is ProjectPage -> ProjectContent(null, false)
      ScreenKinds.Folders -> FoldersScreen()
      ScreenKinds.Trash -> TrashScreen()
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
