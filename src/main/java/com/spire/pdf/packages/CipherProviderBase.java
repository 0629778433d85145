/*
 * Adapts a ByteTransform wrap engine to the CipherSpi contract, so a JCA Cipher in WRAP_MODE or
 * UNWRAP_MODE can drive it. All three engineInit overloads end in the AlgorithmParameterSpec one.
 * That overload builds a KeyParameter from the key's encoding, adds an IV when one is given or,
 * for wrapping, generated, and initialises the engine for one direction. Between calls the class
 * keeps the IV and a lazily built AlgorithmParameters, and every init clears the latter.
 * engineWrap feeds the encoded key to processBytes, and engineUnwrap runs doFinal and rebuilds a
 * key of the requested type.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A key-wrapping cipher of the JCA: it only wraps and unwraps keys, through its wrap engine, with
 * the key it is set up with and an IV of the given length where it takes one. It has no mode or
 * padding, and does not encrypt data through update or doFinal.
 */
public abstract class CipherProviderBase extends CipherSpi {
    /**
     * Shared across inits; each engineInit re-initialises it with the new key and direction.
     */
    private final ByteTransform wrapEngine;
    /**
     * IV length in bytes to generate when wrapping without a supplied IV; 0 means the engine gets
     * the bare key.
     */
    private final int ivSize;
    /**
     * IV of the latest init, or null when none was given or generated; handed out only as a copy.
     */
    private byte[] iv;
    /**
     * Cache for engineGetParameters: cleared by every spec-based init, then either set to the
     * caller's object or built on demand from iv.
     */
    private AlgorithmParameters engineParams;

    protected CipherProviderBase(ByteTransform wrapEngine, int ivSize) {
        this.wrapEngine = wrapEngine;
        this.ivSize = ivSize;
    }

    @Override
    protected int engineGetBlockSize() {
        // 0 means the framework sees no block size, matching a cipher with no mode or padding.
        return 0;
    }

    @Override
    protected byte[] engineGetIV() {
        return iv == null ? null : iv.clone();
    }

    @Override
    protected int engineGetKeySize(Key key) {
        // Size in bits from the encoded length; for example, a 16-byte encoding gives 128.
        return key.getEncoded().length * 8;
    }

    @Override
    protected int engineGetOutputSize(int inputLen) {
        // -1 because no output size is predicted; data operations are not offered here.
        return -1;
    }

