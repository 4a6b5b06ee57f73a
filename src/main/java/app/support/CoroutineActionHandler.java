package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.fennevo.vpn.MainActivity;

/**
 * variant picks the block built on invoke: 0 builds ResetPassword, 1 builds PurchasePlan, and any
 * other value builds SignIn. Each block gets activity and the two strings.
 */
public final class CoroutineActionHandler implements Function2 {
    public final int variant;
    public final s3.c_2 scope;
    public final MainActivity activity;

    public CoroutineActionHandler(s3.c_2 scope, MainActivity activity, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        // Both arguments are cast to String before the switch, so a non-String argument throws
        // ClassCastException for every variant.
        String firstValue = (String) first;
        String secondValue = (String) second;
        switch (variant) {
            case 0:
                {
                    c3.j.e("contactEmail", firstValue);
                    c3.j.e("referralCode", secondValue);
                    ResetPassword resetPassword = new ResetPassword(activity, firstValue, secondValue, null);
                    // invoke always returns Unit.INSTANCE; nothing the block produces reaches the
                    // caller.
                    n3.B_2.r(scope, null, null, resetPassword, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    c3.j.e("planCode", firstValue);
                    c3.j.e("paymentMethod", secondValue);
                    PurchasePlan purchasePlan = new PurchasePlan(activity, firstValue, secondValue, null);
                    n3.B_2.r(scope, null, null, purchasePlan, 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    c3.j.e("subject", firstValue);
                    c3.j.e("message", secondValue);
                    SignIn signIn = new SignIn(activity, firstValue, secondValue, null);
                    n3.B_2.r(scope, null, null, signIn, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
