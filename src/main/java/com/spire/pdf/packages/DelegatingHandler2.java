/*
 * Forwards every process call, unchanged, to the nestingDepth handler of the HandlerOwner given at
 * construction.
 */
package com.spire.pdf.packages;

public class DelegatingHandler2 extends CompileContext {
    public final HandlerOwner delegate;

    public DelegatingHandler2(HandlerOwner delegate) {
        this.delegate = delegate;
    }

    @Override
    public void process(Object request, IndexedReference expression) {
        delegate.nestingDepth.process(request, expression);
    }
}
