package com.spire.pdf.packages;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock of a bitmap that canvases drawing on it hold while they draw, so that drawing calls
 * from different threads do not interleave. The thread holding it may take it again; each
 * acquire is matched by a release.
 */
public final class BitmapLock {
    private final ReentrantLock lock = new ReentrantLock();

    /** Waits until the lock is free and takes it. */
    public void acquire() {
        lock.lock();
    }

    /** Gives back one hold of the lock. */
    public void release() {
        lock.unlock();
    }
}
