/*
 * A no-argument callback in which kind selects what happens to self before or instead of running
 * continuation.
 */
package app.screens

import androidx.compose.runtime.MutableState
import br.com.zenteria.h6list.App
import app.model.SessionManager
import app.model.logoutCoroutine
import kotlinx.coroutines.launch

class StateUpdateAction(val continuation: () -> Unit, val self: MutableState<Any?>, val kind: Int) :
  () -> Unit {
  override operator fun invoke() {
    when (kind) {
      0 -> {
        self.value = "main"
        continuation()
      }
      1 -> {
        // This throws ClassCastException if self holds anything other than a String.
        app.model.Settings.putString("useCase", self.value as String)
        continuation()
      }
      2 -> {
        // Acts like a back step on a stack: [a, b, c] becomes [a, b], but a one-item list stays as
        // it is and runs continuation.
        if ((self.value as List<*>).size > 1) {
          self.value = (self.value as List<*>).dropLast(1)
        } else {
          continuation()
        }
      }
      3 -> {
        self.value = false
        continuation()
        // The logout starts only after continuation has run.
        App.scope.logoutCoroutine()
      }
      4 -> {
        self.value = false
        continuation()
      }
      else -> {
        // Any kind outside 0 to 4 lands here and finally opens the "quickadd" settings page.
        self.value = ""
        continuation()
        HomeNavigator.addItem(Settings("quickadd"))
      }
    }
  }
}
