package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The glyph names a font wrapper has taken in, kept under a lock. A new guard is held by the
 * thread that makes it until that thread ends its first operation; each change is made
 * between beginOperation and endOperation. Names are kept once each, in the order first added.
 */
public class OperationGuard implements Iterable<String> {

    private final ReentrantLock lock = new ReentrantLock();
    private final LinkedHashSet<String> names = new LinkedHashSet<String>();
    private boolean initialHold = true;

    public OperationGuard() {
        lock.lock();
    }

    public void beginOperation() {
        lock.lock();
    }

    public void endOperation() {
        boolean first = initialHold;
        initialHold = false;
        lock.unlock();
        if (first && lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }

    /** Takes in the name of a glyph just added; a glyph without a name adds nothing. */
    public void addEntry(String name) {
        if (name != null) {
            names.add(name);
        }
    }

    /** Takes in the name of a glyph just changed, which stays among the names. */
    public void updateEntry(String name) {
        addEntry(name);
    }

    /** Drops every name, as the font's glyphs are flushed. */
    public void flushAll() {
        names.clear();
    }

    /** The names as they stand now; later changes do not reach an iteration under way. */
    @Override
    public Iterator<String> iterator() {
        lock.lock();
        try {
            return new ArrayList<String>(names).iterator();
        } finally {
            lock.unlock();
        }
    }
}
