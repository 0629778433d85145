package com.spire.pdf.packages;

/**
 * The key that CryptoProviderRegistry files a context's message sink and digest under. Each
 * thread runs in a context of its own: current() gives the same key for as long as the thread
 * asks, and another key to any other thread.
 */
public final class ContextKey {
    private static final ThreadLocal<ContextKey> CURRENT = new ThreadLocal<ContextKey>() {
        @Override
        protected ContextKey initialValue() {
            return new ContextKey();
        }
    };

    /** The key of the calling thread's context. */
    public static ContextKey current() {
        return CURRENT.get();
    }
}
