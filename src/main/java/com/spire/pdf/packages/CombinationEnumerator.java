/*
 * Walks the elements of a multi-dimensional ArrayBase2 by linear position. It starts at minLength
 * and visits at most maxLength positions, keeping the current per-dimension indices in indices. As
 * with an IEnumerator, hasNext advances to the next position and reports whether one exists, while
 * next and setCurrent read and write the element there without moving. checkState makes both throw
 * before the first advance and after exhaustion. Clones share the array but get their own indices,
 * so they advance independently.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class CombinationEnumerator implements IEnumerator, MutableEnumerator, DeepCloneable, Cloneable {
    private final ArrayBase2 space;
    private int maxCount;
    private int count;
    private int minCount;
    private boolean exhausted;
    private int[] indices;

    private CombinationEnumerator(CombinationEnumerator source) {
        this.space = source.space;
        this.maxCount = source.maxCount;
        this.count = source.count;
        this.minCount = source.minCount;
        this.exhausted = source.exhausted;
        // The indices array is copied so that advancing the clone leaves the source's position
        // alone.
        this.indices = (int[]) source.indices.clone();
    }

    public CombinationEnumerator(ArrayBase2 space, int minLength, int maxLength) {
        this.space = space;
        this.minCount = minLength;
        // maxCount is the last linear position visited; for example, minLength 2 and maxLength 3
        // give 4, so positions 2, 3 and 4 are visited.
        this.maxCount = (minLength + maxLength) - 1;
        this.indices = new int[space.getRank()];
        reset();
    }

    // Increments the last index and carries into lower dimensions when a bound is passed.
    private void advanceIndices() {
        // The count check comes first, so enumeration ends after maxLength advances even when the
        // indices have not reached the upper bounds.
        this.count++;
        if (this.count > this.maxCount) {
            this.exhausted = true;
            return;
        }
        int rank = this.space.getRank();
        this.indices[rank - 1] = this.indices[rank - 1] + 1;
        for (int i = rank - 1; i >= 0; i--) {
            // Carries an overflow into the preceding dimension. With bounds 0..1 and 0..2, indices
            // [0,2] become [0,3], the last dimension is reset to 0, and the result is [1,0].
            if (this.indices[i] > this.space.getUpperBound(i)) {
                // An overflow in the first dimension means every position has been visited.
                if (i == 0) {
                    this.exhausted = true;
                    this.indices[0] = this.space.getLowerBound(0);
                    return;
                }
                for (int j = i; j < rank; j++) {
                    this.indices[j] = this.space.getLowerBound(j);
                }
                this.indices[i - 1] = this.indices[i - 1] + 1;
            }
        }
    }

    private void checkState() {
        // The first check fails until hasNext has been called once after reset or construction.
        if (this.count < this.minCount) {
            throw new InvalidStateException(EnumeratorMessages.decode(""));
        } else if (this.exhausted) {
            throw new InvalidStateException(BufferedInput.unscramble(""));
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new CombinationEnumerator(this);
    }

    @Override
    public Object deepClone() {
        return cloneUnchecked();
    }

    @Override
    public void setCurrent(Object value) {
        checkState();
        this.space.setItemMultiChecked(value, this.indices);
    }

    @Override
    public boolean hasNext() {
        // Once exhausted it stays false without advancing further.
        boolean moveNext = false;
        if (!this.exhausted) {
            advanceIndices();
            if (!this.exhausted) {
                moveNext = true;
            }
        }
        return moveNext;
    }

    @Override
    public Object next() {
        checkState();
        return this.space.getItemMulti(this.indices);
    }

    @Override
    public void remove() {
        throw new UnsupportedFeatureException(EnumeratorMessages.decode(""));
    }

    // Splits the start position into per-dimension indices; the last one is set one step
    // back so that the first advance lands on the start position.
    @Override
    public void reset() {
        boolean hasTrailingDimension = false;
        // Starts one before minCount so that the first hasNext brings count to minCount.
        this.count = this.minCount - 1;
        int currentVectorLength = 1;
        int remainingLength = this.minCount;
        int[] remainderHolder = {remainingLength};
        for (int dim = 0; dim < this.space.getRank(); dim++) {
            int dimLen = this.space.getDimLength(dim);
            // A zero-length dimension skips the division and gets index 0.
            this.indices[dim] = dimLen == 0 ? 0 : PdfMath.divideWithRemainder(remainderHolder[0], dimLen, remainderHolder);
            currentVectorLength *= dimLen;
        }
        int lastDimLength = this.space.getDimLength(this.indices.length - 1);
        this.indices[this.indices.length - 1] = remainderHolder[0] - 1;
        // Starts exhausted when any dimension is empty, which makes the product zero, or when
        // maxLength is below 1, which makes minCount exceed maxCount.
        if (lastDimLength * currentVectorLength == 0 || this.minCount > this.maxCount) {
            hasTrailingDimension = true;
        }
        this.exhausted = hasTrailingDimension;
    }

    public Object cloneUnchecked() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
