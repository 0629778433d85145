/*
 * Softly holds a CachedObject together with its owning Initializer and a String key; owner and key
 * stay readable after the collector clears the referent and enqueues this reference on the given
 * queue.
 */
package com.spire.pdf.packages;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public class CacheReference extends SoftReference<CachedObject> {
    public final Initializer owner;
    private final String key;

    public CacheReference(Initializer owner, String key, CachedObject referent, ReferenceQueue queue) {
        super(referent, queue);
        this.owner = owner;
        this.key = key;
    }

    /**
     * Returns the key.
     * @return the key
     */
    public Object getKey() {
        return this.key;
    }
}
