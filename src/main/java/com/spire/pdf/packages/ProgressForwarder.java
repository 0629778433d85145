/*
 * Forwards each position notification to ArrayBase2.swapAt on the stored target, passing the old
 * position, then the new one.
 */
package com.spire.pdf.packages;

public final class ProgressForwarder implements PositionListener {
    public final ArrayBase2 target;

    public ProgressForwarder(final ArrayBase2 target) {
        this.target = target;
    }

    @Override
    public void notifyPosition(final int oldPosition, final int newPosition) {
        ArrayBase2.swapAt(this.target, oldPosition, newPosition);
    }
}
