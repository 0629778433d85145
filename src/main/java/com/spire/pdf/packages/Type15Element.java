package com.spire.pdf.packages;

/**
 * A CA key update announcement of the certificate management protocol (RFC 4210, 5.3.13):
 * <pre>
 * CAKeyUpdAnnContent ::= SEQUENCE {
 *      oldWithNew   CMPCertificate,
 *      newWithOld   CMPCertificate,
 *      newWithNew   CMPCertificate }
 * </pre>
 */
public class Type15Element extends Asn1Base {
    private final SequenceReader sequence;

    private Type15Element(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static Type15Element getInstance(Object obj) {
        if (obj instanceof Type15Element) {
            return (Type15Element) obj;
        } else if (obj != null) {
            return new Type15Element(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
