/*
 * Adapts the JCE CipherSpi contract to abstract hooks that subclasses implement. Each engine
 * method forwards to a hook such as updateRange, updateInto, doFinalRange or getOutputSize, and
 * the public update and doFinal overloads go through the same range hooks. All engineInit forms
 * end in the spec-based one, which stores opMode and then calls initEncrypt or initDecrypt.
 * Parameters flow only one way: specs may be passed in, but engineGetParameters returns none.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public abstract class CipherBase extends CipherSpi
{
    public static final int MODE_DECRYPT = 2;
    public static final int MODE_ENCRYPT = 1;
    /**
     * Mode from the latest engineInit, kept even when it is neither MODE_ENCRYPT nor MODE_DECRYPT,
     * in which case no init hook runs.
     */
    public int opMode;

    /**
     * Whole-array form; a null input throws NullPointerException because input.length is read
     * first.
     */
    public final byte[] update(final byte[] input) {
        return this.updateRange(input, 0, input.length);
    }

    public abstract int getKeySize(final Key key) throws InvalidKeyException;

    @Override
    public final int engineUpdate(final byte[] input, final int inputOffset, final int inputLen, final byte[] output, final int outputOffset) throws ShortBufferException {
        return this.updateInto(input, inputOffset, inputLen, output, outputOffset);
    }

    @Override
    public final byte[] engineUpdate(final byte[] input, final int inputOffset, final int inputLen) {
        return this.updateRange(input, inputOffset, inputLen);
    }

    @Override
    public final int engineDoFinal(final byte[] input, final int inputOffset, final int inputLen, final byte[] output, final int outputOffset) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
        return this.doFinalInto(input, inputOffset, inputLen, output, outputOffset);
    }

    @Override
    public final byte[] engineDoFinal(final byte[] input, final int inputOffset, final int inputLen) throws IllegalBlockSizeException, BadPaddingException {
        return this.doFinalRange(input, inputOffset, inputLen);
    }

    @Override
    public final int engineGetOutputSize(final int inputLen) {
        return this.getOutputSize(inputLen);
    }

    @Override
    public final int engineGetKeySize(final Key key) throws InvalidKeyException {
        // key is declared as Key, so this test fails only for null; a null key is rejected with a
        // message from StrBuilder.decodeString before getKeySize sees it.
        if (!(key instanceof Key)) {
            throw new InvalidKeyException(StrBuilder.decodeString(""));
        }
        return this.getKeySize(key);
    }

    @Override
    public final int engineGetBlockSize() {
        return this.getBlockSize();
    }

    @Override
    public final byte[] engineGetIV() {
        return this.getIV();
    }

    @Override
    public final AlgorithmParameters engineGetParameters() {
        // Always null; getParameterSpec is not consulted here.
        return null;
    }

    @Override
    public final void engineSetMode(final String mode) throws NoSuchAlgorithmException {
        this.setMode(mode);
    }

    @Override
    public final void engineSetPadding(final String padding) throws NoSuchPaddingException {
        this.setPadding(padding);
    }

    @Override
    public final void engineInit(final int opmode, final Key key, final AlgorithmParameters params, final SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Neither branch converts params to a spec, so both reach initEncrypt or initDecrypt with
        // a null spec; they differ only in that the null branch turns
        // InvalidAlgorithmParameterException into InvalidParameterException.
        if (params == null) {
            this.engineInit(opmode, key, random);
        } else {
            this.engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        }
    }

    @Override
    public final void engineInit(final int opmode, final Key key, final SecureRandom random) throws InvalidKeyException {
        try {
            this.engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        } catch (InvalidAlgorithmParameterException e) {
            // This overload cannot declare InvalidAlgorithmParameterException, so it is rethrown
            // as the unchecked InvalidParameterException with the same message.
            throw new InvalidParameterException(e.getMessage());
        }
    }

    @Override
    public void engineInit(final int opmode, final Key key, final AlgorithmParameterSpec spec, final SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        // With these declared types both checks reduce to null tests: any spec, null included,
        // passes, and only a null key is rejected.
        if (spec != null && !(spec instanceof AlgorithmParameterSpec)) {
            throw new InvalidAlgorithmParameterException();
        }
        if (key == null || !(key instanceof Key)) {
            throw new InvalidKeyException();
        }
        // opMode is stored before the hook, so it already holds the new mode if initEncrypt or
        // initDecrypt throws.
        this.opMode = opmode;
        // 1 and 2 are Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE
        if (opmode == 1) {
            this.initEncrypt(key, spec, random);
        } else if (opmode == 2) {
            // Decryption init takes no SecureRandom; the random argument is used only for
            // encryption.
            this.initDecrypt(key, spec);
        }
    }

    public abstract int getOutputSize(final int inputLen);

    /** The output size when no more input is given. */
    public int getOutputSize() {
        return this.getOutputSize(0);
    }

    public abstract void setMode(final String mode) throws NoSuchAlgorithmException;

    public abstract void initEncrypt(final Key key, final AlgorithmParameterSpec spec, final SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException;

    public abstract void initDecrypt(final Key key, final AlgorithmParameterSpec spec) throws InvalidKeyException, InvalidAlgorithmParameterException;

    public abstract void setPadding(final String padding) throws NoSuchPaddingException;

    public abstract byte[] updateRange(final byte[] input, final int inputOffset, final int inputLen);

    public abstract int updateInto(final byte[] input, final int inputOffset, final int inputLen, final byte[] output, final int outputOffset) throws ShortBufferException;

    public final byte[] doFinal() throws IllegalBlockSizeException, BadPaddingException {
        // A null array with offset and length 0 means no further input, so doFinalRange
        // implementations must accept null here.
        return this.doFinalRange(null, 0, 0);
    }

    public final byte[] doFinal(final byte[] input) throws IllegalBlockSizeException, BadPaddingException {
        // Like update, this reads input.length, so null input is not allowed on this overload;
        // doFinal() covers the no-input case.
        return this.doFinalRange(input, 0, input.length);
    }

    public abstract byte[] doFinalRange(final byte[] input, final int inputOffset, final int inputLen) throws IllegalBlockSizeException, BadPaddingException;

    public abstract int doFinalInto(final byte[] input, final int inputOffset, final int inputLen, final byte[] output, final int outputOffset) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException;

    public abstract int getBlockSize();

    public abstract byte[] getIV();

    public abstract AlgorithmParameterSpec getParameterSpec();

    public abstract String getAlgorithmName();
}
