/*
 * Multiplies or squares numbers held as two 8-word halves and writes a 32-word result, using a
 * Karatsuba split. It stores the two half products at word 0 and word 16, and adds them crosswise
 * to build the middle. It then corrects the middle with the product of the half differences.
 */
package com.spire.pdf.packages;

public abstract class Curve25519Ops {
    public static void multiply(int[] x, int[] y, int[] z) {
        FieldArith.mul(x, y, z);
        FieldArith.mulAt(x, 8, y, 8, z, 16);
        int c = FieldArith.addToEachOther(z, 8, z, 16);
        c += FieldArith.addToWithCarry(z, 24, z, 16, c + FieldArith.addToWithCarry(z, 0, z, 8, 0));
        int[] t1 = FieldArith.create();
        int[] t2 = FieldArith.create();
        // neg is 1 when the two differences have opposite signs. In that case their product is
        // negative, so the correction is added, and otherwise it is subtracted.
        int neg = FieldArith.diff(x, 8, x, 0, t1, 0)
                != FieldArith.diff(y, 8, y, 0, t2, 0) ? 1 : 0;
        int[] tt = FieldArith.createExt();
        FieldArith.mul(t1, t2, tt);
        int u = neg != 0 ? BigIntMath.addTo(16, tt, 0, z, 8)
                : BigIntMath.subFrom(16, tt, 0, z, 8);
        // The carries from the cross additions and the borrow or carry from the correction are
        // folded into the top quarter, from word 24.
        int v = c + u;
        BigIntMath.addWordAt(32, v, z, 24);
    }

    public static void square(int[] x, int[] z) {
        FieldArith.sqr(x, z);
        FieldArith.sqrAt(x, 8, z, 16);
        int c = FieldArith.addToEachOther(z, 8, z, 16);
        c += FieldArith.addToWithCarry(z, 24, z, 16, c + FieldArith.addToWithCarry(z, 0, z, 8, 0));
        int[] t1 = FieldArith.create();
        // No sign test is needed here, because the square of the difference is never negative and
        // so it is always subtracted.
        FieldArith.diff(x, 8, x, 0, t1, 0);
        int[] tt = FieldArith.createExt();
        FieldArith.sqr(t1, tt);
        int sum = c + BigIntMath.subFrom(16, tt, 0, z, 8);
        BigIntMath.addWordAt(32, sum, z, 24);
    }
}
