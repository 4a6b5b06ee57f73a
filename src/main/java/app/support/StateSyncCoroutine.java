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
 * Maps the repository's current index to a HomeTab and stores it in $state.
 */
public final class StateSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState $repository;
    public final MutableState $state;

    public StateSyncCoroutine(PagerState connection, MutableState mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.$repository = connection;
        this.$state = mutableStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateSyncCoroutine(this.$repository, this.$state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created per call and run straight through, since the body has no
        // suspension point.
        StateSyncCoroutine stateSyncCoroutine = (StateSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The current page is read from the pager state at run time and looked up in
        // HomeTab.ENTRIES.
        HomeTab paymentNotification = (HomeTab) HomeTab.ENTRIES.get(this.$repository.getCurrentPage());
        MutableState mutableStateHolder = this.$state;
        // The state is written only when the value differs, so an unchanged index causes no state
        // write.
        if (((HomeTab) mutableStateHolder.getValue()) != paymentNotification) {
            mutableStateHolder.setValue(paymentNotification);
        }
        return Unit.INSTANCE;
    }
}
