package app.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import br.com.zenteria.h6list.MainActivity

/**
 * "Lembre-me" of the onboarding's reminder step (n2.l_2 kind 4): on Android 13+ asks for the
 * notification permission the reminders need, through MainActivity's permission launcher. Nothing
 * happens when it is already granted, on older versions, or with no live activity.
 */
fun requestNotificationPermission(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return
    MainActivity.instance?.launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)
}
