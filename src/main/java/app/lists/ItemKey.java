/*
 * Maps a lazy-list index to a stable item key by applying the given key function to the element at
 * that index.
 */
package app.lists;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The key lambda of LazyListScope.items(list, key): the key of the item at an index is the key
 * function's result for that element.
 */
public final class ItemKey extends Lambda implements Function1 {
    public final Function1 key;
    public final int variant;
    public final List items;

    public ItemKey(Function1 key, int variant, List items) {
        super(1);
        this.key = key;
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // The index arrives boxed, so it is read through Number; an index outside the list throws.
        return key.invoke(items.get(((Number) index).intValue()));
    }
}
