/*
 * Bundles six no-argument actions tied to one MainActivity and chosen by a fixed selector:
 * creating an auth provider, getting a shared update installer, opening the image-and-video
 * picker, and three payment-checkout outcomes that update the main view model. Selectors 0 and 1
 * return the object they produce, while the rest run side effects and return Unit. The closed and
 * failed checkout paths both log an event, clear lastPayment, swap in a copied UI state and then
 * refresh.
 */
package app.support;

import android.content.Context;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.update.ApkUpdater;
import app.vpn.UiNotice;
import app.vpn.MainViewModel;
import app.vpn.PaymentSuccessFlow;
import app.vpn.VpnUiState;

import ui.ActivityLazyFactory;
import app.auth.AuthProvider;

import org.koin.core.context.GlobalContext;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.network.FennevoClientRepository;

/**
 * One class for six activity-bound actions; kind selects which one runs.
 */
public final class PaymentActivityActions implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public PaymentActivityActions(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new AuthProvider is built on every call; nothing is cached here.
                return new AuthProvider(this.activity);
            case 1:
                Context context = this.activity;
                ApkUpdater apkUpdater = ActivityLazyFactory.apkUpdater;
                // Creates the ApkUpdater on first use and stores it in a static field, so later
                // calls from any activity get the same instance. It is built from the application
                // context and a repository from the Koin root scope, so the static field does not
                // hold this activity.
                if (apkUpdater == null) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    apkUpdater = new ApkUpdater(applicationContext, (FennevoClientRepository) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FennevoClientRepository.class), null, null));
                    ActivityLazyFactory.apkUpdater = apkUpdater;
                }
                return apkUpdater;
            case 2:
                this.activity.attachmentPickerLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE));
                return Unit.INSTANCE;
            case 3:
                MainViewModel mainViewModel = this.activity.getMainViewModel();
                mainViewModel.logEvent("payment_checkout_closed");
                mainViewModel.lastPayment = null;
                MutableStateFlow mutableStateFlow;
                Object value;
                // Compare-and-set loop: the copy is built from the value just read. If another
                // writer changed the state in between, compareAndSet fails and the copy is rebuilt
                // from the new value, so no concurrent update is overwritten.
                do {
                    mutableStateFlow = mainViewModel.stateFlow;
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, VpnUiState.copy((VpnUiState) value, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -1, 65534)));
                // The refresh starts only after the new state is in place.
                mainViewModel.refreshInBackground();
                return Unit.INSTANCE;
            case 4:
                MainViewModel mainViewModel2 = this.activity.getMainViewModel();
                mainViewModel2.getClass();
                // The success flow is launched as a coroutine in the view model's scope and is not
                // awaited, so invoke returns without waiting for it.
                PaymentSuccessFlow paymentSuccessFlow = new PaymentSuccessFlow(mainViewModel2, null);
                BuildersKt.launch(mainViewModel2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, paymentSuccessFlow);
                return Unit.INSTANCE;
            default:
                MainViewModel mainViewModel3 = this.activity.getMainViewModel();
                // This follows the same steps as the closed case, but the copied state also
                // carries UiNotice.PaymentCanceled, with a different mask argument.
                mainViewModel3.logEvent("payment_checkout_failed");
                mainViewModel3.lastPayment = null;
                MutableStateFlow mutableStateFlow2;
                Object value2;
                do {
                    mutableStateFlow2 = mainViewModel3.stateFlow;
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, VpnUiState.copy((VpnUiState) value2, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, UiNotice.PaymentCanceled, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -262145, 65534)));
                mainViewModel3.refreshInBackground();
                return Unit.INSTANCE;
        }
    }
}
