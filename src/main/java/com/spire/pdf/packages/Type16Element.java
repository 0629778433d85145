package com.spire.pdf.packages;

/**
 * A certificate of the certificate management protocol (RFC 4210, 5.2.4):
 * <pre>
 * CMPCertificate ::= CHOICE {
 *      x509v3PKCert        Certificate,
 *      x509v2AttrCert  [1] AttributeCertificate }
 * </pre>
 * An X.509 certificate is read as one; an attribute certificate is kept under its tag.
 */
public class Type16Element extends Asn1Base {
    private final CertificateStructure2 certificate;
    private final TaggedObject attributeCertificate;

    private Type16Element(CertificateStructure2 certificate, TaggedObject attributeCertificate) {
        this.certificate = certificate;
        this.attributeCertificate = attributeCertificate;
    }

    public static Type16Element getInstance(Object obj) {
        if (obj == null || obj instanceof Type16Element) {
            return (Type16Element) obj;
        }
        if (obj instanceof TaggedObject) {
            TaggedObject tagged = (TaggedObject) obj;
            if (tagged.getTag() != 1) {
                throw new IllegalArgumentException(String.valueOf(tagged.getTag()));
            }
            return new Type16Element(null, tagged);
        }
        return new Type16Element(CertificateStructure2.getInstance(obj), null);
    }

    @Override
    public AsnObject toPrimitive() {
        return this.attributeCertificate != null ? this.attributeCertificate : this.certificate.toPrimitive();
    }
}
