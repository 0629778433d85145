package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An ASN.1 INTEGER under an explicit context-specific tag, as the numbered fields of a key
 * structure write it, and the reading of one such field back. A form field descriptor keeps
 * one as its (default) value: the number under tag 0.
 */
public class IntegerField extends Asn1Wrapper implements FieldValue {
    public IntegerField(int tagNo, BigInteger value) {
        super(true, tagNo, new IntegerValue(value));
    }

    /** A field descriptor's number. */
    public IntegerField(long value) {
        this(0, BigInteger.valueOf(value));
    }

    /** The integer in an explicitly tagged field. */
    public static IntegerValue fromObject(TaggedObject field) {
        return IntegerValue.getInstance(field, true);
    }
}
