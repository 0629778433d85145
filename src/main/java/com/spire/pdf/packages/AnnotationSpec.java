package com.spire.pdf.packages;

/**
 * An annotation as a page description gives it: the resources it draws with, the page it stands
 * on, its font sizing and labels, whether it is visible and enabled, and its count. A chart
 * series gives the format of a single data point in it (DataPointList).
 */
public class AnnotationSpec {
    private final PageResources resources = new PageResources();
    private final FontSizing options = new FontSizing();
    private int pageIndex;
    private Labels2 labels;
    private boolean visible = true;
    private boolean enabled = true;
    private int count;

    public PageResources getResources() {
        return resources;
    }

    public FontSizing getOptions() {
        return options;
    }

    /** The marker a chart data point is drawn with. */
    public FontSizing getMarker() {
        return options;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Labels2 getLabels() {
        return labels;
    }

    public void setLabels(Labels2 labels) {
        this.labels = labels;
    }

    public void setVisibleFlag(boolean visible) {
        this.visible = visible;
    }

    public void setEnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    /** How far a pie slice is pulled out of the pie, in percent of its radius (its count). */
    public float getExplosion() {
        return count;
    }

    public void setCountValue(int count) {
        this.count = count;
    }
}
