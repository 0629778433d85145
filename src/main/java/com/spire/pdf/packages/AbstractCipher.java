/*
 * Base for ciphers that take no padding, mode or IV: setPadding and setMode ignore their argument,
 * getBlockSize returns 0 and getIV returns null. Every init overload ends in the four-argument
 * initEncrypt or the two-argument initDecrypt. Those record opMode (1 for encrypt, 2 for decrypt)
 * and then hand off to the subclass's engineInit methods. The array-output update and doFinal
 * calls check the caller's buffer against getOutputSize, which picks the encrypt or decrypt size
 * from that opMode, and then copy the subclass's returned array into the buffer. The last init
 * call therefore decides which size any later buffer check uses.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.ShortBufferException;

public abstract class AbstractCipher extends CipherBase
{
    /**
     * Nothing in this class assigns it, so getParameterSpec returns whatever a subclass stored
     * there, or null.
     */
    public AlgorithmParameterSpec parameterSpec;

    @Override
    public final void setPadding(String ignore)
    {

    }

    @Override
    public final void setMode(String ignore)
    {

    }

    @Override
    public final int getBlockSize()
    {
        return 0;
    }

    @Override
    public final byte[] getIV()
    {
        return null;
    }

    public final void initEncrypt(Key key) throws InvalidKeyException
    {
        try
        {
            // With a null spec the checked parameter exception is turned into an unchecked
            // InvalidParameterException, so this overload declares only InvalidKeyException.
            initEncrypt(key, null, new SecureRandom());
        }
        catch (InvalidAlgorithmParameterException impossible)
        {
            throw new InvalidParameterException(Messages22.decode(""));
        }
    }

    public final void initEncrypt(Key key, SecureRandom random) throws InvalidKeyException
    {
        try
        {
            initEncrypt(key, null, random);
        }
        catch (InvalidAlgorithmParameterException impossible)
        {
            throw new InvalidParameterException(StringDecoder3.decodeString(""));
        }
    }

    public final void initEncrypt(Key key, AlgorithmParameterSpec params) throws InvalidKeyException,
            InvalidAlgorithmParameterException
    {
        initEncrypt(key, params, new SecureRandom());
    }

    @Override
    public final void initEncrypt(Key key, AlgorithmParameterSpec params, SecureRandom random) throws
            InvalidKeyException, InvalidAlgorithmParameterException
    {
        // opMode is set before the engine call, so even if engineInitEncrypt throws, later
        // getOutputSize calls use the encrypt size.
        opMode = 1;
        engineInitEncrypt(key, params, random);
    }

    public abstract void engineInitEncrypt(Key key, AlgorithmParameterSpec params, SecureRandom random) throws
            InvalidKeyException, InvalidAlgorithmParameterException;

    public final void initDecrypt(Key key)
            throws InvalidKeyException
    {
        try
        {
            // This forwards with a null spec, and the checked parameter exception is rethrown
            // unchecked, as in initEncrypt(Key).
            initDecrypt(key, null);
        }
        catch (InvalidAlgorithmParameterException impossible)
        {
            throw new InvalidParameterException(Messages22.decode(""));
        }
    }

    @Override
    public final void initDecrypt(Key key, AlgorithmParameterSpec params) throws InvalidKeyException,
            InvalidAlgorithmParameterException
    {
        // This selects the decrypt size in getOutputSize; it is set before engineInitDecrypt runs.
        opMode = 2;
        engineInitDecrypt(key, params);
    }

    public abstract void engineInitDecrypt(Key key, AlgorithmParameterSpec params) throws InvalidKeyException,
            InvalidAlgorithmParameterException;

    @Override
    public final AlgorithmParameterSpec getParameterSpec()
    {
        return parameterSpec;
    }

    @Override
    public abstract byte[] updateRange(byte[] input, int offset, int length);

    @Override
    public abstract byte[] doFinalRange(byte[] input, int offset, int length) throws BadPaddingException;

    @Override
    public final int updateInto(byte[] input, int offset, int length, byte[] output, int outputOffset)
            throws ShortBufferException
    {
        // Sizing follows the mode of the last init; for example, after initDecrypt the check uses
        // getDecryptOutputSize(length).
        if (output.length < getOutputSize(length))
        {
            throw new ShortBufferException(StringDecoder3.decodeString(""));
        }
        // The subclass returns a whole array, and its real length, not the size estimate, is what
        // gets copied and returned.
        byte[] out = updateRange(input, offset, length);
        System.arraycopy(out, 0, output, outputOffset, out.length);
        return out.length;
    }

    @Override
    public final int doFinalInto(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
            throws ShortBufferException, BadPaddingException
    {
        if (output.length < getOutputSize(inputLength))
        {
            throw new ShortBufferException(Messages22.decode(""));
        }
        // This follows the same path as updateInto: the buffer is checked against the mode's size,
        // then doFinalRange's array is copied at outputOffset.
        byte[] out = doFinalRange(input, inputOffset, inputLength);
        System.arraycopy(out, 0, output, outputOffset, out.length);
        return out.length;
    }

    @Override
    public final int getOutputSize(int inputLength)
    {
        // Only opMode 1 means encrypt; any other value, including the 2 set by initDecrypt, takes
        // the decrypt size.
        return opMode == 1 ? getEncryptOutputSize(inputLength):getDecryptOutputSize(inputLength);
    }

    /**
     * This is the upper bound used by both array-output calls to reject a buffer that is too small
     * while in encrypt mode.
     */
    public abstract int getEncryptOutputSize(int inputLength);

    public abstract int getDecryptOutputSize(int inputLength);
}
