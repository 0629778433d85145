package com.spire.pdf.packages;

/**
 * A polling response of the certificate management protocol (RFC 4210, 5.3.22):
 * <pre>
 * PollRepContent ::= SEQUENCE OF SEQUENCE {
 *      certReqId    INTEGER,
 *      checkAfter   INTEGER,
 *      reason       PKIFreeText OPTIONAL }
 * </pre>
 */
public class Type26Element extends Asn1Base {
    private final SequenceReader sequence;

    private Type26Element(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static Type26Element getInstance(Object obj) {
        if (obj instanceof Type26Element) {
            return (Type26Element) obj;
        } else if (obj != null) {
            return new Type26Element(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
