package com.spire.pdf.packages;

/** An entry of a cache that is found by its key. */
public interface KeyEntry<TKey> {

    TKey getKey();

    /** Whether the entry's key equals the one given. */
    boolean hasKey(TKey key);
}
