/*
 * Encodes mainPart followed by optionalPart as a sequence; optionalPart is appended only when it
 * is non-null, so the sequence then has one element.
 */
package com.spire.pdf.packages;

public class EncodableSequence extends Asn1Base {
    public DistinguishedName mainPart = null;
    public AsnObject optionalPart = null;

    @Override
    public AsnObject toAsn1Object() {
        ObjectList v = new ObjectList();
        v.add(mainPart);

        if (optionalPart != null) {
            v.add(optionalPart);
        }
        return new CachedSequence(v);
    }
}
