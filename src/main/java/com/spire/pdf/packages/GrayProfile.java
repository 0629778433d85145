package com.spire.pdf.packages;

import java.security.PrivateKey;

/**
 * Makes what a SignatureBuilder builds signer infos with: the signer of a signature algorithm
 * for a private key, and the provider of digest calculators; both come from the provider named,
 * or from the default one where no name is given.
 */
public class GrayProfile {
    private final SignatureBuilder owner;
    private final String providerName;

    public GrayProfile(SignatureBuilder owner, String providerName) {
        this.owner = owner;
        this.providerName = providerName;
    }

    /** The signer of the named signature algorithm, set up with the private key. */
    public SignatureTarget createTarget(String algorithm, PrivateKey privateKey) throws EncryptionException {
        SignatureBuilder2 builder = new SignatureBuilder2(algorithm);
        if (this.providerName != null) {
            builder.withProvider(this.providerName);
        }
        return builder.initSigner(privateKey);
    }

    /** The provider of the digest calculators the signer infos are built with. */
    public PdfContext2 resolveHandler() throws EncryptionException {
        CipherBuilder3 builder = new CipherBuilder3();
        if (this.providerName != null) {
            builder.withAlgorithm(this.providerName);
        }
        return builder.build();
    }
}
