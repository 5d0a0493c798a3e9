package app.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.logoutCoroutine() = launch {
    try {
        // The request runs on the IO dispatcher, and any failure is swallowed below.
        withContext(Dispatchers.IO) {
            ApiClient.request("logout", emptyMap<String, Any?>())
        }
    } catch (ignored: Exception) {}
    // the local session is cleared even if the server call failed
    SessionManager.logout()
}
