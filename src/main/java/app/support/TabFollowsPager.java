/*
 * Coroutine body that keeps tabState in step with the pager. It reads the pager's current page,
 * takes the HomeTab at that index in HomeTab.ENTRIES, and stores it if it differs. invoke builds a
 * fresh instance through create and runs invokeSuspend once; that never suspends, so the call
 * returns Unit right away.
 */
package app.support;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Maps the pager's current page to a HomeTab and stores it in tabState.
 */
public final class TabFollowsPager extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState pagerState;
    public final MutableState tabState;

    /**
     * Arity 2 matches invoke's two arguments, the scope and the continuation.
     */
    public TabFollowsPager(PagerState pagerState, MutableState tabState, Continuation continuation) {
        super(2, continuation);
        this.pagerState = pagerState;
        this.tabState = tabState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both fields into a new instance bound to the given continuation, so each run has
        // its own state.
        return new TabFollowsPager(this.pagerState, this.tabState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created per call and run straight through, since the body has no
        // suspension point.
        TabFollowsPager tabFollowsPager = (TabFollowsPager) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend here always returns Unit, never the suspended marker, so its result can be
        // dropped.
        tabFollowsPager.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resumed value is a failure; the Unit passed by invoke goes through.
        ResultKt.throwOnFailure(obj);
        // The current page is read from the pager state at run time and looked up in
        // HomeTab.ENTRIES.
        HomeTab currentTab = HomeTab.ENTRIES.get(this.pagerState.getCurrentPage());
        MutableState tabState = this.tabState;
        // The state is written only when the value differs, so an unchanged index causes no state
        // write.
        if (((HomeTab) tabState.getValue()) != currentTab) {
            tabState.setValue(currentTab);
        }
        return Unit.INSTANCE;
    }
}
