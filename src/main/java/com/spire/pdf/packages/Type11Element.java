package com.spire.pdf.packages;

/**
 * A revocation request of the certificate management protocol (RFC 4210, 5.3.9):
 * <pre>
 * RevReqContent ::= SEQUENCE OF RevDetails
 * </pre>
 */
public class Type11Element extends Asn1Base {
    private final SequenceReader sequence;

    private Type11Element(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static Type11Element getInstance(Object obj) {
        if (obj instanceof Type11Element) {
            return (Type11Element) obj;
        } else if (obj != null) {
            return new Type11Element(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
