/*
 * Runs one of several deferred actions, chosen by the kind fixed at construction, after casting
 * the two captured objects to the types that branch needs. Most kinds forward a credential result
 * or error to a callback, either held directly or fetched from a sign-in controller. Other kinds
 * schedule profile writing, stop the VPN service's helper and close its descriptor, hook up a back
 * dispatcher, copy text to the clipboard, or run a runnable followed by a guard.
 * DispatchFunction's default branch builds kind 14 so that a credential error reaches its callback
 * on an executor thread.
 */
package app.signin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.LongSparseArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.HandlerCompat;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.payment.PaymentJsBridge;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

/* Shared runnable class: kind selects which of the bodies below runs. */
public final class DispatchRunnable implements Runnable {

    public final Object first;

    public final Object second;

    /**
     * Kinds 17 and above, and negative kinds, reach the default branch.
     */
    public final int kind;

    public DispatchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((CredentialProviderGetSignInIntentController) first).getCallback().onResult((GetCredentialResponse) second);
                return;
            case 1:
                CredentialManagerCallback callback = ((CredentialProviderGetSignInIntentController) first).getCallback();
                // The reference's element is read when run executes, not when this object is
                // built, so a value stored into the reference after construction is still
                // delivered; kinds 11 and the default branch work the same way.
                Object result = ((Ref.ObjectRef) second).element;
                callback.onError(result);
                return;
            // Kinds 2 and 3 do the same thing.
            case 2:
                ((CredentialProviderGetSignInIntentController) first).getCallback().onError((GetCredentialException) second);
                return;
            case 3:
                ((CredentialProviderGetSignInIntentController) first).getCallback().onError((GetCredentialException) second);
                return;
            // getClass on the initializer throws NullPointerException when it is null, before any
            // handler is created.
            case 4:
                ((ProfileInstallerInitializer) first).getClass();
                Handler handler;
                // On API 28 and above the handler is an async one. Below that it is a plain
                // Handler. Both use the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // max is 1000, so nextInt returns 0 to 999 and the post lands 5000 to 5999 ms
                // later; for example, a draw of 250 posts after 5250 ms.
                int max = Math.max(1000, 1);
                Random random = new Random();
                // Post the profile work with a randomized delay of 5 to 6 seconds.
                int delay = random.nextInt(max);
                // The executor is created inside the delayed task, so each run of this branch
                // builds its own, with core size 0 and at most one thread.
                Context context = (Context) second;
                // The profile is written on a one-thread background executor.
                handler.postDelayed(() -> new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(() -> ProfileInstaller.writeProfile(context)), delay + 5000);
                return;
            case 5:
                FennevoVpnService fennevoVpnService = (FennevoVpnService) first;
                // A failing shutdown is handed to ResultKt.createFailure and does not prevent the
                // descriptor from being closed.
                try {
                    fennevoVpnService.getHelper().shutdown();
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                // A null descriptor is skipped, but the helper shutdown above has already been
                // attempted either way.
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) second;
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                        return;
                    } catch (Throwable error) {
                        ResultKt.createFailure(error);
                        return;
                    }
                }
                return;
            case 6:
                // Both captured objects are null-checked before the observer is added, so a null
                // fails at once rather than at ON_CREATE.
                ComponentActivity activity = (ComponentActivity) first;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) second;
                Intrinsics.checkNotNullParameter(backDispatcher, "$dispatcher");
                // Once the activity is created, the dispatcher gets the activity's platform back
                // dispatcher (API 33).
                activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        backDispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
                    }
                });
                return;
            case 7:
                ((View) first).onVirtualViewTranslationResponses((LongSparseArray) second);
                return;
            case 8:
                ((ResourcesCompat.FontCallback) first).onFontRetrieved((Typeface) second);
                return;
            case 9:
                Runnable runnable = (Runnable) second;
                Runnable executionGuard = (Runnable) first;
                // getClass makes a null guard fail before the runnable starts, so the finally
                // block is never entered in that case.
                executionGuard.getClass();
                try {
                    // The finally block makes executionGuard run even when the runnable throws.
                    // The exception still propagates.
                    runnable.run();
                    return;
                } finally {
                    executionGuard.run();
                }
            case 10:
                // If the service is missing or is not a ClipboardManager, nothing is copied and
                // the branch returns normally; otherwise the captured string becomes plain text in
                // the primary clip.
                Object systemService = ((PaymentJsBridge) first).context.getSystemService("clipboard");
                ClipboardManager clipboardManager = null;
                if (systemService instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService;
                }
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Northwind payment address", (String) second));
                    return;
                }
                return;
            case 11:
                ((CredentialManagerCallback) first).onError(((Ref.ObjectRef) second).element);
                return;
            // Only the captured exception's message is kept; its type and cause are not passed on.
            case 12:
                ((CredentialManagerCallback) first).onError(new ClearCredentialUnknownException(((Exception) second).getMessage()));
                return;
            // Kinds 13 and 14 pass the captured object without a cast, so the callback gets
            // exactly what was captured; kind 14 is the one DispatchFunction builds for credential
            // errors.
            case 13:
                ((CredentialManagerCallback) first).onResult(second);
                return;
            case 14:
                ((CredentialManagerCallback) first).onError(second);
                return;
            // Kinds 15, 16 and the default branch mirror kinds 0, 2 and 1, but take the callback
            // from the begin-sign-in controller.
            case 15:
                ((CredentialProviderBeginSignInController) first).getCallback().onResult((GetCredentialResponse) second);
                return;
            case 16:
                ((CredentialProviderBeginSignInController) first).getCallback().onError((GetCredentialException) second);
                return;
            default:
                CredentialManagerCallback beginCallback = ((CredentialProviderBeginSignInController) first).getCallback();
                Object beginResult = ((Ref.ObjectRef) second).element;
                beginCallback.onError(beginResult);
                return;
        }
    }
}
