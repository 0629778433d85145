/*
 * Adapts a MacAlgorithm to the JCE MacSpi interface so a security provider can serve it. Each
 * engine call goes straight to the wrapped algorithm. engineInit first turns the key's encoded
 * bytes, plus an optional IV, into cipher parameters for it.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import javax.crypto.MacSpi;
import javax.crypto.spec.IvParameterSpec;

/**
 * A MAC offered to the security provider: each subclass names the MAC
 * algorithm it runs, and this hands the provider's calls on to it.
 */
public class Base extends MacSpi {

    private final MacAlgorithm mac;

    public Base(MacAlgorithm mac) {
        this.mac = mac;
    }

    @Override
    protected int engineGetMacLength() {
        return mac.getMacSize();
    }

    @Override
    protected void engineInit(Key key, AlgorithmParameterSpec params)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (key == null) {
            throw new InvalidKeyException("key is null");
        }
        byte[] encoded = key.getEncoded();
        if (encoded == null) {
            throw new InvalidKeyException(key.getClass().getName());
        }
        // The IV, when given, wraps the key parameters; any spec other than null or an
        // IvParameterSpec is rejected.
        CipherParameters2 keyParams = new KeyParameter(encoded);
        if (params instanceof IvParameterSpec) {
            keyParams = new ParametersWithIV(keyParams, ((IvParameterSpec) params).getIV());
        } else if (params != null) {
            throw new InvalidAlgorithmParameterException(params.getClass().getName());
        }
        try {
            mac.init(keyParams);
        } catch (IllegalArgumentException e) {
            throw new InvalidKeyException(e.getMessage(), e);
        }
    }

    @Override
    protected void engineUpdate(byte input) {
        mac.update(input);
    }

    @Override
    protected void engineUpdate(byte[] input, int offset, int length) {
        mac.update(input, offset, length);
    }

    @Override
    protected byte[] engineDoFinal() {
        // The output is sized to the MAC length, and doFinal writes it starting at offset 0.
        byte[] out = new byte[engineGetMacLength()];
        mac.doFinal(out, 0);
        return out;
    }

    @Override
    protected void engineReset() {
        mac.reset();
    }
}
