package app.settings

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.model.Settings

/**
 * Picks the launcher icon: enables the manifest's activity-alias of [icon] and disables the other
 * aliases in [icons] (without killing the app), and stores its id under "appIcon".
 */
class AppIconSwitch(
    private val context: Context,
    private val icons: List<*>,
    private val icon: AppIconDef,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val pm = context.packageManager
        // Enable the new one first, so the launcher never has no entry at all.
        pm.setComponentEnabledSetting(alias(icon), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        for (other in icons) {
            other as AppIconDef
            if (other.iconAlias != icon.iconAlias) {
                pm.setComponentEnabledSetting(alias(other), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            }
        }
        Settings.putString("appIcon", icon.iconId)
    }

    /** The alias names in the manifest are relative to the app's package (".IconDefault", …). */
    private fun alias(def: AppIconDef) = ComponentName(context.packageName, "br.com.zenteria.h6list." + def.iconAlias)
}
