package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * On API 28 and above handleException does nothing; below that, the throwable goes to the platform pre-handler
 * on the current thread when one is found.
 */
public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    // Holds 'this' until the reflective lookup has run, then the Method or null
    private volatile Object _preHandler = this;

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        Method method;
        // Below API 28 the platform pre-handler is only reachable through reflection
        if (Build.VERSION.SDK_INT < 28) {
            Object stored = this._preHandler;
            // Any value other than 'this', null included, is a stored lookup result, so a failed
            // lookup is never retried.
            if (stored != this) {
                method = (Method) stored;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    int modifiers = method.getModifiers();
                    // It is invoked with a null receiver, so a method that is not public and
                    // static counts as absent.
                    if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers)) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                this._preHandler = method;
            }
            Object preHandler;
            try {
                preHandler = method != null ? method.invoke(null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Kotlin lets these through unchecked; Java has to wrap them.
                throw new RuntimeException(e);
            }
            // A null or non-handler return value skips forwarding.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = preHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
