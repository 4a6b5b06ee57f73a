/*
 * Asks for the notification permission once a signed-in session exists. It checks the current UI
 * state for an auth token. When the guard conditions allow, it marks the activity as having a
 * pending request, records Announcements as the pending action and launches the permission
 * contract. The result comes back through ActivityResultHandler with kind 1, which resets the
 * pending action.
 */
package app.support;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;

import app.vpn.VpnUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.fennevo.vpn.MainActivity;

import ui.PendingAction;

public final class NotificationPermissionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final State state;

    public NotificationPermissionSuspendLambda(MainActivity activity, State uiState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.state = uiState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationPermissionSuspendLambda(this.activity, this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationPermissionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Without an auth token in the session, the body returns Unit at once and requests
        // nothing.
        if (((VpnUiState) this.state.getValue()).session.hasAuthToken) {
            MainActivity mainActivity = this.activity;
            // На Android 13+ запрашивает разрешение на уведомления, если оно еще не выдано и не запрашивалось
            if (!mainActivity.pendingStart && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // pendingStart is set before launching and is not cleared here, so later runs on
                // the same activity skip the request.
                mainActivity.pendingStart = true;
                // With Announcements pending, a grant does not start the VPN, and a denial shows
                // the notification notice.
                mainActivity.pendingAction = PendingAction.Announcements;
                mainActivity.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        return Unit.INSTANCE;
    }
}
