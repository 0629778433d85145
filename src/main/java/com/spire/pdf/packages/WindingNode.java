package com.spire.pdf.packages;

/// <summary>
/// Base of the nodes that classify the boundary edges met while sweeping a row of
/// a path boolean operation: each edge crossed may change whether the row is
/// inside the result.
/// </summary>
public abstract class WindingNode {
    /// <summary>
    /// The shape whose edges this node classifies; null where it classifies any.
    /// </summary>
    protected final BoundaryOwner owner;

    protected WindingNode(BoundaryOwner owner) {
        this.owner = owner;
    }

    /// <summary>
    /// Starts a new row: the sweep is outside every path.
    /// </summary>
    public abstract void reset();

    /// <summary>
    /// Returns 1 while the sweep is inside the result, -1 while outside.
    /// </summary>
    public abstract int getState();

    /// <summary>
    /// Crosses the given edge.
    /// </summary>
    /// <returns>1 where the result is entered, -1 where it is left, 0 where its state stays.</returns>
    public abstract int processEdge(BoundaryEdge edge);
}
