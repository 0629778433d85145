package com.spire.pdf.packages;

/**
 * A certificate response message of the certificate management protocol (RFC 4210, 5.3.4):
 * <pre>
 * CertRepMessage ::= SEQUENCE {
 *      caPubs   [1] SEQUENCE SIZE (1..MAX) OF CMPCertificate OPTIONAL,
 *      response     SEQUENCE OF CertResponse }
 * </pre>
 */
public class Type1Element extends Asn1Base {
    private final SequenceReader sequence;

    private Type1Element(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static Type1Element getInstance(Object obj) {
        if (obj instanceof Type1Element) {
            return (Type1Element) obj;
        } else if (obj != null) {
            return new Type1Element(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
