package app.device

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fennevo.vpn.core.model.SplitTunnelApp

/**
 * The apps split tunnelling can include or exclude. The mapping and the filter are the bodies of
 * app/signin DispatchFunction kind 3 and ActionDispatcher kind 9, which cannot be called from here
 * while app/signin is outside the build; the lines below do the same.
 */
class InstalledAppsProvider(context: Context) {
    @JvmField
    val packageManager: PackageManager = context.packageManager

    @JvmField
    val ownPackage: String = context.packageName

    suspend fun installedApps(): List<SplitTunnelApp> = withContext(Dispatchers.IO) {
        // A system app the user can open from the launcher is listed as an ordinary app.
        val launchable = packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .mapTo(HashSet()) { it.activityInfo.packageName }
        packageManager.getInstalledApplications(0)
            // ActionDispatcher kind 9: the app's own package is left out.
            .filter { it.packageName != ownPackage }
            .map { info ->
                // DispatchFunction kind 3: a blank label falls back to the package name; FLAG_SYSTEM
                // or FLAG_UPDATED_SYSTEM_APP makes a system app unless the package is in the set.
                val label = info.loadLabel(packageManager).toString().ifBlank { info.packageName }
                SplitTunnelApp(info.packageName, label, ((info.flags and 1) != 0 || (info.flags and 128) != 0) && !launchable.contains(info.packageName))
            }
            .sortedBy { it.label.lowercase() }
    }
}
