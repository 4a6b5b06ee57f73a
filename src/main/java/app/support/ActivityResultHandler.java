/*
 * Routes each result back into MainActivity and its view models, with kind choosing the branch for
 * every registered callback. Branches that change UI state read the current value from a
 * MutableStateFlow and retry compareAndSet until no other writer has slipped in between, so a
 * concurrent update is never overwritten. The VPN and notification branches feed MainViewModel,
 * and the two install branches feed the install view model's download state. The picker branch
 * checks a support attachment's type and size before publishing it through
 * activity.pendingAttachment.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.update.AppUpdateDownloadState;
import app.update.UpdateStatus;
import app.update.UpdateError;
import app.vpn.UiNotice;
import app.vpn.ToggleVpnConnection;
import app.vpn.MainViewModel;
import app.vpn.VpnUiState;

import ru.fennevo.vpn.MainActivity;

import ui.PendingAction;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * Обработчик результатов контрактов, запущенных из {@link MainActivity}: разрешения на VPN,
 * разрешения на уведомления, разрешения на установку обновления и выбора вложения для поддержки.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Fixed per instance. 0 is the VPN consent result, 1 the notification permission result, 2 the
     * install-permission settings result and 3 the installer result. Any other value treats the
     * payload as a picked Uri.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The runtime type of obj depends on kind: ActivityResult for 0, 2 and 3, Boolean for 1, and a
     * possibly null Uri otherwise. A mismatched kind fails with ClassCastException.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                // Only RESULT_OK starts the toggle coroutine in the view model's scope. Any other
                // code, including a dismissed dialog, leaves the connection alone and puts the
                // VpnPermissionDenied notice into the state instead.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    MainViewModel viewModel = activity.getMainViewModel();
                    BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleVpnConnection(viewModel, null));
                    break;
                } else {
                    MutableStateFlow<VpnUiState> stateFlow = activity.getMainViewModel().stateFlow;
                    // The value is reread on every pass, so a write made by another coroutine
                    // between getValue and compareAndSet causes a retry instead of being lost.
                    while (true) {
                        VpnUiState value = stateFlow.getValue();
                        VpnUiState vpnUiState = value;
                        if (stateFlow.compareAndSet(value, VpnUiState.copy(vpnUiState, false, false, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, false, null, UiNotice.VpnPermissionDenied, null, null, null,
                                null, null, null, null, null, null, false, false, false, false, null, false, false,
                                false, false, false, false, null, null, null, null, null, null, 0L, null, false,
                                -262145, 65535))) break;
                    }
                }
                break;
            case 1:
                boolean granted = ((Boolean) obj).booleanValue();
                // The pending action is taken and reset to None before branching, so it is
                // consumed once whatever the outcome. A grant paired with any action other than
                // StartVpn does nothing further.
                PendingAction pendingAction = activity.pendingAction;
                activity.pendingAction = PendingAction.None;
                if (granted && pendingAction == PendingAction.StartVpn) {
                    activity.requestVpnConnection();
                } else if (!granted) {
                    // A denial is logged, recorded as an error and also set as the visible notice,
                    // all through the same view model.
                    MainViewModel viewModel = activity.getMainViewModel();
                    viewModel.logEvent("notification_permission_denied");
                    viewModel.recordError(UiNotice.NotificationPermissionDenied);
                    MutableStateFlow<VpnUiState> stateFlow;
                    VpnUiState value;
                    do {
                        stateFlow = viewModel.stateFlow;
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, VpnUiState.copy(value, false, false, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, false, null, UiNotice.NotificationPermissionDenied, null,
                            null, null, null, null, null, null, null, null, false, false, false, false, null, false,
                            false, false, false, false, false, null, null, null, null, null, null, 0L, null, false,
                            -262145, 65535)));
                }
                break;
            case 2:
                ActivityResult result2 = (ActivityResult) obj;
                // The flag ignores results that this activity did not start waiting for. Clearing
                // it first means a second result cannot trigger a second install.
                if (activity.awaitingInstallPermission) {
                    activity.awaitingInstallPermission = false;
                    // The result code is not consulted; the package manager is asked directly
                    // whether installs are now allowed.
                    if (activity.getPackageManager().canRequestPackageInstalls()) {
                        activity.installDownloadedApk();
                    } else {
                        activity.getInstallViewModel().onPermissionDenied();
                    }
                }
                break;
            case 3:
                ActivityResult result3 = (ActivityResult) obj;
                // Only an Installing status is rolled back to ReadyToInstall with
                // InstallCancelled. Any other status is written back unchanged, so compareAndSet
                // still succeeds and the loop ends after one pass.
                MutableStateFlow<AppUpdateDownloadState> mutableStateFlow = activity.getInstallViewModel().downloadState;
                AppUpdateDownloadState value;
                AppUpdateDownloadState appUpdateDownloadState;
                do {
                    value = mutableStateFlow.getValue();
                    appUpdateDownloadState = (AppUpdateDownloadState) value;
                    if (appUpdateDownloadState.status == UpdateStatus.Installing) {
                        appUpdateDownloadState = AppUpdateDownloadState.copy(appUpdateDownloadState, UpdateStatus.ReadyToInstall, null, 0L, 0L, UpdateError.InstallCancelled, 62);
                    }
                } while (!mutableStateFlow.compareAndSet(value, appUpdateDownloadState));
                break;
            default:
                Uri uri = (Uri) obj;
                // A null Uri means the picker returned nothing, and the branch exits without
                // touching the current attachment.
                if (uri != null) {
                    String fileName = activity.getContentResolver().getType(uri);
                    String mimeType;
                    // fileName holds the MIME type for now and is reused for the attachment name
                    // further down. Lower-casing with Locale.US keeps the result independent of
                    // the device locale, so "Image/PNG" becomes "image/png".
                    if (fileName != null) {
                        Locale locale = Locale.US;
                        mimeType = fileName.toLowerCase(locale);
                    } else {
                        mimeType = null;
                    }
                    if (mimeType == null) {
                        mimeType = "";
                    }
                    // Any type that is neither image nor video clears the pending attachment and
                    // reports it as invalid. This includes an unknown type, which has become the
                    // empty string.
                    if (!StringsKt.startsWith(mimeType, "image/", false) && !StringsKt.startsWith(mimeType, "video/", false)) {
                        activity.clearPendingAttachment();
                        activity.getMainViewModel().reportSupportAttachmentInvalid();
                    } else {
                        // Each hash case is confirmed with equals, because different strings can
                        // share a hash. An exact match gives a fallback name with an extension. A
                        // mismatch falls back to the same prefix rule as the default case, so
                        // "video/quicktime" gives support-video and "image/gif" gives
                        // support-image.
                        switch (mimeType.hashCode()) {
                            case -1487018032:
                                if (mimeType.equals("image/webp")) {
                                    fileName = "support-image.webp";
                                    break;
                                } else {
                                    if (StringsKt.startsWith(mimeType, "video/", false)) {
                                        fileName = "support-video";
                                        break;
                                    } else {
                                        fileName = "support-image";
                                        break;
                                    }
                                }
                            case -879258763:
                                if (mimeType.equals("image/png")) {
                                    fileName = "support-image.png";
                                    break;
                                } else if (StringsKt.startsWith(mimeType, "video/", false)) {
                                    fileName = "support-video";
                                    break;
                                } else {
                                    fileName = "support-image";
                                    break;
                                }
                            case 1331848029:
                                if (mimeType.equals("video/mp4")) {
                                    fileName = "support-video.mp4";
                                    break;
                                } else {
                                    if (StringsKt.startsWith(mimeType, "video/", false)) {
                                        fileName = "support-video";
                                        break;
                                    } else {
                                        fileName = "support-image";
                                        break;
                                    }
                                }
                            default:
                                if (StringsKt.startsWith(mimeType, "video/", false)) {
                                    fileName = "support-video";
                                    break;
                                } else {
                                    fileName = "support-image";
                                    break;
                                }
                        }
                        // The provider is asked for the display name and size. Either column may
                        // be absent or null, and then the fallback name and a size of 0 stay in
                        // place.
                        Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, null);
                        long size = 0;
                        if (cursor != null) {
                            Throwable th = null;
                            try {
                                if (cursor.moveToFirst()) {
                                    int nameIndex = cursor.getColumnIndex("_display_name");
                                    int sizeIndex = cursor.getColumnIndex("_size");
                                    if (nameIndex >= 0) {
                                        String providerName = cursor.getString(nameIndex);
                                        if (providerName != null) {
                                            // A trimmed, non-blank provider name replaces the
                                            // fallback, so "  photo.jpg " becomes "photo.jpg". A
                                            // name made only of spaces keeps the support-image or
                                            // support-video fallback.
                                            String displayName = StringsKt.trim(providerName).toString();
                                            if (displayName != null) {
                                                if (StringsKt.isBlank(displayName)) {
                                                    displayName = null;
                                                }
                                                String name = fileName;
                                                if (displayName != null) {
                                                    name = displayName;
                                                }
                                                fileName = name;
                                            }
                                        }
                                    }
                                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                                        size = cursor.getLong(sizeIndex);
                                    }
                                }
                            } catch (Throwable th2) {
                                // The throwable is kept so that closeFinally can close the cursor
                                // without masking the original exception, which is then rethrown.
                                th = th2;
                                throw th2;
                            } finally {
                                CloseableKt.closeFinally(cursor, th);
                            }
                        }
                        // Names longer than 120 characters are cut to their first 120.
                        String shortName = StringsKt.take(fileName, 120);
                        long reportedSize = size;
                        // The limit is 47185920 bytes, which is 45 × 1024 × 1024. An unknown size
                        // stays 0 and passes, so only a size reported by the provider can reject a
                        // file.
                        if (reportedSize > 47185920) {
                            activity.clearPendingAttachment();
                            activity.getMainViewModel().reportSupportAttachmentTooLarge();
                        } else {
                            try {
                                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. Providers that offer
                                // no persistable grant throw here. The exception goes to
                                // createFailure, and the attachment is still recorded below.
                                activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } catch (Throwable th3) {
                                ResultKt.createFailure(th3);
                            }
                            // The Uri is stored on the activity before the new attachment value is
                            // published, so it is already set when observers react.
                            activity.attachmentUri = uri;
                            // coerceAtLeast turns a negative provider size into 0, since the check
                            // above only rejects values that are too large.
                            SupportPendingAttachment supportPendingAttachment = new SupportPendingAttachment(shortName, mimeType, RangesKt.coerceAtLeast(reportedSize, 0L));
                            activity.pendingAttachment.setValue(supportPendingAttachment);
                        }
                    }
                }
                break;
        }
    }
}
