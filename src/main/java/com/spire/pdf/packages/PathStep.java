package com.spire.pdf.packages;

/**
 * One step of a path that moves in increments: how far it goes, the point it reaches,
 * and whether that point starts a page or is a spot where the path turns back.
 */
public class PathStep {
    private final int deltaX;
    private final int deltaY;
    private final int x;

    public PathStep(int deltaX, int deltaY, int x, int y, boolean firstOnPage, boolean flopSpot) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.x = x;
    }

    /** Whether the step does not move. */
    public boolean isZeroLength() {
        return this.deltaX == 0 && this.deltaY == 0;
    }
}
