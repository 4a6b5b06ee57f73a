/*
 * Runs the device VPN as an Android foreground service. A START intent is turned into a tunnel
 * config, the VPN permission is checked, the service goes foreground, and a coroutine on the
 * main-thread scope brings the tunnel up; a start with no known action instead restores through
 * the process-wide connector. Connection state, traffic stats and Always-on status are published
 * through companion StateFlows, so they outlive any single service instance and can be read
 * anywhere in the process. Each kind of background work keeps its own Job handle, so it can be
 * cancelled or replaced on its own. cleanup stops those jobs, shuts the engine down before closing
 * the TUN descriptor, and releases the wake lock, screen receiver and network callback that
 * acquireResources registered.
 */
package ru.fennevo.vpn.core.vpn

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.TrafficStats
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.core.app.ServiceCompat
import java.net.InetAddress
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.SplitTunnelMode
import ru.fennevo.vpn.core.model.SplitTunnelSettings
import ru.fennevo.vpn.core.model.VpnProtocol
import ru.fennevo.vpn.core.model.toVpnProtocol
import app.net.CidrAddress
import app.net.ConnectedEvent
import app.net.Connecting
import app.net.Disconnected
import app.net.Disconnecting
import app.net.ErrorState
import app.net.KillSwitchStatus
import app.net.MissingConfig
import app.net.PermissionRequired
import app.net.Preparing
import app.net.ScreenStateReceiver
import app.net.StartTunnelCoroutine
import app.net.TrafficSnapshotter
import app.net.TunnelStartFailed
import app.net.UnderlyingNetworkCallback
import app.net.VpnConnector
import app.net.VpnHost
import app.net.VpnState
import app.net.VpnStats
import app.net.VpnStatsCounter
import app.net.VpnTunnelConfig
import app.net.FennevoVpnEngine
import app.net.alwaysOnRestoreJob
import app.net.stopTunnelJob
import app.net.hysteriaKeepaliveJob
import app.net.networkChangeJob
import app.net.shutdownServiceJob
import app.net.broadcastStatsJob
import app.net.broadcastStateJob
import app.net.stopServiceJob
import app.net.tunnelMonitorJob
import app.net.tunnelRecoveryJob

/**
 * Passes itself as host to the screen receiver, the network callback and the lazily built engine;
 * getAppContext and getHelper are the overrides it supplies for them.
 */
internal class FennevoVpnService : VpnService(), VpnHost {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. Main.immediate runs
     * launched work on the main thread, starting at once when the caller is already there. Only
     * onDestroy cancels the scope, and that ends every job launched on it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val statsTracker = VpnStatsCounter()
    private val trafficSnapshotter = TrafficSnapshotter()
    /**
     * Built on the first getHelper call rather than at construction; onDestroy and cleanup both
     * call getHelper, so a teardown builds the engine if nothing has built it before.
     */
    private val helperLazy = lazy { FennevoVpnEngine(this) }
    private val screenReceiver = ScreenStateReceiver(host = this)
    private val networkCallback = UnderlyingNetworkCallback(host = this)
    /**
     * Each handle is replaced when new work of its kind starts and is cancelled and nulled by
     * cleanup or onDestroy; the old startJob is passed to the next start as previousJob.
     */
    private var startJob: Job? = null
    private var stopJob: Job? = null
    private var trafficJob: Job? = null
    private var protocolJob: Job? = null
    private var reconnectJob: Job? = null
    /**
     * Set only after libbox reports an active data plane. Teardown nulls the field before closing
     * a local copy, so a second teardown finds null and closes nothing.
     */
    @JvmField
    var tunnelDescriptor: ParcelFileDescriptor? = null
    /**
     * Config of the tunnel being started or running. scheduleReconnect needs it non-null, and only
     * a cleanup with releaseAll clears it.
     */
    var currentConfig: VpnTunnelConfig? = null
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Guards that make acquireResources register each item at most once and let releaseResources
     * unregister only what was actually registered.
     */
    private var receiverRegistered = false
    private var callbackRegistered = false
    @JvmField
    var lastSampleTime = 0L
    /**
     * Elapsed-realtime milliseconds; scheduleReconnect refuses to launch a reconnect until now
     * minus this value reaches 25,000.
     */
    var lastReconnectTime = 0L

