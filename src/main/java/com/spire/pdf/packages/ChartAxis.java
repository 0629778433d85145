/*
 * Gathers the data points of the series drawn along an axis, then derives the axis minimum,
 * maximum, range, tick values and crossing position from them. Points go into a map through
 * addPoint, whose rules depend on the axis variant. The first read of getPoints sorts the points,
 * passes them through the subclass's formatPoints and caches the result. Ticks, limits and the
 * visible count all build on that cached array. Every point should therefore be added before any
 * value is read. The create method picks the subclass from the node's variant.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Base class for chart axes. Collects the data points referenced by the
 * series rendered along this axis and exposes them for scaling and tick
 * generation.
 */
public abstract class ChartAxis {

    public LayoutNode settings;
    /**
     * Keyed by object number for variants 0 to 2, and by 0 (lowest) and 1 (highest) for variant 3.
     */
    private IntObjectMap pointSet = new IntObjectMap();
    /**
     * Built on first use and never cleared, so later additions do not change it.
     */
    private PdfObject4[] cachedPoints;
    private PdfObject4[] cachedTicks;
    /**
     * -1 marks the count as not yet taken.
     */
    private int cachedOnCount = -1;
    /**
     * Once set, an override wins over the points; without points and without an override, getMin
     * and getMax return 0.
     */
    private float minOverride;
    private boolean hasMinOverride;
    private float maxOverride;
    private boolean hasMaxOverride;

    public ChartAxis(LayoutNode node) {
        this.settings = node;
    }

    // ---- internals ---------------------------------------------------------

    private float computeBaseValue() {
        // Variants 0 and 1 start at the minimum; the others start at the in-range value nearest
        // zero. For example, min -5 max -2 gives -2, min 3 max 8 gives 3, and min -5 max 8 gives
        // 0.
        if (getType() == 0 || getType() == 1) {
            return getMin();
        } else if (getMax() <= 0) {
            return getMax();
        } else if (getMin() >= 0) {
            return getMin();
        } else {
            return 0;
        }
    }

    private PdfObject4[] collectPoints() {
        PdfObject4[] points = new PdfObject4[pointSet.size()];
        // An empty set yields an empty array without calling formatPoints.
        if (pointSet.size() > 0) {
            int i = 0;
            for (Object entry : pointSet.entries()) {
                points[i++] = (PdfObject4)entry;
            }
            ArrayUtils4.sortObjects(points, new PointComparator(null));
            points = formatPoints(points);
        }
        return points;
    }

    private float computeCrossPoint(PdfObject4[] points) {
        // Needs at least one point. With border none the step runs back from the first point;
        // otherwise it runs forward from the last. For example, a last value of 10 with a NaN
        // ratio gives 11.
        PdfObject4 anchor = settings.isBorderNone() ? points[0] : points[points.length - 1];
        float direction = Double.isNaN(settings.getRatio()) ? 1.0f : (float)settings.getRatio();
        if (settings.isBorderNone()) {
            direction = -direction;
        }
        if (getType() == 1 || (getType() == 0 && anchor.isDirectValue())) {
            // Date-like anchors move by one interval of the node's weight instead of by the ratio.
            return (float)DateAxis.addInterval(
                    DateTime.fromOADate(anchor.getFloatValue()), 1.0, settings.getWeight())
                    .toOADate();
        } else {
            return anchor.getFloatValue() + direction;
        }
    }

    private int getType() {
        return settings.getVariant();
    }

    private PdfObject4[] computeTicks() {
        // Needs one point, and for the numeric branch two, because the spacing comes from the
        // first two points.
        PdfObject4 first = getPoints()[0];
        if (getType() == 1 || (getType() == 0 && first.isDirectValue())) {
            return getPoints();
        }

        double interval = settings.getWeightValue();
        double spacing = Math.abs(getPoints()[1].getFloatValue() - getPoints()[0].getFloatValue());
        if (Double.isNaN(interval)) {
            // For example, points 0, 10 and 20 on variant 2 give a spacing of 10, an interval of 2
            // and a range of 20. That makes 10 steps and 11 ticks: 0, 2, …, 20.
            interval = (getType() == 0) ? spacing / 2 : spacing / 5;
        }
        // The floor of spacing/100 keeps the tick count at most about 100 per spacing.
        if (interval < spacing / 100) {
            interval = spacing / 100;
        }

        int wantTicks = (int)PdfMath.roundHalfEven(getRange() / interval);
        PdfObject4[] ticks = new PdfObject4[wantTicks + 1];
        int idx = 0;
        for (int i = 0; i <= wantTicks; i++) {
            ticks[idx++] = new FormattedNumber(i,
                    getMin() + i * interval,
                    settings.getTextValue(),
                    settings.getScaleFactor());
        }
        return ticks;
    }

    private void addPoint(PdfObject4 point) {
        if (point == null) {
            return;
        }
        switch (getType()) {
        case 0:
        case 1:
        case 2:
            // A later point with the same object number replaces the earlier one.
            pointSet.put(point.getObjectNumber(), point);
            break;

        case 3:
            // Only the lowest and the highest point are kept, at keys 0 and 1.
            if (!point.isIndirect() || pointSet.size() <= 0) {
                PdfObject4 lo = (PdfObject4)pointSet.get(0);
                if (lo == null || point.getFloatValue() < lo.getFloatValue()) {
                    pointSet.put(0, point);
                }
                PdfObject4 hi = (PdfObject4)pointSet.get(1);
                if (hi == null || point.getFloatValue() > hi.getFloatValue()) {
                    pointSet.put(1, point);
                }
            }
            break;

        // Points on any other variant are dropped.
        default:
            break;
        }
    }

