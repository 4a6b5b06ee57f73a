/*
 * Drives an app update in two calls made in order. resolveDownload turns a ForceUpdateDecision
 * into an AppUpdateSource, and downloadAndVerify fetches that source and records the verified
 * file. Each step publishes to downloadState, replacing the whole state when a phase starts and
 * copying it with changes otherwise. The install callbacks only move that state. Each long-running
 * call keeps a label on its continuation naming the step to resume at, and parks the locals that
 * must outlive a suspension there.
 */
package app.update;

import android.content.Context;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.OkHttpClient;

import ru.fennevo.vpn.core.model.AndroidDownloadManifest;
import ru.fennevo.vpn.core.model.ApiResult;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.network.FennevoClientRepository;

/**
 * Fetches the update APK into the app's files dir, checks its SHA-256 and keeps the state the
 * update screens show in downloadState. MainActivity holds it as update.ApkInstaller; one instance
 * serves the process (ActivityLazyFactory kind 1). resolveDownload and downloadAndVerify are
 * suspend functions in their lowered form: each resumes through its own continuation class.
 */
public final class ApkUpdater {
    public final Context context;
    public final FennevoClientRepository repository;
    public final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Starts from AppUpdateDownloadState's defaults for the omitted fields.
     */
    public final MutableStateFlow<AppUpdateDownloadState> downloadState = StateFlowKt.MutableStateFlow(new AppUpdateDownloadState(null, null, 0, 49));
    // The download that passed its SHA-256 check; null while none has.
    public File apkFile;

    public ApkUpdater(Context context, FennevoClientRepository repository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.context = context;
        this.repository = repository;
    }

    // Sets status and error; progress and byte counts stay as they are.
    private void setStatus(UpdateStatus status, UpdateError error) {
        MutableStateFlow<AppUpdateDownloadState> state = this.downloadState;
        AppUpdateDownloadState value;
        // This is a read-then-compareAndSet loop. If another writer replaces the state between the
        // read and the swap, the swap fails and the copy is rebuilt from the newer value, so
        // neither update is lost.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, AppUpdateDownloadState.copy(value, status, null, 0L, 0L, error, 14)));
    }

    public final void markInstallFailed() {
        // apkFile is left as it is.
        setStatus(UpdateStatus.Failed, UpdateError.InstallFailed);
    }

    // The verified file stays; the install is offered again once the permission is granted.
    public final void markInstallPermissionRequired() {
        setStatus(UpdateStatus.ReadyToInstall, UpdateError.InstallPermissionRequired);
    }

    public final void onPermissionDenied() {
        // The status stays ReadyToInstall, so the verified file can still be installed; only the
        // error tells a denial apart from a required permission.
        setStatus(UpdateStatus.ReadyToInstall, UpdateError.InstallPermissionDenied);
    }

