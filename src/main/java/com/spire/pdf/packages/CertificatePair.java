package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

/**
 * Represents a forward and reverse cross certificate pair.
 * */
public class CertificatePair {
    // The forward certificate.
    private X509Certificate certificate;
    // The reverse certificate.
    private X509Certificate chainCertificate;

    /**
     * Create a CertificatePair representing a forward and reverse cross certificate pair.
     * @param obj The certificate pair.
     */
    public CertificatePair(DistributionPointName obj)
            throws CertificateParsingException {
        if (obj.getFullName() != null) {
            certificate = new X509CertificateImpl(obj.getFullName());
        }

        if (obj.getRelativeName() != null) {
            chainCertificate = new X509CertificateImpl(obj.getRelativeName());
        }
    }

    /**
     * Constructor from a given details.
     * @param forward The forward certificate.
     * @param reverse The reverse certificate.
     */
    public CertificatePair(X509Certificate forward, X509Certificate reverse) {
        this.certificate = forward;
        this.chainCertificate = reverse;
    }

    /**
     * Decodes a string whose characters are XOR-ed with two alternating keys, starting from the end.
     */
    public static String decodeText(Object obj) {
        String input = (String) obj;
        int length = input.length();
        char[] decodedChars = new char[length];

        for (int i = length - 1; i >= 0; i--) {
            char c = input.charAt(i);
            decodedChars[i--] = (char) (c ^ 0x0019);
            if(i < 0)
            {
                break;
            }
            decodedChars[i] = (char) (input.charAt(i) ^ 0x0026);
        }

        return new String(decodedChars);
    }

    /**
     * The encoded byte array of certificate.
     *
     * @return byte[]
     */
    public byte[] getEncoded() throws CertificateEncodingException {
        try {
            CertificateStructure2 f = null;
            CertificateStructure2 r = null;

            if (certificate != null) {
                f = CertificateStructure2.getInstance(new ParserStream(certificate.getEncoded())
                        .readObject());

                if (f == null) {
                    throw new CertificateEncodingException(FieldInfo2.unscramble(""));
                }
            }
            if (chainCertificate != null) {
                r = CertificateStructure2.getInstance(new ParserStream(chainCertificate.getEncoded())
                        .readObject());

                if (r == null) {
                    throw new CertificateEncodingException(EncodedResource.unscramble(""));
                }
            }

            return new DistributionPointName(f, r).getEncoded("");
        } catch (IllegalArgumentException e) {
            throw new WrappedCertificateException(e.toString(), e);
        } catch (IOException e) {
            throw new WrappedCertificateException(e.toString(), e);
        }
    }

    /**
     *
     * @param other The compare objects.
     * @return true if the objects are the same, otherwise false.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        if (!(other instanceof CertificatePair)) {
            return false;
        }

        CertificatePair o = (CertificatePair) other;

        boolean forSame = (certificate != null) ? certificate.equals(o.certificate)
                : (o.certificate == null);
        boolean revSame = (chainCertificate != null) ? chainCertificate
                .equals(o.chainCertificate) : (o.chainCertificate == null);

        return forSame && revSame;
    }

    @Override
    public int hashCode() {
        int hash = -1;
        if (certificate != null) {
            hash ^= certificate.hashCode();
        }
        if (chainCertificate != null) {
            hash *= 17;
            hash ^= chainCertificate.hashCode();
        }

        return hash;
    }

    /**
     * Returns the reverse X509Certificate contained in this cross certificate pair.
     *
     * @return X509Certificate
     */
    public X509Certificate getChainCertificate() {
        return chainCertificate;
    }

    /**
     * Returns the forward X509Certificate contained in this cross certificate pair.
     *
     * @return X509Certificate
     */
    public X509Certificate getCertificate() {
        return certificate;
    }
}
