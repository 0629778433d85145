package com.spire.pdf.packages;

/**
 * Exchanges two elements of an array of primitive values (through the array's own element
 * access, which boxes them), as the array is reversed.
 */
public final class PrimitiveSwapper implements PositionListener {
    public final ArrayBase2 target;

    public PrimitiveSwapper(final ArrayBase2 target) {
        this.target = target;
    }

    @Override
    public void notifyPosition(final int oldPosition, final int newPosition) {
        ArrayBase2.swapAt(this.target, oldPosition, newPosition);
    }
}
