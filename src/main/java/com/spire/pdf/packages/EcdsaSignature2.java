/*
 * Holds two big integers encoded as an ASN.1 sequence of optional context-tagged elements, with
 * tag 0 for r and tag 1 for s. Parsing accepts the tags in any order and throws
 * IllegalArgumentException for any other tag. Encoding writes only the non-null values, r before
 * s, so an absent value stays absent.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class EcdsaSignature2 extends Asn1Base {

    private BigInteger rValue;
    
    private BigInteger sValue;

    private EcdsaSignature2(SequenceReader sequence) {
        // index and currentIndex always advance together. A repeated tag overwrites the earlier
        // value, and an empty sequence leaves both values null.
        int currentIndex = 0;
        int index = 0;

        while (currentIndex != sequence.size()) {
            TaggedObject o = TaggedObject.getInstance(sequence.getObjectAt(index));

            if (o.getTag() == 0) {
                rValue = IntegerValue.getInstanceTagged(o, false).getValue();
            } else if (o.getTag() == 1) {
                sValue = IntegerValue.getInstanceTagged(o, false).getValue();
            } else {
                throw new IllegalArgumentException(CryptoException3.decodeString(""));
            }
            currentIndex++;
            index++;
        }
    }

    public EcdsaSignature2(BigInteger rValue, BigInteger sValue) {
        this.rValue = rValue;
        this.sValue = sValue;
    }

    /**
     * Reads the extension stored under Extension.VALUE_ID; if it is null, getInstance returns
     * null.
     */
    public static EcdsaSignature2 fromExtension(ContextSource extensions) {
        return EcdsaSignature2.getInstance(extensions.getExtension(Extension.VALUE_ID));
    }

    public static EcdsaSignature2 getInstance(Object obj) {
        if (obj instanceof EcdsaSignature2) {
            return (EcdsaSignature2) obj;
        } else if (obj != null) {
            return new EcdsaSignature2(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public BigInteger getSValue() {
        return sValue;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList vec = new ObjectList();

        if (rValue != null) {
            vec.add(new Asn1Wrapper(0, new IntegerValue(rValue)));
        }

        if (sValue != null) {
            vec.add(new Asn1Wrapper(1, new IntegerValue(sValue)));
        }

        return new CachedSequence(vec);
    }

    public BigInteger getRValue() {
        return rValue;
    }
}
