/*
 * Hosts the app's only Compose screen and does the Android work its view models need from an
 * activity: asking for VPN consent, opening and uploading support attachments, installing a
 * downloaded update and opening links. The result launchers are registered as fields during
 * construction, before the activity starts, as the Activity Result API requires. Each launcher
 * passes its result to an ActivityResultHandler of a fixed kind. State the screen observes is held
 * in MutableState fields, so the screen recomposes when it changes. Writes to the view models'
 * state flows go through compareAndSet retry loops, so a change made by another writer in the
 * meantime is not lost.
 */
package ru.fennevo.vpn

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.provider.Settings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat

import di.MainViewModelFactory

import java.io.File
import java.net.URISyntaxException
import java.util.Locale

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.fennevo.vpn.core.model.ApiError
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.ConnectionState
import ru.fennevo.vpn.core.model.ForceUpdateDecision
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot
import ru.fennevo.vpn.core.model.SupportAttachmentUpload
import ru.fennevo.vpn.core.model.SupportPendingAttachment

import ui.ActivityLazyFactory
import app.auth.AuthProvider
import app.support.ActivityResultHandler
import app.support.AttachmentTooLargeException
import ui.MainScreen
import ui.PendingAction
import app.support.ReadAttachmentBytes
import app.support.SaveAttachmentToFile

import app.update.ApkUpdater as ApkInstaller
import app.update.UpdateStatus
import app.update.AppUpdateDownloadState
import app.update.AppUpdateSource
import app.ui.focus.ActionRunner
import app.vpn.copy

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import app.vpn.UiNotice
import app.vpn.MainViewModel
import app.vpn.ToggleVpnConnection

class MainActivity : ComponentActivity() {
    /**
     * Created on first access, not at construction; onResume reads it, so it exists by the time
     * the activity is resumed.
     */
    val mainViewModel: MainViewModel by lazy(MainViewModelFactory(1))
    val supportTicketViewModel: AuthProvider by lazy(ActivityLazyFactory(this, 0))
    val installViewModel: ApkInstaller by lazy(ActivityLazyFactory(this, 1))
    @JvmField
    var pendingStart: Boolean = false
    @JvmField
    var pendingAction: PendingAction = PendingAction.None
    @JvmField
    val pendingAttachment: MutableState<SupportPendingAttachment?> = mutableStateOf(null)
    @JvmField
    var attachmentUri: Uri? = null
    @JvmField
    val supportRequestCount: MutableState<Int> = mutableStateOf(0)
    @JvmField
    var awaitingInstallPermission: Boolean = false

