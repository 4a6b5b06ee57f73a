/*
 * Runs once as a coroutine. When kind is positive, it moves the home pager to the Support tab and
 * then calls onSupportVisible with true. A kind of zero or below leaves both the tab and the
 * callback untouched.
 */
package app.support;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SupportTabSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function1 onSupportVisible;
    public final MutableState tabState;

    public SupportTabSuspendLambda(int kind, Function1 onSupportVisible, MutableState tabState, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.onSupportVisible = onSupportVisible;
        this.tabState = tabState;
    }

    /**
     * Each launch gets its own instance with the same kind, callback and tab state.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportTabSuspendLambda(this.kind, this.onSupportVisible, this.tabState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SupportTabSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The body has no suspension point and always completes on its first resume with Unit.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // При положительном значении переключает на вкладку поддержки и сообщает о ее показе
        if (this.kind > 0) {
            HomeTab homeTab = HomeTab.Support;
            // The tab is changed before the callback runs, so the callback already finds Support
            // selected in tabState.
            this.tabState.setValue(homeTab);
            this.onSupportVisible.invoke(true);
        }
        return Unit.INSTANCE;
    }
}
