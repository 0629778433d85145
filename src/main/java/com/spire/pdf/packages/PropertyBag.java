package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Format settings kept by number: a bag's own values, over those of the bag it was made from
 * (its parent), which a value the bag does not set is taken from.
 */
public class PropertyBag {
    private final PropertyBag parent;
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public PropertyBag(PropertyBag parent) {
        this.parent = parent;
    }

    /** The bag's own value under the key, or null. */
    public Object getValue(int key) {
        return values.get(key);
    }

    public void setValue(int key, Object value) {
        values.put(key, value);
    }

    /** Sets the value under the key, as a parsed setting. */
    public void add(int key, Object value) {
        setValue(key, value);
    }

    /** The bag's own value under the key, else the nearest parent's, or null. */
    public Object getEffectiveValue(int key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return parent == null ? null : parent.getEffectiveValue(key);
    }
}