    // Each launcher's contract gives the result type its ActivityResultHandler kind casts to:
    // kind 1 takes the permission's Boolean, kind 4 (the handler's default branch) the picked Uri.
    val vpnPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0)::onActivityResult)
    @JvmField
    val attachmentPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityResultHandler(this, 4)::onActivityResult)
    val installPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2)::onActivityResult)
    val installPackageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 3)::onActivityResult)

    @JvmField
    val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(this, 1)::onActivityResult)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The launching intent is handled before content is set, so the first composition already
        // sees the raised count.
        handleOpenSupportIntent(intent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            MainScreen(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent instead of the one that created
        // the activity.
        setIntent(intent)
        handleOpenSupportIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, including returns from the consent dialog, settings pages and
        // other apps.
        mainViewModel.refreshInBackground()
    }

    fun handleOpenSupportIntent(intent: Intent?) {
        // Either the dedicated action or the boolean extra set to true asks for support; a null
        // intent matches neither.
        if (intent?.action == "ru.fennevo.vpn.action.OPEN_SUPPORT" || (intent?.getBooleanExtra("ru.fennevo.vpn.extra.OPEN_SUPPORT", false) == true)) {
            supportRequestCount.value++
        }
    }

    fun requestVpnConnection() {
        val viewModel = mainViewModel
        // The environment is read once and stored in the shared state; if another writer changes
        // the state between the read and compareAndSet, the loop reads it again and retries.
        val networkEnvironment = viewModel.networkProbe.currentEnvironment()
        val stateFlow = viewModel.stateFlow
        while (true) {
            val oldValue = stateFlow.value
            if (stateFlow.compareAndSet(oldValue, oldValue.copy(networkEnvironment = networkEnvironment))) {
                break
            }
        }
        // VpnService.prepare returns an Intent only while user consent is still needed, and null
        // once consent is granted; no consent is asked while a connection is active or changing.
        val prepareIntent: Intent? = if (!networkEnvironment.captivePortal) {
            when (stateFlow.value.vpnConnectionState) {
                ConnectionState.Connecting, ConnectionState.Connected, ConnectionState.Disconnecting -> null
                ConnectionState.Disconnected, ConnectionState.Error -> VpnService.prepare(viewModel.preferences.context)
            }
        } else {
            // Behind a captive portal the VPN is not prepared; the issue is reported instead.
            viewModel.logEvent("vpn_prepare_blocked_captive_portal")
            viewModel.recordError(UiNotice.CaptivePortalDetected)
            // The notice is set on the same state flow with the same retry loop, so the screen
            // shows the captive-portal problem.
            while (true) {
                val oldValue = stateFlow.value
                if (stateFlow.compareAndSet(oldValue, oldValue.copy(notice = UiNotice.CaptivePortalDetected))) {
                    break
                }
            }
            null
        }
        // A consent Intent opens the system dialog, and its answer goes to ActivityResultHandler
        // kind 0; otherwise the toggle runs at once in the view model's scope.
        if (prepareIntent != null) {
            vpnPermissionLauncher.launch(prepareIntent)
        } else {
            val startingViewModel = mainViewModel
            startingViewModel.scope.launch(block = ToggleVpnConnection(startingViewModel, null))
        }
    }

    internal suspend fun openSupportAttachment(attachment: SupportAttachmentSnapshot) {
        val viewModel = mainViewModel
        val trimmedTicketId = attachment.ticketId.trim()
        val trimmedId = attachment.id.trim()
        // Ids that are blank after trimming, for example a ticket id of two spaces, count as
        // NotFound without a network call.
        val downloaded = if (trimmedTicketId.isBlank() || trimmedId.isBlank()) {
            ApiResult.Failure(ApiError.NotFound)
        } else {
            viewModel.clientRepository.downloadSupportTicketAttachment(trimmedTicketId, trimmedId)
        }
        when (downloaded) {
            is ApiResult.Failure -> {
                mainViewModel.reportSupportAttachmentOpenFailed()
                return
            }
            is ApiResult.Success -> {
                // The downloaded bytes are written to a file on the IO dispatcher, because
                // FileProvider shares files.
                val file: File = withContext(Dispatchers.IO, SaveAttachmentToFile(this, attachment, downloaded, null) as suspend CoroutineScope.() -> File)
                val contentType = attachment.contentType
                // The authority must match the provider declared for this package; the read-grant
                // flag below lets the chosen viewer open the content Uri.
                val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(
                    uri,
                    if (contentType.isBlank()) "application/octet-stream" else contentType
                ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // If no app can view the type, the failure is reported through the same path as a
                // failed download and nothing is thrown.
                val openedResult = runCatching {
                    startActivity(intent)
                }
                if (openedResult.isFailure) {
                    mainViewModel.reportSupportAttachmentOpenFailed()
                }
            }
        }
    }

    internal suspend fun buildAttachmentUpload(): SupportAttachmentUpload? {
        // Without either the picked file's details or its Uri there is nothing to upload, and null
        // is returned.
        val pending = pendingAttachment.value ?: return null
        val uri = attachmentUri ?: return null
        return try {
            val bytes: ByteArray = withContext(Dispatchers.IO, ReadAttachmentBytes(this, uri, null) as suspend CoroutineScope.() -> ByteArray)
            SupportAttachmentUpload(
                pending.fileName,
                pending.contentType,
                bytes
            )
        } catch (e: AttachmentTooLargeException) {
            // An oversized pick is dropped from the screen with its own notice, and the caller
            // gets null.
            clearPendingAttachment()
            mainViewModel.reportSupportAttachmentTooLarge()
            null
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, because CancellationException is
            // itself an Exception; without this, cancelling the caller would become an
            // invalid-attachment notice.
            throw e
        } catch (e: Exception) {
            clearPendingAttachment()
            mainViewModel.reportSupportAttachmentInvalid()
            null
        }
    }

    fun clearPendingAttachment() {
        val uri = attachmentUri
        if (uri != null) {
            // Gives back the read grant the picked Uri held; runCatching keeps a Uri that never
            // had a persisted grant from throwing.
            runCatching { contentResolver.releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        }
        attachmentUri = null
        pendingAttachment.value = null
    }

    fun installDownloadedApk() {
        val installer = installViewModel
        val apkFile = installer.apkFile
        // Only an existing regular file gets a Uri; a null or missing file marks the install as
        // failed.
        val apkUri = apkFile?.takeIf { it.isFile }?.let {
            FileProvider.getUriForFile(installer.context, "${installer.context.packageName}.fileprovider", it)
        }
        if (apkUri == null) {
            installViewModel.markInstallFailed()
            return
        }
        // canRequestPackageInstalls stays false until the user lets this app install unknown apps;
        // the settings page opens for this package, and its return goes to kind 2.
        if (!packageManager.canRequestPackageInstalls()) {
            installViewModel.markInstallPermissionRequired()
            awaitingInstallPermission = true
            installPermissionLauncher.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName")))
            return
        }
        val installModel = installViewModel
        val stateFlow = installModel.downloadState
        // The status becomes Installing before the installer opens, so the screen changes at once;
        // a failed launch below sets it back to failed.
        while (true) {
            val oldValue = stateFlow.value
            if (stateFlow.compareAndSet(oldValue, oldValue.copy(status = UpdateStatus.Installing))) {
                break
            }
        }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(apkUri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val launchResult = runCatching {
            // The installer's return goes to ActivityResultHandler kind 3.
            installPackageLauncher.launch(intent)
        }
        if (launchResult.isFailure) {
            installViewModel.markInstallFailed()
        }
    }

    /** Resolves the release the decision names, then downloads and verifies it (installViewModel's state follows). */
    fun startUpdateDownload(decision: ForceUpdateDecision) {
        val installer = installViewModel
        mainViewModel.scope.launch {
            // A null source ends the coroutine before any download starts.
            val source = suspendCoroutineUninterceptedOrReturn<AppUpdateSource?> { ApkInstaller.resolveDownload(installer, decision, it) }
                ?: return@launch
            // The download begins only after a source has been resolved, in the same coroutine.
            suspendCoroutineUninterceptedOrReturn<Any?> { ApkInstaller.downloadAndVerify(installer, source, it) }
        }
    }

    // The bodies of these three run where the screen's method references run them (ActionRunner).
    fun openSupportEmail() {
        ActionRunner(0, this, MainActivity::class.java, "openSupportEmail", "openSupportEmail()V", 0, 6).invoke()
    }

    fun handleVpnClick() {
        ActionRunner(0, this, MainActivity::class.java, "handleVpnClick", "handleVpnClick()V", 0, 7).invoke()
    }

    fun openVpnSettings() {
        ActionRunner(0, this, MainActivity::class.java, "openVpnSettings", "openVpnSettings()V", 0, 8).invoke()
    }

    fun openExternalLink(url: String): Boolean {
        // A URL that cannot be parsed returns false before any launch.
        val parsed = runCatching { Uri.parse(url) }.getOrNull()
        if (parsed == null) return false
        return try {
            // The scheme is lowercased in a fixed locale, so HTTPS and https take the same branch;
            // a Uri with no scheme goes to the plain view intent.
            when (parsed.scheme?.lowercase(Locale.US)) {
                "http", "https" -> CustomTabsIntent.Builder().build().launchUrl(this, parsed)
                // A web page's intent link opens what a browser would open: no named component or
                // selector, no flags of its own.
                "intent" -> startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                    flags = 0
                })
                else -> startActivity(Intent(Intent.ACTION_VIEW, parsed))
            }
            // True means a launch call returned without throwing, not that anything was shown.
            true
        } catch (e: ActivityNotFoundException) {
            // No handler for the preferred way; fall back to a plain view intent.
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, parsed)) }.isSuccess
        } catch (e: URISyntaxException) {
            // Intent.parseUri throws this for a malformed intent link, and the caller gets false.
            false
        } catch (e: SecurityException) {
            // A target that refuses to be started from this app also gives false.
            false
        }
    }

    companion object {
        // Java and the suspend-block classes call these two in their static form, the activity first.
        @JvmStatic
        suspend fun openSupportAttachment(activity: MainActivity, attachment: SupportAttachmentSnapshot) = activity.openSupportAttachment(attachment)

        @JvmStatic
        suspend fun buildAttachmentUpload(activity: MainActivity): SupportAttachmentUpload? = activity.buildAttachmentUpload()
    }
}

// The install state is a Java class with a masked copy; the fields not named keep their values.
private fun AppUpdateDownloadState.copy(status: UpdateStatus): AppUpdateDownloadState =
    AppUpdateDownloadState.copy(this, status, null, 0L, 0L, error, 14)
