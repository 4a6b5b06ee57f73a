/*
 * Keeps a stored ticket id in step with the latest ticket snapshot and empties two input fields
 * when a shown ticket disappears. create copies the snapshot and the three state holders into a
 * fresh instance bound to the given continuation. invoke builds that instance and runs
 * invokeSuspend at once. The body finishes without suspending.
 */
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

public final class TicketIdSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportTicketSnapshot snapshot;
    public final MutableState idState;
    public final MutableState nameState;
    public final MutableState emailState;

    public TicketIdSyncCoroutine(SupportTicketSnapshot snapshot, MutableState idState, MutableState nameState, MutableState emailState, Continuation continuation) {
        super(2, continuation);
        this.snapshot = snapshot;
        this.idState = idState;
        this.nameState = nameState;
        this.emailState = emailState;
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
        ResultKt.throwOnFailure(obj);
        MutableState idState = this.idState;
        // The previous id must be read before idState is overwritten below. Otherwise the check
        // would compare against the new value.
        String previousId = (String) idState.getValue();
        SupportTicketSnapshot snapshot = this.snapshot;
        // A previously shown ticket is gone: clear the input fields.
        if (previousId != null && snapshot == null) {
            this.nameState.setValue("");
            this.emailState.setValue("");
        }
        // The id is written on every run, so the next run compares against this snapshot's id.
        idState.setValue(snapshot != null ? snapshot.getId() : null);
        return Unit.INSTANCE;
    }
}
