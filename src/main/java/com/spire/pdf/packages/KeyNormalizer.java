package com.spire.pdf.packages;

/**
 * Gives the key an item of a sorted set stands under: the text of the item, which the set's
 * comparer orders.
 */
public final class KeyNormalizer {
    private KeyNormalizer() {
    }

    public static Object normalize(Object item) {
        if (item == null || item instanceof String) {
            return item;
        }
        return item.toString();
    }
}
