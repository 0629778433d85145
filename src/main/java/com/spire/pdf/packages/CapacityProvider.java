package com.spire.pdf.packages;

/**
 * The listener a worker pool asks about its capacity: how many connections it may keep to the
 * target of a request. The application that runs the pool hands it in; without one the pool
 * keeps its own capacity.
 */
public interface CapacityProvider {
    int getCapacity(HttpRequestSession target);
}
