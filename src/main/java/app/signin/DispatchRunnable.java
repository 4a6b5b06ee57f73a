package app.signin;

import A1.k_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.LongSparseArray;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.List;
import java.util.Random;

import payment.PaymentContext;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

/* Shared runnable class: kind selects which of the bodies below runs. */
public final class DispatchRunnable implements Runnable {

    public final Object first;

    public final Object second;

    public final int kind;

    /**
     * The argument order is (first, kind, second). The kind picks the body that run executes.
     */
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
                ((U3.w_2) ((k_2) first).d()).a((s1.d_2) second);
                return;
            case 1:
                r1.e_2 callback = ((k_2) first).d();
                Object result = ((c3.u_2) second).e;
                ((U3.w_2) callback).a(result);
                return;
            case 2:
                ((U3.w_2) ((k_2) first).d()).b((r1.m_2) second);
                return;
            case 3:
                ((U3.w_2) ((k_2) first).d()).a((s1.f_2) second);
                return;
            case 4:
                ((ProfileInstallerInitializer) first).getClass();
                Handler handler;
                // On API 28 and above the handler comes from V1.i_2.a. Below that it is a plain
                // Handler. Both use the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = V1.i_2.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // This is always 1000, so the delay below spans 5000 to 5999 ms. Example: nextInt
                // returning 250 gives 5250 ms.
                int max = Math.max(1000, 1);
                Random random = new Random();
                // Post the profile work with a randomized delay of 5 to 6 seconds.
                int delay = random.nextInt(max);
                handler.postDelayed(new V1.g_2((Context) second, 0), delay + 5000);
                return;
            case 5:
                FennevoVpnService fennevoVpnService = (FennevoVpnService) first;
                List list = FennevoVpnService.dnsServers;
                // A failing shutdown is handed to E3.d_2.y and does not prevent the descriptor
                // from being closed.
                try {
                    fennevoVpnService.getHelper().shutdown();
                } catch (Throwable error) {
                    E3.d_2.y(error);
                }
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) second;
                // A null descriptor is allowed, and then only the shutdown happens.
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                        return;
                    } catch (Throwable error) {
                        E3.d_2.y(error);
                        return;
                    }
                }
                return;
            case 6:
                c.o_2 onBackOwner = (c.o_2) first;
                c3.j.e("this$0", onBackOwner);
                c.z_2 backDispatcher = (c.z_2) second;
                c3.j.e("$dispatcher", backDispatcher);
                c.o_2._access$addObserverForBackInvoker(onBackOwner, backDispatcher);
                return;
            case 7:
                e0.a_2.a((e0.c_2) first, (LongSparseArray) second);
                return;
            case 8:
                ((M0.g_2) first).h((Typeface) second);
                return;
            case 9:
                Runnable runnable = (Runnable) second;
                i.o_2 executionGuard = (i.o_2) first;
                executionGuard.getClass();
                try {
                    // The finally block makes executionGuard.a run even when the runnable throws.
                    // The exception still propagates.
                    runnable.run();
                    return;
                } finally {
                    executionGuard.a();
                }
            case 10:
                Object systemService = ((PaymentContext) first).context.getSystemService("clipboard");
                // If the service is missing or of another type, the copy is skipped silently.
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
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((r1.e_2) first, (c3.u_2) second);
                return;
            case 12:
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((r1.e_2) first, (Exception) second);
                return;
            case 13:
                ((U3.w_2) ((r1.e_2) first)).a(second);
                return;
            case 14:
                ((U3.w_2) ((r1.e_2) first)).b((r1.m_2) second);
                return;
            case 15:
                ((U3.w_2) ((y1.b_2) first).c()).a((s1.d_2) second);
                return;
            case 16:
                ((U3.w_2) ((y1.b_2) first).c()).b((r1.m_2) second);
                return;
            // This covers kind 17 and every other unlisted kind.
            default:
                r1.e_2 beginCallback = ((y1.b_2) first).c();
                Object beginResult = ((c3.u_2) second).e;
                ((U3.w_2) beginCallback).a(beginResult);
                return;
        }
    }
}
