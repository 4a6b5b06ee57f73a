/*
 * Backs a dynamic proxy of libbox's platform interface and routes each call by method name.
 * openTun does most of the work: it reads libbox's tun options by reflection, configures the
 * service's VpnService.Builder, establishes the TUN and returns its descriptor number. Interface
 * lists and the DNS transport are returned as further proxies over DnsResolverHandler.
 */
package app.net

import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.NetworkCapabilities
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.NetworkInterface
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/**
 * libbox's PlatformInterface, answered by method name: openTun builds the TUN with the service's
 * VpnService.Builder and hands the descriptor to onTun, getInterfaces lists the non-VPN
 * interfaces, localDNSTransport resolves through the physical network, and writeLog logs with
 * credentials masked and passes the line to FennevoVpnService.logFlow. Any other call gets its
 * return type's zero value.
 */
internal class LibboxPlatformHandler(
    private val host: VpnHost,
    private val config: VpnTunnelConfig,
    private val onTun: (ParcelFileDescriptor) -> Any?,
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? =
        when (method.name) {
            "openTun" -> openTun(args!![0]!!)
            "getInterfaces" -> proxyOf(method.returnType, DnsResolverHandler(1, interfaces(method.returnType.getMethod("next").returnType).iterator()))
            "localDNSTransport" -> proxyOf(method.returnType, DnsResolverHandler(0, host.appContext))
            "writeLog" -> {
                // A missing argument is logged as the text null rather than failing.
                val line = redact(args?.firstOrNull().toString())
                Log.i("FennevoVpnEngine", line)
                FennevoVpnService.logFlow.tryEmit(line)
                null
            }
            else -> ReflectionUtils.defaultValue(method.returnType)
        }

    private fun openTun(options: Any): Int {
        val service = host as FennevoVpnService
        // The session label shown by Android includes the node code through the vpn_session_name
        // string.
        val builder = service.Builder().setSession(service.getString(R.string.vpn_session_name, config.nodeCode))
        // libbox's MTU wins; config.mtu is used only when that option cannot be read as an
        // integer.
        builder.setMtu(ReflectionUtils.toInteger(ReflectionUtils.readProperty(options, "getMTU")) ?: config.mtu)
        val inet4 = prefixes(options, "getInet4Address")
        val inet6 = prefixes(options, "getInet6Address")
        (inet4 + inet6).forEach { builder.addAddress(it.address, it.prefix) }
        if (ReflectionUtils.readProperty(options, "getAutoRoute") == true) {
            // Without routes of its own the tunnel takes all traffic of each family it has an
            // address in.
            val routes4 = prefixes(options, "getInet4RouteAddress").ifEmpty { inet4.map { CidrAddress("0.0.0.0", 0) }.take(1) }
            val routes6 = prefixes(options, "getInet6RouteAddress").ifEmpty { inet6.map { CidrAddress("::", 0) }.take(1) }
            (routes4 + routes6).forEach { service.applyRoute(builder, it) }
            // excludeRoute exists from API 33; before it the excluded servers stay routed through
            // the tunnel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (prefixes(options, "getInet4RouteExcludeAddress") + prefixes(options, "getInet6RouteExcludeAddress")).forEach {
                    // A prefix that fails to parse, or that the builder refuses, is skipped
                    // instead of aborting openTun.
                    runCatching { builder.excludeRoute(IpPrefix(InetAddress.getByName(it.address), it.prefix)) }
                }
            }
        }
        FennevoVpnService.dnsServers.forEach { builder.addDnsServer(it) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setMetered(false)
        }
        val networks = service.getUnderlyingNetworks()
        // Underlying networks are set only when the service knows of some; an empty array is never
        // passed.
        if (networks.isNotEmpty()) {
            builder.setUnderlyingNetworks(networks)
        }
        // Split tunnelling must be applied before establish, because the builder's settings are
        // fixed when the interface is created.
        service.applySplitTunnel(builder, config.splitTunnelSettings)
        // establish returns null when the app is not prepared as a VPN.
        val descriptor = builder.establish() ?: throw IllegalStateException("Android did not establish VPN interface")
        service.updateUnderlyingNetworks()
        // onTun receives the descriptor itself while libbox gets only its integer fd, so the
        // descriptor must stay open for as long as libbox uses that number.
        onTun(descriptor)
        return descriptor.fd
    }

    private fun prefixes(options: Any, name: String): List<CidrAddress> =
        ReflectionUtils.collectPrefixes(options, name).filterIsInstance<CidrAddress>()

    /** Interfaces of the non-VPN networks, as libbox objects of the given class. */
    private fun interfaces(type: Class<*>): List<Any> {
        val manager = host.appContext.getSystemService(ConnectivityManager::class.java) ?: return emptyList()
        // The properties are set through libbox setter methods, and the addresses setter's
        // parameter type tells which iterator interface to proxy.
        val addressesType = type.methods.first { it.name == "setAddresses" }.parameterTypes[0]
        return manager.allNetworks.mapNotNull { network ->
            runCatching {
                val capabilities = manager.getNetworkCapabilities(network)
                val name = manager.getLinkProperties(network)?.interfaceName
                val networkInterface = name?.let(NetworkInterface::getByName)
                // Networks without capabilities, VPN networks, and networks whose interface Java
                // cannot see are left out. An exception for one network drops only that network.
                if (capabilities == null || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || networkInterface == null) {
                    null
                } else {
                    type.getDeclaredConstructor().newInstance().apply {
                        assignProperty("index", networkInterface.index)
                        assignProperty("MTU", networkInterface.mtu)
                        assignProperty("name", networkInterface.name)
                        assignProperty("addresses", ReflectionUtils.createIteratorProxy(addressesType, ReflectionUtils.getAddressesWithPrefix(networkInterface)))
                        assignProperty("flags", ReflectionUtils.interfaceFlags(networkInterface, capabilities))
                    }
                }
            }.getOrNull()
        }
    }

    private fun proxyOf(type: Class<*>, handler: InvocationHandler): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)

    /**
     * Uses the same masking as DiagnosticLogBuffer: each pattern's first captured group is kept
     * and the rest of the match is replaced.
     */
    private fun redact(line: String): String =
        line.replace(ReflectionUtils.userinfoPattern, "$1***@")
            .replace(ReflectionUtils.queryCredentialPattern, "$1=***")
            .replace(ReflectionUtils.jsonCredentialPattern, "$1\"***\"")
}
