/*
 * Backs a proxy that walks a list of strings through one shared iterator. It answers next, hasNext
 * and len, and gives default values for every other method.
 */
package app.net;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListIteratorHandler implements InvocationHandler {
    /**
     * len reports the full size of this list, not how many elements remain.
     */
    public final List addresses;
    public final Iterator iterator;

    public ListIteratorHandler(List addresses, Iterator iterator) {
        this.addresses = addresses;
        this.iterator = iterator;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name != null) {
            switch (name.hashCode()) {
                case 3377907:
                    if (name.equals("next")) {
                        // After the end, next returns an empty string instead of throwing; an
                        // element that is not a String fails the cast with ClassCastException.
                        return this.iterator.hasNext() ? (String) this.iterator.next() : "";
                    }
                    break;
                case 107029:
                    if (name.equals("len")) {
                        return Integer.valueOf(this.addresses.size());
                    }
                    break;
                case 696759469:
                    if (name.equals("hasNext")) {
                        return Boolean.valueOf(this.iterator.hasNext());
                    }
                    break;
            }
        }
        Class<?> returnType = method.getReturnType();
        Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
        return ReflectionUtils.defaultValue(returnType);
    }
}
