/*
 * Reflection helpers for objects whose types are known only at run time. Property reads try a
 * public zero-argument getter and then a public field for each given name, and the results are
 * turned into plain strings, integers, lists and CidrAddress values. Property writes and method
 * calls pick a method by name and by the runtime classes of the arguments, counting a primitive
 * parameter and its wrapper as a match. Further helpers build iterator proxies over lists,
 * describe network interfaces as address/prefix strings and flag bits, and choose a network
 * without VPN transport.
 */
package app.net;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.system.OsConstants;

import io.nekohasekai.libbox.Libbox;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ReflectionUtils {
    public static final Regex userinfoPattern = new Regex("(://)[^\\s/@:]+:[^\\s/@]+@");
    public static final Regex queryCredentialPattern = new Regex("(?i)\\b(token|access_token|subscription|sub|url|key|secret|password|passwd)=([^&\\s]+)");
    public static final Regex jsonCredentialPattern = new Regex("(?i)(\"(?:token|access_token|subscription_url|key|secret|password|passwd)\"\\s*:\\s*)\"[^\"]*\"");

    /**
     * Reads the first available property among names, flattens it with toList, and keeps each
     * element that toCidrAddress can turn into an address. Elements without an address and prefix
     * are dropped, so an empty or missing property gives an empty list. Reflective failures while
     * draining an iterator-like value propagate.
     */
    public static final ArrayList collectPrefixes(Object target, String... names) throws IllegalAccessException,
            InvocationTargetException {
        Iterable values = toList(readProperty(target, Arrays.copyOf(names, names.length)));
        ArrayList prefixes = new ArrayList();
        for (Object value : values) {
            CidrAddress cidrAddress = toCidrAddress(value);
            if (cidrAddress != null) {
                prefixes.add(cidrAddress);
            }
        }
        return prefixes;
    }

    /**
     * A blank string gives null. Any other object is read through getValue, value or Value, and a
     * String found there is returned even if blank; otherwise its toString is used unless that
     * text is blank or null.
     */
    public static final String toStringValue(Object obj) {
        String result = null;
        if (obj != null) {
            if (obj instanceof String) {
                result = StringsKt.isBlank((String) obj) ? null : (String) obj;
            } else {
                Object value = readProperty(obj, "getValue", "value", "Value");
                String valueString = value instanceof String ? (String) value : null;
                if (valueString == null) {
                    String text = obj.toString();
                    if (!StringsKt.isBlank(text) && !text.equals("null")) {
                        result = text;
                    }
                } else {
                    result = valueString;
                }
            }
        }
        return result;
    }

    /**
     * Gives false or the zero of the primitive type. Reference types get null, and so does void,
     * which is primitive but matches no branch. Proxy handlers rely on this to avoid returning
     * null where a primitive is expected.
     */
    public static final Object defaultValue(Class cls) {
        if (cls.isPrimitive()) {
            if (cls.equals(Boolean.TYPE)) {
                return Boolean.FALSE;
            }
            if (cls.equals(Byte.TYPE)) {
                return (byte) 0;
            }
            if (cls.equals(Short.TYPE)) {
                return (short) 0;
            }
            if (cls.equals(Integer.TYPE)) {
                return 0;
            }
            if (cls.equals(Long.TYPE)) {
                return 0L;
            }
            if (cls.equals(Float.TYPE)) {
                return Float.valueOf(0.0f);
            }
            if (cls.equals(Double.TYPE)) {
                return Double.valueOf(0.0d);
            }
            if (cls.equals(Character.TYPE)) {
                return (char) 0;
            }
        }
        return null;
    }

    /**
     * Returns the first method, public or declared on type itself, whose name and parameter count
     * match. Arguments must be non-null, since their runtime class is compared.
     */
    public static final Method findMethod(Class type, String name, Object... args) {
        // getMethods gives public methods, including inherited ones, and getDeclaredMethods adds
        // the non-public ones of this class only, so a private method of a superclass is never
        // found.
        Method[] methods = type.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
        Sequence publicMethods = ArraysKt.asSequence(methods);
        Method[] declaredMethods = type.getDeclaredMethods();
        Intrinsics.checkNotNullExpressionValue(declaredMethods, "getDeclaredMethods(...)");
        Sequence sequences = ArraysKt.asSequence(new Sequence[]{publicMethods, ArraysKt.asSequence(declaredMethods)});
        Sequence flattened = SequencesKt.flatten(sequences);
        // public and declared methods, without duplicates
        Iterator methodIterator = SequencesKt.distinct(flattened).iterator();
        Iterable candidates;
        if (!methodIterator.hasNext()) {
            candidates = CollectionsKt.emptyList();
        } else {
            Object first = methodIterator.next();
            if (!methodIterator.hasNext()) {
                candidates = CollectionsKt.listOf(first);
            } else {
                ArrayList all = new ArrayList();
                all.add(first);
                while (methodIterator.hasNext()) {
                    all.add(methodIterator.next());
                }
                candidates = all;
            }
        }
        Iterator candidateIterator = candidates.iterator();
        candidateLoop:
        while (true) {
            Object candidate;
            if (candidateIterator.hasNext()) {
                candidate = candidateIterator.next();
                Method method = (Method) candidate;
                // Candidates are tried in order, public ones first; a mismatch in name or
                // parameter count skips the candidate at once.
                if (!Intrinsics.areEqual(method.getName(), name) || method.getParameterTypes().length != args.length) {
                    continue;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                int count = Math.min(parameterTypes.length, args.length);
                ArrayList typedArguments = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    typedArguments.add(new Pair(parameterTypes[i], args[i]));
                }
                if (!typedArguments.isEmpty()) {
                    for (Pair pair : (ArrayList<Pair>) typedArguments) {
                        Class parameterType = (Class) pair.getFirst();
                        Intrinsics.checkNotNull(parameterType);
                        Class argumentType = pair.getSecond().getClass();
                        // Each parameter must accept the argument's runtime class, directly or
                        // after boxing. An int parameter given an Integer fails isAssignableFrom,
                        // but boxedType(int) is Integer, so it matches. A method with no
                        // parameters matches on its name alone.
                        if (!parameterType.isAssignableFrom(argumentType)
                                && !Intrinsics.areEqual(boxedType(parameterType), boxedType(argumentType))) {
                            continue candidateLoop;
                        }
                    }
                }
            } else {
                candidate = null;
            }
            return (Method) candidate;
        }
    }

    public static final ArrayList getAddressesWithPrefix(NetworkInterface networkInterface) throws UnknownHostException {
        Iterable<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
        Intrinsics.checkNotNullExpressionValue(interfaceAddresses, "getInterfaceAddresses(...)");
        ArrayList addresses = new ArrayList();
        for (InterfaceAddress interfaceAddress : interfaceAddresses) {
            Intrinsics.checkNotNull(interfaceAddress);
            InetAddress address = interfaceAddress.getAddress();
            String addressWithPrefix = null;
            String hostAddress = address != null ? address.getHostAddress() : null;
            if (hostAddress != null) {
                // An IPv6 address is rebuilt from its raw bytes, which drops the scope suffix, so
                // fe80:0:0:0:0:0:0:1%wlan0 with prefix 64 becomes fe80:0:0:0:0:0:0:1/64.
                if (interfaceAddress.getAddress() instanceof Inet6Address) {
                    hostAddress = InetAddress.getByAddress(interfaceAddress.getAddress().getAddress()).getHostAddress();
                }
                addressWithPrefix = hostAddress + '/' + ((int) interfaceAddress.getNetworkPrefixLength());
            }
            if (addressWithPrefix != null) {
                addresses.add(addressWithPrefix);
            }
        }
        return addresses;
    }

    /**
     * Integers pass through, and other Numbers are narrowed by intValue, so 24.9 gives 24 and the
     * long 4294967297 gives 1. Anything else, including null, gives null.
     */
    public static final Integer toInteger(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Number) {
            return Integer.valueOf(((Number) obj).intValue());
        }
        return null;
    }

    /**
     * The internet capability sets IFF_UP and IFF_RUNNING; loopback, point-to-point and multicast
     * are added only when the query succeeds and answers true.
     */
    public static final int interfaceFlags(NetworkInterface networkInterface, NetworkCapabilities networkCapabilities) {
        Object isLoopback;
        Object isPointToPoint;
        Object supportsMulticast;
        // For example, an interface with internet capability that supports multicast but is
        // neither loopback nor point-to-point ends up with IFF_UP, IFF_RUNNING and IFF_MULTICAST
        // set.
        int flags = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ? OsConstants.IFF_RUNNING | OsConstants.IFF_UP : 0;
        try {
            isLoopback = Boolean.valueOf(networkInterface.isLoopback());
        } catch (Throwable error) {
            isLoopback = ResultKt.createFailure(error);
        }
        Boolean bool = Boolean.FALSE;
        if ((Boolean) ((isLoopback instanceof Result.Failure) ? bool : isLoopback)) {
            flags |= OsConstants.IFF_LOOPBACK;
        }
        try {
            isPointToPoint = Boolean.valueOf(networkInterface.isPointToPoint());
        } catch (Throwable error) {
            isPointToPoint = ResultKt.createFailure(error);
        }
        if ((Boolean) ((isPointToPoint instanceof Result.Failure) ? bool : isPointToPoint)) {
            flags |= OsConstants.IFF_POINTOPOINT;
        }
        try {
            supportsMulticast = Boolean.valueOf(networkInterface.supportsMulticast());
        } catch (Throwable error) {
            supportsMulticast = ResultKt.createFailure(error);
        }
        if ((Boolean) ((supportsMulticast instanceof Result.Failure) ? bool : supportsMulticast)) {
            flags |= OsConstants.IFF_MULTICAST;
        }
        return flags;
    }

    /**
     * Calls a method on target, chosen by findMethod from target's runtime class and the runtime
     * classes of args, and discards the return value. setAccessible lets declared non-public
     * methods run. Every failure is rethrown unchecked and not unwrapped: a missing method, an
     * access error, or an InvocationTargetException wrapping what the method threw.
     */
    public static final void invokeMethod(Object target, String name, Object... args) {
        try {
            Intrinsics.checkNotNullParameter(target, "<this>");
            Method method = findMethod(target.getClass(), name, Arrays.copyOf(args, args.length));
            if (method == null) {
                throw new IllegalStateException(("Method " + name + "(" + args.length + ") is unavailable").toString());
            }
            method.setAccessible(true);
            method.invoke(target, Arrays.copyOf(args, args.length));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Calls a method of Libbox with a null receiver, so only static methods work, since
     * Method.invoke throws NullPointerException for an instance method. Errors are not caught
     * here, and one thrown by the method arrives wrapped in InvocationTargetException.
     */
    public static final void invokeLibbox(String name, Object... args) throws IllegalAccessException,
            InvocationTargetException {
        Method method = findMethod(Libbox.class, name, Arrays.copyOf(args, args.length));
        if (method == null) {
            throw new IllegalStateException(("Method " + name + "(" + args.length + ") is unavailable").toString());
        }
        method.setAccessible(true);
        method.invoke(null, Arrays.copyOf(args, args.length));
    }

    /**
     * Tries the given names and "set" plus the capitalised name, so "mtu" also tries "setMtu". The
     * first public one-argument method accepting the value wins; otherwise a public field named
     * exactly name is set. The value must be non-null.
     */
    public static final void setProperty(Object target, String name, Object value, String... extraNames) throws IllegalAccessException,
            InvocationTargetException {
        String capitalized;
        // Capitalises only the first character, so an empty name gives the setter name set.
        if (name.length() > 0) {
            char initial = Character.toUpperCase(name.charAt(0));
            String rest = name.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            capitalized = initial + rest;
        } else {
            capitalized = name;
        }
        // The candidate names are deduplicated, but the scan below follows the order of
        // getMethods, not the order of these names.
        List setterNames = CollectionsKt.distinct(CollectionsKt.plus(ArraysKt.toList(extraNames), "set".concat(capitalized)));
        Method[] methods = target.getClass().getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
        int count = methods.length;
        int index = 0;
        Method method = null;
        while (true) {
            if (index >= count) {
                break;
            }
            Method candidate = methods[index];
            if (setterNames.contains(candidate.getName()) && candidate.getParameterTypes().length == 1) {
                // A match needs the parameter to accept the value's class or to be the primitive
                // form of it. For example, setMtu(int) accepts an Integer value of 1500 because
                // boxedType(int) equals Integer.
                if (candidate.getParameterTypes()[0].isAssignableFrom(value.getClass())) {
                    method = candidate;
                    break;
                }
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes[0], "get(...)");
                Class<?> boxedType = boxedType(parameterTypes[0]);
                Class<?> valueType = value.getClass();
                if (Intrinsics.areEqual(boxedType, valueType)) {
                    method = candidate;
                    break;
                }
            }
            index++;
        }
        if (method != null) {
            method.invoke(target, value);
            return;
        }
        Object setResult;
        try {
            // The field fallback uses name only, never extraNames. Any failure there, such as a
            // missing field, a final field or a wrong type, becomes IllegalStateException without
            // the original cause.
            target.getClass().getField(name).set(target, value);
            setResult = Unit.INSTANCE;
        } catch (Throwable error) {
            setResult = ResultKt.createFailure(error);
        }
        if (setResult instanceof Result.Failure) {
            throw new IllegalStateException(("Property " + name + " is unavailable").toString());
        }
    }

    /**
     * Tries names in order. For each name, the first public zero-argument method with that name
     * wins; if none exists, a public field of that name is read and a non-null value is returned,
     * while a missing or null field moves on to the next name. If no name matches, the result is
     * null.
     */
    public static final Object readProperty(Object target, String... names) {
        for (String name : names) {
            Method[] methods = target.getClass().getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
            int count = methods.length;
            Method method = null;
            int index = 0;
            while (true) {
                if (index >= count) {
                    break;
                }
                Method candidate = methods[index];
                boolean matches = false;
                if (Intrinsics.areEqual(candidate.getName(), name)) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    if (parameterTypes.length == 0) {
                        matches = true;
                    }
                }
                if (matches) {
                    method = candidate;
                    break;
                }
                index++;
            }
            if (method != null) {
                Object value;
                try {
                    // A getter that throws gives null. For example, readProperty(x, "getValue",
                    // "value") with a getValue returning null stops there and never reads a field
                    // named value.
                    value = method.invoke(target, new Object[0]);
                } catch (Throwable error) {
                    value = ResultKt.createFailure(error);
                }
                // a matching getter decides the result, even when it yields nothing
                return value instanceof Result.Failure ? null : value;
            }
            Object fieldValue;
            try {
                fieldValue = target.getClass().getField(name).get(target);
            } catch (Throwable error) {
                fieldValue = ResultKt.createFailure(error);
            }
            if (fieldValue instanceof Result.Failure) {
                fieldValue = null;
            }
            if (fieldValue != null) {
                return fieldValue;
            }
        }
        return null;
    }

    /**
     * Returns the active network unless it has VPN transport; an active network with unknown
     * capabilities is still returned. Otherwise the first network with internet capability and no
     * VPN transport, or null.
     */
    public static final Network findPhysicalNetwork(ConnectivityManager connectivityManager) {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null || !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return activeNetwork;
            }
        }
        // activeNetwork is reused as the loop result and is set to null when the scan ends without
        // a match.
        Network[] allNetworks = connectivityManager.getAllNetworks();
        Intrinsics.checkNotNullExpressionValue(allNetworks, "getAllNetworks(...)");
        int count = allNetworks.length;
        int index = 0;
        while (true) {
            if (index >= count) {
                activeNetwork = null;
                break;
            }
            activeNetwork = allNetworks[index];
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                break;
            }
            index++;
        }
        return activeNetwork;
    }

    /**
     * Turns a value into a list without null elements. Null gives an empty list, and an Iterable
     * or object array is copied without its nulls. An object with public zero-argument hasNext and
     * next is drained until hasNext returns anything other than Boolean.TRUE; draining consumes
     * that object, so a second call sees only what is left. Anything else gives an empty list.
     */
    public static final List toList(Object obj) throws IllegalAccessException, InvocationTargetException {
        List empty = CollectionsKt.emptyList();
        if (obj == null) {
            return empty;
        }
        if (obj instanceof Iterable) {
            Iterable iterable = (Iterable) obj;
            ArrayList elements = new ArrayList();
            for (Object element : iterable) {
                if (element != null) {
                    elements.add(element);
                }
            }
            return elements;
        }
        if (obj.getClass().isArray()) {
            return ArraysKt.filterNotNull((Object[]) obj);
        }
        Method[] methods = obj.getClass().getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
        int count = methods.length;
        Method hasNextMethod = null;
        int index = 0;
        while (true) {
            if (index >= count) {
                break;
            }
            Method candidate = methods[index];
            boolean matches = false;
            if (Intrinsics.areEqual(candidate.getName(), "hasNext")) {
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                if (parameterTypes.length == 0) {
                    matches = true;
                }
            }
            if (matches) {
                hasNextMethod = candidate;
                break;
            }
            index++;
        }
        if (hasNextMethod != null) {
            Method[] nextCandidates = obj.getClass().getMethods();
            Intrinsics.checkNotNullExpressionValue(nextCandidates, "getMethods(...)");
            int nextCount = nextCandidates.length;
            int nextIndex = 0;
            Method nextMethod;
            while (true) {
                if (nextIndex >= nextCount) {
                    nextMethod = null;
                    break;
                }
                nextMethod = nextCandidates[nextIndex];
                if (Intrinsics.areEqual(nextMethod.getName(), "next")) {
                    Class<?>[] nextParameterTypes = nextMethod.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(nextParameterTypes, "getParameterTypes(...)");
                    if (nextParameterTypes.length == 0) {
                        break;
                    }
                }
                nextIndex++;
            }
            // Both methods must exist; with hasNext but no next, nothing is drained and the result
            // is empty.
            if (nextMethod != null) {
                ArrayList drained = new ArrayList();
                while (Intrinsics.areEqual(hasNextMethod.invoke(obj, new Object[0]), Boolean.TRUE)) {
                    Object element = nextMethod.invoke(obj, new Object[0]);
                    if (element != null) {
                        drained.add(element);
                    }
                }
                return drained;
            }
        }
        return empty;
    }

    /**
     * Proxy can only implement interfaces, so a class gives null. The iterator is created once and
     * shared by every call on the proxy, so next advances through the list across calls.
     */
    public static final Object createIteratorProxy(Class cls, List list) {
        if (!cls.isInterface()) {
            return null;
        }
        Iterator iterator = list.iterator();
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ListIteratorHandler(list, iterator));
    }

    public static final CidrAddress toCidrAddress(Object obj) {
        // First tries an address string and a prefix read as properties. The prefix may be any
        // Number, narrowed by toInteger, and a blank address falls through to parsing the text.
        Object addressValue = readProperty(obj, "address", "getAddress", "Address");
        String addressText = null;
        String address = addressValue instanceof String ? (String) addressValue : null;
        Integer prefixLength = toInteger(readProperty(obj, "prefix", "getPrefix", "Prefix"));
        if (address != null && !StringsKt.isBlank(address) && prefixLength != null) {
            return new CidrAddress(address, prefixLength.intValue());
        }
        String text = obj.toString();
        String addressPart = StringsKt.substringBefore(text, "/", "");
        if (!StringsKt.isBlank(addressPart)) {
            addressText = addressPart;
        }
        Integer prefix;
        try {
            prefix = Integer.valueOf(StringsKt.substringAfter(text, "/", ""));
        } catch (NumberFormatException e) {
            prefix = null;
        }
        if (addressText != null && prefix != null) {
            return new CidrAddress(addressText, prefix.intValue());
        }
        return null;
    }

    /**
     * Maps each of the eight primitive types to its wrapper and returns every other class, void
     * included, unchanged. It is used to compare a primitive parameter with the class of a boxed
     * argument.
     */
    public static final Class boxedType(Class cls) {
        return Intrinsics.areEqual(cls, Boolean.TYPE) ? Boolean.class : Intrinsics.areEqual(cls, Byte.TYPE) ? Byte.class : Intrinsics.areEqual(cls, Short.TYPE) ? Short.class : Intrinsics.areEqual(cls, Integer.TYPE) ? Integer.class : Intrinsics.areEqual(cls, Long.TYPE) ? Long.class : Intrinsics.areEqual(cls, Float.TYPE) ? Float.class : Intrinsics.areEqual(cls, Double.TYPE) ? Double.class : Intrinsics.areEqual(cls, Character.TYPE) ? Character.class : cls;
    }


    /**
     * As in the resolver handler, rethrows any throwable unchecked because the cast to T is
     * erased.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
