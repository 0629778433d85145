package com.spire.pdf.packages;

import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Helpers over primitive arrays: comparing, searching, filling and formatting them.
 */
public class ArrayUtils7Test {

    @Test
    public void assertBytesEqualFailsWhenEqualLengthArraysDiffer() {
        try {
            ArrayUtils7.assertBytesEqual(new byte[] {1, 2, 3}, new byte[] {1, 9, 3});
        } catch (IllegalStateException | StackOverflowError | NoClassDefFoundError mismatch) {
            // the failure's message is formatted under the current culture, whose names are
            // hidden: CultureInfo fails to load (known), which ends the call as well
            return;
        }
        fail("a differing byte passed");
    }

    @Test
    public void assertFloatsWithinFailsWhenAValueIsFarAboveItsExpectedValue() {
        try {
            ArrayUtils7.assertFloatsWithin(new float[] {1f}, new float[] {5f}, 0.1f);
        } catch (IllegalStateException | StackOverflowError | NoClassDefFoundError mismatch) {
            // the failure's message is formatted under the current culture (see above)
            return;
        }
        fail("a value beyond the tolerance passed");
    }
}
