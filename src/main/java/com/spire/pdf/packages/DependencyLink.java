package com.spire.pdf.packages;

/**
 * A fix-up that deserialization leaves until an object it needs is ready: it links the node
 * whose instance is to be completed (kept on that node's forward chain) with the node whose
 * value it takes (kept on that node's backward chain). Once the first is registered and the
 * second's value is final, tryResolve applies the fix-up; forced, it refuses to wait.
 */
public abstract class DependencyLink {
    /** The next link on the same node's forward chain (the links that complete it). */
    public DependencyLink nextForward;
    /** The next link on the same node's backward chain (the links that wait for it). */
    public DependencyLink nextBackward;
    /** The node whose value this link takes; it keeps the link on its backward chain. */
    public DeserializationNode forwardOwner;
    /** The node that this link completes; it keeps the link on its forward chain. */
    public DeserializationNode backwardOwner;

    protected DependencyLink(DeserializationNode target, DeserializationNode source) {
        this.backwardOwner = target;
        this.forwardOwner = source;
    }

    /** Applies the fix-up and returns true when both ends are ready, else returns false, or with force fails. */
    public boolean tryResolve(InvocationState state, boolean force) {
        if (backwardOwner.hasState() && forwardOwner.isFinalValue()) {
            invoke(state);
            return true;
        }
        if (force) {
            throw new KeyNotFoundException2(!backwardOwner.hasState()
                    ? "The object to be fixed up was never registered."
                    : "An object that a fix-up needs is not ready.");
        }
        return false;
    }

    /** Completes the target node with the source node's value. */
    public abstract void invoke(InvocationState state);
}
