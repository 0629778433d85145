package com.spire.pdf.packages;

import java.io.InputStream;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A certification path of X.509 certificates, read from and written in the encodings that the
 * platform's X.509 certificate factory knows: PkiPath (the default) and PKCS7.
 */
public class CertPathImpl extends CertPath {
    static final List<String> encodings = Collections.unmodifiableList(Arrays.asList("PkiPath", "PKCS7"));

    private final CertPath path;

    /** The path the stream holds in the encoding; no encoding named means the default one. */
    public CertPathImpl(InputStream input, String encoding) throws CertificateException {
        super("X.509");
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        this.path = encoding == null || encoding.isEmpty()
                ? factory.generateCertPath(input)
                : factory.generateCertPath(input, encoding);
    }

    /** The path of the certificates, the target first. */
    public CertPathImpl(List<? extends Certificate> certificates) throws CertificateException {
        super("X.509");
        this.path = CertificateFactory.getInstance("X.509").generateCertPath(certificates);
    }

    @Override
    public Iterator<String> getEncodings() {
        return encodings.iterator();
    }

    @Override
    public byte[] getEncoded() throws CertificateEncodingException {
        return path.getEncoded();
    }

    @Override
    public byte[] getEncoded(String encoding) throws CertificateEncodingException {
        return path.getEncoded(encoding);
    }

    @Override
    public List<? extends Certificate> getCertificates() {
        return path.getCertificates();
    }
}
