/*
 * A signature service that feeds every message byte into its digest and, on sign or verify, hands
 * the finished hash to the signer. Keys are turned into signer parameters by KeyConverter4, and a
 * random source given at sign setup is kept with them. An init call must come before updates,
 * because it resets the digest and sets the signer's mode.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

/**
 * A signature service that digests the message and has its signer sign or check the digest,
 * with the multivariate keys that KeyConverter4 turns into the signer's parameters.
 */
public abstract class AbstractResourceHandler extends SignatureSpi {
    private final BlockCipher digest;
    private final Signer signer;
    /**
     * Set only by the two-argument engineInitSign and kept afterwards, so a later one-argument
     * sign init still wraps it.
     */
    private SecureRandom random;

    protected AbstractResourceHandler(BlockCipher digest, Signer signer) {
        this.digest = digest;
        this.signer = signer;
    }

    @Override
    public void engineInitSign(PrivateKey key) throws InvalidKeyException {
        CipherParameters2 params = KeyConverter4.convertPrivateKey(key);
        // With a random source present, the signer gets the key parameters and the random source
        // joined in one CipherParams.
        if (random != null) {
            params = new CipherParams(params, random);
        }
        // Resetting drops bytes fed before this init, so the hash covers only the message that
        // follows.
        digest.reset();
        signer.init(true, params);
    }

    @Override
    public void engineInitSign(PrivateKey key, SecureRandom random) throws InvalidKeyException {
        this.random = random;
        engineInitSign(key);
    }

    @Override
    public void engineInitVerify(PublicKey key) throws InvalidKeyException {
        digest.reset();
        signer.init(false, KeyConverter4.convertPublicKey(key));
    }

    @Override
    public void engineUpdate(byte b) throws SignatureException {
        digest.update(b);
    }

    @Override
    public void engineUpdate(byte[] data, int offset, int length) throws SignatureException {
        digest.update(data, offset, length);
    }

    private byte[] digestValue() {
        // The buffer is sized by the digest's own output length, so doFinal fills it exactly from
        // offset 0.
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return hash;
    }

    @Override
    public byte[] engineSign() throws SignatureException {
        try {
            return signer.generateSignature(digestValue());
        } catch (Exception e) {
            // Only the exception's text is carried over; the original is not attached as the
            // cause.
            throw new SignatureException(e.toString());
        }
    }

    @Override
    public boolean engineVerify(byte[] signature) throws SignatureException {
        // Unlike engineSign, any runtime failure from the signer is not wrapped here.
        return signer.verifySignature(digestValue(), signature);
    }

    @Override
    @Deprecated
    public void engineSetParameter(String param, Object value) {
        throw new UnsupportedOperationException(param);
    }

    @Override
    public void engineSetParameter(AlgorithmParameterSpec params) {
        throw new UnsupportedOperationException(String.valueOf(params));
    }

    @Override
    @Deprecated
    public Object engineGetParameter(String param) {
        throw new UnsupportedOperationException(param);
    }
}
