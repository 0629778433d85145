/*
 * Enumerated value built from an int, a BigInteger or a byte array, each passed unchanged to the
 * base constructor.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class LargeInteger extends Enumerated {
    public LargeInteger(int value) {
        super(value);
    }

    public LargeInteger(BigInteger value) {
        super(value);
    }

    public LargeInteger(byte[] buffer) {
        super(buffer);
    }
}
