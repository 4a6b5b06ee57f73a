/*
 * Clears a message draft once a matching user message shows up. The coroutine body holds the
 * latest message snapshot and the draft's state holder. create copies both into a fresh instance
 * bound to the given continuation. invoke builds that instance and runs invokeSuspend at once.
 * invokeSuspend reads the snapshot, may empty the draft and returns Unit without suspending.
 */
package support.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import ru.fennevo.vpn.core.model.SupportMessageAuthor;
import ru.fennevo.vpn.core.model.SupportMessageSnapshot;

public final class MessageBodyResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportMessageSnapshot snapshot;
    public final MutableState bodyState;

    public MessageBodyResetCoroutine(SupportMessageSnapshot snapshot, MutableState bodyState, Continuation continuation) {
        super(2, continuation);
        this.snapshot = snapshot;
        this.bodyState = bodyState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MessageBodyResetCoroutine(this.snapshot, this.bodyState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageBodyResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any state is read or written.
        ResultKt.throwOnFailure(obj);
        SupportMessageSnapshot snapshot = this.snapshot;
        // Clear the draft once the user's own message with the same text has arrived.
        if ((snapshot != null ? snapshot.getAuthor() : null) == SupportMessageAuthor.User) {
            String body = snapshot.getBody();
            MutableState bodyState = this.bodyState;
            // Only the draft is trimmed, not the snapshot body. A draft of "  hi " trims to "hi"
            // and matches the body "hi", so the draft becomes empty. A body of " hi" would not
            // match, and the draft would stay. A null snapshot, or one not by the user, leaves the
            // draft untouched.
            if (Intrinsics.areEqual(body, StringsKt.trim((String) bodyState.getValue()).toString())) {
                bodyState.setValue("");
            }
        }
        return Unit.INSTANCE;
    }
}
