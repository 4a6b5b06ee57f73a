package app.signin;

import A1.d_2;
import A1.k_2;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import app.vpn.di.MultiLambda;

import app.device.InstalledAppsProvider;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lists.ItemKeyFunction;

import support.ui.MessageListItem;

import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.mp.KoinPlatform;

import ru.fennevo.vpn.core.model.SmartConnectScorer;
import ru.fennevo.vpn.core.model.SplitTunnelApp;
import ru.fennevo.vpn.core.model.VpnNode;

import app.support.ListIndexAccessor;
import ui.MapKey;

/* Shared function class: kind selects which of the bodies below runs. */
public final class DispatchFunction implements Function1 {

    public final Object first;

    public final Object second;

    public final int kind;

    /**
     * The argument order is (first, kind, second), not the field order. The kind picks which
     * branch of invoke runs, and first and second are cast to the types that branch expects.
     */
    public DispatchFunction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Any kind not listed below falls to the default branch, including negative values and
        // values above 10.
        switch (kind) {
            case 0:
                PendingIntent pendingIntent = (PendingIntent) input;
                c3.j.e("result", pendingIntent);
                CredentialProviderPlayServicesImpl.Companion.getClass();
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                // The hidden activity is started only while w1.d_2.a returns false for this
                // signal. Otherwise nothing runs and Unit is still returned.
                if (!w1.d_2.a(cancellationSignal)) {
                    k_2 signInSession = (k_2) second;
                    Intent intent = new Intent(signInSession.d, HiddenActivity.class);
                    x1.a_2.a(signInSession.h, intent, "SIGN_IN_INTENT");
                    // The pending intent received as input travels to HiddenActivity unchanged,
                    // under this extra key.
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                    // Any exception from startActivity is caught here and is never rethrown to the
                    // caller.
                    try {
                        signInSession.d.startActivity(intent);
                    } catch (Exception e) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        // The signal is checked again because it may have changed while the start
                        // was attempted. The d_2 task is posted to the session's executor only if
                        // the check still returns false.
                        if (!w1.d_2.a(cancellationSignal)) {
                            signInSession.e().execute(new d_2(0, signInSession));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                KoinApplication koinApplication = (KoinApplication) input;
                return KoinPlatform.a((Level) first, (List) second, koinApplication);
            case 2:
                z0.n_2 coordinates = (z0.n_2) input;
                c3.j.e("coordinates", coordinates);
                i0.d_2 mapValueList = z0.Q_2.d(coordinates);
                ((a0.t_2) first).put((MapKey) second, mapValueList);
                return Unit.INSTANCE;
            case 3:
                ApplicationInfo applicationInfo = (ApplicationInfo) input;
                c3.j.e("appInfo", applicationInfo);
                // The package name is used both as the key and as the fallback label.
                String packageName = applicationInfo.packageName;
                c3.j.d("packageName", packageName);
                String label = applicationInfo.loadLabel(((InstalledAppsProvider) first).packageManager).toString();
                // When k3.i_2.z0 accepts the loaded label, the package name replaces it.
                if (k3.i_2.z0(label)) {
                    label = applicationInfo.packageName;
                }
                c3.j.d("ifBlank(...)", label);
                int flags = applicationInfo.flags;
                // Bit 1 is ApplicationInfo.FLAG_SYSTEM and bit 128 is FLAG_UPDATED_SYSTEM_APP. The
                // third value is true only for such apps whose package is absent from the set.
                // Example: flags 0x81 with the package in the set gives false.
                return new SplitTunnelApp(packageName, label, ((flags & 1) != 0 || (flags & 128) != 0) && !((Set) second).contains(applicationInfo.packageName));
            case 4:
                String ticketId = (String) input;
                c3.j.e("ticketId", ticketId);
                ((Q.Z_2) second).setValue(Boolean.FALSE);
                ((Function1) first).invoke(ticketId);
                return Unit.INSTANCE;
            case 5:
                B.i_2 lazyListScope = (B.i_2) input;
                c3.j.e("$this$LazyColumn", lazyListScope);
                MultiLambda multiLambda = new MultiLambda(20);
                List list = (List) first;
                // The item count is read once here. The key, index and content lambdas all read
                // the same list.
                int size = list.size();
                ItemKeyFunction itemKeyFunction = new ItemKeyFunction(multiLambda, 7, (List) first);
                ListIndexAccessor listIndexAccessor = new ListIndexAccessor(3, (List) first);
                MessageListItem messageListItem = new MessageListItem(list, (Function1) second);
                lazyListScope.e0(size, itemKeyFunction, listIndexAccessor, new Y.a_2(-632812321, messageListItem, true));
                return Unit.INSTANCE;
            case 6:
                Throwable cause = (Throwable) input;
                ((o3.d_2) first).g.removeCallbacks((D2.g_2) second);
                return Unit.INSTANCE;
            case 7:
                VpnNode vpnNode = (VpnNode) input;
                return SmartConnectScorer.scoreNode((SmartConnectScorer) first, (Set) second, vpnNode);
            case 8:
                Throwable cancelCause = (Throwable) input;
                Object state = ((v3.b_2) second).f;
                ((v3.c_2) first).e(state);
                return Unit.INSTANCE;
            case 9:
                s1.e_2 getCredentialBaseException = (s1.e_2) input;
                c3.j.e("e", getCredentialBaseException);
                ((Executor) first).execute(new x1.b_2((r1.e_2) second, getCredentialBaseException, 0));
                return Unit.INSTANCE;
            default:
                // This branch mirrors case 0, with a different tag and the pending intent taken
                // from the result's field e. On failure it posts d_2 with kind 16 instead of 0.
                c2.f_2 signInIntentResult = (c2.f_2) input;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                CancellationSignal beginCancellationSignal = (CancellationSignal) first;
                if (!w1.d_2.a(beginCancellationSignal)) {
                    y1.b_2 beginSignInSession = (y1.b_2) second;
                    Intent beginIntent = new Intent(beginSignInSession.d, HiddenActivity.class);
                    x1.a_2.a(beginSignInSession.h, beginIntent, "BEGIN_SIGN_IN");
                    beginIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", signInIntentResult.e);
                    try {
                        beginSignInSession.d.startActivity(beginIntent);
                    } catch (Exception e) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        if (!w1.d_2.a(beginCancellationSignal)) {
                            beginSignInSession.d().execute(new d_2(16, beginSignInSession));
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
