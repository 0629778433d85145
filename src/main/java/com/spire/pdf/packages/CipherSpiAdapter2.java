/*
 * Adapts a StreamCipher engine to the JCE CipherSpi contract, so that a byte-for-byte stream
 * cipher can be driven through Cipher calls. All three engineInit overloads end in the
 * AlgorithmParameterSpec one. That overload turns a SecretKey, raw or password-based, plus an
 * optional spec into engine parameters, adds a random IV when one is needed and none was given,
 * and initialises the engine to encrypt or decrypt. engineUpdate and engineDoFinal then pass bytes
 * straight through the engine, and each doFinal resets it. The IV, PBE spec and algorithm name are
 * kept so that engineGetIV and engineGetParameters can report them after init.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.RC5ParameterSpec;

public class CipherSpiAdapter2 extends CipherSpiBase implements PbeCipher
{
    /**
     * Parameters passed to the AlgorithmParameters overload; the other init paths clear it, so it
     * is non-null only after that overload.
     */
    private AlgorithmParameters engineParams;
    /**
     * IV-carrying parameters last handed to the engine and returned by engineGetIV; null until an
     * init supplies or generates an IV.
     */
    private ParametersWithIV ivParams;
    /**
     * Spec classes tried in order when converting AlgorithmParameters; the first that converts is
     * used.
     */
    private Class[] paramSpecClasses;
    /**
     * IV length in bytes that the engine expects; zero means no IV is ever generated.
     */
    private int ivLength;
    /**
     * Salt and iteration count from the last password-based init, used to rebuild
     * AlgorithmParameters on request.
     */
    private PBEParameterSpec pbeSpec;
    private StreamCipher engine;
    /**
     * Algorithm name or OID of the last password-based key, used as the AlgorithmParameters lookup
     * name.
     */
    private String algorithmName;
    
    @Override
    public void engineSetMode(final String s) {
        // A stream cipher has no chaining mode, so only ECB is accepted, in any letter case; any
        // other name throws IllegalArgumentException.
        if (!s.equalsIgnoreCase("ECB")) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, XorStrings.decode("")).append(s).toString());
        }
    }
    
    @Override
    public void engineSetPadding(final String s) throws NoSuchPaddingException {
        // Exactly one padding name is accepted, compared without case; any other name raises
        // NoSuchPaddingException.
        if (!s.equalsIgnoreCase(SignatureBuilder3.decodeString(""))) {
            throw new NoSuchPaddingException(new StringBuilder().insert(0, XorStrings.decode("")).append(s).append(SignatureBuilder3.decodeString("")).toString());
        }
    }
    
    @Override
    public int engineGetBlockSize() {
        // A block size of 0 tells Cipher that this is a stream cipher with no block buffering.
        return 0;
    }
    
    @Override
    public int engineGetOutputSize(final int n) {
        // Each input byte yields exactly one output byte and nothing is buffered, so the output
        // size equals the input size.
        return n;
    }
    
    @Override
    public int engineGetKeySize(final Key key) {
        // Key size in bits from the encoded length, e.g. a 16-byte key gives 16 * 8 = 128.
        return key.getEncoded().length * 8;
    }
    
    @Override
    public byte[] engineGetIV() {
        byte[] iv = null;
        if (this.ivParams != null) {
            iv = this.ivParams.getIV();
        }
        return iv;
    }
    
    @Override
    public AlgorithmParameters engineGetParameters() {
        AlgorithmParameters parameters = this.engineParams;
        // Without caller-supplied parameters, they are built from the PBE spec on demand. The
        // result is not stored, so each call rebuilds it, and any failure in lookup or init yields
        // null.
        if (parameters == null && this.pbeSpec != null) {
            try {
                parameters = AlgorithmParameters.getInstance(this.algorithmName, "");
                parameters.init(this.pbeSpec);
            }
            catch (Exception ex) {
                parameters = null;
            }
        }
        return parameters;
    }
    
    @Override
    public void engineInit(final int n, final Key key, final AlgorithmParameters algorithmParameters, final SecureRandom secureRandom) throws InvalidKeyException, InvalidAlgorithmParameterException {
        AlgorithmParameterSpec parameterSpec = null;
        if (algorithmParameters != null) {
            // Take the first spec class the parameters can be converted to.
            for (int i = 0; i != this.paramSpecClasses.length; ++i) {
                try {
                    parameterSpec = algorithmParameters.getParameterSpec(this.paramSpecClasses[i]);
                    break;
                }
                catch (Exception ex) {}
            }
            // No spec class could be extracted, so the parameters are rejected rather than
            // ignored.
            if (parameterSpec == null) {
                throw new InvalidAlgorithmParameterException(new StringBuilder().insert(0, SignatureBuilder3.decodeString("")).append(algorithmParameters.toString()).toString());
            }
        }
        this.engineInit(n, key, parameterSpec, secureRandom);
        // Stored after the delegated init because that init clears engineParams at its start;
        // swapping these two lines would lose the parameters.
        this.engineParams = algorithmParameters;
    }
    
    @Override
    public void engineInit(final int n, final Key key, final SecureRandom secureRandom) throws InvalidKeyException {
        try {
            // This overload may throw only InvalidKeyException. A parameter error, such as a
            // needed IV that cannot be generated while decrypting, is therefore rethrown as that
            // exception.
            this.engineInit(n, key, (AlgorithmParameterSpec) null, secureRandom);
        }
        catch (InvalidAlgorithmParameterException ex) {
            throw new InvalidKeyException(ex.getMessage());
        }
    }
    
    @Override
    public void engineInit(final int n, final Key key, final AlgorithmParameterSpec algorithmParameterSpec, final SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Clears the PBE state of an earlier init so that a raw-key init does not report stale PBE
        // parameters.
        this.pbeSpec = null;
        this.algorithmName = null;
        this.engineParams = null;
        if (!(key instanceof SecretKey)) {
            throw new InvalidKeyException(new StringBuilder().insert(0, XorStrings.decode("")).append(key.getAlgorithm()).append(SignatureBuilder3.decodeString("")).toString());
        }
        CipherParameters2 material;
        // A password-based key either carries pre-derived parameters or has them derived here from
        // a PBEParameterSpec; in both cases the salt and iteration count end up in pbeSpec.
        if (key instanceof KeyMaterialPbe) {
            final KeyMaterialPbe keyMaterial = (KeyMaterialPbe)key;
            if (keyMaterial.getAlgorithmId() != null) {
                this.algorithmName = keyMaterial.getAlgorithmId().getId();
            }
            else {
                this.algorithmName = keyMaterial.getAlgorithm();
            }
            if (keyMaterial.getParameters() != null) {
                material = keyMaterial.getParameters();
                this.pbeSpec = new PBEParameterSpec(keyMaterial.getSalt(), keyMaterial.getIterationCount());
            }
            else {
                if (!(algorithmParameterSpec instanceof PBEParameterSpec)) {
                    throw new InvalidAlgorithmParameterException(XorStrings.decode(""));
                }
                // Derivation uses the key, the supplied spec and the engine's algorithm name.
                material = PbeKeyDerivation.deriveForAlgorithm(keyMaterial, algorithmParameterSpec, this.engine.getAlgorithmName());
                this.pbeSpec = (PBEParameterSpec)algorithmParameterSpec;
            }
            // A non-zero IV size means the derived parameters carry an IV, so they are cast and
            // kept for engineGetIV.
            if (keyMaterial.getIvSize() != 0) {
                this.ivParams = (ParametersWithIV)material;
            }
        }
        else if (algorithmParameterSpec == null) {
            // Raw key with no spec: only the encoded key bytes are used, and an IV may still be
            // generated below.
            material = new KeyParameter(key.getEncoded());
        }
        else {
            // For raw keys the only accepted spec is IvParameterSpec; RC2, RC5 or PBE specs are
            // rejected here.
            if (!(algorithmParameterSpec instanceof IvParameterSpec)) {
                throw new InvalidAlgorithmParameterException(SignatureBuilder3.decodeString(""));
            }
            material = new ParametersWithIV(new KeyParameter(key.getEncoded()), ((IvParameterSpec)algorithmParameterSpec).getIV());
            this.ivParams = (ParametersWithIV)material;
        }
        // Without a supplied IV, generate one; only allowed when encrypting or wrapping.
        if (this.ivLength != 0 && !(material instanceof ParametersWithIV)) {
            SecureRandom secureRandom = random;
            if (random == null) {
                secureRandom = new SecureRandom();
            }
            // Mode numbers follow the Cipher constants. Modes 1 (encrypt) and 3 (wrap) may make up
            // an IV, while modes 2 (decrypt) and 4 (unwrap) must be given the IV the data was
            // produced with.
            if (n != 1 && n != 3) {
                throw new InvalidAlgorithmParameterException(XorStrings.decode(""));
            }
            // e.g. an ivLength of 8 gives 8 random bytes, which are wrapped around the key
            // parameters.
            final byte[] array = new byte[this.ivLength];
            secureRandom.nextBytes(array);
            material = new ParametersWithIV(material, array);
            this.ivParams = (ParametersWithIV)material;
        }
        try {
            // Encrypt and wrap initialise the engine for encryption, and decrypt and unwrap for
            // decryption. Any other mode number throws, and that, like any engine init failure, is
            // rethrown as InvalidKeyException.
            switch (n) {
                case 1:
                case 3: {
                    this.engine.init(true, material);
                    break;
                }
                case 2:
                case 4: {
                    this.engine.init(false, material);
                    break;
                }
                default: {
                    throw new InvalidParameterException(new StringBuilder().insert(0, SignatureBuilder3.decodeString("")).append(n).append(XorStrings.decode("")).toString());
                }
            }
        }
        catch (Exception ex) {
            throw new InvalidKeyException(ex.getMessage());
        }
    }
    
    @Override
    public byte[] engineUpdate(final byte[] array, final int n, final int n2) {
        // A fresh buffer of exactly the input length, because the engine writes one byte for each
        // input byte.
        final byte[] array2 = new byte[n2];
        this.engine.processBytes(array, n, n2, array2, 0);
        return array2;
    }
    
    @Override
    public int engineUpdate(final byte[] array, final int n, final int n2, final byte[] array2, final int n3) throws ShortBufferException {
        try {
            // Returns the input length as the count of bytes written. A too-small output array
            // comes from the engine as OutputLengthException and is mapped to the JCE
            // ShortBufferException.
            this.engine.processBytes(array, n, n2, array2, n3);
            return n2;
        }
        catch (OutputLengthException ex) {
            throw new ShortBufferException(ex.getMessage());
        }
    }
    
    @Override
    public byte[] engineDoFinal(final byte[] array, final int n, final int n2) {
        byte[] array2;
        // A stream cipher has no final block, so doFinal is an update followed by a reset that
        // returns the engine to its initialised key and IV state for the next message. Zero-length
        // input only resets and returns an empty array.
        if (n2 != 0) {
            array2 = this.engineUpdate(array, n, n2);
            this.engine.reset();
        }
        else {
            this.engine.reset();
            array2 = new byte[0];
        }
        return array2;
    }
    
    @Override
    public int engineDoFinal(final byte[] array, final int n, final int n2, final byte[] array2, final int n3) {
        if (n2 != 0) {
            this.engine.processBytes(array, n, n2, array2, n3);
        }
        // The reset happens even with no input, so the next call starts over; the returned count
        // is the input length.
        this.engine.reset();
        return n2;
    }
    
    public CipherSpiAdapter2(final StreamCipher engine, final int ivLength) {
        // The order matters: engineInit(AlgorithmParameters) tries RC2, then RC5, then IV, then
        // PBE specs.
        this.paramSpecClasses = new Class[] { RC2ParameterSpec.class, RC5ParameterSpec.class, IvParameterSpec.class, PBEParameterSpec.class };
        this.ivLength = 0;
        this.pbeSpec = null;
        this.algorithmName = null;
        this.engine = engine;
        this.ivLength = ivLength;
    }
}
