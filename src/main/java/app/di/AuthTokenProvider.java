/*
 * A one-shot suspend function that resolves UserPreferences from its Koin scope and awaits the
 * saved token. create copies the scope into a new instance for each call, so each invocation runs
 * its own state machine from label 0.
 */
package app.di;

import app.preferences.UserPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * The auth-token provider Koin hands to FennevoClientRepository: each call reads the saved token
 * from the UserPreferences singleton of the same scope, or null when none was saved.
 */
public final class AuthTokenProvider extends SuspendLambda implements Function1<Object, Object> {
    public final Scope scope;
    /**
     * Marks where to continue on resume: 0 is the start, and 1 is after getAuthToken.
     */
    public int label;

    public AuthTokenProvider(Scope scope, Continuation continuation) {
        super(1, continuation);
        this.scope = scope;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new AuthTokenProvider(this.scope, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((AuthTokenProvider) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                UserPreferences preferences = (UserPreferences) this.scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null);
                // label is set before the call so that, if getAuthToken suspends, the resume lands
                // in case 1.
                this.label = 1;
                Object token = preferences.getAuthToken(this);
                return token == coroutineSingletons ? coroutineSingletons : token;
            case 1:
                ResultKt.throwOnFailure(result);
                // The resumed value is the token itself, returned unchanged, null included.
                return result;
            default:
                // Any other label means this instance was resumed without having been started
                // through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
