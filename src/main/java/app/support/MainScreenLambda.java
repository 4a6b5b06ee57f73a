package app.support;

import app.vpn.VpnUiState;

import app.ui.splittunnel.Language;

import app.functions.ClickCallback;
import app.functions.ComposableLambda;
import app.functions.Invokable;

import app.ui.layout.ComposeCallback;

import ru.fennevo.vpn.core.model.SupportPendingAttachment;

import app.ui.buttons.ButtonRow;

import app.runtime.ComposerScope;
import app.runtime.ComposerUpdater;

import app.result.EmptyResult;

/**
 * Captures every argument of one ButtonRow.renderMainScreen call, plus its four masks, so the
 * screen can be drawn again with identical values.
 */
public final class MainScreenLambda implements ComposableLambda {
    /**
     * mChanged gets bit 0 set before use. The three defaults masks are updated exactly as stored.
     */
    public final int mChanged;
    public final int mDefaults1;
    public final int mDefaults2;
    public final int mDefaults3;
    public final VpnUiState vpnUiMetricsState;
    public final ComposableLambda kotlinFunction1;
    public final Invokable homeViewModel;
    public final Invokable homeViewModel2;
    public final Invokable blockContext;
    public final Invokable blockContext2;
    public final Invokable blockContext3;
    public final Invokable blockContext4;
    public final Invokable blockContext5;
    public final Invokable blockContext6;
    public final Invokable blockContext7;
    public final ClickCallback blockContext8;
    public final ClickCallback blockContext9;
    public final ClickCallback clickCallback;
    public final ClickCallback clickCallback2;
    public final ClickCallback clickCallback3;
    public final ClickCallback clickCallback4;
    public final Language language;
    /**
     * Passed through as an int, unchanged.
     */
    public final int lazyListState;
    public final ClickCallback clickCallback5;
    public final Invokable invokable;
    public final ClickCallback clickCallback6;
    public final ComposableLambda composableLambda;
    public final Invokable homeViewModel3;
    public final Invokable homeViewModel4;
    public final Invokable invokable2;
    public final ClickCallback homeHomePageConfig;
    public final ClickCallback homeViewModel5;
    public final SupportPendingAttachment composeCallback;
    public final Invokable composableLambda2;
    public final Invokable snackbarHostState;
    public final Invokable snackbarHostState2;
    public final ClickCallback composableLambda3;
    public final Invokable composeCallback2;
    public final ComposeCallback paymentState;

    /**
     * The parameter order must follow renderMainScreen. Many neighbouring parameters share the
     * types Invokable or ClickCallback, so swapping two of them still compiles but wires the wrong
     * callbacks.
     */
    public MainScreenLambda(VpnUiState vpnUiMetricsState, ComposableLambda kotlinFunction1, Invokable homeViewModel, Invokable homeViewModel2, Invokable blockContext, Invokable blockContext2, Invokable blockContext3, Invokable blockContext4, Invokable blockContext5, Invokable blockContext6, Invokable blockContext7, ClickCallback blockContext8, ClickCallback blockContext9, ClickCallback clickCallback, ClickCallback clickCallback2, ClickCallback clickCallback3, ClickCallback clickCallback4, Language language, int lazyListState, ClickCallback clickCallback5, Invokable invokable, ClickCallback clickCallback6, ComposableLambda composableLambda, Invokable homeViewModel3, Invokable homeViewModel4, Invokable invokable2, ClickCallback homeHomePageConfig, ClickCallback homeViewModel5, SupportPendingAttachment composeCallback, Invokable composableLambda2, Invokable snackbarHostState, Invokable snackbarHostState2, ClickCallback composableLambda3, Invokable composeCallback2, ComposeCallback paymentState, int changed, int defaults1, int defaults2, int defaults3) {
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
        ComposerScope composer = (ComposerScope)composerObject;
        // Sets bit 0 before updating; for example, 8 becomes 9.
        int changed = ComposerUpdater.updateChangedFlags(this.mChanged | 1);
        int defaults1 = ComposerUpdater.updateChangedFlags(this.mDefaults1);
        int defaults2 = ComposerUpdater.updateChangedFlags(this.mDefaults2);
        int defaults3 = ComposerUpdater.updateChangedFlags(this.mDefaults3);
        // Arguments are passed in constructor order, then the composer and the four updated masks.
        // Any reordering must change the constructor and this call together.
        ButtonRow.renderMainScreen(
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
        return EmptyResult.INSTANCE;
    }
}
