package com.spire.pdf.packages;

/**
 * A key as the signing, MAC and key wrapping steps hand it on: the identifier of the algorithm
 * it is for, where there is one, and the key itself, as raw bytes or as cipher parameters.
 */
public class KeyParams2 {
    private final Asn1Base algorithm;
    private final Object value;

    public KeyParams2(Asn1Base algorithm, Object value) {
        this.algorithm = algorithm;
        this.value = value;
    }

    public KeyParams2(Object value) {
        this(null, value);
    }

    /** The key: a byte array, cipher parameters or a JCA key. */
    public Object getValue() {
        return value;
    }
}
