package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/** Collections made from arrays. */
public final class CollectionHelper {

    private CollectionHelper() {
    }

    /** A list holding the array's items in their order. */
    public static <T> List<T> fromArray(T[] items) {
        List<T> list = new List<T>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
