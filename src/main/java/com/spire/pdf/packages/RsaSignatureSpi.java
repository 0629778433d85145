/*
 * Adapts a digest and a two-number signing engine to the JCA SignatureSpi contract. Both init
 * methods reset the digest and set the engine's mode, engineUpdate feeds only the digest, and
 * engineSign or engineVerify finishes the hash and hands it to the engine. Algorithm parameters
 * are not supported.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

/**
 * The base of the JCA signature services that hash the data and sign the hash with a DSA-style
 * engine giving two numbers (r, s): the digest, the signing engine and the way the two numbers
 * are put into bytes (a DER sequence or the plain concatenation) are chosen by the subclass.
 */
public class RsaSignatureSpi extends SignatureSpi
{
    protected final BlockCipher digest;
    protected final DsaEngine signer;
    protected final SignatureEncoding encoding;

    public RsaSignatureSpi(BlockCipher digest, DsaEngine signer, SignatureEncoding encoding)
    {
        this.digest = digest;
        this.signer = signer;
        this.encoding = encoding;
    }

    @Override
    public void engineInitVerify(PublicKey publicKey)
        throws InvalidKeyException
    {
        // Resetting the digest drops any bytes hashed before this init, so verification starts
        // from an empty hash; passing false puts the engine in verify mode.
        AsymmetricKey param = KeyConverter.toPublicKeyParams(publicKey);

        digest.reset();
        signer.init(false, param);
    }

    @Override
    public void engineInitSign(PrivateKey privateKey)
        throws InvalidKeyException
    {
        AsymmetricKey param = KeyConverter.toPrivateKeyParams(privateKey);

        digest.reset();

        // appRandom is the SecureRandom that SignatureSpi keeps from initSign(key, random); when
        // it is present, it is bundled with the key in a CipherParams.
        if (appRandom != null) {
            signer.init(true, new CipherParams(param, appRandom));
        } else {
            signer.init(true, param);
        }
    }

    @Override
    public void engineUpdate(byte b)
    {
        digest.update(b);
    }

    @Override
    public void engineUpdate(byte[] data, int offset, int length)
    {
        digest.update(data, offset, length);
    }

    @Override
    public byte[] engineSign()
        throws SignatureException
    {
        // The buffer is sized to the digest output, and doFinal writes the finished hash into it
        // before the engine sees it.
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        try {
            BigInteger[] sig = signer.generateSignature(hash);
            return encoding.encodeSignature(sig[0], sig[1]);
        } catch (Exception e) {
            // Any failure in signing or encoding is raised as a SignatureException carrying the
            // original exception's text.
            throw new SignatureException(e.toString());
        }
    }

    @Override
    public boolean engineVerify(byte[] sigBytes)
        throws SignatureException
    {
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        try {
            BigInteger[] sig = encoding.decodeSignature(sigBytes);
            return signer.verifySignature(hash, sig[0], sig[1]);
        } catch (Exception e) {
            // Every exception in this block, whether from decoding or from verifySignature itself,
            // is reported with the same decoding message.
            throw new SignatureException("error decoding signature bytes.");
        }
    }

    @Override
    public void engineSetParameter(AlgorithmParameterSpec params)
    {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    @Deprecated
    public void engineSetParameter(String param, Object value)
    {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    @Deprecated
    public Object engineGetParameter(String param)
    {
        throw new UnsupportedOperationException("engineGetParameter unsupported");
    }
}
