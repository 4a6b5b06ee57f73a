/*
 * Turns a two-string callback into a coroutine launch. invoke casts both arguments to String,
 * rejects nulls, builds the suspend block chosen by variant and launches it in scope with an empty
 * context and default start. invoke returns Unit at once without waiting for the block, so a
 * caller gets no result or error back from the launched work.
 */
package app.support;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import ru.fennevo.vpn.MainActivity;

/**
 * variant picks the block built on invoke: 0 builds RequestEmailCode (request the e-mail code), 1 builds
 * BuyPlan (start the payment), and any other value builds SendSupportMessage. Each block gets
 * activity and the two strings.
 */
public final class CoroutineActionHandler implements Function2 {
    /**
     * Fixed at construction and read on every invoke, so one instance always launches the same
     * kind of block.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final MainActivity activity;

    public CoroutineActionHandler(CoroutineScope scope, MainActivity activity, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        // A non-String argument fails here with ClassCastException before any null check runs;
        // null passes the cast and is caught by the checks below.
        String firstValue = (String) first;
        String secondValue = (String) second;
        switch (variant) {
            case 0:
                {
                    // The names given to checkNotNullParameter only label the exception message; a
                    // null first or second argument throws before anything is launched.
                    Intrinsics.checkNotNullParameter(firstValue, "contactEmail");
                    Intrinsics.checkNotNullParameter(secondValue, "referralCode");
                    RequestEmailCode requestEmailCode = new RequestEmailCode(activity, firstValue, secondValue, null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, requestEmailCode);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(firstValue, "planCode");
                    Intrinsics.checkNotNullParameter(secondValue, "paymentMethod");
                    BuyPlan buyPlan = new BuyPlan(activity, firstValue, secondValue, null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, buyPlan);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(firstValue, "subject");
                    Intrinsics.checkNotNullParameter(secondValue, "message");
                    SendSupportMessage sendSupportMessage = new SendSupportMessage(activity, firstValue, secondValue, null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sendSupportMessage);
                    return Unit.INSTANCE;
                }
        }
    }
}
