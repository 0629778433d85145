/*
 * Implements a JCE RSA cipher over one buffered block: the wrapped engine collects the input of
 * the update calls and processes it all at the final call. The padding chosen by engineSetPadding,
 * the OAEP constructor or an OAEP parameter spec at init replaces the whole engine, so it must be
 * chosen before init. The init methods convert the RSA key, may attach the random source, and key
 * the engine for encryption or decryption.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * RSA as the provider serves it: the blinded RSA engine ({@link GlyphNameTable}) with no padding,
 * PKCS #1 v1.5 padding ({@link FilterStage}) or OAEP, over one block of input. A cipher may be
 * kept to public keys or to private keys only.
 */
public class CompositeBase extends CipherSpiBase {
    /**
     * Buffers every update's input until doFinal, so one call covers one RSA block; it is replaced
     * whenever the padding changes.
     */
    private BufferedEngine engine;
    /**
     * When set, a private key is refused in mode 1 (Cipher.ENCRYPT_MODE).
     */
    private boolean publicKeyOnly;
    private boolean privateKeyOnly;
    /**
     * Set only by setOaepParameters; engineGetParameters builds params from it on first request.
     */
    private AlgorithmParameterSpec paramSpec;
    private AlgorithmParameters params;

    public CompositeBase(AsymmetricBlockCipher engine) {
        this.engine = new BufferedEngine(engine);
    }

    public CompositeBase(boolean publicKeyOnly, boolean privateKeyOnly, AsymmetricBlockCipher engine) {
        this.publicKeyOnly = publicKeyOnly;
        this.privateKeyOnly = privateKeyOnly;
        this.engine = new BufferedEngine(engine);
    }

