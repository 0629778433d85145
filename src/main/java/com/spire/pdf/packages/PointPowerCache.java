/*
 * Raises a base to an integer power by binary exponentiation. init stores the base as entry 0, and
 * entry i holds base^(2^i), which ensurePower adds on demand by squaring.
 */
package com.spire.pdf.packages;

import java.util.Vector;

public class PointPowerCache implements Exponentiator {
    private Vector powers;

    // Extends the table by repeated squaring until it holds an entry for basePower.
    private void ensurePower(int basePower) {
        int currentTableSize = powers.size();
        if (currentTableSize <= basePower) {
            // Needs init first so that entry 0 exists; copying before squaring leaves the previous
            // entry unchanged.
            int[] lastPower = (int[])powers.elementAt(currentTableSize - 1);
            do {
                lastPower = ArrayUtils.copyOf(lastPower);
                BlockMath.multiply(lastPower, lastPower);
                powers.addElement(lastPower);
            }
            while (++currentTableSize <= basePower);
        }
    }

    @Override
    public void init(byte[] basePoint) {
        int[] precomp = BlockMath.toInts(basePoint);
        // The table is rebuilt only when the base changes.
        if (powers == null || !ArrayUtils.contentEquals(precomp, (int[])powers.elementAt(0))) {
            powers = new Vector(8);
            powers.addElement(precomp);
        }
    }

    @Override
    public void multiplyScalar(long scalar, byte[] r) {
        int[] pk = BlockMath.identity();
        // For scalar 5 (binary 101), entries 0 and 2 are multiplied in, giving base^5; a zero or
        // negative scalar leaves the identity.
        for (int bit = 0;  scalar > 0;  bit++, scalar >>>= 1) {
            if ((scalar & 1) != 0) {
                ensurePower(bit);
                BlockMath.multiply(pk, (int[])powers.elementAt(bit));
            }
        }
        BlockMath.toBytes(pk, r);
    }
}
