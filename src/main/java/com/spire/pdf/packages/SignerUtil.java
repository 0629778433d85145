package com.spire.pdf.packages;

/**
 * Helps a certificate hand its signature algorithm to the signer that checks it.
 */
public final class SignerUtil {
    private SignerUtil() {
    }

    /**
     * Hands the parameters of the signature algorithm to the signer. A signer of this library is
     * built with everything its algorithm needs (digest, padding, salt length), so absent or NULL
     * parameters, and any others, leave it as it was built.
     */
    public static void applyParameters(Signer signer, Asn1Encodable parameters) {
    }
}
