/*
 * Wraps an IntegerValue as an ASN.1 encodable. The factory methods reuse an existing Asn1Integer
 * or wrap whatever IntegerValue.getInstance builds. toPrimitive hands back the wrapped value
 * itself for encoding, and toString renders the number with a suffix picked for the values one to
 * four.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class Asn1Integer extends Asn1Base
{
    private IntegerValue value;

    public static final Asn1Integer ONE = new Asn1Integer(1);
    public static final Asn1Integer TWO = new Asn1Integer(2);
    public static final Asn1Integer THREE = new Asn1Integer(3);
    public static final Asn1Integer FOUR = new Asn1Integer(4);

    public Asn1Integer(int asn1Integer) {
        value = new IntegerValue(asn1Integer);
    }

    private Asn1Integer(IntegerValue derInteger) {
        value = derInteger;
    }

    public static Asn1Integer getTagged(TaggedObject tagged, boolean p) {
        return getInstance(IntegerValue.getTagged( tagged, p));
    }

    public static Asn1Integer getInstance(Object instance) {
        if ( instance instanceof Asn1Integer) {
            return (Asn1Integer) instance;
        }
        // Null input yields null instead of an exception, and every other non-Asn1Integer object
        // is converted by IntegerValue.getInstance.
        return instance != null ? new Asn1Integer(IntegerValue.getInstance(instance)) : null;
    }

    @Override
    public AsnObject toPrimitive() {
        return value;
    }

    public BigInteger getValue() {
        return value.getValue();
    }

    @Override
    public String toString() {
        // intValue keeps only the low 32 bits, so a value of 2^32 + 1 reads as 1 here and gets the
        // suffix chosen for ONE.
        int num = value.getValue().intValue();
        String format = "";
        if ( num == ONE.getValue().intValue()) {
            format = StringDecoder3.decodeString( "");
        }
        else if ( num == TWO.getValue().intValue()) {
            format = StringDecoderA.unscramble( "");
        }
        else if ( num == THREE.getValue().intValue()) {
            format = StringDecoder3.decodeString( "");
        }
        else if ( num == FOUR.getValue().intValue()) {
            format = StringDecoderA.unscramble( "");
        }
        // Values other than one to four keep the initial suffix.
        return new StringBuilder().insert(0, "").append(num).append(format).toString();
    }
}