    private void addSeriesPoints(DataSeries series, int count) {
        for (int i = 0; i < count; i++) {
            addPoint(series.getItem(i));
        }
    }

    // ---- public surface ----------------------------------------------------

    public PdfObject4[] addCrossingPoint(PdfObject4[] points) {
        if (settings.isFirstSlot()) {
            PdfObject4[] extended = new PdfObject4[points.length + 1];
            // With border none the originals shift right by one so the new point can go at index
            // 0; otherwise it is appended.
            System.arraycopy(points, 0, extended, settings.isBorderNone() ? 1 : 0, points.length);
            int slot = settings.isBorderNone() ? 0 : extended.length - 1;
            float value = computeCrossPoint(points);
            // The flag is false only when the axis is date-typed, or the first point is direct,
            // and the offset differs from the weight.
            boolean odd = !((getType() == 1 || points[0].isDirectValue())
                    && settings.getOffset() != settings.getWeight());
            extended[slot] = new CrossPoint(slot, value, odd);
            points = extended;
        }
        return points;
    }

    public abstract PdfObject4[] formatPoints(PdfObject4[] source);

    public float getMax() {
        if (hasMaxOverride || getPoints().length < 1) {
            return maxOverride;
        }
        return getPoints()[getPoints().length - 1].getFloatValue();
    }

    public void addPointsFrom(DataSeries series, SeriesGroup group, int categoryCount) {
        // Reads the same categoryCount items from each series; null items are skipped in addPoint.
        addSeriesPoints(series, categoryCount);
        if (group != null) {
            if (group.hasFirstSeries()) {
                addSeriesPoints(group.getFirstSeries(), categoryCount);
            }
            if (group.hasSecondSeries()) {
                addSeriesPoints(group.getSecondSeries(), categoryCount);
            }
        }
    }

    public float computeStartValue() {
        float parentValue = (float)settings.getParentNode().getScaleValue();
        // When the parent's scale value is undefined, the parent kind decides: 1 takes the state
        // maximum, 2 takes the state minimum, and anything else uses the base value.
        if (AngleUtils.isUndefined(settings.getParentNode().getScaleValue())) {
            switch (settings.getParentNode().getKind()) {
            case 1:
                return settings.getState().getMax();
            case 2:
                return settings.getState().getMin();
            default:
                return computeBaseValue();
            }
        }
        switch (getType()) {
        case 0:
        case 2:
            // For example, a parent value of 3 with a state minimum of 1 gives 3.
            return parentValue + settings.getState().getMin() - 1;
        default:
            return parentValue;
        }
    }

    public PdfObject4[] getTicks() {
        if (cachedTicks == null) {
            cachedTicks = computeTicks();
        }
        return cachedTicks;
    }

    public void setMaxOverride(float value) {
        this.maxOverride = value;
        this.hasMaxOverride = true;
    }

    public boolean hasPoints() {
        return pointSet.size() > 0;
    }

    public int getVisibleCount() {
        // Counts the valid points once and caches the number, just like the arrays.
        if (cachedOnCount < 0) {
            cachedOnCount = 0;
            for (PdfObject4 p : getPoints()) {
                if (p.isValid()) {
                    ++cachedOnCount;
                }
            }
        }
        return cachedOnCount;
    }

    public float getCrossValue() {
        // Parent type 0 crosses at the maximum, 1 at the minimum, and any other type at the
        // computed start.
        switch (settings.getParentNode().getType()) {
        case 0:
            return getMax();
        case 1:
            return getMin();
        default:
            return computeStartValue();
        }
    }

    public float getMin() {
        if (hasMinOverride || getPoints().length < 1) {
            return minOverride;
        }
        return getPoints()[0].getFloatValue();
    }

    public void setMinOverride(float value) {
        this.minOverride = value;
        this.hasMinOverride = true;
    }

    public float getRange() {
        return Math.abs(getMax() - getMin());
    }

    public static ChartAxis create(LayoutNode node) {
        // Variants 0, 2 and any unknown value all get a linear axis.
        switch (node.getVariant()) {
        case 1:
            return new DateAxis(node);
        case 3:
            return new PercentAxis(node);
        default:
            return new LinearAxis(node);
        }
    }

    public PdfObject4[] getPoints() {
        if (cachedPoints == null) {
            cachedPoints = collectPoints();
        }
        return cachedPoints;
    }

    public void transferPointsTo(ChartAxis target) {
        // Goes through the target's addPoint, so the target's variant rules apply and this axis
        // keeps its own points.
        for (Object entry : pointSet.entries()) {
            target.addPoint((PdfObject4)entry);
        }
    }

    // ---- the same values under the names the renderers read them by -------

    /** The major tick values. */
    public PdfObject4[] getPages() {
        return getTicks();
    }

    public int getPageCount() {
        // Triggers and caches the tick computation when it has not run yet.
        return getTicks().length;
    }

    /** The minor positions: the data points themselves. */
    public PdfObject4[] getAltPages() {
        return getPoints();
    }

    /** The values labelled outside the plot: the ticks. */
    public PdfObject4[] getOuterObjects() {
        return getTicks();
    }

    /** The values labelled inside the plot: the data points. */
    public PdfObject4[] getInnerObjects() {
        return getPoints();
    }

    /** The tick values that bound each band of the axis. */
    public PdfObject4[] getLevels() {
        return getTicks();
    }

    public float getMaxValue() {
        return getMax();
    }

    public float getMinValue() {
        return getMin();
    }

    /** Where the other axis crosses this one. */
    public float getAnchorValue() {
        return getCrossValue();
    }

    public float getStartValue() {
        return computeStartValue();
    }
}
