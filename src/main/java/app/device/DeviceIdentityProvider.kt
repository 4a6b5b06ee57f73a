/*
 * Supplies a random per-install fingerprint and a readable device name, preferring the name the
 * user gave the device over the build's manufacturer and model.
 */
package app.device

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

/**
 * What the backend learns about this device when it registers (VpnConnectorImpl). The
 * fingerprint is made once; the caller stores it, so later registrations reuse it.
 */
class DeviceIdentityProvider(private val context: Context) {
    /**
     * A random id, not derived from any hardware or Android id, so it says nothing about the device
     * beyond "the same install".
     */
    fun createFingerprint(): String = UUID.randomUUID().toString()

    /**
     * The name the user gave the device in the system settings, else manufacturer and model.
     */
    fun deviceName(): String {
        // Any exception while reading the setting counts as no name.
        val userName = runCatching { Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) }.getOrNull()
        if (!userName.isNullOrBlank()) return userName.trim()
        val model = Build.MODEL.orEmpty().trim()
        val manufacturer = Build.MANUFACTURER.orEmpty().trim()
        // Example: manufacturer Xiaomi and model Xiaomi 13 give Xiaomi 13, because the
        // case-insensitive prefix check avoids doubling the name; Google and Pixel 7 give Google
        // Pixel 7.
        return if (manufacturer.isBlank() || model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
    }
}
