/*
 * Mutable holder pairing a Field2 key with a BigInteger counter, both stored as given.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyCounterPair {

    public Field2 key;

    public BigInteger counter;

    public KeyCounterPair(Field2 key, BigInteger counter) {
        super();
        this.key = key;
        this.counter = counter;
    }

}
