/*
 * Holds two independent sets of state: six metric values tied to an owner, copied from a Metrics
 * object or reset to -1, and a tag with an arbitrary value. Only tag and value take part in
 * equals, hashCode, Clone and CloneTo. The metrics and owner are compared only by isSameAs and are
 * not copied by cloning.
 */
package com.spire.pdf.packages;

@Marker
public class StateSnapshot extends CloneableBase<StateSnapshot>
{
    private BaseTransform owner;
    /**
     * -1 marks a metric as not set; reset restores that state.
     */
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

    public StateSnapshot(BaseTransform stateInterface, Metrics childBlockLengths) {
        setOwner(stateInterface);
        loadFrom(childBlockLengths);
    }

    private void setOwner(BaseTransform statefulItem) {
        this.owner = statefulItem;
    }

    /**
     * Compares the six metrics only and ignores owner, tag and value.
     */
    public boolean isSameAs(StateSnapshot childBlockLengths) {
        return this.left == childBlockLengths.left && this.top == childBlockLengths.top && this.right == childBlockLengths.right && this.bottom == childBlockLengths.bottom && this.ascent == childBlockLengths.ascent && this.descent == childBlockLengths.descent;
    }

    public void loadFrom(Metrics childBlockLengths) {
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

    private Object value;
    private int tag;

    /**
     * Leaves owner null and metrics at -1. Clone builds on this and then copies tag and value.
     */
    public StateSnapshot()
    {
    }

    public StateSnapshot(int tag)
    {
        this.tag = tag;
        this.value = null;
    }

    public StateSnapshot(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    private boolean matchesFields(StateSnapshot other)
    {
        return other.tag == this.tag && JavaWrapper.objectEquals(other.value, this.value);
    }

    /**
     * left must be non-null because it is dereferenced; right may be null and then yields false.
     */
    public static boolean sameAs(StateSnapshot left, StateSnapshot right) {
        return left.equals(right);
    }

    public Object getValue() {
        return this.value;
    }

    @Override
    public StateSnapshot Clone()
    {
        StateSnapshot copy = new StateSnapshot();
        CloneTo(copy);
        return copy;
    }

    public int getTag() {
        return this.tag;
    }

    @Override
    public Object clone()
    {
        return Clone();
    }

    @Override
    public boolean equals(Object obj)
    {
        // With assertions enabled a null argument fails here. Otherwise it reaches the null check
        // and yields false.
        assert (obj != null);
        boolean result = false;
        if (JavaWrapper.referenceEquals(null, obj)) {
            result = false;
        } else if (JavaWrapper.referenceEquals(this, obj)) {
            result = true;
        } else {
            StateSnapshot sm = obj instanceof StateSnapshot ? (StateSnapshot)obj : null;
            result = sm != null ? matchesFields(sm) : false;
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // Equal snapshots share a tag, so hashing on the tag alone stays consistent with equals.
        return this.tag;
    }

    @Override
    public void CloneTo(StateSnapshot destination)
    {
        destination.tag = this.tag;
        // The value reference is shared, so a clone and its source see the same object.
        destination.value = this.value;
    }
}
