/*
 * Adds point decompression to a curve defined over the field given by q: it recovers y from x and
 * one parity bit.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public abstract class ECCurve2 extends ECCurve {
    public ECCurve2(BigInteger q) {
        super(FieldElements.fromBigInteger(q));
    }

    @Override
    public EcPoint3 decompressPoint(int yTilde, BigInteger x1) {
        FieldElement3 x = this.fromBigInteger(x1);
        // Computes the right-hand side x³ + a·x + b, arranged as (x² + a)·x + b.
        FieldElement3 alpha = x.square().add(this.a).multiply(x).add(this.b);
        FieldElement3 beta = alpha.sqrt();
        if (beta == null) {
            throw new IllegalArgumentException(ResourceUnscrambler.unscramble(""));
        } else {
            // Of the two roots ±beta, the one whose oddness matches yTilde is kept, with yTilde 1
            // meaning odd.
            if (beta.isOdd() != (yTilde == 1)) {
                beta = beta.negate();
            }

            return this.createPointInternal(x, beta, true);
        }
    }
}
