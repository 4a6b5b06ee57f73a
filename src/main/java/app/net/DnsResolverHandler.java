/*
 * Answers calls on a dynamic proxy in one of two modes chosen by mode. In mode 0, target is a
 * Context and the handler serves a resolver-style interface. There, lookup resolves a host,
 * preferring a network without VPN transport found through ReflectionUtils, and reports the
 * addresses or an error code to a callback object; exchange reports an error code, and raw answers
 * false. In any other mode, target is an Iterator and the proxy forwards hasNext and next to it.
 * Every other method gets the zero or null default for its return type.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DnsResolverHandler implements InvocationHandler {
    // 0: DNS resolver bound to a Context; any other value: adapter over an Iterator
    public final int mode;
    /**
     * Holds a Context in mode 0 and an Iterator otherwise; the cast in invoke throws
     * ClassCastException if the object does not fit the mode.
     */
    public final Object target;

    public DnsResolverHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.target;
                String name = method.getName();
                if (name != null) {
                    // The switch on the name's hash only narrows the choice. Each case still
                    // checks the name with equals, and a name whose hash collides falls through to
                    // the default return.
                    switch (name.hashCode()) {
                        case -1097094790:
                            if (name.equals("lookup")) {
                                // Arguments are read by position as callback, strategy and host,
                                // and a missing or wrongly typed one becomes null. Without a
                                // callback or a non-blank host, the call returns null without
                                // reporting anything.
                                Object callback = args != null ? ArraysKt.getOrNull(args, 0) : null;
                                Object strategyArg = args != null ? ArraysKt.getOrNull(args, 1) : null;
                                String strategy = strategyArg instanceof String ? (String) strategyArg : null;
                                Object hostArg = args != null ? ArraysKt.getOrNull(args, 2) : null;
                                String host = hostArg instanceof String ? (String) hostArg : null;
                                if (callback != null && host != null && !StringsKt.isBlank(host)) {
                                    if (strategy == null) {
                                        // A null strategy becomes empty, which ends in neither 4
                                        // nor 6 and so keeps every address.
                                        strategy = "";
                                    }
                                    Object lookup;
                                    // Resolves on the network from findPhysicalNetwork when one
                                    // exists and it returns a non-null array; otherwise the system
                                    // resolver is used. Any throwable, including
                                    // UnknownHostException, is kept as a failure value instead of
                                    // escaping here.
                                    try {
                                        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
                                        Network network;
                                        InetAddress[] allByName;
                                        if (connectivityManager != null
                                                && (network = ReflectionUtils.findPhysicalNetwork(connectivityManager)) != null
                                                && (allByName = network.getAllByName(host)) != null) {
                                            lookup = ArraysKt.toList(allByName);
                                        } else {
                                            InetAddress[] systemAddresses = InetAddress.getAllByName(host);
                                            Intrinsics.checkNotNullExpressionValue(systemAddresses, "getAllByName(...)");
                                            lookup = ArraysKt.toList(systemAddresses);
                                        }
                                    } catch (Throwable error) {
                                        lookup = ResultKt.createFailure(error);
                                    }
                                    Throwable error = lookup instanceof Result.Failure ? ((Result.Failure) lookup).exception : null;
                                    if (error == null) {
                                        Iterable addresses = (List) lookup;
                                        ArrayList matching = new ArrayList();
                                        for (Object address : addresses) {
                                            InetAddress inetAddress = (InetAddress) address;
                                            if (StringsKt.endsWith(strategy, "4", false) ? inetAddress instanceof Inet4Address
                                                    : StringsKt.endsWith(strategy, "6", false) ? inetAddress instanceof Inet6Address : true) {
                                                matching.add(address);
                                            }
                                        }
                                        ArrayList hostAddresses = new ArrayList();
                                        Iterator matchingIterator = matching.iterator();
                                        while (matchingIterator.hasNext()) {
                                            String hostAddress = ((InetAddress) matchingIterator.next()).getHostAddress();
                                            // Null or blank address text is dropped, so the joined
                                            // answer holds no empty lines.
                                            if (hostAddress == null || StringsKt.isBlank(hostAddress)) {
                                                hostAddress = null;
                                            }
                                            if (hostAddress != null) {
                                                hostAddresses.add(hostAddress);
                                            }
                                        }
                                        // If no address survives the filter, the callback gets
                                        // errorCode(3), just as for an unknown host. Otherwise
                                        // success gets the addresses joined by newline characters.
                                        if (hostAddresses.isEmpty()) {
                                            ReflectionUtils.invokeMethod(callback, "errorCode", 3);
                                        } else {
                                            ReflectionUtils.invokeMethod(callback, "success", String.join("\n", hostAddresses));
                                        }
                                    } else {
                                        // Only UnknownHostException is reported through the
                                        // callback; any other failure is rethrown from invoke. A
                                        // checked exception that the proxied method does not
                                        // declare reaches the caller wrapped in
                                        // UndeclaredThrowableException.
                                        if (!(error instanceof UnknownHostException)) {
                                            throw sneakyThrow(error);
                                        }
                                        ReflectionUtils.invokeMethod(callback, "errorCode", 3);
                                    }
                                }
                                return null;
                            }
                            break;
                        case 112680:
                            if (name.equals("raw")) {
                                return Boolean.FALSE;
                            }
                            break;
                        case 1989774883:
                            if (name.equals("exchange")) {
                                // The first argument, when present, is treated as the callback and
                                // gets errorCode(3); no exchange is performed.
                                if (args != null) {
                                    Object first = ArraysKt.firstOrNull(args);
                                    if (first != null) {
                                        ReflectionUtils.invokeMethod(first, "errorCode", 3);
                                    }
                                }
                                return null;
                            }
                            break;
                    }
                }
                // Unhandled methods return the zero value for a primitive return type, because
                // returning null there would make the proxy throw NullPointerException on
                // unboxing.
                Class<?> returnType = method.getReturnType();
                Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
                return ReflectionUtils.defaultValue(returnType);
            default:
                String methodName = method.getName();
                boolean isHasNext = Intrinsics.areEqual(methodName, "hasNext");
                Object iterator = this.target;
                if (isHasNext) {
                    return Boolean.valueOf(((Iterator) iterator).hasNext());
                }
                if (Intrinsics.areEqual(methodName, "next")) {
                    // An exhausted iterator yields null from next instead of throwing
                    // NoSuchElementException.
                    return ((Iterator) iterator).hasNext() ? ((Iterator) iterator).next() : null;
                }
                Class<?> iteratorReturnType = method.getReturnType();
                Intrinsics.checkNotNullExpressionValue(iteratorReturnType, "getReturnType(...)");
                return ReflectionUtils.defaultValue(iteratorReturnType);
        }
    }

    /**
     * Throws the given throwable as is, checked or not, since the cast to T is erased. The
     * declared return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
