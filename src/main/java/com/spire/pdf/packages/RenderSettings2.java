/*
 * A mutable holder for two TypeRange values, a RenderMode and a float ratio, with a copy method
 * that duplicates both ranges.
 */
package com.spire.pdf.packages;

public class RenderSettings2 {
    public RenderSettings2() {
        // Defaults are two new TypeRange objects, RenderMode.DEFAULT and a ratio of 0.75.
        this(new TypeRange(), new TypeRange(), RenderMode.DEFAULT, 0.75f);
    }

    public RenderSettings2(TypeRange first, TypeRange second, RenderMode mode, float ratio) {
        this.setFirst(first);
        this.setSecond(second);
        this.setMode(mode);
        this.setRatio(ratio);
    }

    private float ratio;

    public float getRatio() {
        return ratio;
    }

    private TypeRange first;

    private RenderMode mode;

    public RenderMode getMode() {
        return mode;
    }

    public void setRatio(float value) {
        ratio = value;
    }

    public TypeRange getFirst() {
        return first;
    }

    public void setFirst(TypeRange value) {
        first = value;
    }

    private TypeRange second;

    public TypeRange getSecond() {
        return second;
    }

    /**
     * Both ranges are duplicated with their own copy method, so changing a range in the copy does
     * not affect this object. Mode and ratio are passed over as they are. A null range makes this
     * call throw.
     */
    public RenderSettings2 copy() {
        return new RenderSettings2(this.getFirst().copy(), this.getSecond().copy(), this.getMode(), this.getRatio());
    }

    public void setMode(RenderMode vale) {
        mode = vale;
    }

    public void setSecond(TypeRange value) {
        second = value;
    }

}
