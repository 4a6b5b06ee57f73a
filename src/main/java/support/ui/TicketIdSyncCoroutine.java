package support.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ru.fennevo.vpn.core.model.SupportTicketSnapshot;

/**
 * Keeps idState in step with the snapshot. It holds the snapshot's id, or null when there is no
 * snapshot.
 */
public final class TicketIdSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportTicketSnapshot snapshot;
    public final MutableState idState;
    public final MutableState nameState;
    public final MutableState emailState;

    public TicketIdSyncCoroutine(SupportTicketSnapshot supportTicketSnapshot, MutableState mutableStateHolder, MutableState mutableStateHolder2, MutableState mutableStateHolder3, Continuation continuation) {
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TicketIdSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any state is touched.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateHolder = this.idState;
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
