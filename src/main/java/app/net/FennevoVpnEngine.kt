/*
 * Connects a prepared VPN session to the sing-box libbox runtime, or reports that only the
 * prepared session is available when libbox classes cannot load. start() runs a one-time
 * process-wide libbox setup, then fetches a subscription config and rewrites its outbounds, DNS,
 * route and tun inbound. It then creates and starts a libbox service through reflection with a
 * proxied platform interface. Success requires tunDescriptor to be set by the time start()
 * returns. shutdown() releases the service and descriptor and is called at the beginning of every
 * libbox start.
 */
package app.net

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import go.Seq
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.SetupOptions
import java.io.BufferedReader
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URL
import java.util.Locale
import app.signin.ActionDispatcher
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/** Couples the validated tunnel to sing-box libbox, falling back to the prepared session when libbox is absent. */
internal class FennevoVpnEngine(private val host: VpnHost) {
    /**
     * Libbox service object from newService, held untyped and driven by reflective calls; null
     * when nothing is running.
     */
    private var service: Any? = null
    /**
     * Exposed as a plain field so code outside this class can store the TUN descriptor; start()
     * treats a null value after the service starts as failure.
     */
    @JvmField var tunDescriptor: ParcelFileDescriptor? = null

    fun start(config: VpnTunnelConfig, descriptor: ParcelFileDescriptor?): StartResult {
        // Touching these classes forces them to load, so a missing runtime throws here;
        // runCatching catches even class-loading errors and turns them into the fallback result.
        runCatching { Libbox.CommandClashMode; PlatformInterface::class.java }.getOrElse {
            Log.i("FennevoVpnEngine", "sing-box libbox runtime is not bundled; using prepared Android VPN session")
            return StartResult.PreparedSessionOnly
        }
        // On the libbox path the caller must not pass its own descriptor, because libbox opens the
        // TUN itself.
        check(descriptor == null) { "libbox runtime must own Android TUN establishment" }
        shutdown()
        val service = host as FennevoVpnService
        val appContext = service.appContext
        // Setup runs once per process, shared by all engine instances; the class lock stops two
        // concurrent starts from both running it.
        synchronized(FennevoVpnEngine::class.java) {
            if (!setupDone) {
                // Context and locale failures are ignored, but a failing setup call below
                // propagates and leaves setupDone false, so the next start retries the whole
                // block.
                runCatching {
                    Seq::class.java.getMethod("setContext", Context::class.java)
                        .invoke(null, appContext.applicationContext)
                }
                runCatching {
                    // Converts a language tag such as "en-US" into "en_US".
                    invokeLibbox("setLocale", Locale.getDefault().toLanguageTag().replace("-", "_"))
                }
                val setupOptions = SetupOptions::class.java.getDeclaredConstructor().newInstance()
                setupOptions.assignProperty("basePath", appContext.filesDir.absolutePath)
                setupOptions.assignProperty(
                    "workingPath",
                    (appContext.getExternalFilesDir(null) ?: appContext.filesDir).absolutePath,
                )
                setupOptions.assignProperty("tempPath", appContext.cacheDir.absolutePath)
                // Options are set by property name through reflection rather than typed setters.
                setupOptions.assignProperty("fixAndroidStack", true)
                invokeLibbox("setup", setupOptions)
                setupDone = true
            }
        }
        val url = config.subscriptionUrl
        require(url.isNotBlank()) { "Missing subscription URL" }
        // The plain URL is tried first, then the two variants; distinct() fetches any duplicate
        // URL only once.
        val sources = listOf(
            url,
            url.appendSingBoxParam("format"),
            url.appendSingBoxParam("client"),
        ).distinct()
        var lastFailure: Throwable? = null
        // The first source that returns valid JSON wins; if all fail, the last failure is attached
        // as the cause.
        val fetched = sources.firstNotNullOfOrNull { source ->
            runCatching { fetchConfigJson(source) }.onFailure { lastFailure = it }.getOrNull()
        } ?: throw IllegalStateException("Marzban subscription did not return a sing-box JSON config", lastFailure)
        val configuration = runCatching {
            val root = JsonParser.parseString(fetched).asJsonObject
            // Replace outbound host names with their first IPv4 address.
            root.getAsJsonArray("outbounds")?.let {
                // Outbounds that already hold an IP literal are skipped; a host name that fails to
                // resolve or has no IPv4 address is left unchanged.
                for (outbound in it) {
                    val outboundObject = SingBoxRules.objectOrNull(outbound) ?: continue
                    val serverAddress = SingBoxRules.stringOrNull(outboundObject, "server") ?: continue
                    if (SingBoxRules.ipv4Pattern.matches(serverAddress) || SingBoxRules.isIpv6Literal(serverAddress)) continue
                    val resolvedAddress = runCatching {
                        InetAddress.getAllByName(serverAddress).firstNotNullOfOrNull { address ->
                            (address as? Inet4Address)?.hostAddress?.takeIf(String::isNotBlank)
                        }
                    }.getOrNull() ?: continue
                    outboundObject.addProperty("server", resolvedAddress)
                }
            }
            val directServerBypasses = linkedSetOf<String>()
            root.getAsJsonArray("outbounds")?.let {
                for (outbound in it) {
                    val outboundObject = SingBoxRules.objectOrNull(outbound) ?: continue
                    val server = SingBoxRules.stringOrNull(outboundObject, "server") ?: continue
                    if (SingBoxRules.ipv4Pattern.matches(server)) {
                        directServerBypasses += "$server/32"
                    } else if (SingBoxRules.isIpv6Literal(server)) {
                        directServerBypasses += "$server/128"
                    } else {
                        // Only names the first pass could not turn into IPv4 reach here; they may
                        // still yield IPv6 entries, with any "%scope" suffix stripped.
                        runCatching {
                            InetAddress.getAllByName(server).forEach { address ->
                                when (address) {
                                    is Inet4Address -> address.hostAddress?.let { directServerBypasses += "$it/32" }
                                    is Inet6Address -> address.hostAddress?.substringBefore("%")?.takeIf(String::isNotBlank)?.let {
                                        directServerBypasses += "$it/128"
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any DNS servers from the subscription are replaced by a single TLS server routed
            // through the "proxy" outbound.
            root.getAsJsonObject("dns")?.let { dns ->
                val servers = JsonArray()
                JsonObject().apply {
                    addProperty("tag", "dns-remote")
                    addProperty("address", "tls://1.1.1.1")
                    addProperty("detour", "proxy")
                }.let { servers.add(it) }
                dns.add("servers", servers)
                dns.addProperty("strategy", "ipv4_only")
                dns.getAsJsonArray("rules")?.let { rules ->
                    for (rule in rules) {
                        val dnsRule = SingBoxRules.objectOrNull(rule) ?: continue
                        val server = SingBoxRules.stringOrNull(dnsRule, "server")
                        val outbound = SingBoxRules.stringOrNull(dnsRule, "outbound")
                        // Any rule whose server is not already "dns-remote" is redirected to it,
                        // so after this loop every object rule uses "dns-remote".
                        if (server.isNullOrBlank() || server != "dns-remote" || outbound == "any")
                            dnsRule.addProperty("server", "dns-remote")
                        dnsRule.addProperty("strategy", "ipv4_only")
                    }
                }
                dns.addProperty("final", "dns-remote")
            }
            root.getAsJsonObject("route")?.let { route ->
                route.getAsJsonArray("rules")?.let { currentRules ->
                    // Drop direct rules that only match private IP ranges.
                    route.add("rules", currentRules.filter { routeRule ->
                        !(SingBoxRules.objectOrNull(routeRule)?.let { rule ->
                            SingBoxRules.stringOrNull(rule, "outbound") == "direct" &&
                                rule.get("ip_is_private").let { flag ->
                                    flag != null && flag.isJsonPrimitive && flag.asJsonPrimitive.isBoolean && flag.asBoolean
                                }
                        } ?: false)
                    }.fold(JsonArray()) { rules, rule -> rules.add(rule); rules })
                }
                // A missing or blank final outbound defaults to "proxy".
                if (SingBoxRules.stringOrNull(route, "final").isNullOrBlank()) route.addProperty("final", "proxy")
            }
            root.getAsJsonArray("inbounds")?.let {
                for (inbound in it) {
                    val tun = SingBoxRules.objectOrNull(inbound) ?: continue
                    if (SingBoxRules.stringOrNull(tun, "type") != "tun") continue
                    // coerceIn with equal bounds always yields 1280, whatever config.mtu holds.
                    tun.add("mtu", JsonPrimitive(config.mtu.coerceIn(1280, 1280)))
                    tun.addProperty("domain_strategy", "ipv4_only")
                    tun.add("strict_route", JsonPrimitive(false))
                    // Existing exclusions, whether an array of strings or a single string, are
                    // kept ahead of the server CIDRs; non-string entries are dropped.
                    if (directServerBypasses.isNotEmpty()) {
                        val existing = tun.get("route_exclude_address")
                        val exclusions = linkedSetOf<String>()
                        when (existing) {
                            is JsonArray -> existing.asJsonArray
                                .filter { element -> element.isJsonPrimitive && element.asJsonPrimitive.isString }
                                .forEach { element -> exclusions += element.asString }
                            is JsonPrimitive -> if (existing.isString) exclusions += existing.asString
                            else -> Unit
                        }
                        exclusions += directServerBypasses
                        tun.add("route_exclude_address", exclusions.fold(JsonArray()) { arr, cidr ->
                            arr.add(cidr); arr
                        })
                    }
                    // Address entries that isUsableAddress rejects are removed; an array left
                    // empty removes the key entirely, and non-string primitives are left alone.
                    SingBoxRules.addressKeys.forEach { key ->
                        when (val current = tun.get(key)) {
                            null -> Unit
                            is JsonArray -> {
                                val kept = current.asJsonArray
                                    .filter { element -> element.isJsonPrimitive && element.asJsonPrimitive.isString }
                                    .map { element -> element.asString }
                                    .filter(SingBoxRules::isUsableAddress)
                                val keptArray = JsonArray(); kept.forEach { address -> keptArray.add(address) }
                                if (keptArray.size() > 0) tun.add(key, keptArray) else tun.remove(key)
                            }
                            is JsonPrimitive -> {
                                if (current.isString && !SingBoxRules.isUsableAddress(current.asString)) tun.remove(key)
                            }
                            else -> Unit
                        }
                    }
                    SingBoxRules.removedKeys.forEach { key -> tun.remove(key) }
                }
            }
            // Any exception while parsing or rewriting propagates from getOrThrow before a service
            // is created.
            SingBoxRules.gson.toJson(root)
        }.getOrThrow()
        // A dynamic proxy implements PlatformInterface, so every callback libbox makes goes to
        // LibboxPlatformHandler.
        val handler = Proxy.newProxyInstance(
            PlatformInterface::class.java.classLoader,
            arrayOf(PlatformInterface::class.java),
            LibboxPlatformHandler(host, config, ActionDispatcher(8, this)),
        ) as PlatformInterface
        // newService is found by shape: two parameters, a String first and a type that accepts
        // PlatformInterface second.
        val newService = Libbox::class.java.methods.firstOrNull {
            it.name == "newService" && it.parameterTypes.size == 2 &&
                it.parameterTypes[0] == String::class.java && it.parameterTypes[1].isAssignableFrom(PlatformInterface::class.java)
        } ?: error("libbox newService(config, platformInterface) API is unavailable")
        this.service = newService.invoke(null, configuration, handler)
        // start is called reflectively, and the null-safe call skips it if newService returned
        // null.
        this.service?.invokeMethod("start")
        // Only a non-null tunDescriptor after start counts as success; shutdown() runs inside the
        // message lambda, so the half-started service is closed before IllegalStateException is
        // thrown.
        check(tunDescriptor != null) { shutdown(); "libbox did not establish Android TUN" }
        Log.i(
            "FennevoVpnEngine",
            "libbox data plane started split=${config.splitTunnelSettings.effectiveMode.name} packages=${config.splitTunnelSettings.effectivePackageNames.size}",
        )
        return StartResult.DataPlaneActive
    }

    /**
     * Returns the body only for a 2xx status with a body that starts with "{" and contains both
     * "inbounds" and "outbounds" keys; otherwise throws, letting start() move to the next source.
     */
    private fun fetchConfigJson(url: String): String {
        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 10_000
            readTimeout = 10_000
            // Redirects are followed, so the final response decides the status checked below.
            instanceFollowRedirects = true
            // Sends a sing-box Android client user agent and asks for JSON, so the server can
            // choose the sing-box format.
            setRequestProperty("User-Agent", "SFA/1.12.23 sing-box Android")
            setRequestProperty("Accept", "application/json, */*")
        }
        try {
            val status = connection.responseCode
            val body = if (status in 200..299) {
                connection.inputStream.bufferedReader().use(BufferedReader::readText)
            } else {
                // An error body is read so the connection can be drained, but any non-2xx status
                // fails the check below regardless of content.
                connection.errorStream?.bufferedReader()?.use(BufferedReader::readText).orEmpty()
            }
            check(status in 200..299 && body.trimStart().let { trimmed ->
                trimmed.startsWith("{") && "\"inbounds\"" in trimmed && "\"outbounds\"" in trimmed
            }) { "Subscription response was not sing-box JSON" }
            return body
        } finally {
            // Runs on both success and failure, so no connection stays open between source
            // attempts.
            connection.disconnect()
        }
    }

    fun shutdown() {
        // Fields are cleared first, so a repeated shutdown() finds nothing to close.
        val descriptor = tunDescriptor
        tunDescriptor = null
        val current = service
        // Pause failures are ignored silently; close failures are only logged, so shutdown itself
        // never throws from the service calls.
        current?.runCatching { invokeMethod("pause") }
        runCatching { current?.invokeMethod("close") }.onFailure { Log.w("FennevoVpnEngine", "libbox service close failed: ${it.javaClass.simpleName}: ${it.message}") }
        // The descriptor is closed after the service, once libbox has stopped using it.
        descriptor?.runCatching { close() }
        service = null
    }

    private companion object {
        /**
         * Volatile so a write made under the class lock is seen by later starts on any thread.
         */
        @Volatile private var setupDone = false
    }
}
