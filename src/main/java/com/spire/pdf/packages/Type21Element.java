package com.spire.pdf.packages;

/**
 * A general message of the certificate management protocol (RFC 4210, 5.3.19):
 * <pre>
 * GenMsgContent ::= SEQUENCE OF InfoTypeAndValue
 * </pre>
 */
public class Type21Element extends Asn1Base {
    private final SequenceReader sequence;

    private Type21Element(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static Type21Element getInstance(Object obj) {
        if (obj instanceof Type21Element) {
            return (Type21Element) obj;
        } else if (obj != null) {
            return new Type21Element(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
