package app.support;

import app.vpn.VpnUiState;

import app.ui.splittunnel.Language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.core.model.SupportPendingAttachment;

import ui.AppScreens;

/**
 * Captures every argument of one AppScreens.renderMainScreen call, plus its four masks, so the
 * screen can be drawn again with identical values.
 */
public final class MainScreenLambda implements Function2 {
    /**
     * mChanged gets bit 0 set before use. The three defaults masks are updated exactly as stored.
     */
    public final int mChanged;
    public final int mDefaults1;
    public final int mDefaults2;
    public final int mDefaults3;
    public final VpnUiState vpnUiMetricsState;
    public final Function2 kotlinFunction1;
    public final Function0 homeViewModel;
    public final Function0 homeViewModel2;
    public final Function0 blockContext;
    public final Function0 blockContext2;
    public final Function0 blockContext3;
    public final Function0 blockContext4;
    public final Function0 blockContext5;
    public final Function0 blockContext6;
    public final Function0 blockContext7;
    public final Function1 blockContext8;
    public final Function1 blockContext9;
    public final Function1 clickCallback;
    public final Function1 clickCallback2;
    public final Function1 clickCallback3;
    public final Function1 clickCallback4;
    public final Language language;
    /**
     * Passed through as an int, unchanged.
     */
    public final int lazyListState;
    public final Function1 clickCallback5;
    public final Function0 invokable;
    public final Function1 clickCallback6;
    public final Function2 composableLambda;
    public final Function0 homeViewModel3;
    public final Function0 homeViewModel4;
    public final Function0 invokable2;
    public final Function1 homeHomePageConfig;
    public final Function1 homeViewModel5;
    public final SupportPendingAttachment composeCallback;
    public final Function0 composableLambda2;
    public final Function0 snackbarHostState;
    public final Function0 snackbarHostState2;
    public final Function1 composableLambda3;
    public final Function0 composeCallback2;
    public final Modifier paymentState;

    /**
     * The parameter order must follow renderMainScreen. Many neighbouring parameters share the
     * types Function0 or Function1, so swapping two of them still compiles but wires the wrong
     * callbacks.
     */
    public MainScreenLambda(VpnUiState vpnUiMetricsState, Function2 kotlinFunction1, Function0 homeViewModel, Function0 homeViewModel2, Function0 blockContext, Function0 blockContext2, Function0 blockContext3, Function0 blockContext4, Function0 blockContext5, Function0 blockContext6, Function0 blockContext7, Function1 blockContext8, Function1 blockContext9, Function1 clickCallback, Function1 clickCallback2, Function1 clickCallback3, Function1 clickCallback4, Language language, int lazyListState, Function1 clickCallback5, Function0 invokable, Function1 clickCallback6, Function2 composableLambda, Function0 homeViewModel3, Function0 homeViewModel4, Function0 invokable2, Function1 homeHomePageConfig, Function1 homeViewModel5, SupportPendingAttachment composeCallback, Function0 composableLambda2, Function0 snackbarHostState, Function0 snackbarHostState2, Function1 composableLambda3, Function0 composeCallback2, Modifier paymentState, int changed, int defaults1, int defaults2, int defaults3) {
        this.vpnUiMetricsState = vpnUiMetricsState;
        this.kotlinFunction1 = kotlinFunction1;
        this.homeViewModel = homeViewModel;
        this.homeViewModel2 = homeViewModel2;
        this.blockContext = blockContext;
        this.blockContext2 = blockContext2;
        this.blockContext3 = blockContext3;
        this.blockContext4 = blockContext4;
        this.blockContext5 = blockContext5;
        this.blockContext6 = blockContext6;
        this.blockContext7 = blockContext7;
        this.blockContext8 = blockContext8;
        this.blockContext9 = blockContext9;
        this.clickCallback = clickCallback;
        this.clickCallback2 = clickCallback2;
        this.clickCallback3 = clickCallback3;
        this.clickCallback4 = clickCallback4;
        this.language = language;
        this.lazyListState = lazyListState;
        this.clickCallback5 = clickCallback5;
        this.invokable = invokable;
        this.clickCallback6 = clickCallback6;
        this.composableLambda = composableLambda;
        this.homeViewModel3 = homeViewModel3;
        this.homeViewModel4 = homeViewModel4;
        this.invokable2 = invokable2;
        this.homeHomePageConfig = homeHomePageConfig;
        this.homeViewModel5 = homeViewModel5;
        this.composeCallback = composeCallback;
        this.composableLambda2 = composableLambda2;
        this.snackbarHostState = snackbarHostState;
        this.snackbarHostState2 = snackbarHostState2;
        this.composableLambda3 = composableLambda3;
        this.composeCallback2 = composeCallback2;
        this.paymentState = paymentState;
        this.mChanged = changed;
        this.mDefaults1 = defaults1;
        this.mDefaults2 = defaults2;
        this.mDefaults3 = defaults3;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer)composerObject;
        // Sets bit 0 before updating; for example, 8 becomes 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);
        int defaults1 = RecomposeScopeImplKt.updateChangedFlags(this.mDefaults1);
        int defaults2 = RecomposeScopeImplKt.updateChangedFlags(this.mDefaults2);
        int defaults3 = RecomposeScopeImplKt.updateChangedFlags(this.mDefaults3);
        // Arguments are passed in constructor order, then the composer and the four updated masks.
        // Any reordering must change the constructor and this call together.
        AppScreens.MainScreen(
                this.vpnUiMetricsState, 
                this.kotlinFunction1, 
                this.homeViewModel, 
                this.homeViewModel2, 
                this.blockContext, 
                this.blockContext2, 
                this.blockContext3, 
                this.blockContext4, 
                this.blockContext5, 
                this.blockContext6, 
                this.blockContext7, 
                this.blockContext8, 
                this.blockContext9, 
                this.clickCallback, 
                this.clickCallback2, 
                this.clickCallback3, 
                this.clickCallback4, 
                this.language, 
                this.lazyListState, 
                this.clickCallback5, 
                this.invokable, 
                this.clickCallback6, 
                this.composableLambda, 
                this.homeViewModel3, 
                this.homeViewModel4, 
                this.invokable2, 
                this.homeHomePageConfig, 
                this.homeViewModel5, 
                this.composeCallback, 
                this.composableLambda2, 
                this.snackbarHostState, 
                this.snackbarHostState2, 
                this.composableLambda3, 
                this.composeCallback2, 
                this.paymentState, 
                composer, 
                changed, 
                defaults1,
                defaults2,
                defaults3
        );
        return Unit.INSTANCE;
    }
}
