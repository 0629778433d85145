/*
 * Holds a label, a key, a target type and a handler in open fields; the public constructor does
 * not store its marker argument.
 */
package com.spire.pdf.packages;

public class PendingRequest {
    public String label;
    public String key;
    public RuntimeType2 target;
    public DeferredTask6 handler;

    private PendingRequest() {
    }

    public PendingRequest(final AccessMarker marker) {
        this();
    }
}
