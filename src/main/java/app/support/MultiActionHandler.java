package app.support;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.fennevo.vpn.MainActivity;

/**
 * The types of target and payload depend on variant. Variant 0 expects an s3.c_2 and a
 * MainActivity, variant 1 a Function1 with any payload, and any other value a v3.c_2 and a v3.b_2.
 */
public final class MultiActionHandler implements b3.q_2 {
    public final int variant;
    public final Object target;
    public final Object payload;

    public MultiActionHandler(Object target, int variant, Object payload) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object e(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                {
                    String contactEmail = (String) first;
                    String code = (String) second;
                    String referralCode = (String) third;
                    c3.j.e("contactEmail", contactEmail);
                    c3.j.e("code", code);
                    c3.j.e("referralCode", referralCode);
                    RegisterAccount registerAccount = new RegisterAccount((MainActivity) this.payload, contactEmail, code,
                            referralCode, null);
                    n3.B_2.r((s3.c_2) this.target, null, null, registerAccount, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // cause and second are ignored here; only target, payload and the third
                    // argument reach s3.a_2.a.
                    Throwable cause = (Throwable) first;
                    S2.h_2 context = (S2.h_2) third;
                    s3.a_2.a((Function1) this.target, this.payload, context);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable cause = (Throwable) first;
                    // Unlike variant 1, this branch casts second, so it must be a Unit or the cast
                    // throws.
                    Unit unit = (Unit) second;
                    S2.h_2 context = (S2.h_2) third;
                    AtomicReferenceFieldUpdater ownerUpdater = v3.c_2.g;
                    v3.b_2 continuation = (v3.b_2) this.payload;
                    Object owner = continuation.f;
                    v3.c_2 mutex = (v3.c_2) this.target;
                    // Restore the owner, then release the lock held for it
                    ownerUpdater.set(mutex, owner);
                    mutex.e(continuation.f);
                    return Unit.INSTANCE;
                }
        }
    }
}
