package com.spire.pdf.packages;

/**
 * Asks a worker pool's capacity listener about a request on a thread of its own (the work a
 * DeferredAction18 runs): it hands the request to the listener and keeps the answer for whoever
 * ends the work.
 */
public class SessionHandler {
    private final CapacityProvider provider;
    private Object completedResult;

    public SessionHandler(CapacityProvider provider) {
        this.provider = provider;
    }

    /** The number of connections the listener allows to the target of the request. */
    public Object handle(HttpRequestSession target) {
        return Integer.valueOf(this.provider.getCapacity(target));
    }

    /** Keeps the answer that a task worked out on the handler. */
    public static void complete(SessionHandler owner, Object result) {
        synchronized (owner) {
            owner.completedResult = result;
        }
    }
}
