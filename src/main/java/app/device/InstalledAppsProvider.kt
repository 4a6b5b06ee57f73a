/*
 * Lists installed apps for the split-tunnel picker on the IO dispatcher, sorted by label. Each
 * call collects the launcher-visible packages once, then filters every installed application and
 * maps the remaining ones to SplitTunnelApp using that set. Nothing is cached between calls.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.signin.ActionDispatcher
import app.signin.DispatchFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fennevo.vpn.core.model.SplitTunnelApp

/**
 * The apps split tunnelling can include or exclude. The filter and the mapping are the bodies of
 * ActionDispatcher kind 9 and DispatchFunction kind 3.
 */
class InstalledAppsProvider(context: Context) {
    /**
     * These are public JVM fields rather than getters, so Java code reads them directly from the
     * provider instance.
     */
    @JvmField val packageManager: PackageManager = context.packageManager

    @JvmField val ownPackage: String = context.packageName

    suspend fun installedApps(): List<SplitTunnelApp> = withContext(Dispatchers.IO) {
        // A system app the user can open from the launcher is listed as an ordinary app.
        val launchable = packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .mapTo(HashSet()) { it.activityInfo.packageName }
        // lowercase makes the final sort case-insensitive, giving Alpha, beta, Zoom rather than
        // Alpha, Zoom, beta.
        packageManager.getInstalledApplications(0)
            // The app's own package is left out; a blank label falls back to the package name, and
            // FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP makes a system app unless it is in the set.
            .filter { ActionDispatcher(9, this@InstalledAppsProvider).invoke(it) as Boolean }
            .map { DispatchFunction(this@InstalledAppsProvider, 3, launchable).invoke(it) as SplitTunnelApp }
            .sortedBy { it.label.lowercase() }
    }
}
