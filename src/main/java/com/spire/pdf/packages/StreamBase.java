package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;
import javax.crypto.spec.IvParameterSpec;

/**
 * The message authentication service of the provider: it serves one MAC engine, set up with the
 * bytes of the key it is given (and an initialisation vector where one is given), and hands the
 * data and the finishing on to the engine. A subclass names its engine and, for a password-based
 * MAC, the scheme, digest and key size it stands for.
 */
public class StreamBase extends MacSpi {
    private final MacAlgorithm macEngine;

    public StreamBase(MacAlgorithm macEngine) {
        this(macEngine, 0, 0, 0);
    }

    public StreamBase(MacAlgorithm macEngine, int scheme, int pbeHash, int keySize) {
        this.macEngine = macEngine;
    }

    @Override
    protected int engineGetMacLength() {
        return macEngine.getMacSize();
    }

    @Override
    protected void engineInit(Key key, AlgorithmParameterSpec params)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (key == null) {
            throw new InvalidKeyException("key is null");
        }
        byte[] encoded = key.getEncoded();
        if (encoded == null) {
            throw new InvalidKeyException("The key has no encoding.");
        }
        CipherParameters2 parameters = new KeyParameter(encoded);
        if (params instanceof IvParameterSpec) {
            parameters = new ParametersWithIV(parameters, ((IvParameterSpec) params).getIV());
        } else if (params != null) {
            throw new InvalidAlgorithmParameterException("unknown parameter type.");
        }
        macEngine.init(parameters);
    }

    @Override
    protected void engineUpdate(byte input) {
        macEngine.update(input);
    }

    @Override
    protected void engineUpdate(byte[] input, int offset, int length) {
        macEngine.update(input, offset, length);
    }

    @Override
    protected byte[] engineDoFinal() {
        byte[] out = new byte[engineGetMacLength()];
        macEngine.doFinal(out, 0);
        return out;
    }

    @Override
    protected void engineReset() {
        macEngine.reset();
    }
}
