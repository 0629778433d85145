package com.spire.pdf.packages;

/**
 * A polling request of the certificate management protocol (RFC 4210, 5.3.22):
 * <pre>
 * PollReqContent ::= SEQUENCE OF SEQUENCE { certReqId INTEGER }
 * </pre>
 */
public class Type25Element extends Asn1Base {
    private final SequenceReader sequence;

    private Type25Element(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static Type25Element getInstance(Object obj) {
        if (obj instanceof Type25Element) {
            return (Type25Element) obj;
        } else if (obj != null) {
            return new Type25Element(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
