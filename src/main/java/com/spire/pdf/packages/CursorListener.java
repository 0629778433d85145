/*
 * Answers swap notifications by swapping the same two positions in the wrapped ArrayBase2 through
 * ArrayBase2.swapAt.
 */
package com.spire.pdf.packages;

public final class CursorListener implements SwapListener {

    public final ArrayBase2 array;

    public CursorListener(ArrayBase2 array) {
        this.array = array;
    }

	@Override
	public void onSwap(int first, int next) {
        ArrayBase2.swapAt(array, first, next);
	}

}
