/*
 * Clamps a moved position into a window and tests values against a fixed range. The window runs
 * from limit to limit + delta and starts as start and extent, but both ends can be changed later.
 * The range test always uses the start and extent set at construction.
 */
package com.spire.pdf.packages;

public class Slider implements NumericFunction {
    private double position;
    private double start;
    private double extent;
    private double limit;
    private double delta;

    public Slider(double start, double extent) {
        this.start = start;
        this.extent = extent;

        this.limit = start;
        this.delta = extent;
    }

    @Override
    public double evaluate(double offset) {

        // When the sum falls outside the window it is pulled back inside by the minimum offset,
        // while values exactly on an edge stay as they are.
        double pp = this.position + offset;
        // For an upward window, with limit 0 and delta 10, a position of 8 plus an offset of 5
        // gives 13, which becomes 10 minus the minimum offset. A result of -2 becomes 0 plus that
        // offset.
        if (this.delta > 0.0) {
            if (pp > this.limit + this.delta) {
                pp = this.limit + this.delta - Tolerance.getInstance().getMinOffset();
            } else if (pp < this.limit) {
                pp = this.limit + Tolerance.getInstance().getMinOffset();
            }
        } else {
            // For a downward window, with limit 10 and delta -4, the window is [6, 10]. A result
            // of 5 becomes 6 plus the minimum offset and 11 becomes 10 minus it.
            if (pp < this.limit + this.delta) {
                pp = this.limit + this.delta + Tolerance.getInstance().getMinOffset();
            }

            if (pp > this.limit) {
                pp = this.limit - Tolerance.getInstance().getMinOffset();
            }
        }

        return pp;
    }

    public double getStart() {
        return start;
    }

    @Override
    public boolean isInRange(double value) {
        // The first clause covers a positive extent and the second a negative one, each widened by
        // epsilon. For example, with start 2 and extent -3, the value 0 passes because 0 <= 2 +
        // eps and 0 >= -1 - eps.
        return (value >= this.start - Tolerance.getInstance().getEpsilon() && value <= this.start + this.extent + Tolerance.getInstance().getEpsilon()) || (value <= this.start + Tolerance.getInstance().getEpsilon() && value >= this.start + this.extent - Tolerance.getInstance().getEpsilon());
    }

    public void setDelta(double delta) {
        this.delta = delta;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public double getExtent() {
        return extent;
    }

    public double getPosition() {
        return position;
    }

    public double getLimit() {
        return limit;
    }

    public double getDelta() {
        return delta;
    }

    public void setPosition(double position) {
        this.position = position;
    }

}
