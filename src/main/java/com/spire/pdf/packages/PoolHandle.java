package com.spire.pdf.packages;

/**
 * Something registered with a {@link WorkerPool} that must end when the pool releases its
 * workers, as the pool's own terminate does.
 */
public interface PoolHandle {

    /** Ends the handle's work; {@code releaseActive} also releases what is still running. */
    void terminate(boolean releaseActive);
}
