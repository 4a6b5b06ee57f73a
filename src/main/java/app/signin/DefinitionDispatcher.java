/*
 * Implements a two-argument function whose body is chosen by kind: kinds 0 to 28 each have a case,
 * and any other value runs the default. Kinds 4 to 23 are Koin single-definition bodies: each
 * checks its Scope and ParametersHolder, resolves dependencies with scope.get by class with no
 * qualifier and no parameters, and returns one new object. Kind 1 returns a fragment factory
 * without reading its arguments. The other bodies cover a cancellation-aware callback runner, two
 * coroutine-context folds, plain plus, no-op string callbacks, a Boolean passthrough and an
 * integer counter.
 */
package app.signin;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import app.device.NetworkEnvironmentProbe;
import app.device.DeviceIdentityProvider;
import app.device.InstalledAppsProvider;
import app.di.AuthTokenProvider;
import app.diagnostics.DiagnosticLogBuffer;
import app.net.VpnController;
import app.nodes.NodeLatencyProbe;
import app.notifications.AnnouncementNotifier;
import app.notifications.SubscriptionExpiryNotifier;
import app.notifications.PaymentSuccessNotifier;
import app.notifications.ReferralFriendNotifier;
import app.notifications.SupportNotifier;
import app.notifications.TrafficNotifier;
import app.preferences.UserPreferences;
import app.vpn.MainViewModel;
import app.vpn.connect.VpnConnectorImpl;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.androidx.fragment.android.KoinFragmentFactory;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import ru.fennevo.vpn.core.model.EmailValidator;
import ru.fennevo.vpn.core.model.ForceUpdatePolicy;
import ru.fennevo.vpn.core.model.SmartConnectScorer;
import ru.fennevo.vpn.core.network.FennevoApiClientFactory;
import ru.fennevo.vpn.core.network.FennevoApiService;
import ru.fennevo.vpn.core.network.FennevoClientRepository;

public final class DefinitionDispatcher implements Function2 {
    /** Selects which two-argument body {@link #invoke} runs. */
    public final int kind;

