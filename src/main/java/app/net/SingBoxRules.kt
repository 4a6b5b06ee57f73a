/*
 * Gathers the regexes, key lists and JSON helpers used to read and rewrite a sing-box tun inbound,
 * plus one-line forwards to ReflectionUtils and VpnComposables.
 */
package app.net

import app.ui.compose.VpnComposables

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** What FennevoVpnEngine reads and rewrites in a sing-box JSON config. */
internal object SingBoxRules {
    /**
     * One Gson instance shared by every user of this object.
     */
    val gson = Gson()

    /** A dotted-quad IPv4 literal, each part 0 to 255. */
    val ipv4Pattern = Regex("(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}")

    /** The tun inbound's own addresses: the list key and the older per-family keys. */
    val addressKeys = listOf("address", "inet4_address", "inet6_address")

    /**
     * tun inbound keys the app decides itself (split tunnelling goes through VpnService.Builder)
     * or that Android cannot honour.
     */
    val removedKeys = listOf("include_package", "exclude_package", "include_uid", "exclude_uid", "include_android_user", "auto_redirect")

    /**
     * Any element that is not an object, JsonNull included, gives null.
     */
    fun objectOrNull(element: JsonElement): JsonObject? = if (element.isJsonObject) element.asJsonObject else null

    /**
     * Numbers, booleans, JsonNull and missing keys all give null; only JSON strings are returned.
     */
    fun stringOrNull(json: JsonObject, key: String): String? =
        json.get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString

    /** "fe80::1" or "fe80::1%wlan0"; a host name never holds a colon. */
    fun isIpv6Literal(value: String): Boolean =
        ':' in value && value.substringBefore('%').all { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' || it == ':' || it == '.' }

    /** "address/length" with an IPv4 literal and a length up to 32, or an IPv6 literal and up to 128. */
    fun isUsableAddress(value: String): Boolean {
        val address = value.substringBefore('/')
        // Without a slash the length is empty, toIntOrNull gives null, and the value is rejected.
        val prefix = value.substringAfter('/', "").toIntOrNull() ?: return false
        return when {
            ipv4Pattern.matches(address) -> prefix in 0..32
            isIpv6Literal(address) -> prefix in 0..128
            else -> false
        }
    }
}

/** The forms FennevoVpnEngine calls ReflectionUtils' helpers in. */
internal fun Any.assignProperty(name: String, value: Any) = ReflectionUtils.setProperty(this, name, value)

internal fun invokeLibbox(name: String, vararg args: Any) = ReflectionUtils.invokeLibbox(name, *args)

internal fun Any.invokeMethod(name: String, vararg args: Any) = ReflectionUtils.invokeMethod(this, name, *args)

internal fun String.appendSingBoxParam(key: String): String = VpnComposables.appendSingBoxParam(this, key)
