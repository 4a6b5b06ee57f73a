package app.interop;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one way Java code here reaches a Kotlin function whose JVM name is mangled because it takes
 * an inline value class (material3 {@code Text--4IGK_g}, foundation {@code padding-3ABfNKs}, ...):
 * Java source cannot spell such names. Arguments are passed exactly as the lowered Kotlin call
 * passes them (value classes as their underlying long, float or int).
 */
public final class KotlinMangledCalls {
    private static final ConcurrentHashMap<String, Method> METHODS = new ConcurrentHashMap<>();

    private KotlinMangledCalls() {
    }

    /** Calls the public static method {@code name} of {@code owner} that takes {@code args.length} parameters. */
    public static Object call(Class<?> owner, String name, Object... args) {
        Method method = METHODS.computeIfAbsent(owner.getName() + '.' + name + '/' + args.length, key -> {
            for (Method candidate : owner.getMethods()) {
                if (candidate.getName().equals(name) && candidate.getParameterCount() == args.length) {
                    return candidate;
                }
            }
            throw new NoSuchMethodError(owner.getName() + '.' + name + " with " + args.length + " parameters");
        });
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
