package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * The identity of a certificate an OCSP request asks about and a response answers for
 * (RFC 6960, 4.1.1): the hash algorithm, the hashes of the issuer's name and key, and the
 * certificate's serial number, as its CertID structure holds them.
 */
public class SigningKey {
    /** SHA-1 with NULL parameters, the hash a certificate identity is asked for with (RFC 6960, 4.3). */
    public static final NameValuePair2 ALGORITHM_ID = new NameValuePair2(new ObjectIdentifier2("1.3.14.3.2.26"), Asn1Null.INSTANCE);

    private final SingleCertificateId id;

    public SigningKey(SingleCertificateId id) {
        this.id = id;
    }

    /**
     * The identity of the certificate with the given serial number that the given certificate
     * issued: the hashes of the issuer's subject name and of its public key bits (RFC 6960, 4.1.1),
     * taken with the SHA-1 of ALGORITHM_ID that the algorithm is built from.
     */
    public SigningKey(AlgorithmIdentifier algorithm, CertificateWrapper4 issuer, BigInteger serial) throws Exception {
        TbsCertificate tbs = issuer.getCertificate().getTbsCertificate();
        MessageDigest digest = MessageDigest.getInstance(ALGORITHM_ID.getAlgorithm().getId());
        byte[] nameHash = digest.digest(tbs.getSubject().getEncoded("DER"));
        byte[] keyHash = digest.digest(tbs.getSubjectPublicKey().getBytes());
        this.id = new SingleCertificateId(ALGORITHM_ID, new ByteStream2(nameHash), new ByteStream2(keyHash),
                new IntegerValue(serial));
    }

    /** The CertID structure. */
    public SingleCertificateId toPrimitive() {
        return id;
    }
}
