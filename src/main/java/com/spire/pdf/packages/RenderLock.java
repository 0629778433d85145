package com.spire.pdf.packages;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A stream that an image codec reads or writes while it holds it: acquire() takes the stream's
 * lock (waiting while another user holds it), dispose() lets it go. The stream is reached through
 * getOutputStream().
 */
public class RenderLock {
    private static final Map<InputSource, ReentrantLock> LOCKS = new WeakHashMap<InputSource, ReentrantLock>();

    private final InputSource stream;
    private final ReentrantLock lock;
    private boolean held;

    public RenderLock(InputSource stream) {
        this.stream = stream;
        synchronized (LOCKS) {
            ReentrantLock existing = LOCKS.get(stream);
            if (existing == null) {
                existing = new ReentrantLock();
                LOCKS.put(stream, existing);
            }
            this.lock = existing;
        }
    }

    /** Takes the stream for this user. */
    public void acquire() {
        if (!held) {
            lock.lock();
            held = true;
        }
    }

    /** The stream the codec reads or writes. */
    public InputSource getOutputStream() {
        return stream;
    }

    /** Lets the stream go. */
    public void dispose() {
        if (held) {
            held = false;
            lock.unlock();
        }
    }
}
