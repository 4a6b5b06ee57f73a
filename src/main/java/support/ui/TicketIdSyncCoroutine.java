package support.ui;

import runtime.MutableStateHolder;

import coroutines.CoroutineSingletons;

import continuations.Continuation;

import suspending.SuspendLambda;

import base.Unit;

import scope.CoroutineScope;

import app.ui.compose.VpnComposables;

import functions.ComposableLambda;

import ru.fennevo.vpn.core.model.SupportTicketSnapshot;

/**
 * Keeps idState in step with the snapshot. It holds the snapshot's id, or null when there is no
 * snapshot.
 */
public final class TicketIdSyncCoroutine extends SuspendLambda implements ComposableLambda {
    public final SupportTicketSnapshot snapshot;
    public final MutableStateHolder idState;
    public final MutableStateHolder nameState;
    public final MutableStateHolder emailState;

    public TicketIdSyncCoroutine(SupportTicketSnapshot supportTicketSnapshot, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, Continuation continuation) {
        super(2, continuation);
        this.snapshot = supportTicketSnapshot;
        this.idState = mutableStateHolder;
        this.nameState = mutableStateHolder2;
        this.emailState = mutableStateHolder3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TicketIdSyncCoroutine(this.snapshot, this.idState, this.nameState, this.emailState, continuation);
    }

    @Override // functions.ComposableLambda
    public final Object invoke(Object obj, Object obj2) {
        return ((TicketIdSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any state is touched.
        VpnComposables.throwIfFailure(obj);
        MutableStateHolder mutableStateHolder = this.idState;
        String str = (String) mutableStateHolder.getValue();
        SupportTicketSnapshot supportTicketSnapshot = this.snapshot;
        // A previously shown ticket is gone: clear the input fields.
        if (str != null && supportTicketSnapshot == null) {
            this.nameState.setValue("");
            this.emailState.setValue("");
        }
        // This write comes after the check because the check reads the previous id. Writing it
        // first would lose whether a ticket had been shown.
        mutableStateHolder.setValue(supportTicketSnapshot != null ? supportTicketSnapshot.getId() : null);
        return Unit.INSTANCE;
    }
}
