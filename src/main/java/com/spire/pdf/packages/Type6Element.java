package com.spire.pdf.packages;

/**
 * The answers to proof-of-possession challenges of the certificate management protocol
 * (RFC 4210, 5.2.8.3):
 * <pre>
 * POPODecKeyRespContent ::= SEQUENCE OF INTEGER
 * </pre>
 */
public class Type6Element extends Asn1Base {
    private final SequenceReader sequence;

    private Type6Element(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static Type6Element getInstance(Object obj) {
        if (obj instanceof Type6Element) {
            return (Type6Element) obj;
        } else if (obj != null) {
            return new Type6Element(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
