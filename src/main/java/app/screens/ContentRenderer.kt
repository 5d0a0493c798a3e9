/*
 * Maps each intro page and each date mode to the composable that shows it. The two RowScope
 * lambdas draw nothing.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.list.AllTasksScreen
import app.model.IntroPage
import app.onboarding.SetupPage
import app.onboarding.WelcomePage
import app.calendar.CalendarScreen
import app.ui.FeaturesPage

private object ContentRenderer {

  val introPage: @Composable (IntroPage) -> Unit = { p ->
    when (p) {
      IntroPage.WELCOME -> WelcomePage()
      IntroPage.FEATURES -> FeaturesPage()
      IntroPage.SETUP -> SetupPage()
      IntroPage.DONE -> DonePage()
    }
  }

  /**
   * Only TODAY shows the calendar, and every other DateRange value shows the full task list.
   */
  val modeContent: @Composable (DateRange) -> Unit = { m ->
    if (m == DateRange.TODAY) {
      CalendarScreen()
    } else {
      AllTasksScreen()
    }
  }

  /**
   * This empty lambda fills a row slot that has no actions to show.
   */
  val emptyActions: @Composable RowScope.() -> Unit = {}

  val emptyContent: @Composable RowScope.() -> Unit = {}
}
