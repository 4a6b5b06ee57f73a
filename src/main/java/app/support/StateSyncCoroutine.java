package app.support;

import D.Connection;
import Q.MutableStateHolder;
import S2.Continuation;
import T2.CoroutineSingletons;
import U2.SuspendLambda;
import app.ui.compose.VpnComposables;
import b3.Function2;
import n3.LaunchScope;
import O2.Unit;

/**
 * Maps the repository's current index to a PaymentNotification and stores it in $state.
 */
public final class StateSyncCoroutine extends SuspendLambda implements Function2 {
    public final Connection $repository;
    public final MutableStateHolder $state;

    public StateSyncCoroutine(Connection connection, MutableStateHolder mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.$repository = connection;
        this.$state = mutableStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateSyncCoroutine(this.$repository, this.$state, continuation);
    }

    @Override // b3.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created per call and run straight through, since the body has no
        // suspension point.
        StateSyncCoroutine stateSyncCoroutine = (StateSyncCoroutine) create((LaunchScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        VpnComposables.throwIfFailure(obj);
        // The index is read from indexState at run time and looked up in
        // PaymentNotification.byIndex.
        PaymentNotification paymentNotification = (PaymentNotification) PaymentNotification.byIndex.get(((Number) this.$repository.indexState.getValue()).intValue());
        MutableStateHolder mutableStateHolder = this.$state;
        // The state is written only when the value differs, so an unchanged index causes no state
        // write.
        if (((PaymentNotification) mutableStateHolder.getValue()) != paymentNotification) {
            mutableStateHolder.setValue(paymentNotification);
        }
        return Unit.INSTANCE;
    }
}
