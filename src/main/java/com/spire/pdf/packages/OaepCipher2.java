/*
 * Runs an ElGamal block engine as a JCA cipher service, through a buffering wrapper whose padding
 * is chosen by name. engineSetPadding replaces the wrapped engine with a bare, FilterStage,
 * PaddedEngine or OAEP variant. engineInit turns a Dh public or private key info into engine
 * parameters and sets the direction. Update calls only buffer input, and doFinal processes
 * everything buffered at once. OAEP choices are kept as a spec so that engineGetParameters can
 * build AlgorithmParameters on demand.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.interfaces.DHKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class OaepCipher2 extends CipherSpiBase {
    /**
     * Replaced on every successful padding choice; the engine given to the constructor is used
     * until then.
     */
    private BufferedEngine engine;
    /**
     * Set only by the OAEP padding paths; while it is null, engineGetParameters has nothing to
     * build.
     */
    private AlgorithmParameterSpec paramSpec;
    /**
     * Built once from paramSpec on the first engineGetParameters call; nothing in this class
     * clears it afterwards.
     */
    private AlgorithmParameters params;

    public OaepCipher2(final AsymmetricBlockCipher engine) {
        this.engine = new BufferedEngine(engine);
    }

    /**
     * The MGF parameters must be an MGF1ParameterSpec and the P source a PSpecified, since both
     * are cast. An MGF1 digest name the registry does not know fails as NoSuchPaddingException.
     */
    private void setOaepParameters(final OAEPParameterSpec oaepParameterSpec) throws NoSuchPaddingException {
        final MGF1ParameterSpec mgf1ParameterSpec = (MGF1ParameterSpec) oaepParameterSpec.getMGFParameters();
        final HashDigest digest = DigestRegistry.find(mgf1ParameterSpec.getDigestAlgorithm());
        if (digest == null) {
            throw new NoSuchPaddingException(ConstantStringA.decode("") + mgf1ParameterSpec.getDigestAlgorithm());
        }
        // The PSpecified bytes and the looked-up digest go to a new OAEP wrapper around a fresh
        // ElGamal engine.
        this.engine = new BufferedEngine(new OaepCipher(new ElGamalEngine(), digest, ((PSource.PSpecified) oaepParameterSpec.getPSource()).getValue()));
        this.paramSpec = oaepParameterSpec;
    }

    @Override
    public int engineDoFinal(final byte[] array, final int n, final int n2, final byte[] array2, final int n3) throws IllegalBlockSizeException, BadPaddingException {
        // Adds the final input to whatever engineUpdate already buffered and processes it all in
        // one call; an engine failure surfaces as BadPaddingException.
        this.engine.process(array, n, n2);
        byte[] result;
        try {
            result = this.engine.doFinal();
        } catch (PdfException8 ex) {
            throw new BadPaddingException(ex.getMessage());
        }
        // Copy the processed bytes into the caller's buffer at the given offset.
        int next = 0;
        int i = 0;
        // Each pass copies result[next] to array2[n3 + i], and next and i both advance by one. For
        // a 3-byte result at n3 = 5, the bytes land at 5, 6 and 7. An empty result copies nothing
        // and returns 0.
        while (next != result.length) {
            final byte value = result[next];
            next = i + 1;
            array2[n3 + i] = value;
            i = next;
        }
        return result.length;
    }

    @Override
    public byte[] engineDoFinal(final byte[] array, final int n, final int n2) throws IllegalBlockSizeException, BadPaddingException {
        // Same buffering and error mapping as the other doFinal, but returns the engine's array
        // directly.
        this.engine.process(array, n, n2);
        try {
            return this.engine.doFinal();
        } catch (PdfException8 ex) {
            throw new BadPaddingException(ex.getMessage());
        }
    }

    @Override
    public int engineGetBlockSize() {
        // Reflects whichever engine engineSetPadding installed last.
        return this.engine.getInputBlockSize();
    }

    @Override
    public int engineGetKeySize(final Key key) {
        int bitLength;
        // The key size is the bit length of the prime p, taken either from the package's own
        // DhParamsKey or from any DHKey; other keys throw IllegalArgumentException.
        if (key instanceof DhParamsKey) {
            bitLength = ((DhParamsKey) key).getParams().getP().bitLength();
        } else {
            if (!(key instanceof DHKey)) {
                throw new IllegalArgumentException(CodecNameB.decode(""));
            }
            bitLength = ((DHKey) key).getParams().getP().bitLength();
        }
        return bitLength;
    }

    @Override
    public int engineGetOutputSize(final int n) {
        // The answer does not depend on n; it is one output block of the current engine.
        return this.engine.getOutputBlockSize();
    }

    @Override
    public AlgorithmParameters engineGetParameters() {
        // Builds the parameters object only when an OAEP spec exists and nothing is cached yet; a
        // failure is rethrown unchecked with the exception's text.
        if (this.params == null && this.paramSpec != null) {
            try {
                this.params = AlgorithmParameters.getInstance(ConstantStringA.decode(""), "");
                this.params.init(this.paramSpec);
            } catch (Exception ex) {
                throw new RuntimeException(ex.toString());
            }
        }
        return this.params;
    }

    @Override
    public void engineInit(final int n, final Key key, final AlgorithmParameters algorithmParameters, final SecureRandom secureRandom) throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Initialising from an AlgorithmParameters object is not supported and always throws.
        throw new InvalidAlgorithmParameterException(CodecNameB.decode(""));
    }

    @Override
    public void engineInit(final int n, final Key key, final SecureRandom secureRandom) throws InvalidKeyException {
        // Delegates with a null spec, the only spec value the four-argument form accepts.
        this.engineInit(n, key, (AlgorithmParameterSpec) null, secureRandom);
    }

    @Override
    public void engineInit(final int n, final Key key, final AlgorithmParameterSpec algorithmParameterSpec, final SecureRandom secureRandom) throws InvalidKeyException {
        // A non-null spec is refused, so OAEP settings can only come from engineSetPadding.
        if (algorithmParameterSpec != null) {
            throw new IllegalArgumentException(ConstantStringA.decode(""));
        }
        AsymmetricKey privateParams;
        // A public key info yields public engine parameters and a private key info yields private
        // ones; any other key throws InvalidKeyException.
        if (key instanceof DhPublicKeyInfo) {
            privateParams = KeyConverter3.toPublicParams((PublicKey) key);
        } else {
            if (!(key instanceof DhPrivateKeyInfo)) {
                throw new InvalidKeyException(CodecNameB.decode(""));
            }
            privateParams = KeyConverter3.toPrivateParams((PrivateKey) key);
        }
        CipherParameters2 parameters = privateParams;
        // A given random source is bundled with the key parameters; without one the bare key
        // parameters reach the engine.
        if (secureRandom != null) {
            parameters = new CipherParams(privateParams, secureRandom);
        }
        // The opmode follows the Cipher constants. Encrypt (1) and wrap (3) initialise for
        // encryption, decrypt (2) and unwrap (4) for decryption, and any other value throws
        // InvalidParameterException.
        switch (n) {
            default: {
                throw new InvalidParameterException(CodecNameB.decode("") + n + ConstantStringA.decode(""));
            }
            case 1:
            case 3: {
                this.engine.init(true, parameters);
                break;
            }
            case 2:
            case 4: {
                this.engine.init(false, parameters);
                break;
            }
        }
    }

    @Override
    public void engineSetMode(final String s) throws NoSuchAlgorithmException {
        // Mode names are compared in ASCII upper case. Only the two accepted names pass, and
        // neither changes any state.
        final String s2 = ByteStrings.toAsciiUpper(s);
        if (s2.equals(CodecNameB.decode("")) || s2.equals("ECB")) {
            return;
        }
        throw new NoSuchAlgorithmException(ConstantStringA.decode("") + s);
    }

    @Override
    public void engineSetPadding(final String anotherString) throws NoSuchPaddingException {
        // The first branch whose name equals the upper-cased input wins. Each branch installs a
        // fresh ElGamal engine, either bare, wrapped in FilterStage or PaddedEngine, or configured
        // through setOaepParameters.
        final String upperCase = ByteStrings.toAsciiUpper(anotherString);
        if (upperCase.equals(CodecNameB.decode(""))) {
            this.engine = new BufferedEngine(new ElGamalEngine());
            return;
        }
        if (upperCase.equals(ConstantStringA.decode(""))) {
            this.engine = new BufferedEngine(new FilterStage(new ElGamalEngine()));
            return;
        }
        if (upperCase.equals(CodecNameB.decode(""))) {
            this.engine = new BufferedEngine(new PaddedEngine(new ElGamalEngine()));
            return;
        }
        if (upperCase.equals(ConstantStringA.decode(""))) {
            // OAEPParameterSpec.DEFAULT uses SHA-1, MGF1 over SHA-1 and an empty P source.
            this.setOaepParameters(OAEPParameterSpec.DEFAULT);
            return;
        }
        if (upperCase.equals(CodecNameB.decode(""))) {
            this.setOaepParameters(new OAEPParameterSpec("", ConstantStringA.decode(""), new MGF1ParameterSpec(""), PSource.PSpecified.DEFAULT));
            return;
        }
        if (upperCase.equals(CodecNameB.decode(""))) {
            this.setOaepParameters(OAEPParameterSpec.DEFAULT);
            return;
        }
        if (upperCase.equals(ConstantStringA.decode(""))) {
            this.setOaepParameters(new OAEPParameterSpec(CodecNameB.decode(""), ConstantStringA.decode(""), new MGF1ParameterSpec(CodecNameB.decode("")), PSource.PSpecified.DEFAULT));
            return;
        }
        if (upperCase.equals(ConstantStringA.decode(""))) {
            // The MGF1 digest here is SHA-256; the next two branches follow the same shape with
            // SHA-384 and SHA-512.
            this.setOaepParameters(new OAEPParameterSpec("", CodecNameB.decode(""), MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            return;
        }
        if (upperCase.equals(ConstantStringA.decode(""))) {
            this.setOaepParameters(new OAEPParameterSpec("", CodecNameB.decode(""), MGF1ParameterSpec.SHA384, PSource.PSpecified.DEFAULT));
            return;
        }
        if (upperCase.equals(ConstantStringA.decode(""))) {
            this.setOaepParameters(new OAEPParameterSpec("", CodecNameB.decode(""), MGF1ParameterSpec.SHA512, PSource.PSpecified.DEFAULT));
            return;
        }
        // An unrecognised name throws and leaves the current engine in place.
        throw new NoSuchPaddingException(anotherString + ConstantStringA.decode(""));
    }

    @Override
    public int engineUpdate(final byte[] array, final int n, final int n2, final byte[] array2, final int n3) {
        // Only buffers the input; no output exists before doFinal, so the output array is not
        // written and 0 is returned.
        this.engine.process(array, n, n2);
        return 0;
    }

    @Override
    public byte[] engineUpdate(final byte[] array, final int n, final int n2) {
        // Returns null because buffered input produces no bytes until doFinal.
        this.engine.process(array, n, n2);
        return null;
    }
}
