package com.spire.pdf.packages;

/**
 * Told of two positions of an array at a time, as a reversal walks it from both ends; the
 * array's swappers exchange the elements there.
 */
public interface PositionListener {
    void notifyPosition(int oldPosition, int newPosition);
}
