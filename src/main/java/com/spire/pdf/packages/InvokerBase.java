package com.spire.pdf.packages;

/**
 * A deserialization fix-up that sets a value of the object it completes (the target, or node)
 * from the instance of the node it waits for (the source). The fix-ups apply themselves under
 * invoke or execute; each name hands on to the other, so a fix-up gives one of them.
 */
public abstract class InvokerBase extends DependencyLink {
    /** The node whose instance the fix-up completes. */
    protected final DeserializationNode target;
    protected final DeserializationNode node;
    /** The node whose instance the fix-up takes. */
    protected final DeserializationNode source;

    protected InvokerBase(DeserializationNode target, DeserializationNode source) {
        super(target, source);
        this.target = target;
        this.node = target;
        this.source = source;
    }

    @Override
    public void invoke(InvocationState state) {
        execute(state);
    }

    public void execute(InvocationState state) {
        invoke(state);
    }
}
