package app.signin;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import app.cancellation.CancellationChecks;
import app.device.BillingStore;
import app.device.DeviceIdentityProvider;
import app.device.InstalledAppsProvider;
import app.di.ScopeBinding;
import app.diagnostics.DiagnosticLogBuffer;
import app.net.SettingsStore;
import app.nodes.NodeLatencyProbe;
import app.notifications.AnnouncementNotifier;
import app.notifications.ConnectionNotifier;
import app.notifications.NotificationBuilderHelper;
import app.notifications.ReferralFriendNotifier;
import app.notifications.SupportNotifier;
import app.notifications.TrafficNotifier;
import app.preferences.UserPreferences;
import app.vpn.AccountSyncer;
import app.vpn.connect.VpnConnectorImpl;

import c3.j;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.androidx.fragment.koin.KoinApplicationExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import ru.fennevo.vpn.core.model.EmailValidator;
import ru.fennevo.vpn.core.model.ForceUpdatePolicy;
import ru.fennevo.vpn.core.model.SmartConnectScorer;
import ru.fennevo.vpn.core.network.FennevoApiClientFactory;
import ru.fennevo.vpn.core.network.FennevoApiService;
import ru.fennevo.vpn.core.network.FennevoClientRepository;

/**
 * One two-argument callback class shared by many unrelated bodies. kind picks the body, and each
 * body casts p0 and p1 to the types it expects, so passing the wrong pair for a kind throws
 * ClassCastException.
 */
public final class DefinitionDispatcher implements Function2 {
    /** Selects which two-argument body {@link #invoke} runs. */
    public final int kind;

