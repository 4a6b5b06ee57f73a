/*
 * Runs the APK update path end to end against a BackendServer on a free port: remote config, then
 * a ForceUpdatePolicy decision, then resolveDownload for the source, then downloadAndVerify.
 * Results are read from the updater's downloadState and apkFile. JUnit makes a new instance for
 * each test, so each test gets its own server, repository and updater, and @After stops that
 * server.
 */
package app.update

import backend.BackendServer
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.ForceUpdatePolicy
import ru.fennevo.vpn.core.network.FennevoApiClientFactory
import ru.fennevo.vpn.core.network.FennevoClientRepository

/** The update download against the backend stand-in: remote config, manifest, APK, SHA-256 check. */
@RunWith(RobolectricTestRunner::class)
class ApkUpdaterTest {
    private val server = BackendServer.start(0)
    /**
     * The token provider always returns null.
     */
    private val repository = FennevoClientRepository(FennevoApiClientFactory(server.baseUrl, OkHttpClient()).create()) { null }
    private val context = RuntimeEnvironment.getApplication()
    private val updater = ApkUpdater(context, repository)

    @After
    fun stopServer() = server.stop()

    private suspend fun resolve(): AppUpdateSource {
        val config = (repository.remoteConfig() as ApiResult.Success).value
        // A low installed version and build code 1 are evaluated against the served config, as for
        // an old build.
        val decision = ForceUpdatePolicy().evaluate("0.0.1", 1, config)
        // Passes the caller's continuation straight to resolveDownload. Its return value becomes
        // the result, or the caller suspends if it returns the suspended marker.
        return suspendCoroutineUninterceptedOrReturn<AppUpdateSource> { ApkUpdater.resolveDownload(updater, decision, it) }
    }

    private suspend fun download(source: AppUpdateSource) =
        suspendCoroutineUninterceptedOrReturn<Any?> { ApkUpdater.downloadAndVerify(updater, source, it) }

    @Test
    fun matchingDownloadIsReadyToInstall() = runBlocking {
        download(resolve())
        val state = updater.downloadState.value
        assertEquals(UpdateStatus.ReadyToInstall, state.status)
        assertEquals(100, state.progressPercent)
        assertTrue(updater.apkFile!!.isFile)
        // The file on disk must be exactly as long as the total the state reports.
        assertEquals(state.totalBytes, updater.apkFile!!.length())
    }

    @Test
    fun checksumMismatchFailsAndDeletesTheFile() = runBlocking {
        val source = resolve()
        // Keeps the resolved URL, version code and version name but swaps in another expected
        // SHA-256, so only the checksum check can fail.
        download(AppUpdateSource(source.url, source.versionCode, "0".repeat(64), source.versionName))
        val state = updater.downloadState.value
        assertEquals(UpdateStatus.Failed, state.status)
        assertEquals(UpdateError.ChecksumMismatch, state.error)
        // Bytes were counted, so the failure came after the download and not before it.
        assertTrue(state.downloadedBytes > 0)
        assertNull(updater.apkFile)
        assertFalse(File(context.filesDir, "updates/update.apk").exists())
    }
}
