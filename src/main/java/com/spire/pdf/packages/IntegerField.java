package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An ASN.1 INTEGER under an explicit context-specific tag, as the numbered fields of a key
 * structure write it, and the reading of one such field back.
 */
public class IntegerField extends Asn1Wrapper {
    public IntegerField(int tagNo, BigInteger value) {
        super(true, tagNo, new IntegerValue(value));
    }

    /** The integer in an explicitly tagged field. */
    public static IntegerValue fromObject(TaggedObject field) {
        return IntegerValue.getInstance(field, true);
    }
}
