package com.spire.pdf.packages;

/**
 * The helper of a document writer's context: it belongs to the context that made it, and reaches
 * the writer's parts through it.
 */
public class ContextHelper {
    private final ContextAccessor context;

    public ContextHelper(ContextAccessor context) {
        this.context = context;
    }
}