    /**
     * Asks the backend's download manifest where the release is. Returns the source to download, or
     * null after setting Failed with Unavailable when the manifest cannot be had or offers no
     * release. A manifest without apk_url falls back to the decision's download URL; the SHA-256
     * always comes from the manifest.
     */
    public static Object resolveDownload(ApkUpdater manager, ForceUpdateDecision decision, Continuation completion) {
        ResolveDownloadContinuation continuation;
        // Only a continuation of this class with the high bit set is a resumption. The bit is
        // cleared so label again names the step. Any other completion comes from the caller and is
        // wrapped, starting at step 0.
        if (completion instanceof ResolveDownloadContinuation && (((ResolveDownloadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ResolveDownloadContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ResolveDownloadContinuation(manager, completion);
        }
        Object result = continuation.result;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Until the manifest answers, the state names the version the remote config offers.
                manager.downloadState.setValue(new AppUpdateDownloadState(UpdateStatus.Resolving, decision.getLatestVersion(), decision.getLatestVersionCode(), 0));
                // The decision is parked because the manifest call may suspend. On resume, the
                // decision argument arrives as null and step 1 takes it back from the
                // continuation.
                continuation.decision = decision;
                continuation.label = 1;
                result = manager.repository.androidDownloadManifest(continuation);
                // The suspension marker is passed up unchanged so the caller suspends too. The
                // continuation later re-enters this method with the manifest as result.
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                decision = continuation.decision;
                // A failure carried in the result is rethrown here rather than turned into
                // Unavailable.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ApiResult manifestResult = (ApiResult) result;
        // Any ApiResult other than Success counts as having no manifest.
        AndroidDownloadManifest manifest = manifestResult instanceof ApiResult.Success ? (AndroidDownloadManifest) ((ApiResult.Success) manifestResult).getValue() : null;
        String url = null;
        // Example: available false leaves url null whatever apk_url holds. Available with a blank
        // apk_url takes decision.getDownloadUrl(), and if that is also null or blank the update is
        // Unavailable.
        if (manifest != null && manifest.getAvailable()) {
            url = manifest.getApkUrl();
            if (url == null || StringsKt.isBlank(url)) {
                url = decision.getDownloadUrl();
            }
        }
        if (url == null || StringsKt.isBlank(url)) {
            manager.setStatus(UpdateStatus.Failed, UpdateError.Unavailable);
            return null;
        }
        // Reached only when the manifest is non-null and available, because url stays null
        // otherwise. The version code and name come from the manifest, not from the decision.
        return new AppUpdateSource(url, manifest.getVersionCode(), manifest.getSha256(), manifest.getVersionName());
    }

    /**
     * Downloads source into files/updates/update.apk and checks its SHA-256. On a match apkFile is
     * set and the state is ReadyToInstall; on a mismatch the file is deleted and the state is
     * Failed with ChecksumMismatch. A failed download ends in Failed with DownloadFailed and the
     * bytes counted so far.
     */
    public static Object downloadAndVerify(ApkUpdater manager, AppUpdateSource source, Continuation completion) {
        DownloadAndVerifyContinuation continuation;
        if (completion instanceof DownloadAndVerifyContinuation && (((DownloadAndVerifyContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (DownloadAndVerifyContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new DownloadAndVerifyContinuation(manager, completion);
        }
        Object result = continuation.result;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The label is copied to a local so one entry can run several steps in a row when nothing
        // suspends.
        int label = continuation.label;
        File target;
        Ref.LongRef totalBytesRef = null;
        Ref.LongRef downloadedBytesRef = null;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Cleared so an earlier verified file is not offered while this one downloads, or
            // after this download fails.
            manager.apkFile = null;
            // The state is replaced whole, clearing any earlier error, progress and byte counts.
            manager.downloadState.setValue(new AppUpdateDownloadState(UpdateStatus.Downloading, source.versionName, source.versionCode, 0));
            // Every download uses the same path, files/updates/update.apk.
            target = new File(new File(manager.context.getFilesDir(), "updates"), "update.apk");
            continuation.savedManager = manager;
            continuation.savedSource = source;
            continuation.savedTarget = target;
            continuation.label = 1;
            // Step 0 runs PrepareFileCoroutine for the target on the IO dispatcher, off the
            // caller's thread.
            result = BuildersKt.withContext(Dispatchers.getIO(), new PrepareFileCoroutine(target, null), continuation);
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
            label = 1;
        } else if (label <= 4) {
            // Resuming at step 1 to 4 restores every parked local, including ones that step does
            // not use, then falls into the step checks below.
            manager = continuation.savedManager;
            source = (AppUpdateSource) continuation.savedSource;
            target = (File) continuation.savedTarget;
            totalBytesRef = continuation.savedTotalBytes;
            downloadedBytesRef = continuation.savedDownloadedBytes;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (label == 1) {
            ResultKt.throwOnFailure(result);
            // The counters are shared with ApkDownloadCoroutine and parked on the continuation, so
            // the counts survive its suspension and reach the final state.
            totalBytesRef = new Ref.LongRef();
            downloadedBytesRef = new Ref.LongRef();
            continuation.savedTotalBytes = totalBytesRef;
            continuation.savedDownloadedBytes = downloadedBytesRef;
            continuation.label = 2;
            // Failures thrown before the download suspends are caught here, and failures delivered
            // on resume are caught at step 2. Both end in downloadFailed.
            try {
                result = BuildersKt.withContext(Dispatchers.getIO(), new ApkDownloadCoroutine(source, manager, totalBytesRef, target, downloadedBytesRef, null), continuation);
            } catch (Exception e) {
                return downloadFailed(manager, totalBytesRef, downloadedBytesRef);
            }
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
            label = 2;
        }
        if (label == 2) {
            try {
                ResultKt.throwOnFailure(result);
            } catch (Exception e) {
                return downloadFailed(manager, totalBytesRef, downloadedBytesRef);
            }
            continuation.label = 3;
            // Step 3 computes and compares the file's SHA-256 on the IO dispatcher against the
            // manifest's value in source.
            result = BuildersKt.withContext(Dispatchers.getIO(), new VerifySha256Coroutine(target, source.sha256, null), continuation);
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
            label = 3;
        }
        MutableStateFlow<AppUpdateDownloadState> state = manager.downloadState;
        if (label == 3) {
            ResultKt.throwOnFailure(result);
            if (((Boolean) result).booleanValue()) {
                manager.apkFile = target;
                // Progress is forced to 100, and the final counters are recorded with it.
                state.setValue(AppUpdateDownloadState.copy(state.getValue(), UpdateStatus.ReadyToInstall, 100, downloadedBytesRef.element, totalBytesRef.element, null, 0));
                return Unit.INSTANCE;
            }
            // A file that does not match is never offered for install.
            continuation.label = 4;
            // Step 4 deletes the rejected file on the IO dispatcher before the failure is
            // published.
            result = BuildersKt.withContext(Dispatchers.getIO(), new DeleteFileCoroutine(target, null), continuation);
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else {
            // Only resuming at step 4 reaches here. The delete's result matters only for a failure
            // it carries.
            ResultKt.throwOnFailure(result);
        }
        // Reached only after a checksum mismatch, whether the delete finished at once or resumed.
        // apkFile is still null, having been cleared at step 0.
        state.setValue(AppUpdateDownloadState.copy(state.getValue(), UpdateStatus.Failed, null, downloadedBytesRef.element, totalBytesRef.element, UpdateError.ChecksumMismatch, 2));
        return Unit.INSTANCE;
    }

    // The bytes counted before the failure stay in the state.
    private static Object downloadFailed(ApkUpdater manager, Ref.LongRef totalBytesRef, Ref.LongRef downloadedBytesRef) {
        MutableStateFlow<AppUpdateDownloadState> state = manager.downloadState;
        state.setValue(AppUpdateDownloadState.copy(state.getValue(), UpdateStatus.Failed, null, downloadedBytesRef.element, totalBytesRef.element, UpdateError.DownloadFailed, 2));
        // Returns Unit, so downloadAndVerify completes normally and the failure shows only in
        // downloadState.
        return Unit.INSTANCE;
    }
}
