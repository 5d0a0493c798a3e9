package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.settings.FoldersScreen
import app.settings.SearchScreen
import app.settings.FiltersSection
import app.settings.CompletedSection
import app.settings.LabelTasksScreen
import app.settings.TemplatesSection
import app.settings.SmartFilterPage
import app.settings.SmartFilterScreen
import app.screens.HomeScreen
import app.ui.JoinedRoomsScreen
import app.ui.ProjectContent
import app.calendar.InboxScreen
import home.EmptyItem

internal object AnimatedContentRenderer {

  /**
   * A null screen shows the home screen. The six browse pages of the menu are the shared
   * LambdaSingletons (ActionDispatcher 16 Buscar, 17 Amigos, 18 Filtros e etiquetas, 20 Concluídas,
   * 25 Gerenciar pastas) and IconOption.DEFAULT (22 Navegar por modelos, "Modelos de pasta"); 24 Entrada
   * pushes the inbox page (EmptyItem).
   */
  val content: @Composable AnimatedContentScope.(HandlerHolder?) -> Unit = { screen ->
    when (screen) {
      null -> HomeScreen()
      LambdaSingletons.HeaderContent -> JoinedRoomsScreen()
      LambdaSingletons.BodyContent -> SearchScreen()
      LambdaSingletons.RowContent -> FiltersSection()
      LambdaSingletons.ColumnContent -> CompletedSection()
      is LabelResult -> LabelTasksScreen(screen.label)
      is SmartFilterPage -> SmartFilterScreen(screen.key, screen.title)
      is ProjectPage -> ProjectContent(screen.projectId)
      is EmptyItem -> InboxScreen()
      LambdaSingletons.FooterContent -> FoldersScreen()
      IconOption.DEFAULT -> TemplatesSection()
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