    /**
     * Any failure of the digest lookup is rethrown unchecked, since a constructor cannot throw
     * NoSuchPaddingException.
     */
    public CompositeBase(OAEPParameterSpec spec) {
        try {
            setOaepParameters(spec);
        } catch (NoSuchPaddingException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Precondition: the MGF parameters must be MGF1ParameterSpec and the PSource must be
     * PSpecified, or the casts throw. The digest is looked up by the name the MGF1 parameters
     * give; for OAEPParameterSpec.DEFAULT, that is SHA-1 with an empty label.
     */
    private void setOaepParameters(OAEPParameterSpec spec) throws NoSuchPaddingException {
        MGF1ParameterSpec mgfParams = (MGF1ParameterSpec) spec.getMGFParameters();
        HashDigest digest = DigestRegistry.find(mgfParams.getDigestAlgorithm());
        if (digest == null) {
            throw new NoSuchPaddingException("no match on OAEP constructor for digest algorithm: " + mgfParams.getDigestAlgorithm());
        }
        this.engine = new BufferedEngine(new OaepCipher(new GlyphNameTable(), digest, ((PSource.PSpecified) spec.getPSource()).getValue()));
        this.paramSpec = spec;
    }

    @Override
    protected int engineGetBlockSize() {
        return this.engine.getInputBlockSize();
    }

    @Override
    protected int engineGetKeySize(Key key) {
        // The size is the modulus bit length; a 2048-bit modulus gives 2048.
        if (key instanceof RSAKey) {
            return ((RSAKey) key).getModulus().bitLength();
        }
        throw new IllegalArgumentException("not an RSA key");
    }

    @Override
    protected int engineGetOutputSize(int inputLen) {
        // The input length is ignored because at most one block is produced, whose size depends on
        // the key the engine was given at init.
        return this.engine.getOutputBlockSize();
    }

    @Override
    protected AlgorithmParameters engineGetParameters() {
        // The parameters are built at most once and then cached; this returns null when no OAEP
        // spec was set and none were passed to init.
        if (this.params == null && this.paramSpec != null) {
            try {
                this.params = AlgorithmParameters.getInstance(ConstantStringA.decode(""));
                this.params.init(this.paramSpec);
            } catch (Exception e) {
                throw new RuntimeException(e.toString());
            }
        }
        return this.params;
    }

    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        // Upper-casing makes the match ignore ASCII case; the first accepted name and ECB both
        // leave the cipher unchanged.
        String upper = ByteStrings.toAsciiUpper(mode);
        if (upper.equals(CodecNameB.decode("")) || upper.equals("ECB")) {
            return;
        }
        throw new NoSuchAlgorithmException("can't support mode " + mode);
    }

    @Override
    protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        // Each accepted name installs a fresh engine with no key, which drops any earlier init.
        String upper = ByteStrings.toAsciiUpper(padding);
        if (upper.equals(CodecNameB.decode(""))) {
            this.engine = new BufferedEngine(new GlyphNameTable());
        } else if (upper.equals(ConstantStringA.decode(""))) {
            this.engine = new BufferedEngine(new FilterStage(new GlyphNameTable()));
        } else if (upper.equals(ConstantStringA.decode("")) || upper.equals(CodecNameB.decode(""))) {
            setOaepParameters(OAEPParameterSpec.DEFAULT);
        } else {
            throw new NoSuchPaddingException(padding + " unavailable with RSA.");
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
        try {
            // A null spec leaves the current padding in place; parameter errors are reported as
            // key errors to fit this method's signature.
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        AlgorithmParameterSpec spec = null;
        if (params != null) {
            try {
                // Any failure to extract an OAEP spec, including parameters of another kind,
                // becomes InvalidAlgorithmParameterException.
                spec = params.getParameterSpec(OAEPParameterSpec.class);
            } catch (Exception e) {
                throw new InvalidAlgorithmParameterException("cannot recognise parameters: " + e.toString());
            }
        }
        engineInit(opmode, key, spec, random);
        // This is stored after the delegate runs, so engineGetParameters returns these objects
        // rather than building new ones from the spec.
        this.params = params;
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec spec, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (spec != null) {
            if (!(spec instanceof OAEPParameterSpec)) {
                throw new InvalidAlgorithmParameterException("unknown parameter type.");
            }
            try {
                // This replaces the engine before it is keyed; doing it after the engine.init call
                // below would drop the key.
                setOaepParameters((OAEPParameterSpec) spec);
            } catch (NoSuchPaddingException e) {
                throw new InvalidAlgorithmParameterException(e.getMessage());
            }
        }
        CipherParameters2 keyParams;
        if (key instanceof RSAPublicKey) {
            // The check applies only to mode 1; a public key is still accepted for the other
            // modes.
            if (this.privateKeyOnly && opmode == 1) {
                throw new InvalidKeyException("mode 1 requires RSAPrivateKey");
            }
            keyParams = RsaKeyConverter.toPublicParams((RSAPublicKey) key);
        } else if (key instanceof RSAPrivateKey) {
            if (this.publicKeyOnly && opmode == 1) {
                throw new InvalidKeyException("mode 1 requires RSAPublicKey");
            }
            keyParams = RsaKeyConverter.toPrivateParams((RSAPrivateKey) key);
        } else {
            throw new InvalidKeyException("unknown key type passed to RSA");
        }
        // Without a random source, the key parameters go to the engine unchanged.
        if (random != null) {
            keyParams = new CipherParams(keyParams, random);
        }
        // Modes 1 and 3 (encrypt, wrap) key the engine for encryption, while 2 and 4 (decrypt,
        // unwrap) key it for decryption.
        switch (opmode) {
            case 1:
            case 3:
                this.engine.init(true, keyParams);
                break;
            case 2:
            case 4:
                this.engine.init(false, keyParams);
                break;
            default:
                throw new InvalidParameterException("unknown opmode " + opmode + " passed to RSA");
        }
    }

    @Override
    protected byte[] engineUpdate(byte[] input, int offset, int length) {
        // Input is only buffered here, so nothing is returned until doFinal.
        this.engine.process(input, offset, length);
        return null;
    }

    @Override
    protected int engineUpdate(byte[] input, int offset, int length, byte[] output, int outputOffset) {
        this.engine.process(input, offset, length);
        return 0;
    }

    @Override
    protected byte[] engineDoFinal(byte[] input, int offset, int length) throws IllegalBlockSizeException, BadPaddingException {
        // A null input is allowed and finishes with only the buffered data.
        if (input != null) {
            this.engine.process(input, offset, length);
        }
        try {
            return this.engine.doFinal();
        } catch (PdfException8 e) {
            throw new BadPaddingException(e.getMessage());
        }
    }

    @Override
    protected int engineDoFinal(byte[] input, int offset, int length, byte[] output, int outputOffset)
            throws IllegalBlockSizeException, BadPaddingException {
        byte[] result = engineDoFinal(input, offset, length);
        // The output array must have room from outputOffset for the whole result, or arraycopy
        // throws.
        System.arraycopy(result, 0, output, outputOffset, result.length);
        return result.length;
    }
}
