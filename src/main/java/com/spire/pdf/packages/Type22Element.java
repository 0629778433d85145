package com.spire.pdf.packages;

/**
 * A general response of the certificate management protocol (RFC 4210, 5.3.20):
 * <pre>
 * GenRepContent ::= SEQUENCE OF InfoTypeAndValue
 * </pre>
 */
public class Type22Element extends Asn1Base {
    private final SequenceReader sequence;

    private Type22Element(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static Type22Element fromObject(Object obj) {
        if (obj instanceof Type22Element) {
            return (Type22Element) obj;
        } else if (obj != null) {
            return new Type22Element(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
