package com.spire.pdf.packages;

/**
 * The TBSCertificate of an X.509 certificate (RFC 5280, section 4.1.1): the part the signature
 * covers. An explicit version may come first; then the serial number, the signature algorithm,
 * the issuer name, the validity and the subject name, which this gives.
 */
public class CertificateBody extends Asn1Base {
    private final SequenceReader sequence;
    private final Asn1Encodable issuer;
    private final Asn1Encodable subject;

    private CertificateBody(SequenceReader sequence) {
        this.sequence = sequence;
        int first = sequence.getObjectAt(0) instanceof TaggedObject ? 1 : 0;
        this.issuer = sequence.getObjectAt(first + 2);
        this.subject = sequence.getObjectAt(first + 4);
    }

    public static CertificateBody getInstance(Object obj) {
        if (obj instanceof CertificateBody) {
            return (CertificateBody) obj;
        }
        return obj != null ? new CertificateBody(SequenceReader.getInstance(obj)) : null;
    }

    /** The issuer's name. */
    public Asn1Encodable getTbsInfo() {
        return issuer;
    }

    /** The subject's name. */
    public Asn1Encodable getSerial() {
        return subject;
    }

    @Override
    public AsnObject toPrimitive() {
        return sequence;
    }
}
