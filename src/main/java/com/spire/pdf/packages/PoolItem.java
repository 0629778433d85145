package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * One worker of a {@link WorkerPool2}: the context it works through, made for the pool, and
 * the time since which it has been idle. It is taken while its context is active.
 */
public class PoolItem {
    private final ContextRegistry context;
    private final DateTime idleSince;

    public PoolItem(WorkerPool2 pool) {
        this.idleSince = DateTime.getUtcNow().Clone();
        this.context = new ContextRegistry(this, WorkerPool2.getConfig(pool));
    }

    public ContextRegistry getContext() {
        return this.context;
    }

    /** Whether the worker is taken: its context is active. */
    public boolean isExpired() {
        return this.context.isActive();
    }

    /** Since when the worker has been idle. */
    public DateTime getExpiry() {
        return this.idleSince;
    }
}
