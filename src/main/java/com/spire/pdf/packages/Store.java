package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The values that a logical context carries along, each under its key. A copied context gets a
 * copy of its store, so that values set later in one do not show in the other.
 */
public class Store implements Disposable2 {
    private final Map<Key2, Object> values;

    public Store() {
        this.values = new HashMap<Key2, Object>();
    }

    public Store(Store other) {
        this.values = new HashMap<Key2, Object>(other.values);
    }

    /** Sets the value kept under the key; a null value removes it. */
    public static void setValue(Store store, Key2 key, Object value) {
        if (value == null) {
            store.values.remove(key);
        } else {
            store.values.put(key, value);
        }
    }

    @Override
    public void dispose() {
        values.clear();
    }
}
