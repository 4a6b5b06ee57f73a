package app.support;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.sync.MutexImpl;

import ru.fennevo.vpn.MainActivity;

/**
 * The types of target and payload depend on variant. Variant 0 expects a CoroutineScope and a
 * MainActivity, variant 1 a Function1 with any payload, and any other value a MutexImpl and its
 * waiter (MutexImpl.CancellableContinuationWithOwner).
 */
public final class MultiActionHandler implements Function3 {
    public final int variant;
    public final Object target;
    public final Object payload;

    public MultiActionHandler(Object target, int variant, Object payload) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                {
                    String contactEmail = (String) first;
                    String code = (String) second;
                    String referralCode = (String) third;
                    Intrinsics.checkNotNullParameter(contactEmail, "contactEmail");
                    Intrinsics.checkNotNullParameter(code, "code");
                    Intrinsics.checkNotNullParameter(referralCode, "referralCode");
                    VerifyEmail verifyEmail = new VerifyEmail((MainActivity) this.payload, contactEmail, code,
                            referralCode, null);
                    BuildersKt.launch((CoroutineScope) this.target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, verifyEmail);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // cause and second are ignored here; only target, payload and the third
                    // argument reach callUndeliveredElement.
                    Throwable cause = (Throwable) first;
                    CoroutineContext context = (CoroutineContext) third;
                    OnUndeliveredElementKt.callUndeliveredElement((Function1) this.target, this.payload, context);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable cause = (Throwable) first;
                    // Unlike variant 1, this branch casts second, so it must be a Unit or the cast
                    // throws.
                    Unit unit = (Unit) second;
                    CoroutineContext context = (CoroutineContext) third;
                    // The mutex's owner field and its waiter class are private to the library
                    Object continuation = this.payload;
                    MutexImpl mutex = (MutexImpl) this.target;
                    Object owner;
                    try {
                        Field waiterOwner = continuation.getClass().getField("owner");
                        waiterOwner.setAccessible(true);
                        owner = waiterOwner.get(continuation);
                        Field ownerField = MutexImpl.class.getDeclaredField("owner$volatile");
                        ownerField.setAccessible(true);
                        // Restore the owner, then release the lock held for it
                        ownerField.set(mutex, owner);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    mutex.unlock(owner);
                    return Unit.INSTANCE;
                }
        }
    }
}
