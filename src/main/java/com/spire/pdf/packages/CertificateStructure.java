package com.spire.pdf.packages;

/**
 * An X.509 certificate as it is read from a TLS certificate chain: the
 * certificate structure of {@link CertificateStructure2}, made from its sequence, with its
 * subject's public key info under the names those callers use.
 */
public class CertificateStructure extends CertificateStructure2 {

    public CertificateStructure(SequenceReader seq) {
        super(seq);
    }

    public static CertificateStructure getInstance(Object obj) {
        if (obj instanceof CertificateStructure) {
            return (CertificateStructure) obj;
        }
        if (obj != null) {
            return new CertificateStructure(SequenceReader.getInstance(obj));
        }
        return null;
    }

    /** The subject's public key info. */
    public AlgorithmPair2 getAlgorithm() {
        return getSubjectPublicKeyInfo();
    }

    public AlgorithmPair2 getPayload() {
        return getSubjectPublicKeyInfo();
    }
}
