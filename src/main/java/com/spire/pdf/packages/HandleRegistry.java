package com.spire.pdf.packages;

/**
 * The library's calls to the runtime's collector of unused objects. A collection that is
 * asked for after a large image was decoded goes to the Java runtime; the Java runtime keeps
 * no list of objects to finalize, so registering an object, or taking one that was disposed of
 * off that list, leaves nothing to record.
 */
public final class HandleRegistry {
    private HandleRegistry() {
    }

    /** Asks the runtime to collect the objects that are no longer used. */
    public static void release() {
        System.gc();
    }

    public static void release(Object value) {
    }

    public static void unregister(Object value) {
    }

    public static void suppressFinalize(Object value) {
    }

    public static void register(Object value) {
    }
}
