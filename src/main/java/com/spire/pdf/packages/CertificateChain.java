package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CertificateChain extends ListStore {

    public CertificateChain(Collection certificates) throws CertificateEncodingException {
        super(wrapCertificates(certificates));
    }

    private static Collection wrapCertificates(Collection certificates) throws CertificateEncodingException {
        List list = new ArrayList(certificates.size());
        for (Object chainLink : certificates) {
            if (chainLink instanceof X509Certificate) {
                final X509Certificate x509 = (X509Certificate) chainLink;
                try {
                    list.add(new CertificateWrapper4(x509.getEncoded()));
                } catch (IOException e) {
                    throw new CertificateEncodingException(ImageLayout.decodeString("") + e.getMessage());
                }
            } else
                list.add((CertificateWrapper4) chainLink);
        }
        return list;
    }
}
