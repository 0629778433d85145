package com.spire.pdf.packages;

/**
 * A key recovery response of the certificate management protocol (RFC 4210, 5.3.8):
 * <pre>
 * KeyRecRepContent ::= SEQUENCE {
 *      status                  PKIStatusInfo,
 *      newSigCert          [0] CMPCertificate OPTIONAL,
 *      caCerts             [1] SEQUENCE SIZE (1..MAX) OF CMPCertificate OPTIONAL,
 *      keyPairHist         [2] SEQUENCE SIZE (1..MAX) OF CertifiedKeyPair OPTIONAL }
 * </pre>
 */
public class Type10Element extends Asn1Base {
    private final SequenceReader sequence;

    private Type10Element(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static Type10Element getInstance(Object obj) {
        if (obj instanceof Type10Element) {
            return (Type10Element) obj;
        } else if (obj != null) {
            return new Type10Element(SequenceReader.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
