/*
 * Adapts a block cipher engine to the JCE CipherSpi contract, so a javax.crypto.Cipher can drive
 * it. Each mode, padding, init, update and final call is passed to one buffered cipher object,
 * which wraps either the bare engine for ECB or the engine built over it for CBC. Setting the mode
 * or the padding replaces that buffered object, so both must come before init. Init turns the
 * key's encoding and any IV into cipher parameters, and errors from the library are rethrown as
 * the matching JCE exceptions.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

/**
 * The cipher service of a block cipher engine: the engine as the provider serves it, in ECB or
 * CBC mode, with PKCS#5/7 padding or none. The mode and padding the engine is given with are
 * kept until the caller names others; an engine given with an initialisation-vector length
 * makes up a random vector when encrypting with none given.
 */
public class CodecFilter extends CipherSpi {
    /**
     * The engine as given, kept so that each mode change starts from it and not from a wrapper
     * built earlier.
     */
    private final BlockCipher2 baseEngine;
    private final int ivLength;
    /**
     * The engine the buffered cipher runs on: baseEngine itself in ECB, or a BlockCipherCore built
     * over it in CBC.
     */
    private BlockCipher2 modeEngine;
    /**
     * Holds the buffering and padding state between update and final calls; replacing it drops any
     * earlier init.
     */
    private BufferedCipherBase cipher;
    /**
     * The IV of the latest init, or null; each init clears it first, so getIV and getParameters
     * describe only that init.
     */
    private byte[] iv;
    /**
     * Set only by engineSetMode, so it stays false until a mode is named and an engine with an IV
     * length then still gets a random IV.
     */
    private boolean ecb;

    /**
     * An IV length of 0 means init never makes up a vector; one is used only if the caller passes
     * it.
     */
    public CodecFilter(BlockCipher2 engine) {
        this(engine, 0);
    }

    /** The engine with an initialisation vector of the given number of bits. */
    public CodecFilter(BlockCipher2 engine, int ivBits) {
        this.baseEngine = engine;
        this.modeEngine = engine;
        this.ivLength = ivBits / 8;
        // a mode that works a byte at a time (CFB-8, say) is a stream: it takes no padding
        this.cipher = engine.getBlockSize() == 1 ? new AltBufferedBlockCipher(engine) : new PaddedBlockCipher(engine);
    }

    /** An engine already buffered (a streaming mode, say), with an initialisation vector of the given number of bits. */
    public CodecFilter(BufferedCipherBase cipher, int ivBits) {
        this.baseEngine = cipher.getCipher();
        this.modeEngine = this.baseEngine;
        this.ivLength = ivBits / 8;
        this.cipher = cipher;
    }

    public CodecFilter(CipherEngineFactory factory) {
        this(factory.createEngine());
    }

    /** An authenticated-encryption mode (GCM, say): its tag is written after the data and checked at the end. */
    public CodecFilter(AeadCipher engine) {
        // An IV length of 0 is passed, so an AEAD cipher never gets a random nonce; it must come
        // in the init parameters.
        this(new AeadBufferedCipher(engine), 0);
    }

    /** Hands the buffered calls on to an authenticated-encryption mode. */
    private static final class AeadBufferedCipher extends BufferedCipherBase {
        private final AeadCipher aead;

        AeadBufferedCipher(AeadCipher aead) {
            super(aead.getUnderlyingCipher());
            this.aead = aead;
        }

        @Override
        public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
            this.forEncryption = forEncryption;
            aead.init(forEncryption, params);
        }

        @Override
        public int getLastBlockOffset(int length) {
            return aead.getUpdateOutputSize(length);
        }

        @Override
        public int getUpdateOutputSize(int length) {
            return aead.getOutputSize(length);
        }

        @Override
        public int processByte(byte in, byte[] out, int outOff) throws DataLengthException {
            return aead.processByte(in, out, outOff);
        }

        @Override
        public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException {
            return aead.processBytes(in, inOff, len, out, outOff);
        }

        @Override
        public int doFinal(byte[] out, int outOff) throws IllegalStateException, PdfException8 {
            return aead.doFinal(out, outOff);
        }

