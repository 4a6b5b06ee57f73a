/*
 * Provides a one-argument function that converts its argument to an int, calls list.get with it
 * and returns null; all four branches do the same. An index outside the list throws
 * IndexOutOfBoundsException from get.
 */
package app.support;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListIndexAccessor extends Lambda implements Function1 {
    public final int variant;
    public final List list;

    public ListIndexAccessor(int variant, List list) {
        // The 1 given to Lambda is the function's arity, matching Function1.
        super(1);
        this.variant = variant;
        this.list = list;
    }

    @Override
    public final Object invoke(Object indexArg) {
        switch (variant) {
            case 0:
                {
                    // A non-Number argument throws ClassCastException here.
                    int index = ((Number) indexArg).intValue();
                    list.get(index);
                    return null;
                }
            case 1:
                {
                    int index = ((Number) indexArg).intValue();
                    list.get(index);
                    return null;
                }
            case 2:
                {
                    int index = ((Number) indexArg).intValue();
                    list.get(index);
                    return null;
                }
            default:
                {
                    int index = ((Number) indexArg).intValue();
                    list.get(index);
                    return null;
                }
        }
    }
}
