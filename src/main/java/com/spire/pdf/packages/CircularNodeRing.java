/*
 * Holds nine StateBag nodes with depths 0 to 8 plus a separate sentinel. Each node copies state
 * and inherits extras from the node before it, and node 0 does so from the sentinel. Callers reach
 * the nodes through fixed-index getters or getNodeAt. No method here replaces the array or the
 * sentinel after construction.
 */
package com.spire.pdf.packages;

public class CircularNodeRing {
    private StateBag[] nodes = new StateBag[9];
    private StateBag sentinel;

    public CircularNodeRing() {
        // Each node is linked to its predecessor; the first one to the sentinel
        for (int i = 0; i < this.nodes.length; i++) {
            this.nodes[i] = new StateBag();
            this.nodes[i].setDepth(i);
            if (i > 0) {
                // Node 1 copies node 0 inside this loop, before node 0 is linked to the sentinel
                // below.
                this.nodes[i].copyFrom(this.nodes[i - 1]);
                this.nodes[i].getExtras().inheritFrom(this.nodes[i - 1].getExtras());
            }
        }
        StateBag stateBag = new StateBag();
        this.sentinel = stateBag;
        this.nodes[0].copyFrom(stateBag);
        this.nodes[0].getExtras().inheritFrom(this.sentinel.getExtras());
    }

    public StateBag getNodeAt6() {
        return this.nodes[6];
    }

    public StateBag getNodeAt3() {
        return this.nodes[3];
    }

    public StateBag getSentinel() {
        return this.sentinel;
    }

    public StateBag getNodeAt2() {
        return this.nodes[2];
    }

    public StateBag getNodeAt8() {
        return this.nodes[8];
    }

    public StateBag getNodeAt5() {
        return this.nodes[5];
    }

    /**
     * The index must be 0 to 8; any other value throws ArrayIndexOutOfBoundsException.
     */
    public StateBag getNodeAt(int i) {
        return this.nodes[i];
    }

    public StateBag getNodeAt7() {
        return this.nodes[7];
    }

    public StateBag getNodeAt0() {
        return this.nodes[0];
    }

    public StateBag getNodeAt4() {
        return this.nodes[4];
    }

    public StateBag getNodeAt1() {
        return this.nodes[1];
    }
}
