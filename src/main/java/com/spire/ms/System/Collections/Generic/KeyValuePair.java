/*
 * Holds an immutable key and value. Equality and the hash code use both parts, and two nulls count
 * as equal, so pairs can serve as map keys or set members.
 */
package com.spire.ms.System.Collections.Generic;

/**
 * A key with its value; a value type, equal to another pair with equal parts.
 */
public class KeyValuePair<TKey, TValue> {

    private final TKey key;
    private final TValue value;

    public KeyValuePair() {
        this(null, null);
    }

    public KeyValuePair(TKey key, TValue value) {
        this.key = key;
        this.value = value;
    }

    public TKey getKey() {
        return this.key;
    }

    public TValue getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) obj;
        // Parts are compared with their own equals, so any two pairs built from equal keys and
        // equal values are equal.
        return (this.key == null ? other.key == null : this.key.equals(other.key))
                && (this.value == null ? other.value == null : this.value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // Agrees with equals because a null part counts as 0. For example, a key hashing to 1 and
        // a value hashing to 2 give 31 * 1 + 2 = 33.
        return 31 * (this.key == null ? 0 : this.key.hashCode()) + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return "[" + this.key + ", " + this.value + "]";
    }
}