    /**
     * Only the kind is stored; unlike ActionDispatcher, no captured value exists, so every body
     * works from its two arguments alone.
     */
    public DefinitionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any kind above 28 falls to the default counter body.
        switch (this.kind) {
            case 0:
                // p1 must be non-null, while p0 may be null, which is treated the same as a signal
                // that is not cancelled.
                Intrinsics.checkNotNullParameter((Function0) p1, "f");
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // The callback p1 runs at most once, and not at all when the signal is there and
                // cancelled.
                if (!(p0 != null && ((CancellationSignal) p0).isCanceled())) {
                    ((Function0) p1).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Both arguments are ignored, and each call returns a new factory.
                return new KoinFragmentFactory();
            case 2:
                String acc = (String) p0;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter((CoroutineContext.Element) p1, "element");
                // A string fold over context elements: starting from "", element A gives "A", and
                // then element B gives "A, B".
                return acc.length() == 0 ? p1.toString() : acc + ", " + p1;
            case 3:
                CoroutineContext accContext = (CoroutineContext) p0;
                CoroutineContext.Element element = (CoroutineContext.Element) p1;
                Intrinsics.checkNotNullParameter(accContext, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removing the element's key first means a new element replaces any earlier one
                // with the same key instead of sitting beside it.
                CoroutineContext rest = accContext.minusKey(element.getKey());
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                if (rest == emptyContext) {
                    return element;
                }
                // The interceptor element, if present, is moved to the outermost position.
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptorElement = (ContinuationInterceptor) rest.get(interceptorKey);
                if (interceptorElement == null) {
                    // With no interceptor left in rest, the element is simply appended after it.
                    return rest.plus(element);
                }
                // Example: acc holds Job and a dispatcher and the element is a name; rest keeps
                // both, restWithoutInterceptor keeps Job, and the result is Job, name, then the
                // dispatcher.
                CoroutineContext restWithoutInterceptor = rest.minusKey(interceptorKey);
                if (restWithoutInterceptor == emptyContext) {
                    // Here rest held only the interceptor, so the result is the element followed
                    // by that interceptor.
                    return element.plus(interceptorElement);
                }
                return restWithoutInterceptor.plus(element).plus(interceptorElement);
            case 4:
                Scope scope = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                // The four dependencies are resolved in constructor order; if any type is not
                // registered, scope.get throws and no connector is built.
                return new VpnConnectorImpl((UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (FennevoClientRepository) scope.get(Reflection.getOrCreateKotlinClass(FennevoClientRepository.class), null, null), (DeviceIdentityProvider) scope.get(Reflection.getOrCreateKotlinClass(DeviceIdentityProvider.class), null, null), (InstalledAppsProvider) scope.get(Reflection.getOrCreateKotlinClass(InstalledAppsProvider.class), null, null));
            case 5:
                Scope scope2 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope2, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                // Seventeen dependencies are resolved one after another from the same scope and
                // passed in constructor order; a missing definition for any one makes scope.get
                // throw before the view model exists.
                return new MainViewModel((UserPreferences) scope2.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (FennevoClientRepository) scope2.get(Reflection.getOrCreateKotlinClass(FennevoClientRepository.class), null, null), (VpnController) scope2.get(Reflection.getOrCreateKotlinClass(VpnController.class), null, null), (DeviceIdentityProvider) scope2.get(Reflection.getOrCreateKotlinClass(DeviceIdentityProvider.class), null, null), (InstalledAppsProvider) scope2.get(Reflection.getOrCreateKotlinClass(InstalledAppsProvider.class), null, null), (NetworkEnvironmentProbe) scope2.get(Reflection.getOrCreateKotlinClass(NetworkEnvironmentProbe.class), null, null), (DiagnosticLogBuffer) scope2.get(Reflection.getOrCreateKotlinClass(DiagnosticLogBuffer.class), null, null), (AnnouncementNotifier) scope2.get(Reflection.getOrCreateKotlinClass(AnnouncementNotifier.class), null, null), (PaymentSuccessNotifier) scope2.get(Reflection.getOrCreateKotlinClass(PaymentSuccessNotifier.class), null, null), (ReferralFriendNotifier) scope2.get(Reflection.getOrCreateKotlinClass(ReferralFriendNotifier.class), null, null), (SupportNotifier) scope2.get(Reflection.getOrCreateKotlinClass(SupportNotifier.class), null, null), (SubscriptionExpiryNotifier) scope2.get(Reflection.getOrCreateKotlinClass(SubscriptionExpiryNotifier.class), null, null), (TrafficNotifier) scope2.get(Reflection.getOrCreateKotlinClass(TrafficNotifier.class), null, null), (EmailValidator) scope2.get(Reflection.getOrCreateKotlinClass(EmailValidator.class), null, null), (ForceUpdatePolicy) scope2.get(Reflection.getOrCreateKotlinClass(ForceUpdatePolicy.class), null, null), (SmartConnectScorer) scope2.get(Reflection.getOrCreateKotlinClass(SmartConnectScorer.class), null, null), (NodeLatencyProbe) scope2.get(Reflection.getOrCreateKotlinClass(NodeLatencyProbe.class), null, null));
            case 6:
                Scope scope3 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope3, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                // The base URL is read from a JVM system property, with a fixed default when it is
                // unset; the body returns what create() builds, not the factory itself, which
                // gives kind 7 the API service it resolves.
                return new FennevoApiClientFactory(System.getProperty("fennevo.api.baseUrl", "https://api.service.example/"), null, 2, null).create();
            case 7:
                Scope scope4 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope4, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                // The repository receives both the resolved service and an AuthTokenProvider over the
                // same scope it was built from.
                return new FennevoClientRepository((FennevoApiService) scope4.get(Reflection.getOrCreateKotlinClass(FennevoApiService.class), null, null), new AuthTokenProvider(scope4, null));
            case 8:
                Scope scope5 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope5, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                // ModuleExtKt.androidContext resolves the Context registered for Koin, such as the
                // definition ActionDispatcher kind 1 builds, and fails if none was registered;
                // kinds 9, 10, 13 to 19 and 23 rely on it the same way.
                return new DeviceIdentityProvider(ModuleExtKt.androidContext(scope5));
            case 9:
                Scope scope6 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope6, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new InstalledAppsProvider(ModuleExtKt.androidContext(scope6));
            case 10:
                Scope scope7 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope7, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new NetworkEnvironmentProbe(ModuleExtKt.androidContext(scope7));
            case 11:
                Scope scope8 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope8, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                // Kinds 11, 12 and 20 to 22 take nothing from the scope; apart from the two null
                // checks, they only construct their object.
                return new DiagnosticLogBuffer();
            case 12:
                Scope scope9 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope9, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new NodeLatencyProbe();
            case 13:
                Scope scope10 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope10, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new AnnouncementNotifier(ModuleExtKt.androidContext(scope10));
            case 14:
                Scope scope11 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope11, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new UserPreferences(ModuleExtKt.androidContext(scope11));
            case 15:
                Scope scope12 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope12, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new PaymentSuccessNotifier(ModuleExtKt.androidContext(scope12));
            case 16:
                Scope scope13 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope13, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new ReferralFriendNotifier(ModuleExtKt.androidContext(scope13));
            case 17:
                Scope scope14 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope14, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new SupportNotifier(ModuleExtKt.androidContext(scope14));
            case 18:
                Scope scope15 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope15, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new SubscriptionExpiryNotifier(ModuleExtKt.androidContext(scope15));
            case 19:
                Scope scope16 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope16, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new TrafficNotifier(ModuleExtKt.androidContext(scope16));
            case 20:
                Scope scope17 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope17, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new EmailValidator();
            case 21:
                Scope scope18 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope18, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new ForceUpdatePolicy();
            case 22:
                Scope scope19 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope19, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new SmartConnectScorer();
            case 23:
                Scope scope20 = (Scope) p0;
                Intrinsics.checkNotNullParameter(scope20, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) p1, "it");
                return new VpnController(ModuleExtKt.androidContext(scope20));
            case 24:
                // Kinds 24 and 25 do nothing but require both strings to be non-null, since
                // checkNotNullParameter throws on null.
                Intrinsics.checkNotNullParameter((String) p0, "<unused var>");
                Intrinsics.checkNotNullParameter((String) p1, "<unused var>");
                return Unit.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter((String) p0, "<unused var>");
                Intrinsics.checkNotNullParameter((String) p1, "<unused var>");
                return Unit.INSTANCE;
            case 26:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                // Returns p0 unchanged; p1 is never read, and a null p0 fails on unboxing.
                return Boolean.valueOf(booleanValue);
            case 27:
                // Kinds 27 and 28 run the same body, p0.plus(p1).
                return ((CoroutineContext) p0).plus((CoroutineContext.Element) p1);
            case 28:
                return ((CoroutineContext) p0).plus((CoroutineContext.Element) p1);
            default:
                // Adds one to p0 and ignores p1, so in a fold 3 becomes 4; Integer.MAX_VALUE wraps
                // to Integer.MIN_VALUE.
                return Integer.valueOf(((Integer) p0).intValue() + 1);
        }
    }
}
