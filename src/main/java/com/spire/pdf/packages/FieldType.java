package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A finite field that a curve is defined over: its characteristic and its dimension over the
 * prime field (1 for a prime field, the extension degree for a binary field).
 */
public interface FieldType {

    /** The dimension of the field over its prime field. */
    int getKind();

    /** The characteristic of the field. */
    BigInteger getInteger();

    default int getDimension() {
        return getKind();
    }

    default int getBitLength() {
        return getKind();
    }

    default BigInteger getCharacteristic() {
        return getInteger();
    }

    default BigInteger toBigInteger() {
        return getInteger();
    }
}
