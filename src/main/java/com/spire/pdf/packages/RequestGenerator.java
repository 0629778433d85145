package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Makes time-stamp requests (RFC 3161, 2.4.1): the message imprint (the hash algorithm, with NULL
 * parameters, and the hash of the data to stamp), the nonce that the response must repeat, and
 * whether the authority is to include its certificate.
 */
public class RequestGenerator {
    private boolean certificatesRequested;

    /** Whether the authority is to include its certificate in the time-stamp. */
    public void setCertificatesRequested(boolean requested) {
        this.certificatesRequested = requested;
    }

    /** The request to stamp the hash, made with the algorithm, under the nonce (none where null). */
    public ValidationParams generate(ObjectIdentifier2 digestAlgorithm, byte[] digest, BigInteger nonce) {
        if (digestAlgorithm == null) {
            throw new IllegalArgumentException("no digest algorithm specified");
        }
        AlgorithmWithParameters imprint = new AlgorithmWithParameters(
                new NameValuePair2(digestAlgorithm, Asn1Null.INSTANCE), digest);
        return new ValidationParams(imprint, null, nonce, this.certificatesRequested, null);
    }
}
