package com.spire.ms.System.Security.Cryptography.X509Certificates;

import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509ExtensionCollection;
import com.spire.pdf.packages.DerNode2;

import javax.security.auth.x500.X500Principal;
import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

/**
 * An X.509 certificate held as its DER encoding and parsed by the platform's
 * certificate factory.
 */
public class X509Certificate {
    private final byte[] rawData;
    private final java.security.cert.X509Certificate certificate;

    public X509Certificate(byte[] rawData) {
        this.rawData = rawData.clone();
        try {
            this.certificate = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(this.rawData));
        } catch (CertificateException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public X509Certificate(X509Certificate other) {
        this.rawData = other.rawData;
        this.certificate = other.certificate;
    }

    /** The parsed certificate. */
    protected java.security.cert.X509Certificate getCertificate() {
        return this.certificate;
    }

    public byte[] getRawData() {
        return this.rawData.clone();
    }

    public byte[] getRawCertData() {
        return getRawData();
    }

    /** The DER encoding of the whole certificate. */
    public byte[] zDB() {
        return getRawData();
    }

    /**
     * The public key as the certificate stores it: the contents of the subject
     * public key's bit string (for RSA, the sequence of modulus and exponent).
     */
    public byte[] VRa() {
        byte[] info = this.certificate.getPublicKey().getEncoded();
        // SubjectPublicKeyInfo ::= SEQUENCE { AlgorithmIdentifier, BIT STRING }
        int[] at = {0};
        readHeader(info, at);
        int algorithmLength = readHeader(info, at);
        at[0] += algorithmLength;
        int bitsLength = readHeader(info, at);
        // the first byte of a bit string counts its unused bits
        return Arrays.copyOfRange(info, at[0] + 1, at[0] + bitsLength);
    }

    /** Reads a DER tag and length at {@code at[0]}, leaves {@code at[0]} on the contents, returns their length. */
    private static int readHeader(byte[] der, int[] at) {
        int position = at[0] + 1;
        int length = der[position++] & 0xFF;
        if (length > 0x7F) {
            int count = length & 0x7F;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (der[position++] & 0xFF);
            }
        }
        at[0] = position;
        return length;
    }

    /** The serial number as upper-case hexadecimal, most significant byte first. */
    public String BeB() {
        StringBuilder hex = new StringBuilder();
        for (byte b : this.certificate.getSerialNumber().toByteArray()) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** Whether the other certificate is this same certificate. */
    public boolean EeB(X509Certificate other) {
        return other != null && Arrays.equals(this.rawData, other.rawData);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof X509Certificate && EeB((X509Certificate) obj);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.rawData);
    }
    /** The DER encoding of the whole certificate. */
    public byte[] getEncoded() {
        return getRawData();
    }

    /** The certificate's version: 1, 2 or 3. */
    public int getVersion() {
        return this.certificate.getVersion();
    }

    /** The subject's distinguished name, its attributes most specific first ("CN=..., O=..."). */
    public String getSubjectName() {
        return this.certificate.getSubjectX500Principal().getName(X500Principal.RFC1779);
    }

    /** The extensions of a version 3 certificate, read from the [3] field of its to-be-signed part. */
    public X509ExtensionCollection getExtensions() {
        DerNode2 tbsCertificate = new DerNode2(this.rawData).getElement(0);
        for (int i = 0; i < tbsCertificate.getCount(); i++) {
            DerNode2 field = tbsCertificate.getElement(i);
            if ((field.getTag() & 0xFF) == 0xA3) {
                return new X509ExtensionCollection(field.getElement(0));
            }
        }
        return new X509ExtensionCollection(null);
    }
}
