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

/**
 * Helpers that bind members by name and argument count at runtime, so a renamed or changed member
 * shows up as a null result or IllegalStateException.
 */
public abstract class ReflectionUtils {
    /**
     * Matches "://user:pass@" userinfo; group 1 keeps "://" so a replacement can retain the scheme
     * separator.
     */
    public static final Regex userinfoPattern = new Regex("(://)[^\\s/@:]+:[^\\s/@]+@");
    /**
     * Case-insensitive key=value pair with a credential-like key; group 1 is the key, group 2 the
     * value up to '&' or whitespace.
     */
    public static final Regex queryCredentialPattern = new Regex("(?i)\\b(token|access_token|subscription|sub|url|key|secret|password|passwd)=([^&\\s]+)");
    /**
     * JSON member with a credential-like key; group 1 holds key, colon and spacing so only the
     * quoted value is replaced. Unquoted values such as numbers do not match.
     */
    public static final Regex jsonCredentialPattern = new Regex("(?i)(\"(?:token|access_token|subscription_url|key|secret|password|passwd)\"\\s*:\\s*)\"[^\"]*\"");

    /**
     * Reads the first property found under the given names; entries that cannot become a
     * CidrAddress are dropped.
     */
    public static final ArrayList collectPrefixes(Object obj, String... strArr) throws IllegalAccessException,
            InvocationTargetException {
        Iterable list = toList(readProperty(obj, Arrays.copyOf(strArr, strArr.length)));
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            CidrAddress cidrAddress = toCidrAddress(next);
            if (cidrAddress != null) {
                arrayList.add(cidrAddress);
            }
        }
        return arrayList;
    }

    /**
     * Strings that fail the check give null; other objects try a value getter or field, then
     * toString, and the literal text "null" counts as no value.
     */
    public static final String toStringValue(Object obj) {
        String str = null;
        if (obj != null) {
            if (obj instanceof String) {
                str = StringsKt.isBlank((String) obj) ? null : (String) obj;
            } else {
                Object value = readProperty(obj, "getValue", "value", "Value");
                String valueString = value instanceof String ? (String) value : null;
                if (valueString == null) {
                    String text = obj.toString();
                    if (!StringsKt.isBlank(text) && !text.equals("null")) {
                        str = text;
                    }
                } else {
                    str = valueString;
                }
            }
        }
        return str;
    }

    /**
     * Zero values for primitives: a proxy method with a primitive return type must not get null,
     * or the proxy throws NullPointerException on unboxing. void and reference types get null.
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
     * Returns the first method, public or declared on cls itself, whose name and parameter count
     * match. Arguments must be non-null, since their runtime class is compared.
     */
    public static final Method findMethod(Class cls, String str, Object... objArr) {
        Method[] methods = cls.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
        Sequence publicMethods = ArraysKt.asSequence(methods);
        Method[] declaredMethods = cls.getDeclaredMethods();
        Intrinsics.checkNotNullExpressionValue(declaredMethods, "getDeclaredMethods(...)");
        Sequence sequences = ArraysKt.asSequence(new Sequence[]{publicMethods, ArraysKt.asSequence(declaredMethods)});
        Sequence flattened = SequencesKt.flatten(sequences);
        // public and declared methods, without duplicates
        Iterator it = SequencesKt.distinct(flattened).iterator();
        Iterable candidates;
        if (!it.hasNext()) {
            candidates = CollectionsKt.emptyList();
        } else {
            Object first = it.next();
            if (!it.hasNext()) {
                candidates = CollectionsKt.listOf(first);
            } else {
                ArrayList all = new ArrayList();
                all.add(first);
                while (it.hasNext()) {
                    all.add(it.next());
                }
                candidates = all;
            }
        }
        Iterator it2 = candidates.iterator();
        candidateLoop:
        while (true) {
            Object candidate;
            if (it2.hasNext()) {
                candidate = it2.next();
                Method method = (Method) candidate;
                if (!Intrinsics.areEqual(method.getName(), str) || method.getParameterTypes().length != objArr.length) {
                    continue;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                int min = Math.min(parameterTypes.length, objArr.length);
                ArrayList arrayList = new ArrayList(min);
                for (int i = 0; i < min; i++) {
                    arrayList.add(new Pair(parameterTypes[i], objArr[i]));
                }
                if (!arrayList.isEmpty()) {
                    for (Pair pair : (ArrayList<Pair>) arrayList) {
                        Class parameterType = (Class) pair.getFirst();
                        Intrinsics.checkNotNull(parameterType);
                        Class argumentType = pair.getSecond().getClass();
                        // A wrapper argument matches its own primitive only: Integer fits int but
                        // not long, because no widening is tried.
                        if (!parameterType.isAssignableFrom(argumentType)
                                && !Intrinsics.areEqual(boxedType(parameterType), boxedType(argumentType))) {
                            continue candidateLoop;
                        }
                    }
                }
            } else {
                candidate = null;
            }
            // null means no candidate matched.
            return (Method) candidate;
        }
    }

    public static final ArrayList getAddressesWithPrefix(NetworkInterface networkInterface) throws UnknownHostException {
        Iterable<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
        Intrinsics.checkNotNullExpressionValue(interfaceAddresses, "getInterfaceAddresses(...)");
        ArrayList arrayList = new ArrayList();
        for (InterfaceAddress interfaceAddress : interfaceAddresses) {
            Intrinsics.checkNotNull(interfaceAddress);
            InetAddress address = interfaceAddress.getAddress();
            String str = null;
            String hostAddress = address != null ? address.getHostAddress() : null;
            if (hostAddress != null) {
                if (interfaceAddress.getAddress() instanceof Inet6Address) {
                    hostAddress = InetAddress.getByAddress(interfaceAddress.getAddress().getAddress()).getHostAddress();
                }
                str = hostAddress + '/' + ((int) interfaceAddress.getNetworkPrefixLength());
            }
            if (str != null) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    /**
     * Other numbers are narrowed as intValue does: 24.9 becomes 24, and a long beyond int range
     * wraps.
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
     * Capability 12 (internet) sets IFF_UP and IFF_RUNNING; loopback, point-to-point and multicast
     * are added only when the query succeeds and answers true.
     */
    public static final int interfaceFlags(NetworkInterface networkInterface, NetworkCapabilities networkCapabilities) {
        Object wrapFailure;
        Object wrapFailure2;
        Object wrapFailure3;
        int i = networkCapabilities.hasCapability(12) ? OsConstants.IFF_RUNNING | OsConstants.IFF_UP : 0;
        try {
            wrapFailure = Boolean.valueOf(networkInterface.isLoopback());
        } catch (Throwable th) {
            wrapFailure = ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        if ((Boolean) ((wrapFailure instanceof Result.Failure) ? bool : wrapFailure)) {
            i |= OsConstants.IFF_LOOPBACK;
        }
        try {
            wrapFailure2 = Boolean.valueOf(networkInterface.isPointToPoint());
        } catch (Throwable th2) {
            wrapFailure2 = ResultKt.createFailure(th2);
        }
        if ((Boolean) ((wrapFailure2 instanceof Result.Failure) ? bool : wrapFailure2)) {
            i |= OsConstants.IFF_POINTOPOINT;
        }
        try {
            wrapFailure3 = Boolean.valueOf(networkInterface.supportsMulticast());
        } catch (Throwable th3) {
            wrapFailure3 = ResultKt.createFailure(th3);
        }
        if ((Boolean) ((wrapFailure3 instanceof Result.Failure) ? bool : wrapFailure3)) {
            i |= OsConstants.IFF_MULTICAST;
        }
        return i;
    }

    /**
     * Calls a method found on the runtime class; every failure, including the
     * InvocationTargetException wrapping the callee's exception, is rethrown unchanged.
     */
    public static final void invokeMethod(Object obj, String str, Object... objArr) {
        try {
            Intrinsics.checkNotNullParameter(obj, "<this>");
            Method findMethod = findMethod(obj.getClass(), str, Arrays.copyOf(objArr, objArr.length));
            if (findMethod == null) {
                throw new IllegalStateException(("Method " + str + "(" + objArr.length + ") is unavailable").toString());
            }
            findMethod.setAccessible(true);
            findMethod.invoke(obj, Arrays.copyOf(objArr, objArr.length));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Only static Libbox methods can be called, since the target is null. A callee's exception
     * arrives wrapped in InvocationTargetException.
     */
    public static final void invokeLibbox(String str, Object... objArr) throws IllegalAccessException,
            InvocationTargetException {
        Method findMethod = findMethod(Libbox.class, str, Arrays.copyOf(objArr, objArr.length));
        if (findMethod == null) {
            throw new IllegalStateException(("Method " + str + "(" + objArr.length + ") is unavailable").toString());
        }
        findMethod.setAccessible(true);
        findMethod.invoke(null, Arrays.copyOf(objArr, objArr.length));
    }

    /**
     * Tries the given names and "set" plus the capitalised name, so "mtu" also tries "setMtu". The
     * first public one-argument method accepting the value wins; otherwise a public field named
     * exactly str is set. The value must be non-null.
     */
    public static final void setProperty(Object obj, String str, Object obj2, String... strArr) throws IllegalAccessException,
            InvocationTargetException {
        String concat;
        if (str.length() > 0) {
            char upperCase = Character.toUpperCase(str.charAt(0));
            String substring = str.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            concat = upperCase + substring;
        } else {
            concat = str;
        }
        List setterNames = CollectionsKt.distinct(CollectionsKt.plus(ArraysKt.toList(strArr), "set".concat(concat)));
        Method[] methods = obj.getClass().getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
        int length = methods.length;
        int i = 0;
        Method method = null;
        while (true) {
            if (i >= length) {
                break;
            }
            Method method2 = methods[i];
            if (setterNames.contains(method2.getName()) && method2.getParameterTypes().length == 1) {
                if (method2.getParameterTypes()[0].isAssignableFrom(obj2.getClass())) {
                    method = method2;
                    break;
                }
                Class<?>[] parameterTypes = method2.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes[0], "get(...)");
                Class<?> boxedType = boxedType(parameterTypes[0]);
                Class<?> cls = obj2.getClass();
                if (Intrinsics.areEqual(boxedType, cls)) {
                    method = method2;
                    break;
                }
            }
            i++;
        }
        if (method != null) {
            method.invoke(obj, obj2);
            return;
        }
        Object setResult;
        try {
            // The field fallback uses the uncapitalised name as given.
            obj.getClass().getField(str).set(obj, obj2);
            setResult = Unit.INSTANCE;
        } catch (Throwable th) {
            setResult = ResultKt.createFailure(th);
        }
        if (setResult instanceof Result.Failure) {
            // Also thrown when the field exists but cannot take the value.
            throw new IllegalStateException(("Property " + str + " is unavailable").toString());
        }
    }

    /**
     * Names are tried in order; for each, a public no-argument method is tried before a public
     * field. A field holding null moves on to the next name.
     */
    public static final Object readProperty(Object obj, String... strArr) {
        for (String str : strArr) {
            Method[] methods = obj.getClass().getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
            int length = methods.length;
            Method method = null;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                Method method2 = methods[i];
                boolean z = false;
                if (Intrinsics.areEqual(method2.getName(), str)) {
                    Class<?>[] parameterTypes = method2.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    if (parameterTypes.length == 0) {
                        z = true;
                    }
                }
                if (z) {
                    method = method2;
                    break;
                }
                i++;
            }
            if (method != null) {
                Object wrapFailure;
                try {
                    wrapFailure = method.invoke(obj, new Object[0]);
                } catch (Throwable th) {
                    wrapFailure = ResultKt.createFailure(th);
                }
                // a matching getter decides the result, even when it yields nothing
                return wrapFailure instanceof Result.Failure ? null : wrapFailure;
            }
            Object wrapFailure2;
            try {
                wrapFailure2 = obj.getClass().getField(str).get(obj);
            } catch (Throwable th) {
                wrapFailure2 = ResultKt.createFailure(th);
            }
            if (wrapFailure2 instanceof Result.Failure) {
                wrapFailure2 = null;
            }
            if (wrapFailure2 != null) {
                return wrapFailure2;
            }
        }
        return null;
    }

    /**
     * Returns the active network unless it has transport 4 (VPN); an active network with unknown
     * capabilities is still returned. Otherwise the first network with internet capability and no
     * VPN transport, or null.
     */
    public static final Network findPhysicalNetwork(ConnectivityManager connectivityManager) {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null || !networkCapabilities.hasTransport(4)) {
                return activeNetwork;
            }
        }
        Network[] allNetworks = connectivityManager.getAllNetworks();
        Intrinsics.checkNotNullExpressionValue(allNetworks, "getAllNetworks(...)");
        int length = allNetworks.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                activeNetwork = null;
                break;
            }
            activeNetwork = allNetworks[i];
            NetworkCapabilities networkCapabilities2 = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities2 != null && networkCapabilities2.hasCapability(12) && !networkCapabilities2.hasTransport(4)) {
                break;
            }
            i++;
        }
        return activeNetwork;
    }

    /**
     * null gives an empty list; an Iterable is copied without nulls. An iterator-like object is
     * drained through its public hasNext and next, which consumes it. A primitive array fails the
     * Object[] cast with ClassCastException.
     */
    public static final List toList(Object obj) throws IllegalAccessException, InvocationTargetException {
        List list2 = CollectionsKt.emptyList();
        if (obj == null) {
            return list2;
        }
        if (obj instanceof Iterable) {
            Iterable iterable = (Iterable) obj;
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                if (obj2 != null) {
                    arrayList.add(obj2);
                }
            }
            return arrayList;
        }
        if (obj.getClass().isArray()) {
            return ArraysKt.filterNotNull((Object[]) obj);
        }
        Method[] methods = obj.getClass().getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "getMethods(...)");
        int length = methods.length;
        Method method = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Method method2 = methods[i];
            boolean z = false;
            if (Intrinsics.areEqual(method2.getName(), "hasNext")) {
                Class<?>[] parameterTypes = method2.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                if (parameterTypes.length == 0) {
                    z = true;
                }
            }
            if (z) {
                method = method2;
                break;
            }
            i++;
        }
        if (method != null) {
            Method[] methods2 = obj.getClass().getMethods();
            Intrinsics.checkNotNullExpressionValue(methods2, "getMethods(...)");
            int length2 = methods2.length;
            int i2 = 0;
            Method nextMethod;
            while (true) {
                if (i2 >= length2) {
                    nextMethod = null;
                    break;
                }
                nextMethod = methods2[i2];
                if (Intrinsics.areEqual(nextMethod.getName(), "next")) {
                    Class<?>[] parameterTypes2 = nextMethod.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes2, "getParameterTypes(...)");
                    if (parameterTypes2.length == 0) {
                        break;
                    }
                }
                i2++;
            }
            if (nextMethod != null) {
                ArrayList arrayList2 = new ArrayList();
                // Draining continues only while hasNext returns Boolean.TRUE; any other value ends
                // it. Null elements are skipped.
                while (Intrinsics.areEqual(method.invoke(obj, new Object[0]), Boolean.TRUE)) {
                    Object invoke = nextMethod.invoke(obj, new Object[0]);
                    if (invoke != null) {
                        arrayList2.add(invoke);
                    }
                }
                return arrayList2;
            }
        }
        return list2;
    }

    /**
     * Only interfaces can be proxied; otherwise null. Each proxy owns one iterator, so it can be
     * walked once.
     */
    public static final Object createIteratorProxy(Class cls, List list) {
        if (!cls.isInterface()) {
            return null;
        }
        Iterator it = list.iterator();
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ListIteratorHandler(list, it));
    }

    /**
     * Address and prefix properties are preferred; otherwise toString is split around "/", and a
     * prefix part that is not an integer gives null.
     */
    public static final CidrAddress toCidrAddress(Object obj) {
        Object readProperty = readProperty(obj, "address", "getAddress", "Address");
        String str = null;
        String str2 = readProperty instanceof String ? (String) readProperty : null;
        Integer prefixLength = toInteger(readProperty(obj, "prefix", "getPrefix", "Prefix"));
        if (str2 != null && !StringsKt.isBlank(str2) && prefixLength != null) {
            return new CidrAddress(str2, prefixLength.intValue());
        }
        String obj2 = obj.toString();
        String addressPart = StringsKt.substringBefore(obj2, "/", "");
        if (!StringsKt.isBlank(addressPart)) {
            str = addressPart;
        }
        Integer prefix;
        try {
            prefix = Integer.valueOf(StringsKt.substringAfter(obj2, "/", ""));
        } catch (NumberFormatException e) {
            prefix = null;
        }
        if (str != null && prefix != null) {
            return new CidrAddress(str, prefix.intValue());
        }
        return null;
    }

    /**
     * Primitive types map to their wrappers, so int gives Integer; any other class is returned
     * unchanged.
     */
    public static final Class boxedType(Class cls) {
        return Intrinsics.areEqual(cls, Boolean.TYPE) ? Boolean.class : Intrinsics.areEqual(cls, Byte.TYPE) ? Byte.class : Intrinsics.areEqual(cls, Short.TYPE) ? Short.class : Intrinsics.areEqual(cls, Integer.TYPE) ? Integer.class : Intrinsics.areEqual(cls, Long.TYPE) ? Long.class : Intrinsics.areEqual(cls, Float.TYPE) ? Float.class : Intrinsics.areEqual(cls, Double.TYPE) ? Double.class : Intrinsics.areEqual(cls, Character.TYPE) ? Character.class : cls;
    }


    /**
     * Rethrows any Throwable, checked ones included, without wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
