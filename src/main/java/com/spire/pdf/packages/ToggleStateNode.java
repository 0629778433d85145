package com.spire.pdf.packages;

/// <summary>
/// Node for nonzero winding rule.
/// </summary>

abstract public class ToggleStateNode extends WindingNode {
    /// <summary>
    /// The current state of the path A.
    /// </summary>
    public boolean toggleA;

    /// <summary>
    /// The current state of the B path.
    /// </summary>
    public boolean toggleB;

    /// <summary>
    /// The combined path state.
    /// </summary>
    public boolean current;


    public ToggleStateNode() {
        super(null);
    }


    @Override
    public void reset() {
        this.toggleA = false;
        this.toggleB = false;
        this.current = false;
    }

    @Override
    public int getState() {
        return this.current ? 1 : -1;
    }

    /// <summary>
    /// Calculates the combined path state for the given path states.
    /// </summary>
    /// <param name="toggleA">The state of the path A.</param>
    /// <param name="toggleB">The state of the path B.</param>
    /// <returns>The combined path state.</returns>
    public abstract boolean combine(boolean toggleA, boolean toggleB);

    @Override
    public int processEdge(BoundaryEdge edge) {
        if (edge.getKind() == 0) {
            this.toggleA = !this.toggleA;
        } else {
            this.toggleB = !this.toggleB;
        }
        boolean combined = this.combine(this.toggleA, this.toggleB);
        if (this.current != combined) {
            this.current = combined;
            return combined ? 1 : -1;
        }
        return 0;
    }
}
