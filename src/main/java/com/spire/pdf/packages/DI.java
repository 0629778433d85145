package com.spire.pdf.packages;

/**
 * A steep line (one that goes at least as far down as across) drawn into a pixel sink one row at
 * a time, its column chosen by Bresenham's error term; the caller gives the upper end first. It
 * keeps its start (x0, y0), its extents, the error term at its start, and where the walk stands:
 * the current column and row and the error term there. The line may be drawn whole or only where
 * it crosses a clip rectangle; a dashed line draws the runs of its dash pattern only.
 */
public class DI extends LayoutBlock {
    /** The start column. */
    public int operandStack;
    /** The start row. */
    public int operandCount;
    public int deltaX;
    public int deltaY;
    /** The number of pixels the line takes, one a row. */
    public int fontMatrix;
    /** The error term at the start. */
    public int initialError;
    /** The error term where the walk stands. */
    public int errorTerm;
    /** The column where the walk stands. */
    public int currentX;
    /** The row where the walk stands. */
    public int nestingDepth;
    /** One column to the right, or to the left. */
    public int stepX;
    public PixelSink sink;

    public DI(int x0, int y0, int x1, int y1, PixelSink sink) {
        super(x0, y0, x1, y1, sink);
        this.sink = sink;
        this.operandStack = x0;
        this.operandCount = y0;
        this.deltaX = Math.abs(x1 - x0);
        this.deltaY = Math.abs(y1 - y0);
        this.stepX = x1 < x0 ? -1 : 1;
        this.fontMatrix = this.deltaY + 1;
        this.initialError = 2 * this.deltaX - this.deltaY;
        this.errorTerm = this.initialError;
        this.currentX = x0;
        this.nestingDepth = y0;
    }

    /** The length of the line. */
    public float getScale() {
        return (float) Math.sqrt((double) deltaX * deltaX + (double) deltaY * deltaY);
    }

    /** Draws the runs of the dash pattern over the next pixels of the line. */
    public void beginRun(int length, DashPattern dash) {
        advance(length, dash);
    }

    /** Goes back to the start and draws the whole line. */
    public void resetToBase() {
        errorTerm = initialError;
        currentX = operandStack;
        nestingDepth = operandCount;
        emitRun(fontMatrix);
    }

    /**
     * Puts the walk at the pixel (x, y) of the line, with the error term it has there, and draws
     * the line from it up to the row before {@code end}; {@code lastX} is the column of that row.
     */
    public void updateBounds(int x, int y, int lastX, int end) {
        errorTerm = initialError + (deltaX * Math.abs(y - operandCount) - deltaY * Math.abs(x - operandStack)) * 2;
        currentX = x;
        nestingDepth = y;
        emitRun(end - y);
    }

    @Override
    public void flush() {
        resetToBase();
    }

    /** Draws the part of the line inside the clip rectangle (left, top, right, bottom) at {@code offset}. */
    @Override
    public void writeRow(int[] clip, int offset) {
        int left = clip[offset];
        int top = clip[offset + 1];
        int right = clip[offset + 2];
        int bottom = clip[offset + 3];
        int x = operandStack;
        int error = initialError;
        int firstX = 0;
        int firstY = 0;
        int lastX = 0;
        int lastY = -1;
        boolean inside = false;
        for (int i = 0; i < fontMatrix; i++) {
            int y = operandCount + i;
            if (y >= top && y <= bottom && x >= left && x <= right) {
                if (!inside) {
                    inside = true;
                    firstX = x;
                    firstY = y;
                }
                lastX = x;
                lastY = y;
            } else if (inside) {
                break;
            }
            if (error > 0) {
                x += stepX;
                error -= 2 * deltaY;
            }
            error += 2 * deltaX;
        }
        if (inside) {
            updateBounds(firstX, firstY, lastX, lastY + 1);
        }
    }

    /** Draws the next pixels of the line, a column's run of rows at a time. */
    @Override
    public void emitRun(int count) {
        int runX = currentX;
        int runTop = nestingDepth;
        for (int i = 0; i < count; i++) {
            if (currentX != runX) {
                sink.fillRect(runX, runTop, runX, nestingDepth - 1);
                runX = currentX;
                runTop = nestingDepth;
            }
            step();
        }
        if (count > 0) {
            sink.fillRect(runX, runTop, runX, nestingDepth - 1);
        }
    }

    /** Passes over the next pixels of the line without drawing them. */
    @Override
    public void skipRun(int count) {
        for (int i = 0; i < count; i++) {
            step();
        }
    }

    // one row down, and one column across where the error term says so
    private void step() {
        if (errorTerm > 0) {
            currentX += stepX;
            errorTerm -= 2 * deltaY;
        }
        errorTerm += 2 * deltaX;
        nestingDepth++;
    }
}
