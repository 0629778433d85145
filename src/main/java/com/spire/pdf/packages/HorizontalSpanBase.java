package com.spire.pdf.packages;

/**
 * A run of pixels that a scan converter hands to its sink, from (operandStack, operandCount) to
 * (endX, endY). It can be drawn whole, drawn within a clipping range, or drawn a step at a time:
 * nestingDepth is how far the stepping has come, from the run's start.
 */
public abstract class HorizontalSpanBase {
    /** The x where the run starts. */
    public int operandStack;
    /** The y where the run starts. */
    public int operandCount;
    public int endX;
    public int endY;
    /** How far the stepping has come. */
    public int nestingDepth;
    /** Where the run is drawn. */
    public PixelSink sink;

    public HorizontalSpanBase(int startX, int startY, int endX, int endY, PixelSink sink) {
        this.operandStack = startX;
        this.operandCount = startY;
        this.endX = endX;
        this.endY = endY;
        this.nestingDepth = startY;
        this.sink = sink;
    }

    /** Draws the whole run. */
    public abstract void drawAll();

    /** Draws the part of the run inside the clipping range that starts at the given index. */
    public abstract void drawWithin(int[] lineDeltas, int start);

    /** Draws the next d steps of the run and moves past them. */
    public abstract void advanceAndDraw(int d);

    /** Moves d steps on without drawing. */
    public abstract void advance(int d);
}
