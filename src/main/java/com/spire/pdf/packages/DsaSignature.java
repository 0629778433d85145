/*
 * Adapts a digest and a DSA-style signer to the JCA SignatureSpi contract. Bytes passed to
 * engineUpdate go into the digest, and engineSign or engineVerify finishes the digest and hands
 * the resulting hash to the signer. Signatures travel as an encoded sequence of two integers, r
 * then s. An engineInit call must come first, because it resets the digest and puts the signer
 * into signing or verifying mode with its key. Setting or reading parameters is not supported.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.DSAKey;
import java.security.spec.AlgorithmParameterSpec;

public class DsaSignature extends SignatureSpi implements Config2, PdfStringConstants {
    /**
     * Set only by the two-argument engineInitSign and never cleared, so later inits reuse it; when
     * non-null it is wrapped with the private key parameters before they reach the signer.
     */
    private SecureRandom random;
    private BlockCipher digest;
    private DsaEngine signer;
    public DsaSignature(BlockCipher digest, DsaEngine signer) {
        super();
        this.digest = digest;
        this.signer = signer;
    }
    /**
     * Expects element 0 and element 1 of the parsed sequence to be integers r and s; malformed
     * input fails with an exception that engineVerify turns into SignatureException.
     */
    private BigInteger[] decodeSignature(byte[] signature)
            throws IOException {
        SequenceReader sr = (SequenceReader) AsnObject.fromByteArray(signature);
        BigInteger r = ((IntegerValue) sr.getObjectAt(0)).getValue();
        BigInteger s = ((IntegerValue) sr.getObjectAt(1)).getValue();
        return new BigInteger[] { r, s };
    }
    private byte[] encodeSignature(BigInteger r, BigInteger s)
            throws IOException {
        IntegerValue[] sequence = new IntegerValue[2];
        sequence[0] = new IntegerValue(r);
        sequence[1] = new IntegerValue(s);
        return new CachedSequence(sequence).getEncoded("");
    }
    @Override
    public Object engineGetParameter(String param) {
        throw new UnsupportedOperationException(MapBoolean.decode(""));
    }
    @Override
    public void engineInitSign(PrivateKey key) throws InvalidKeyException {
        CipherParameters2 keyParams = DsaKeyFactory.toPrivateKeyParams(key);
        CipherParameters2 skey = random != null ? new CipherParams(keyParams, random) : keyParams;
        // Resetting drops anything hashed before this init, so a new signature covers only bytes
        // passed in afterwards.
        digest.reset();
        signer.init(true, skey);
    }
    @Override
    public void engineInitSign(PrivateKey key, SecureRandom random)
            throws InvalidKeyException {
        this.random = random;
        engineInitSign(key);
    }
    @Override
    public void engineInitVerify(PublicKey key) throws InvalidKeyException {
        CipherParameters2 pkey;
        // A key that is not a DSAKey is re-read from its encoded form; any failure there,
        // including the explicit InvalidKeyException, is caught and replaced by the
        // InvalidKeyException from the catch block.
        if (key instanceof DSAKey)
            pkey = DsaKeyFactory.toPublicKeyParams(key);
        else {
            try {
                byte[] keyEnc = key.getEncoded();
                DsaPublicKeyImpl2 pub = new DsaPublicKeyImpl2(
                        AlgorithmPair2.getInstance(keyEnc));
                if (pub instanceof DSAKey)
                    pkey = DsaKeyFactory.toPublicKeyParams(pub);
                else
                    throw new InvalidKeyException(ValueUnion.decode(""));
            } catch (Exception e) {
                throw new InvalidKeyException(MapBoolean.decode(""));
            }
        }
        digest.reset();
        signer.init(false, pkey);
    }
    @Override
    public void engineSetParameter(String param, Object value) {
        throw new UnsupportedOperationException(ValueUnion.decode(""));
    }
    @Override
    public void engineSetParameter(AlgorithmParameterSpec params) {
        throw new UnsupportedOperationException(MapBoolean.decode(""));
    }
    @Override
    public byte[] engineSign() throws SignatureException {
        // The hash covers the bytes given to engineUpdate; any failure while signing or encoding
        // becomes a SignatureException carrying the original exception's text.
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        BigInteger[] sig = null;
        try {
            sig = signer.generateSignature(hash);
            return encodeSignature(sig[0], sig[1]);
        } catch (Exception e) {
            throw new SignatureException(e.toString());
        }
    }
    @Override
    public void engineUpdate(byte b) throws SignatureException {
        digest.update(b);
    }
    @Override
    public void engineUpdate(byte[] data, int offset, int length)
            throws SignatureException {
        digest.update(data, offset, length);
    }
    @Override
    public boolean engineVerify(byte[] sigBytes) throws SignatureException {
        // The digest is finished before decoding, so the hashed data is consumed even when the
        // signature bytes turn out malformed, which throws rather than returning false.
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        BigInteger[] sig;
        try {
            sig = decodeSignature(sigBytes);
        } catch (Exception e) {
            throw new SignatureException(ValueUnion.decode(""));
        }
        return signer.verifySignature(hash, sig[0], sig[1]);
    }
}
