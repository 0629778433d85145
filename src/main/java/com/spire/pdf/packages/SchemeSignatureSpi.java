/*
 * Wires a digest and a signer into Java's signature service interface: engineUpdate feeds message
 * bytes into the digest only, and engineSign or engineVerify finishes the digest and hands the
 * resulting hash to the signer. An init call must come first, since it converts the key, resets
 * the digest and sets the signer up for signing or for verifying. Calls that set or get parameters
 * are not supported and throw.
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
 * The signature service of the provider for a signer that signs a digest of the message (the
 * multivariate scheme's signer, for one): the message is digested, and the digest is signed or
 * checked with the key the signer is set up with. Split from StreamBase, the MAC service.
 */
public class SchemeSignatureSpi extends SignatureSpi {
    private final BlockCipher digest;
    private final Signer signer;
    /**
     * Kept from the two-argument engineInitSign; when it is set, the converted private key is
     * wrapped with it so that the signer can draw randomness.
     */
    private SecureRandom random;

    public SchemeSignatureSpi(BlockCipher digest, Signer signer) {
        this.digest = digest;
        this.signer = signer;
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        CipherParameters2 parameters = KeyConverter4.convertPublicKey(publicKey);
        // Resetting drops any bytes fed before this init, so the hash covers only the message that
        // follows.
        this.digest.reset();
        this.signer.init(false, parameters);
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey, SecureRandom random) throws InvalidKeyException {
        this.random = random;
        engineInitSign(privateKey);
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        CipherParameters2 parameters = KeyConverter4.convertPrivateKey(privateKey);
        if (this.random != null) {
            parameters = new CipherParams(parameters, this.random);
        }
        this.digest.reset();
        this.signer.init(true, parameters);
    }

    @Override
    protected void engineUpdate(byte b) throws SignatureException {
        this.digest.update(b);
    }

    @Override
    protected void engineUpdate(byte[] data, int offset, int length) throws SignatureException {
        this.digest.update(data, offset, length);
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        // The digest size sets the length of the hash buffer, and doFinal writes the whole hash
        // into it from offset 0.
        byte[] hash = new byte[this.digest.getDigestSize()];
        this.digest.doFinal(hash, 0);
        try {
            return this.signer.generateSignature(hash);
        } catch (Exception e) {
            // Any failure of the signer comes out as a SignatureException that carries the cause's
            // text, which is the exception type the service interface declares.
            throw new SignatureException(e.toString());
        }
    }

    @Override
    protected boolean engineVerify(byte[] signature) throws SignatureException {
        byte[] hash = new byte[this.digest.getDigestSize()];
        this.digest.doFinal(hash, 0);
        return this.signer.verifySignature(hash, signature);
    }

    @Override
    protected void engineSetParameter(AlgorithmParameterSpec params) {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    @Deprecated
    protected void engineSetParameter(String param, Object value) {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    @Deprecated
    protected Object engineGetParameter(String param) {
        throw new UnsupportedOperationException("engineGetParameter unsupported");
    }
}
