package com.spire.pdf.packages;

/**
 * Follows the colour of the current run while a bilevel row is fax-encoded: each row starts with
 * a white-code run, and each colour change switches to the other code. It gives the code colour
 * of the current run (0 white, 1 black), that of the run before it, and the luminance (0..25500,
 * in the weights the encoder sums) of the pixels that continue the current run.
 */
public class RunTracker {
    private final boolean whiteIsZero;
    private int color;

    /**
     * @param width       the width of a row, in pixels (the encoder counts the row itself)
     * @param whiteIsZero whether white-code runs hold white pixels; otherwise they hold black ones
     */
    public RunTracker(int width, boolean whiteIsZero) {
        this.whiteIsZero = whiteIsZero;
    }

    /** The luminance of the pixels of the current run. */
    public int getValue() {
        return (color == 0) == whiteIsZero ? 25500 : 0;
    }

    /** The code colour of the current run. */
    public int getSecondValue() {
        return color;
    }

    /** The code colour of the run before the current one. */
    public int getFirstValue() {
        return 1 - color;
    }

    /** A run has ended: the next one has the other colour. */
    public void advance() {
        color = 1 - color;
    }

    /** A row has ended: the next one starts with a white-code run. */
    public void nextRow() {
        color = 0;
    }
}