    /**
     * Publishes the Always-on status at once and starts the state and stats broadcast jobs, which
     * run until onDestroy cancels the scope.
     */
    override fun onCreate() {
        super.onCreate()
        scope.launch {
            refreshAlwaysOnState()
        }
        scope.launch {
            broadcastStateJob(this@FennevoVpnService)
        }
        scope.launch {
            broadcastStatsJob(this@FennevoVpnService)
        }
    }

    /**
     * Teardown without suspending: jobs are cancelled but not joined, unlike cleanup, which can
     * wait for startJob.
     */
    override fun onDestroy() {
        startJob?.cancel()
        startJob = null
        stopJob?.cancel()
        stopJob = null
        reconnectJob?.cancel()
        reconnectJob = null
        trafficJob?.cancel()
        trafficJob = null
        protocolJob?.cancel()
        protocolJob = null
        // The descriptor is detached on the main thread so no other path closes it again; engine
        // shutdown and the close run on a separate thread, so the main thread does not wait on
        // them.
        val descriptor = tunnelDescriptor
        tunnelDescriptor = null
        Thread(
            {
                // libbox is shut down before the descriptor is closed.
                runCatching { getHelper().shutdown() }
                descriptor?.close()
            },
            "FennevoVpnDestroyCleanup",
        ).start()
        // reset returns the stats value to publish once the counters are cleared.
        trafficStateFlow.value = statsTracker.reset()
        currentConfig = null
        releaseResources()
        // Cancelled after the synchronous steps; this also ends the broadcast jobs that onCreate
        // started.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Called when the system takes the VPN away, for example when another VPN app starts; stopping
     * goes through the same single stop job as the STOP action.
     */
    override fun onRevoke() {
        Log.i("FennevoVpnService", "VPN permission was revoked by Android")
        requestStop()
        super.onRevoke()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // A null intent skips the when block and reaches the recovery path below, the same as an
        // unknown action.
        if (intent != null) {
            when (intent.action) {
                "ru.fennevo.vpn.core.vpn.action.START" -> {
                    // Missing extras become empty strings, so the single blank check below rejects
                    // them the same way as empty values.
                    val credentialId = intent.getStringExtra("credential_id") ?: ""
                    val nodeCode = intent.getStringExtra("node_code") ?: ""
                    val nodeName = intent.getStringExtra("node_name") ?: ""
                    val subscriptionUrl = intent.getStringExtra("subscription_url") ?: ""
                    // A missing extra, or one that toVpnProtocol maps to null, falls back to
                    // Vless.
                    val protocol =
                        intent.getStringExtra("protocol")
                            ?.toVpnProtocol()
                            ?: VpnProtocol.Vless
                    // Any value other than include or exclude, including a missing extra, turns
                    // split tunnelling off.
                    val mode =
                        when (intent.getStringExtra("split_tunnel_mode")) {
                            "include" -> SplitTunnelMode.Include
                            "exclude" -> SplitTunnelMode.Exclude
                            else -> SplitTunnelMode.Off
                        }
                    // Converting to a set collapses duplicate package names.
                    val packageNames =
                        intent.getStringArrayListExtra("split_tunnel_packages")?.toSet() ?: emptySet()
                    // Credential, node code and subscription URL are required; a blank node name
                    // falls back to the node code, so a node named "" with code "de1" is shown as
                    // "de1".
                    val config =
                        if (credentialId.isBlank() || nodeCode.isBlank() || subscriptionUrl.isBlank()) {
                            null
                        } else {
                            VpnTunnelConfig(
                                credentialId,
                                nodeCode,
                                nodeName.ifBlank { nodeCode },
                                subscriptionUrl,
                                protocol,
                                SplitTunnelSettings(
                                        mode = mode,
                                        packageNames = packageNames,
                                    ),
                            )
                        }
                    if (config == null || config.subscriptionUrl.isBlank()) {
                        // The error is published before stopSelf, so collectors see why the
                        // service ended.
                        vpnStateFlow.value = ErrorState(MissingConfig)
                        stopSelf()
                        return START_STICKY
                    }
                    vpnStateFlow.value = Preparing
                    // prepare returns a consent intent when the user has not approved this app as
                    // the VPN; a service cannot show it, so it reports PermissionRequired and
                    // stops.
                    val prepareIntent = prepare(this)
                    if (prepareIntent != null) {
                        vpnStateFlow.value = ErrorState(PermissionRequired)
                        stopSelf()
                        return START_STICKY
                    }
                    // Any exception from acquiring resources, building the notification or going
                    // foreground lands in onFailure, which tears down through stopServiceJob.
                    runCatching {
                        currentConfig = config
                        acquireResources()
                        val notification = buildNotification(config.nodeName, getString(R.string.vpn_notification_text_starting))
                        // Creating a channel that already exists with this id does not make a
                        // second one, so repeating this on every start is harmless.
                        getSystemService(NotificationManager::class.java)
                            .createNotificationChannel(
                                NotificationChannel(
                                    "fennevo_vpn",
                                    getString(R.string.vpn_notification_channel_name),
                                    NotificationManager.IMPORTANCE_LOW,
                                ),
                            )
                        // From Android 14 a foreground service must state its type here; older
                        // releases use the plain two-argument call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            ServiceCompat.startForeground(this, 8101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED)
                        } else {
                            startForeground(8101, notification)
                        }
                        vpnStateFlow.value = Connecting
                        refreshAlwaysOnState()
                        // The previous start job is handed to networkChangeJob rather than
                        // cancelled here, and the field points at the new job at once.
                        val previousJob = startJob
                        startJob =
                            scope.launch {
                                networkChangeJob(previousJob, this@FennevoVpnService, config)
                            }
                    }.onFailure { error ->
                        Log.e(
                            "FennevoVpnService",
                            "VPN tunnel start failed: ${error.javaClass.simpleName}: ${error.message}",
                            error,
                        )
                        vpnStateFlow.value = ErrorState(TunnelStartFailed)
                        scope.launch {
                            stopServiceJob(this@FennevoVpnService)
                        }
                    }
                    return START_STICKY
                }
                "ru.fennevo.vpn.core.vpn.action.STOP" -> {
                    // START_NOT_STICKY keeps the system from recreating the service after a user
                    // stop if the process is later killed.
                    requestStop()
                    return START_NOT_STICKY
                }
            }
        }
        // Started without a known action, e.g. by Always-on VPN or the tile
        val recovery = connector
        // Such a start comes through startForegroundService, so the service goes foreground before
        // anything can end it.
        val foreground = runCatching {
            // No node is known yet, so the title is a fixed string instead of a node name.
            val notification = buildNotification("Fennevo", getString(R.string.vpn_notification_text_starting))
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(
                    NotificationChannel(
                        "fennevo_vpn",
                        getString(R.string.vpn_notification_channel_name),
                        NotificationManager.IMPORTANCE_LOW,
                    ),
                )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(this, 8101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED)
            } else {
                startForeground(8101, notification)
            }
        }
        // Without a registered connector there is nothing to restore; the notification shown above
        // is removed before stopping.
        if (recovery == null) {
            vpnStateFlow.value = ErrorState(MissingConfig)
            clearNotification()
            stopSelf()
            return START_STICKY
        }
        vpnStateFlow.value = Preparing
        val prepareIntent = prepare(this)
        if (prepareIntent != null) {
            vpnStateFlow.value = ErrorState(PermissionRequired)
            clearNotification()
            stopSelf()
            return START_STICKY
        }
        // mapCatching runs only if going foreground succeeded; a failure there, or in launching
        // the restore job, goes to onFailure, which uses shutdownServiceJob rather than
        // stopServiceJob.
        foreground.mapCatching {
            vpnStateFlow.value = Connecting
            refreshAlwaysOnState()
            val previousJob = startJob
            startJob =
                scope.launch {
                    alwaysOnRestoreJob(previousJob, this@FennevoVpnService, recovery)
                }
        }.onFailure { error ->
            Log.e(
                "FennevoVpnService",
                "VPN Always-on recovery failed: ${error.javaClass.simpleName}: ${error.message}",
                error,
            )
            vpnStateFlow.value = ErrorState(TunnelStartFailed)
            scope.launch {
                shutdownServiceJob(this@FennevoVpnService)
            }
        }
        return START_STICKY
    }

    override fun getAppContext(): Context = applicationContext

    override fun getHelper(): FennevoVpnEngine = helperLazy.value

    /**
     * The engine start runs on the IO dispatcher; success publishes ConnectedEvent, updates the
     * notification and starts the monitor and protocol jobs. Cancellation does a partial cleanup
     * and is rethrown, while any other failure publishes an error, releases everything and stops
     * the service.
     */
    suspend fun startTunnel(config: VpnTunnelConfig) {
        try {
            // Config and resources are in place before the engine call, so the wake lock and
            // network callback are active while it runs.
            currentConfig = config
            acquireResources()
            @Suppress("UNCHECKED_CAST")
            val result =
                withContext(Dispatchers.IO, StartTunnelCoroutine(this, config, null) as suspend CoroutineScope.() -> app.net.StartResult)
            // Only debuggable builds may continue without an active data plane
            if (result != app.net.StartResult.DataPlaneActive &&
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
            ) {
                // In a release build any result other than DataPlaneActive fails the start; only a
                // debuggable build carries on without a data plane.
                throw IllegalStateException("Release VPN data plane is not available")
            }
            // On the libbox path the engine holds the TUN descriptor libbox had opened.
            if (result == app.net.StartResult.DataPlaneActive) tunnelDescriptor = getHelper().tunDescriptor
            // An active data plane without a descriptor still counts as a failed start and goes to
            // the catch below.
            if (result == app.net.StartResult.DataPlaneActive && tunnelDescriptor == null) {
                throw IllegalStateException("Android TUN descriptor is missing after libbox start")
            }
            val connectedAt = SystemClock.elapsedRealtime()
            // Records the connect time together with the current byte counters, and the published
            // stats start again from an empty VpnStats.
            statsTracker.update(connectedAt, getRxBytes(), getTxBytes())
            trafficStateFlow.value = VpnStats()
            vpnStateFlow.value = ConnectedEvent(config.credentialId, config.nodeCode, config.nodeName, connectedAt)
            val nodeName = config.nodeName
            val text = getString(R.string.vpn_notification_text_connected)
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(
                    NotificationChannel(
                        "fennevo_vpn",
                        getString(R.string.vpn_notification_channel_name),
                        NotificationManager.IMPORTANCE_LOW,
                    ),
                )
            getSystemService(NotificationManager::class.java)
                .notify(8101, buildNotification(nodeName, text))
            // Any monitor left from an earlier connect is cancelled before the field is replaced,
            // so two monitors never sample at once.
            trafficJob?.cancel()
            // The underlying networks are pushed once right after connecting; then the tunnel is
            // sampled every second while connected.
            trafficJob =
                scope.launch {
                    updateUnderlyingNetworks()
                    tunnelMonitorJob(this@FennevoVpnService, this)
                }
            updateProtocolJob(config)
            Log.i("FennevoVpnService", "VPN service started for node=${config.nodeCode}")
        } catch (error: CancellationException) {
            Log.i("FennevoVpnService", "VPN tunnel start was cancelled")
            cleanup(cancelStart = false, releaseAll = false)
            throw error
        } catch (error: Throwable) {
            Log.e(
                "FennevoVpnService",
                "VPN tunnel start failed: ${error.javaClass.simpleName}: ${error.message}",
                error,
            )
            vpnStateFlow.value = ErrorState(TunnelStartFailed)
            // Full release except startJob, which stays as it is because cancelStart is false.
            cleanup(cancelStart = false)
            clearNotification()
            stopSelf()
        }
    }

    /**
     * A reconnect is launched only for a connected tunnel with a config, never while a start job
     * is active, and at most one at a time. Requests inside the 25,000 ms gap are dropped, not
     * deferred: with lastReconnectTime 100,000 and now 120,000 the gap is 20,000 and nothing
     * happens, while at 125,000 the reconnect launches.
     */
    fun scheduleReconnect(reason: String) {
        val config = currentConfig
        if (config == null || vpnStateFlow.value !is ConnectedEvent) {
            return
        }
        val start = startJob
        if (start != null && start.isActive) {
            return
        }
        val now = SystemClock.elapsedRealtime()
        val reconnect = reconnectJob
        if ((reconnect == null || !reconnect.isActive) && now - lastReconnectTime >= 25_000L) {
            reconnectJob =
                scope.launch {
                    tunnelRecoveryJob(this@FennevoVpnService, config, reason)
                }
        }
    }

    /**
     * Already disconnected with no descriptor: no cleanup runs, and the service is only stopped
     * when asked.
     */
    suspend fun stopTunnel(stopService: Boolean) {
        if (vpnStateFlow.value is Disconnected && tunnelDescriptor == null) {
            if (stopService) {
                clearNotification()
                stopSelf()
            }
            return
        }
        vpnStateFlow.value = Disconnecting
        vpnStateFlow.value = Disconnected
        // With its default arguments cleanup cancels startJob (joining it unless it is the
        // caller's own job), the reconnect, traffic and protocol jobs, shuts the engine down and
        // releases all resources.
        cleanup()
        Log.i("FennevoVpnService", "VPN service stopped")
        if (stopService) {
            clearNotification()
            stopSelf()
        }
    }

    /**
     * Android 13 and newer take an IpPrefix; older releases take the address and prefix length. An
     * address that fails to parse, or a route the builder rejects, is logged and skipped, so one
     * bad route does not fail the whole build.
     */
    fun applyRoute(builder: VpnService.Builder, route: CidrAddress) {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                builder.addRoute(IpPrefix(InetAddress.getByName(route.address), route.prefix))
            } else {
                builder.addRoute(InetAddress.getByName(route.address), route.prefix)
            }
        }.onFailure {
            Log.i("FennevoVpnService", "libbox route could not be applied")
        }
    }

    /**
     * Only NameNotFoundException is swallowed, so an uninstalled package is skipped; any other
     * error is rethrown and ends the loop.
     */
    private fun addAllowedApps(builder: VpnService.Builder, packageNames: Collection<String>) {
        for (packageName in packageNames) {
            runCatching { builder.addAllowedApplication(packageName) }
                .onFailure { error ->
                    if (error is PackageManager.NameNotFoundException) {
                        Log.i("FennevoVpnService", "Split tunnel package is not installed")
                    } else {
                        throw error
                    }
                }
        }
    }

    /**
     * Follows the same rule as addAllowedApps, but for the disallowed list.
     */
    private fun addDisallowedApps(builder: VpnService.Builder, packageNames: Collection<String>) {
        for (packageName in packageNames) {
            runCatching { builder.addDisallowedApplication(packageName) }
                .onFailure { error ->
                    if (error is PackageManager.NameNotFoundException) {
                        Log.i("FennevoVpnService", "Split tunnel package is not installed")
                    } else {
                        throw error
                    }
                }
        }
    }

    /**
     * A stop job that is still running is reused, so repeated STOP intents or a revoke during a
     * stop launch only one stopTunnelJob.
     */
    private fun requestStop() {
        val job = stopJob
        if (job == null || !job.isActive) {
            stopJob =
                scope.launch {
                    stopTunnelJob(this@FennevoVpnService, true)
                }
        }
    }

    /**
     * Reads the effective mode and package list from the settings rather than the raw ones. Off
     * leaves the builder unchanged, so every app goes through the tunnel.
     */
    fun applySplitTunnel(builder: VpnService.Builder, settings: SplitTunnelSettings) {
        val packageNames = settings.effectivePackageNames
        when (settings.effectiveMode) {
            SplitTunnelMode.Off -> Unit
            SplitTunnelMode.Include -> {
                // System network stack packages must stay inside the tunnel, the app itself must not
                addAllowedApps(builder, packageNames + systemNetworkPackages - packageName)
            }
            // Exclude only disallows the listed packages; the network stack packages and this app
            // are not added on this path.
            SplitTunnelMode.Exclude -> addDisallowedApps(builder, packageNames)
        }
    }

    /**
     * Tapping opens the app's launch activity, and SINGLE_TOP reuses it when it is already on top.
     * Request code 0 with FLAG_UPDATE_CURRENT means every call updates one shared PendingIntent in
     * place, and FLAG_IMMUTABLE keeps other apps from changing it.
     */
    fun buildNotification(nodeName: String, status: String): Notification {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        val contentIntent =
            PendingIntent.getActivity(
                this,
                0,
                launchIntent?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        return Notification.Builder(this, "fennevo_vpn")
            .setContentTitle(getString(R.string.vpn_notification_title))
            .setContentText(getString(R.string.vpn_notification_body, nodeName, status))
            .setSmallIcon(R.drawable.logo_24x24)
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setShowWhen(false)
            .build()
    }

    /**
     * Jobs are stopped before the engine shutdown, so no monitor or keepalive runs against a
     * closing tunnel; the descriptor is detached from the field before the blocking close.
     */
    suspend fun cleanup(
        cancelStart: Boolean = true,
        releaseAll: Boolean = true,
        resetStats: Boolean = true,
    ) {
        if (cancelStart) {
            val job = startJob
            startJob = null
            // Joining the job we are running in would never complete
            if (job != null && job != coroutineContext[Job]) {
                job.cancelAndJoin()
            } else {
                job?.cancel()
            }
        }
        if (releaseAll) {
            reconnectJob?.cancel()
            reconnectJob = null
        }
        trafficJob?.cancel()
        trafficJob = null
        protocolJob?.cancel()
        protocolJob = null
        val descriptor = tunnelDescriptor
        tunnelDescriptor = null
        // NonCancellable makes shutdown and close finish even when the calling coroutine is
        // already cancelled, as it is in startTunnel's cancellation branch.
        withContext(Dispatchers.IO + NonCancellable) {
            // libbox is shut down before the descriptor is closed.
            getHelper().shutdown()
            descriptor?.close()
        }
        if (resetStats) {
            trafficStateFlow.value = statsTracker.reset()
        }
        if (releaseAll) {
            currentConfig = null
            releaseResources()
        }
    }

    /**
     * Tries in order: the snapshotter sample, device-wide totals, then this app's UID counter; it
     * returns 0 when both TrafficStats calls report UNSUPPORTED (-1).
     */
    fun getRxBytes(): Long {
        val sample = trafficSnapshotter.read()
        if (sample != null) return sample.rxBytes
        val total = TrafficStats.getTotalRxBytes()
        if (total != TrafficStats.UNSUPPORTED.toLong()) return total
        val uid = TrafficStats.getUidRxBytes(applicationInfo.uid)
        if (uid != TrafficStats.UNSUPPORTED.toLong()) return uid
        return 0L
    }

    /**
     * Same fallback order as getRxBytes, for bytes sent.
     */
    fun getTxBytes(): Long {
        val sample = trafficSnapshotter.read()
        if (sample != null) return sample.txBytes
        val total = TrafficStats.getTotalTxBytes()
        if (total != TrafficStats.UNSUPPORTED.toLong()) return total
        val uid = TrafficStats.getUidTxBytes(applicationInfo.uid)
        if (uid != TrafficStats.UNSUPPORTED.toLong()) return uid
        return 0L
    }

    /**
     * Prefers the active network when it has internet and is not a VPN, so the tunnel follows the
     * system default. When the active network is a VPN, possibly this one, it returns every
     * non-VPN network with internet instead, and an empty array when there is none.
     */
    fun getUnderlyingNetworks(): Array<Network> {
        val manager = getSystemService(ConnectivityManager::class.java) ?: return emptyArray()
        val activeNetwork = manager.activeNetwork
        val activeCapabilities = activeNetwork?.let(manager::getNetworkCapabilities)
        if (
            activeNetwork != null &&
            activeCapabilities != null &&
            activeCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            !activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        ) {
            return arrayOf(activeNetwork)
        }
        return manager.allNetworks
            .filter { network ->
                val capabilities = manager.getNetworkCapabilities(network) ?: return@filter false
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
            .toTypedArray()
    }

    /**
     * Safe to call more than once: a held wake lock is kept and a released one is acquired again,
     * and each registration is retried only until it succeeds. Failures are logged, not thrown, so
     * the start goes on without them.
     */
    fun acquireResources() {
        val currentWakeLock = wakeLock
        if (currentWakeLock == null || !currentWakeLock.isHeld) {
            val nextWakeLock =
                currentWakeLock
                    ?: getSystemService(PowerManager::class.java)
                        ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FennevoVpn:active")
                        ?.apply { setReferenceCounted(false) }
            if (nextWakeLock != null) {
                runCatching { nextWakeLock.acquire() }
                    .onFailure {
                        Log.i("FennevoVpnService", "VPN wake lock could not be acquired")
                    }
            }
            wakeLock = nextWakeLock
        }
        if (!receiverRegistered) {
            val filter =
                IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_SCREEN_ON)
                    addAction(Intent.ACTION_USER_PRESENT)
                }
            runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; the
                    // screen actions are system broadcasts and still arrive.
                    registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    registerReceiver(screenReceiver, filter)
                }
            }.onSuccess { receiverRegistered = true }
                .onFailure {
                    Log.i("FennevoVpnService", "VPN screen receiver could not be registered")
                }
        }
        if (!callbackRegistered) {
            val manager = getSystemService(ConnectivityManager::class.java)
            if (manager != null) {
                runCatching {
                    // NOT_VPN keeps this tunnel and other VPNs out of the callback, so only
                    // physical networks with internet are reported.
                    manager.registerNetworkCallback(
                        NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                            .build(),
                        networkCallback,
                    )
                }
                    .onSuccess { callbackRegistered = true }
                    .onFailure {
                        Log.i("FennevoVpnService", "VPN underlying network callback could not be registered")
                    }
            }
        }
    }

    /**
     * Each step is guarded, so one failure does not skip the rest, and the flags are reset even if
     * unregistering throws, so the next acquireResources registers again.
     */
    private fun releaseResources() {
        runCatching {
            val resource = wakeLock
            if (resource?.isHeld == true) {
                resource.release()
            }
        }
        wakeLock = null
        if (receiverRegistered) {
            runCatching { unregisterReceiver(screenReceiver) }
            receiverRegistered = false
        }
        if (callbackRegistered) {
            runCatching {
                getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
            }
            callbackRegistered = false
        }
    }

    /**
     * Only Hysteria2 gets a keepalive, run on the IO dispatcher; for other protocols the old job
     * is cancelled and the field is left null.
     */
    private fun updateProtocolJob(config: VpnTunnelConfig) {
        protocolJob?.cancel()
        if (config.protocol != VpnProtocol.Hysteria2) {
            protocolJob = null
            return
        }
        protocolJob =
            scope.launch(Dispatchers.IO) {
                hysteriaKeepaliveJob(this)
            }
    }

    /**
     * Leaves the foreground state with its notification removed, then also cancels notification
     * 8101, which startTunnel re-posts through notify.
     */
    fun clearNotification() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        getSystemService(NotificationManager::class.java)
            .cancel(8101)
    }

    /**
     * isAlwaysOn and isLockdownEnabled exist from Android 10; null in either field means the value
     * is unknown, either on an older release or because the call threw.
     */
    private fun refreshAlwaysOnState() {
        val status =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                KillSwitchStatus(
                    runCatching { isAlwaysOn }.getOrNull(),
                    runCatching { isLockdownEnabled }.getOrNull(),
                )
            } else {
                KillSwitchStatus(null, null)
            }
        alwaysOnStateFlow.value = status
    }

    /**
     * Passing null tells the system to use its default network, while an empty array would mean no
     * underlying network, so an empty result is turned into null.
     */
    fun updateUnderlyingNetworks() {
        val networks = getUnderlyingNetworks()
        runCatching { setUnderlyingNetworks(if (networks.isEmpty()) null else networks) }
            .onFailure {
                Log.i("FennevoVpnService", "VPN underlying networks could not be updated")
            }
    }

    /**
     * Process-wide state, so UI code can collect it without binding to the service and it survives
     * the service being recreated.
     */
    companion object {
        /**
         * Volatile because the recovery hook may be set from a thread other than the one handling
         * onStartCommand. FennevoApplication sets it at process start.
         */
        @Volatile
        @JvmField
        var connector: VpnConnector? = null

        @JvmField
        val dnsServers = listOf("1.1.1.1", "8.8.8.8")

        /**
         * Read only by applySplitTunnel's include mode.
         */
        val systemNetworkPackages =
            setOf(
                "com.google.android.networkstack",
                "com.android.networkstack",
                "com.android.networkstack.inprocess",
            )

        @JvmField
        val vpnStateFlow = MutableStateFlow<VpnState>(Disconnected)
        val vpnState: StateFlow<VpnState> = vpnStateFlow.asStateFlow()

        val trafficStateFlow = MutableStateFlow(VpnStats())
        val trafficState: StateFlow<VpnStats> = trafficStateFlow.asStateFlow()

        /**
         * Written only by refreshAlwaysOnState; others see it through the read-only alwaysOnState.
         */
        private val alwaysOnStateFlow = MutableStateFlow(KillSwitchStatus(null, null))
        val alwaysOnState: StateFlow<KillSwitchStatus> = alwaysOnStateFlow.asStateFlow()

        /** The engine's log lines (libbox writeLog), credentials masked; a line nobody collects is dropped. */
        val logFlow = MutableSharedFlow<String>(extraBufferCapacity = 64)
    }
}
