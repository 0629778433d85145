package com.spire.pdf.packages;

public class StateSnapshot {
    private BaseTransform owner;
    private int left = -1;
    private int top = -1;
    private int right = -1;
    private int bottom = -1;
    private int ascent = -1;
    private int descent = -1;

    public StateSnapshot(BaseTransform stateInterface) {
        setOwner(stateInterface);
        reset();
    }

    public StateSnapshot(BaseTransform stateInterface, Block childBlockLengths) {
        setOwner(stateInterface);
        loadFrom(childBlockLengths);
    }

    private void setOwner(BaseTransform statefulItem) {
        this.owner = statefulItem;
    }

    public boolean isSameAs(StateSnapshot childBlockLengths) {
        return this.left == childBlockLengths.left && this.top == childBlockLengths.top && this.right == childBlockLengths.right && this.bottom == childBlockLengths.bottom && this.ascent == childBlockLengths.ascent && this.descent == childBlockLengths.descent;
    }

    public void loadFrom(Block childBlockLengths) {
        this.left = childBlockLengths.left;
        this.top = childBlockLengths.top;
        this.right = childBlockLengths.right;
        this.bottom = childBlockLengths.bottom;
        this.ascent = childBlockLengths.ascent;
        this.descent = childBlockLengths.descent;
    }

    public void reset() {
        this.descent = -1;
        this.ascent = -1;
        this.bottom = -1;
        this.right = -1;
        this.top = -1;
        this.left = -1;
    }

    public BaseTransform getOwner() {
        return this.owner;
    }
}
