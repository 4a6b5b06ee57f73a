package support.ui;

import runtime.MutableStateHolder;

import coroutines.CoroutineSingletons;

import continuations.Continuation;

import suspending.SuspendLambda;

import base.Unit;

import scope.CoroutineScope;

import app.ui.compose.VpnComposables;

import functions.ComposableLambda;

import intrinsics.Intrinsics;

import strings.StringUtils;

import ru.fennevo.vpn.core.model.SupportMessageAuthor;
import ru.fennevo.vpn.core.model.SupportMessageSnapshot;

/**
 * Clears the draft body when the given message snapshot is the user's own and matches the draft.
 */
public final class MessageBodyResetCoroutine extends SuspendLambda implements ComposableLambda {
    public final SupportMessageSnapshot snapshot;
    public final MutableStateHolder bodyState;

    public MessageBodyResetCoroutine(SupportMessageSnapshot supportMessageSnapshot, MutableStateHolder mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.snapshot = supportMessageSnapshot;
        this.bodyState = mutableStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MessageBodyResetCoroutine(this.snapshot, this.bodyState, continuation);
    }

    @Override // functions.ComposableLambda
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageBodyResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the draft is read.
        VpnComposables.throwIfFailure(obj);
        SupportMessageSnapshot supportMessageSnapshot = this.snapshot;
        // Clear the draft once the user's own message with the same text has arrived.
        if ((supportMessageSnapshot != null ? supportMessageSnapshot.getAuthor() : null) == SupportMessageAuthor.User) {
            String body = supportMessageSnapshot.getBody();
            MutableStateHolder mutableStateHolder = this.bodyState;
            // Only the draft is trimmed. A draft of "hi " matches a body of "hi", but a body of "
            // hi" never matches.
            if (Intrinsics.areEqual(body, StringUtils.trim((String) mutableStateHolder.getValue()).toString())) {
                mutableStateHolder.setValue("");
            }
        }
        return Unit.INSTANCE;
    }
}
