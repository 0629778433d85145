/*
 * Delivers a source's pixels to each consumer through that consumer's own filter copy. proxyFor
 * makes the copy the first time a consumer is seen and keeps it in proxies, so every later call
 * for the same consumer reaches the source with the same filter instance. The source is only ever
 * handed these copies, not the consumers themselves.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * An image producer that delivers another producer's pixels through a filter: each consumer gets
 * its own copy of the filter, which the source delivers to and which hands the filtered pixels on.
 */
public class View2 implements Source2 {
    private final Source2 source;
    private final Filter filter;
    /**
     * Keyed by consumer; removeConsumer drops the entry, so a consumer added again later gets a
     * new filter copy.
     */
    private final Hashtable<ChildFilter, Filter> proxies = new Hashtable<ChildFilter, Filter>();

    public View2(Source2 source, Filter filter) {
        this.source = source;
        this.filter = filter;
    }

    private Filter proxyFor(ChildFilter consumer) {
        Filter proxy = this.proxies.get(consumer);
        if (proxy == null) {
            proxy = this.filter.getFilterInstance(consumer);
            this.proxies.put(consumer, proxy);
        }
        return proxy;
    }

    @Override
    public synchronized void addConsumer(ChildFilter consumer) {
        // A consumer that already has a copy is not added to the source a second time.
        if (!this.proxies.containsKey(consumer)) {
            this.source.addConsumer(proxyFor(consumer));
        }
    }

    @Override
    public synchronized boolean isConsumer(ChildFilter consumer) {
        return this.proxies.containsKey(consumer);
    }

    @Override
    public synchronized void removeConsumer(ChildFilter consumer) {
        Filter proxy = this.proxies.remove(consumer);
        if (proxy != null) {
            this.source.removeConsumer(proxy);
        }
    }

    @Override
    public void startConsumer(ChildFilter consumer) {
        Filter proxy;
        // The copy is fetched or made under the lock, but the source is started after the lock is
        // released, so the delivery does not hold this producer's lock.
        synchronized (this) {
            proxy = proxyFor(consumer);
        }
        this.source.startConsumer(proxy);
    }

    @Override
    public void imageComplete(ChildFilter consumer) {
        // A consumer with no copy is ignored here rather than given a new one.
        Filter proxy = this.proxies.get(consumer);
        if (proxy != null) {
            this.source.imageComplete(proxy);
        }
    }
}
