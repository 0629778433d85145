package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An INTEGER under an implicit context-specific tag, as the members of a
 * sequence whose optional parts are told apart by their tag numbers.
 */
public class TaggedInteger extends Asn1Base {
    private final int tagNumber;
    private final BigInteger value;

    public TaggedInteger(int tagNumber, BigInteger value) {
        this.tagNumber = tagNumber;
        this.value = value;
    }

    public static TaggedInteger getInstance(Object obj) {
        if (obj == null || obj instanceof TaggedInteger) {
            return (TaggedInteger) obj;
        }
        if (obj instanceof TaggedObject) {
            TaggedObject tagged = (TaggedObject) obj;
            return new TaggedInteger(tagged.getTagNo(), IntegerValue.getInstance(tagged, false).getValue());
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    public int getTagNumber() {
        return this.tagNumber;
    }

    public BigInteger getValue() {
        return this.value;
    }

    @Override
    public AsnObject toPrimitive() {
        return new Asn1Wrapper(false, this.tagNumber, new IntegerValue(this.value));
    }
}
