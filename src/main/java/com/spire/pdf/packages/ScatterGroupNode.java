package com.spire.pdf.packages;

/**
 * A chart group whose series are drawn as points joined or not by lines (a scatter group): its
 * style says whether the lines are drawn and whether they are smoothed; the markers are the line
 * group's marker flag.
 */
public class ScatterGroupNode extends PathConnector {
    private boolean lines = true;
    private boolean smooth;

    /** Whether lines join the points of each series. */
    public boolean hasBorders() {
        return this.lines;
    }

    /** Whether the points carry markers (and their labels sit by the markers). */
    public boolean hasHeaderRow() {
        return this.isLocked();
    }

    /** Whether the lines are smoothed. */
    public boolean isBold() {
        return this.smooth;
    }

    @Override
    public boolean isSmooth() {
        return this.smooth;
    }
}