        @Override
        public void reset() {
            aead.reset();
        }
    }

    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        // Locale.ROOT keeps the comparison independent of the default locale, so "cbc" matches
        // under any locale.
        String name = mode.toUpperCase(java.util.Locale.ROOT);
        // An AEAD adapter ignores the mode name entirely, whatever it is, and keeps its own mode.
        if (cipher instanceof AeadBufferedCipher) {
            // an authenticated mode is its own mode of operation
            return;
        }
        if (name.equals("ECB")) {
            modeEngine = baseEngine;
        } else if (name.equals("CBC")) {
            modeEngine = new BlockCipherCore(baseEngine);
        } else {
            throw new NoSuchAlgorithmException("can't support mode " + mode);
        }
        ecb = modeEngine == baseEngine;
        // Rebuilds the same kind of buffered cipher around the new engine, so a padding chosen
        // earlier survives a later mode change.
        cipher = cipher instanceof PaddedBlockCipher ? new PaddedBlockCipher(modeEngine) : new AltBufferedBlockCipher(modeEngine);
    }

    @Override
    protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        String name = padding.toUpperCase(java.util.Locale.ROOT);
        // Any other padding name is refused for an AEAD cipher, since the AEAD cipher adds its own
        // tag.
        if (cipher instanceof AeadBufferedCipher) {
            if (!name.equals(ErrorMessages8.decodeXorString(""))) {
                throw new NoSuchPaddingException("Only NoPadding can be used with AEAD modes.");
            }
            return;
        }
        if (name.equals(ErrorMessages8.decodeXorString(""))) {
            cipher = new AltBufferedBlockCipher(modeEngine);
        } else if (name.equals(ParameterMessages.decodeText("")) || name.equals(ErrorMessages8.decodeXorString(""))) {
            cipher = new PaddedBlockCipher(modeEngine);
        } else {
            throw new NoSuchPaddingException("Padding " + padding + " unknown.");
        }
    }

    @Override
    protected int engineGetBlockSize() {
        // Taken from the bare engine, so it is the same in ECB and CBC.
        return baseEngine.getBlockSize();
    }

    @Override
    protected int engineGetOutputSize(int inputLen) {
        // The AEAD adapter reports its own size, since the tag makes the block formula below wrong
        // for it.
        if (cipher instanceof AeadBufferedCipher) {
            return cipher.getOutputSize(inputLen);
        }
        // An upper bound: the new input, the bytes already buffered and one more block for
        // padding, e.g. with 16-byte blocks, 5 bytes buffered and 20 new, 41.
        return inputLen + cipher.bufOff + cipher.getBlockSize();
    }

    @Override
    protected byte[] engineGetIV() {
        // A copy, so a caller cannot change the stored vector.
        return iv == null ? null : iv.clone();
    }

    @Override
    protected AlgorithmParameters engineGetParameters() {
        if (iv == null) {
            return null;
        }
        try {
            // Any failure, such as the provider having no parameters for this algorithm name,
            // yields null rather than an exception.
            AlgorithmParameters parameters = AlgorithmParameters.getInstance(baseEngine.getAlgorithmName());
            parameters.init(new IvParameterSpec(iv));
            return parameters;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
        try {
            // This signature may only throw InvalidKeyException, so the parameter error is
            // rethrown as one.
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        byte[] encoded = key == null ? null : key.getEncoded();
        if (encoded == null) {
            throw new InvalidKeyException("The key has no encoding.");
        }
        // Encrypt and wrap count as encrypting; decrypt and unwrap count as decrypting.
        boolean encrypting = opmode == Cipher.ENCRYPT_MODE || opmode == Cipher.WRAP_MODE;
        CipherParameters2 parameters = new KeyParameter(encoded);
        iv = null;
        if (params instanceof IvParameterSpec) {
            iv = ((IvParameterSpec) params).getIV();
        } else if (params != null) {
            throw new InvalidAlgorithmParameterException("unknown parameter type.");
        } else if (ivLength != 0 && !ecb) {
            if (!encrypting) {
                throw new InvalidAlgorithmParameterException("no IV set when one expected");
            }
            iv = new byte[ivLength];
            (random != null ? random : new SecureRandom()).nextBytes(iv);
        }
        if (iv != null) {
            parameters = new ParametersWithIV(parameters, iv);
        }
        try {
            // The cipher chosen by the latest mode or padding call is the one initialised.
            cipher.init(encrypting, parameters);
        } catch (IllegalArgumentException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        AlgorithmParameterSpec spec = null;
        if (params != null) {
            try {
                // Only an IV spec is taken from the parameters; any other kind fails here.
                spec = params.getParameterSpec(IvParameterSpec.class);
            } catch (InvalidParameterSpecException e) {
                throw new InvalidAlgorithmParameterException(e.getMessage());
            }
        }
        engineInit(opmode, key, spec, random);
    }

    @Override
    protected byte[] engineUpdate(byte[] input, int offset, int length) {
        // Allocated at the upper bound and trimmed to what was written, since buffering may hold
        // some bytes back.
        byte[] out = new byte[engineGetOutputSize(length)];
        int n = cipher.processBytes(input, offset, length, out, 0);
        return n == out.length ? out : java.util.Arrays.copyOf(out, n);
    }

    @Override
    protected int engineUpdate(byte[] input, int offset, int length, byte[] output, int outputOffset)
            throws ShortBufferException {
        try {
            return cipher.processBytes(input, offset, length, output, outputOffset);
        } catch (DataLengthException e) {
            // The library reports a too small output buffer as a DataLengthException, which JCE
            // calls a ShortBufferException.
            throw new ShortBufferException(e.getMessage());
        }
    }

    @Override
    protected byte[] engineDoFinal(byte[] input, int offset, int length)
            throws IllegalBlockSizeException, BadPaddingException {
        byte[] out = new byte[engineGetOutputSize(length)];
        int n = finish(input, offset, length, out, 0);
        return n == out.length ? out : java.util.Arrays.copyOf(out, n);
    }

    @Override
    protected int engineDoFinal(byte[] input, int offset, int length, byte[] output, int outputOffset)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
        // Checked before any processing, so a too short buffer throws without consuming input or
        // changing the cipher's state.
        if (outputOffset + engineGetOutputSize(length) > output.length) {
            throw new ShortBufferException("output buffer too short for input.");
        }
        return finish(input, offset, length, output, outputOffset);
    }

    private int finish(byte[] input, int offset, int length, byte[] output, int outputOffset)
            throws IllegalBlockSizeException, BadPaddingException {
        int n = 0;
        try {
            // With no new input the buffered bytes are finished directly.
            if (length != 0) {
                n = cipher.processBytes(input, offset, length, output, outputOffset);
            }
            // The final block goes after the bytes just written, at outputOffset + n.
            return n + cipher.doFinal(output, outputOffset + n);
        } catch (DataLengthException e) {
            // A length that is not a whole number of blocks without padding is reported as a bad
            // block size.
            throw new IllegalBlockSizeException(e.getMessage());
        } catch (PdfException8 e) {
            // The library's padding or tag failure becomes the JCE bad padding error.
            throw new BadPaddingException(e.getMessage());
        }
    }
}
