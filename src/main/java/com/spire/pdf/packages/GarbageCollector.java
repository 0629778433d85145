package com.spire.pdf.packages;

/**
 * Tells the runtime that an object that was disposed of needs no finalization. The Java
 * runtime keeps no such request: an object that was closed is left to the collector as it is,
 * so there is nothing to record.
 */
public final class GarbageCollector {
    private GarbageCollector() {
    }

    public static void suppressFinalize(Object value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
    }
}