    /**
     * kind is fixed at construction, and any value outside 0 to 28 runs the default body.
     */
    public DefinitionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                j.e("f", (Function0) p1);
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // The callback p1 runs at most once, and not at all when CancellationChecks
                // reports the signal as cancelled.
                if (!CancellationChecks.isCancelled((CancellationSignal) p0)) {
                    ((Function0) p1).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                return KoinApplicationExtKt.b((Scope) p0, (ParametersHolder) p1);
            case 2:
                String acc = (String) p0;
                j.e("acc", acc);
                j.e("element", (S2.f_2) p1);
                // Fold step for joining elements: an empty accumulator yields the element alone,
                // so no leading separator appears. For elements a, b and c the results are "a",
                // then "a, b", then "a, b, c".
                return acc.length() == 0 ? p1.toString() : acc + ", " + p1;
            case 3:
                S2.h_2 acc2 = (S2.h_2) p0;
                S2.f_2 element = (S2.f_2) p1;
                j.e("acc", acc2);
                j.e("element", element);
                // Any earlier entry under the same key is removed first, so the element being
                // added replaces it rather than appearing twice.
                S2.h_2 minusKey = acc2.n(element.getKey());
                S2.i_2 emptyContext = S2.i_2.e;
                // When nothing else is left, the element alone is the result, with no wrapping
                // pair.
                if (minusKey == emptyContext) {
                    return element;
                }
                // The interceptor element, if present, is moved to the outermost position.
                S2.d_2 interceptorKey = S2.d_2.e;
                S2.e_2 interceptorElement = (S2.e_2) minusKey.t(interceptorKey);
                if (interceptorElement == null) {
                    // Without an interceptor entry the new element is simply paired in front of
                    // the rest.
                    return new S2.b_2(element, minusKey);
                }
                S2.h_2 minusKey2 = minusKey.n(interceptorKey);
                // If acc held only the interceptor, the result is (interceptor, element);
                // otherwise it is (interceptor, (element, rest)).
                if (minusKey2 == emptyContext) {
                    return new S2.b_2(interceptorElement, element);
                }
                return new S2.b_2(interceptorElement, new S2.b_2(element, minusKey2));
            case 4:
                // Cases 4 to 23 are definition bodies run with the resolving scope and its
                // parameters. The parameters are never read.
                Scope scope = (Scope) p0;
                j.e("$this$single", scope);
                j.e("it", (ParametersHolder) p1);
                return new VpnConnectorImpl((UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (FennevoClientRepository) scope.get(Reflection.getOrCreateKotlinClass(FennevoClientRepository.class), null, null), (DeviceIdentityProvider) scope.get(Reflection.getOrCreateKotlinClass(DeviceIdentityProvider.class), null, null), (InstalledAppsProvider) scope.get(Reflection.getOrCreateKotlinClass(InstalledAppsProvider.class), null, null));
            case 5:
                Scope scope2 = (Scope) p0;
                j.e("$this$single", scope2);
                j.e("it", (ParametersHolder) p1);
                // Dependencies are resolved from scope2 in constructor parameter order, so adding
                // or reordering a constructor parameter means editing this list to match.
                return new AccountSyncer((UserPreferences) scope2.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (FennevoClientRepository) scope2.get(Reflection.getOrCreateKotlinClass(FennevoClientRepository.class), null, null), (SettingsStore) scope2.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (DeviceIdentityProvider) scope2.get(Reflection.getOrCreateKotlinClass(DeviceIdentityProvider.class), null, null), (InstalledAppsProvider) scope2.get(Reflection.getOrCreateKotlinClass(InstalledAppsProvider.class), null, null), (BillingStore) scope2.get(Reflection.getOrCreateKotlinClass(BillingStore.class), null, null), (DiagnosticLogBuffer) scope2.get(Reflection.getOrCreateKotlinClass(DiagnosticLogBuffer.class), null, null), (AnnouncementNotifier) scope2.get(Reflection.getOrCreateKotlinClass(AnnouncementNotifier.class), null, null), (NotificationBuilderHelper) scope2.get(Reflection.getOrCreateKotlinClass(NotificationBuilderHelper.class), null, null), (ReferralFriendNotifier) scope2.get(Reflection.getOrCreateKotlinClass(ReferralFriendNotifier.class), null, null), (SupportNotifier) scope2.get(Reflection.getOrCreateKotlinClass(SupportNotifier.class), null, null), (ConnectionNotifier) scope2.get(Reflection.getOrCreateKotlinClass(ConnectionNotifier.class), null, null), (TrafficNotifier) scope2.get(Reflection.getOrCreateKotlinClass(TrafficNotifier.class), null, null), (EmailValidator) scope2.get(Reflection.getOrCreateKotlinClass(EmailValidator.class), null, null), (ForceUpdatePolicy) scope2.get(Reflection.getOrCreateKotlinClass(ForceUpdatePolicy.class), null, null), (SmartConnectScorer) scope2.get(Reflection.getOrCreateKotlinClass(SmartConnectScorer.class), null, null), (NodeLatencyProbe) scope2.get(Reflection.getOrCreateKotlinClass(NodeLatencyProbe.class), null, null));
            case 6:
                Scope scope3 = (Scope) p0;
                j.e("$this$single", scope3);
                j.e("it", (ParametersHolder) p1);
                return new FennevoApiClientFactory(System.getProperty("fennevo.api.baseUrl", "https://api.service.example/"), null, 2, null).create();
            case 7:
                Scope scope4 = (Scope) p0;
                j.e("$this$single", scope4);
                j.e("it", (ParametersHolder) p1);
                // The repository receives both the resolved service and a ScopeBinding over the
                // same scope it was built from.
                return new FennevoClientRepository((FennevoApiService) scope4.get(Reflection.getOrCreateKotlinClass(FennevoApiService.class), null, null), new ScopeBinding(scope4, null));
            case 8:
                Scope scope5 = (Scope) p0;
                j.e("$this$single", scope5);
                j.e("it", (ParametersHolder) p1);
                // Context-backed definitions take the Android context from the scope, so they fail
                // when no context was registered with Koin.
                return new DeviceIdentityProvider(ModuleExtKt.androidContext(scope5));
            case 9:
                Scope scope6 = (Scope) p0;
                j.e("$this$single", scope6);
                j.e("it", (ParametersHolder) p1);
                return new InstalledAppsProvider(ModuleExtKt.androidContext(scope6));
            case 10:
                Scope scope7 = (Scope) p0;
                j.e("$this$single", scope7);
                j.e("it", (ParametersHolder) p1);
                return new BillingStore(ModuleExtKt.androidContext(scope7));
            case 11:
                Scope scope8 = (Scope) p0;
                j.e("$this$single", scope8);
                j.e("it", (ParametersHolder) p1);
                // These definitions need nothing from the scope.
                return new DiagnosticLogBuffer();
            case 12:
                Scope scope9 = (Scope) p0;
                j.e("$this$single", scope9);
                j.e("it", (ParametersHolder) p1);
                return new NodeLatencyProbe();
            case 13:
                Scope scope10 = (Scope) p0;
                j.e("$this$single", scope10);
                j.e("it", (ParametersHolder) p1);
                return new AnnouncementNotifier(ModuleExtKt.androidContext(scope10));
            case 14:
                Scope scope11 = (Scope) p0;
                j.e("$this$single", scope11);
                j.e("it", (ParametersHolder) p1);
                return new UserPreferences(ModuleExtKt.androidContext(scope11));
            case 15:
                Scope scope12 = (Scope) p0;
                j.e("$this$single", scope12);
                j.e("it", (ParametersHolder) p1);
                return new NotificationBuilderHelper(ModuleExtKt.androidContext(scope12));
            case 16:
                Scope scope13 = (Scope) p0;
                j.e("$this$single", scope13);
                j.e("it", (ParametersHolder) p1);
                return new ReferralFriendNotifier(ModuleExtKt.androidContext(scope13));
            case 17:
                Scope scope14 = (Scope) p0;
                j.e("$this$single", scope14);
                j.e("it", (ParametersHolder) p1);
                return new SupportNotifier(ModuleExtKt.androidContext(scope14));
            case 18:
                Scope scope15 = (Scope) p0;
                j.e("$this$single", scope15);
                j.e("it", (ParametersHolder) p1);
                return new ConnectionNotifier(ModuleExtKt.androidContext(scope15));
            case 19:
                Scope scope16 = (Scope) p0;
                j.e("$this$single", scope16);
                j.e("it", (ParametersHolder) p1);
                return new TrafficNotifier(ModuleExtKt.androidContext(scope16));
            case 20:
                Scope scope17 = (Scope) p0;
                j.e("$this$single", scope17);
                j.e("it", (ParametersHolder) p1);
                return new EmailValidator();
            case 21:
                Scope scope18 = (Scope) p0;
                j.e("$this$single", scope18);
                j.e("it", (ParametersHolder) p1);
                return new ForceUpdatePolicy();
            case 22:
                Scope scope19 = (Scope) p0;
                j.e("$this$single", scope19);
                j.e("it", (ParametersHolder) p1);
                return new SmartConnectScorer();
            case 23:
                Scope scope20 = (Scope) p0;
                j.e("$this$single", scope20);
                j.e("it", (ParametersHolder) p1);
                return new SettingsStore(ModuleExtKt.androidContext(scope20));
            case 24:
                // Both strings are accepted and ignored, and the body only returns Unit.
                j.e("<unused var>", (String) p0);
                j.e("<unused var>", (String) p1);
                return Unit.INSTANCE;
            case 25:
                j.e("<unused var>", (String) p0);
                j.e("<unused var>", (String) p1);
                return Unit.INSTANCE;
            case 26:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                // Returns its Boolean argument unchanged and ignores p1.
                return Boolean.valueOf(booleanValue);
            case 27:
                // Kinds 27 and 28 run the same body, p0.D(p1).
                return ((S2.h_2) p0).D((S2.f_2) p1);
            case 28:
                return ((S2.h_2) p0).D((S2.f_2) p1);
            default:
                // Adds one to p0 and ignores p1. 4 gives 5, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                return Integer.valueOf(((Integer) p0).intValue() + 1);
        }
    }
}
