package com.spire.pdf.packages;

import java.security.KeyFactory;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates JCA objects through a chosen cipher provider: turns an encoded public key's
 * structure into a PublicKey with that provider's key factory.
 */
public class SecurityProvider {
    private static final Map<ObjectIdentifier2, String> keyAlgorithms = new HashMap<>();

    static {
        keyAlgorithms.put(PkcsObjectIds.rsaEncryption, "RSA");
        keyAlgorithms.put(AlgorithmOids.idDsa, "DSA");
    }

    private final CipherProvider provider;

    public SecurityProvider(CipherProvider provider) {
        this.provider = provider;
    }

    public PublicKey convertPublicKey(AlgorithmPair2 keyInfo) throws CryptoException {
        try {
            ObjectIdentifier2 oid = keyInfo.getAlgorithm().copyName();
            String name = keyAlgorithms.get(oid);
            KeyFactory factory = provider.createKeyFactory(name != null ? name : oid.getId());
            return factory.generatePublic(new X509EncodedKeySpec(keyInfo.getEncoded()));
        } catch (Exception e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /**
     * The provider's signature engine of the algorithm the identifier names, with its parameters
     * (the PSS ones) set.
     */
    public Signature createSignature(NameValuePair2 algorithm) throws GeneralSecurityException {
        Signature signature = provider.createSignature(SignatureAlgorithms.signatureAlgorithmName(algorithm));
        SignatureAlgorithms.applyPssParams(signature, algorithm.getValue());
        return signature;
    }
}
