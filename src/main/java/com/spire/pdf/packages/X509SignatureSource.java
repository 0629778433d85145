package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

/**
 * The certificate holder made from a platform (JCA) X.509 certificate: its DER encoding read
 * back as the library's certificate structure.
 */
public class X509SignatureSource extends CertificateWrapper4 {

    public X509SignatureSource(X509Certificate certificate) throws CertificateEncodingException {
        super(parse(certificate.getEncoded()));
    }

    private static CertificateStructure2 parse(byte[] encoded) throws CertificateEncodingException {
        try {
            return CertificateStructure2.fromBytes(encoded);
        } catch (IOException e) {
            throw new CertificateEncodingException(e.toString());
        }
    }
}