    @Override
    protected AlgorithmParameters engineGetParameters() {
        // Built at most once per init, and only when an IV exists; without one, null is returned.
        if (engineParams == null && iv != null) {
            try {
                // Looked up under the engine's algorithm name. If the platform lacks it or rejects
                // the IV spec, null is returned and nothing is cached, so a later call tries
                // again.
                AlgorithmParameters params = AlgorithmParameters.getInstance(wrapEngine.getAlgorithmName());
                params.init(new IvParameterSpec(iv));
                engineParams = params;
            } catch (NoSuchAlgorithmException e) {
                return null;
            } catch (InvalidParameterSpecException e) {
                return null;
            }
        }
        return engineParams;
    }

    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        throw new NoSuchAlgorithmException("can't support mode " + mode);
    }

    @Override
    protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        throw new NoSuchPaddingException("Padding " + padding + " unknown.");
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        // A key without an encoding is refused before a KeyParameter is built from it.
        if (key == null || key.getEncoded() == null) {
            throw new InvalidKeyException("the key has no encoded form");
        }
        CipherParameters2 param = new KeyParameter(key.getEncoded());
        // An explicit IvParameterSpec is used in either mode and kept for engineGetIV and
        // engineGetParameters.
        if (params instanceof IvParameterSpec) {
            iv = ((IvParameterSpec) params).getIV();
            param = new ParametersWithIV(param, iv);
        } else if (params != null) {
            throw new InvalidAlgorithmParameterException("unknown parameter type " + params.getClass().getName());
        } else if (ivSize != 0 && opmode == Cipher.WRAP_MODE) {
            iv = new byte[ivSize];
            (random == null ? new SecureRandom() : random).nextBytes(iv);
            param = new ParametersWithIV(param, iv);
        } else {
            // Clearing iv stops engineGetIV and engineGetParameters from reporting an IV left over
            // from an earlier init.
            iv = null;
        }
        // Dropped so that the next engineGetParameters reflects this init; the AlgorithmParameters
        // overload sets it again afterwards.
        engineParams = null;
        switch (opmode) {
            case Cipher.WRAP_MODE:
                wrapEngine.init(true, param);
                break;
            case Cipher.UNWRAP_MODE:
                wrapEngine.init(false, param);
                break;
            default:
                // ENCRYPT_MODE and DECRYPT_MODE end here with an unchecked
                // InvalidParameterException.
                throw new java.security.InvalidParameterException("only wrapping and unwrapping are supported");
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        AlgorithmParameterSpec paramSpec = null;
        if (params != null) {
            try {
                // Only an IvParameterSpec can be taken from the parameters; any other shape
                // becomes InvalidAlgorithmParameterException.
                paramSpec = params.getParameterSpec(IvParameterSpec.class);
            } catch (InvalidParameterSpecException e) {
                throw new InvalidAlgorithmParameterException("can't handle parameter " + params.toString());
            }
        }
        engineInit(opmode, key, paramSpec, random);
        // Assigned after the delegated init has cleared it, so engineGetParameters returns the
        // caller's object rather than building one.
        engineParams = params;
    }

    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
        try {
            // The cast picks the spec overload; with no spec, wrap mode generates an IV when
            // ivSize is nonzero.
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        } catch (InvalidAlgorithmParameterException e) {
            // This overload may only throw InvalidKeyException, so a parameter failure is reported
            // under that type, keeping its message.
            throw new InvalidKeyException(e.getMessage());
        }
    }

    @Override
    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        // Cipher.update and Cipher.doFinal reach these methods and fail with an unchecked
        // exception.
        throw new UnsupportedOperationException("not supported in a wrapping mode");
    }

    @Override
    protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {
        throw new UnsupportedOperationException("not supported in a wrapping mode");
    }

    @Override
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) {
        throw new UnsupportedOperationException("not supported in a wrapping mode");
    }

    @Override
    protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {
        throw new UnsupportedOperationException("not supported in a wrapping mode");
    }

    @Override
    protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
        byte[] encoded = key.getEncoded();
        if (encoded == null) {
            throw new InvalidKeyException("Cannot wrap key, null encoding.");
        }
        // The whole encoding goes through processBytes in one call, and its result is the wrapped
        // key.
        return wrapEngine.processBytes(encoded, 0, encoded.length);
    }

    @Override
    protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
            throws InvalidKeyException, NoSuchAlgorithmException {
        byte[] encoded;
        try {
            // doFinal runs over the entire wrapped key; an engine failure (PdfException8) is
            // reported as InvalidKeyException with its message.
            encoded = wrapEngine.doFinal(wrappedKey, 0, wrappedKey.length);
        } catch (PdfException8 e) {
            throw new InvalidKeyException(e.getMessage());
        }
        try {
            // The caller's key type decides the rebuild: raw bytes become a SecretKeySpec, public
            // keys are decoded as X.509 and private keys as PKCS #8, through a KeyFactory for the
            // named algorithm.
            switch (wrappedKeyType) {
                case Cipher.SECRET_KEY:
                    return new SecretKeySpec(encoded, wrappedKeyAlgorithm);
                case Cipher.PUBLIC_KEY:
                    return KeyFactory.getInstance(wrappedKeyAlgorithm).generatePublic(new X509EncodedKeySpec(encoded));
                case Cipher.PRIVATE_KEY:
                    return KeyFactory.getInstance(wrappedKeyAlgorithm).generatePrivate(new PKCS8EncodedKeySpec(encoded));
                default:
                    throw new InvalidKeyException("Unknown key type " + wrappedKeyType);
            }
        } catch (InvalidKeySpecException e) {
            // A malformed public or private key encoding ends as InvalidKeyException; a missing
            // KeyFactory algorithm propagates as NoSuchAlgorithmException.
            throw new InvalidKeyException("Unknown key type " + e.getMessage());
        }
    }
}
