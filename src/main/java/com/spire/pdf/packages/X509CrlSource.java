package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CRLException;
import java.security.cert.X509CRL;

/**
 * The revocation list holder made from a platform (JCA) X.509 CRL: its DER encoding read back
 * as the library's certificate list.
 */
public class X509CrlSource extends SignedContainer {

    public X509CrlSource(X509CRL crl) throws CRLException {
        super(parse(crl.getEncoded()));
    }

    private static OptionalItem parse(byte[] encoded) throws CRLException {
        try {
            return new SignedContainer(encoded).getDocument();
        } catch (IOException e) {
            throw new CRLException(e.toString());
        }
    }
}
