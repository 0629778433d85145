/*
 * Reports whether the count is non-zero or, failing that, whether any nestingDepth slot below
 * operandStack holds a non-zero value.
 */
package com.spire.pdf.packages;

public class NonZeroChecker extends BaseArray {
    public NonZeroChecker(int rank, int index, byte value) {
        super(rank, index, value);
    }

    public boolean hasNonZero() {
        boolean result;
        if ((Integer) this.count != 0) {
            result = true;
        } else if (this.nestingDepth == null) {
            result = false;
        } else {

            // Scans from the top down and skips null slots; with operandStack 2 only indexes 1 and
            // then 0 are checked.
            for(int i = this.operandStack - 1; i >= 0; --i) {
                if (this.nestingDepth[i] != null && ((Integer) this.nestingDepth[i]).intValue() != 0) {
                    return true;
                }
            }
            result = false;
        }
        return result;
    }
}
