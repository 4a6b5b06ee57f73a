/*
 * Calls Kotlin functions and constructors by reflection, looking them up by JVM name and by the
 * runtime classes of the arguments. call builds a cache key, find resolves a matching public
 * member once per key, and accepts decides whether a parameter type takes an argument. call then
 * chooses constructor, static, object or receiver dispatch from the member it found.
 */
package app.interop;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one way Java code here reaches a Kotlin function whose JVM name is mangled because it takes
 * an inline value class (material3 {@code Text--4IGK_g}, foundation {@code padding-3ABfNKs}, ...):
 * Java source cannot spell such names. Arguments are passed exactly as the lowered Kotlin call
 * passes them (value classes as their underlying long, float or int); for an instance method the
 * receiver comes first (or is left out for a Kotlin object, whose INSTANCE is used), and the name {@code <init>} calls a constructor (Kotlin's synthetic ones
 * with a default mask and marker included).
 */
public final class KotlinMangledCalls {
    /**
     * Keyed by owner, name and each argument's class, so calls of the same shape share one lookup,
     * and later calls get the first match found.
     */
    private static final ConcurrentHashMap<String, Executable> METHODS = new ConcurrentHashMap<>();

    private KotlinMangledCalls() {
    }

    /** Calls the public method or constructor {@code name} of {@code owner} whose parameters accept {@code args}. */
    public static Object call(Class<?> owner, String name, Object... args) {
        StringBuilder key = new StringBuilder(owner.getName()).append('.').append(name);
        for (Object arg : args) {
            // Null arguments are keyed as null, so a call with null and a call with a value
            // resolve separately.
            key.append(',').append(arg == null ? "null" : arg.getClass().getName());
        }
        // If find throws, nothing is stored and the next call searches again.
        Executable executable = METHODS.computeIfAbsent(key.toString(), k -> find(owner, name, args));
        try {
            if (executable instanceof Constructor) return ((Constructor<?>) executable).newInstance(args);
            Method method = (Method) executable;
            if (Modifier.isStatic(method.getModifiers())) return method.invoke(null, args);
            // An instance method whose parameter count equals the argument count has no receiver
            // among the arguments, so the owner's INSTANCE field supplies it.
            if (method.getParameterCount() == args.length) return method.invoke(owner.getField("INSTANCE").get(null), args);
            return method.invoke(args[0], Arrays.copyOfRange(args, 1, args.length));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            // Checked exceptions from the target are wrapped in IllegalStateException; unchecked
            // exceptions and errors pass through as thrown.
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException | InstantiationException | NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Executable find(Class<?> owner, String name, Object[] args) {
        Executable[] candidates = name.equals("<init>") ? owner.getConstructors() : owner.getMethods();
        for (Executable candidate : candidates) {
            if (candidate instanceof Method && !candidate.getName().equals(name)) continue;
            Class<?>[] types = candidate.getParameterTypes();
            // offset is the number of leading arguments that form the receiver. Example: an
            // instance method with two parameters called with three arguments gives offset 1, and
            // args[1] and args[2] are matched against its parameters.
            int offset = candidate instanceof Method && !Modifier.isStatic(candidate.getModifiers()) ? args.length - types.length : 0;
            if (offset != 0 && offset != 1 || types.length + offset != args.length) continue;
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                fits = accepts(types[i], args[i + offset]);
            }
            if (fits) return candidate;
        }
        throw new NoSuchMethodError(owner.getName() + '.' + name + " for " + args.length + " arguments");
    }

    private static boolean accepts(Class<?> type, Object arg) {
        if (arg == null) return !type.isPrimitive();
        if (!type.isPrimitive()) return type.isInstance(arg);
        // Primitive parameters need the exact boxed class, with no widening: an Integer does not
        // fit a long parameter, so pass 5L.
        return (type == int.class && arg instanceof Integer) || (type == long.class && arg instanceof Long)
                || (type == float.class && arg instanceof Float) || (type == double.class && arg instanceof Double)
                || (type == boolean.class && arg instanceof Boolean) || (type == char.class && arg instanceof Character)
                || (type == short.class && arg instanceof Short) || (type == byte.class && arg instanceof Byte);
    }
}
