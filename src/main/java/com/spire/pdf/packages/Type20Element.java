package com.spire.pdf.packages;

/**
 * Nested messages of the certificate management protocol (RFC 4210, 5.1.3.4):
 * <pre>
 * PKIMessages ::= SEQUENCE SIZE (1..MAX) OF PKIMessage
 * </pre>
 */
public class Type20Element extends Asn1Base {
    private final SequenceReader sequence;

    private Type20Element(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static Type20Element getInstance(Object obj) {
        if (obj instanceof Type20Element) {
            return (Type20Element) obj;
        } else if (obj != null) {
            return new Type20Element(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
