package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;

/**
 * The base of the JCA signature services that sign with RSA as PKCS #1 v1.5 gives it
 * (RFC 8017, EMSA-PKCS1-v1_5): the data is hashed with the subclass's digest, the hash is
 * put in a DigestInfo naming the digest algorithm, and the block cipher (the padding around
 * the RSA engine) signs it. Without a digest algorithm the hash is signed as it is.
 */
public class FilterBase extends SignatureSpi {
    private final NameValuePair2 algorithm;
    private final BlockCipher digest;
    private final AsymmetricBlockCipher cipher;

    protected FilterBase(ObjectIdentifier2 digestAlgorithm, BlockCipher digest, AsymmetricBlockCipher cipher) {
        this.algorithm = digestAlgorithm == null ? null : new NameValuePair2(digestAlgorithm, NullParameters.INSTANCE);
        this.digest = digest;
        this.cipher = cipher;
    }

    protected FilterBase(BlockCipher digest, AsymmetricBlockCipher cipher) {
        this(null, digest, cipher);
    }

    // The filters that stand under the same name (of image samples, of a font's glyphs, typed by
    // their options) sign nothing: they keep what they are set up with and pass on what they take.
    private FilterOptions options;
    private AnnotationSettings settings;
    private boolean enabled;
    private int inputChannels;
    private int bitsPerComponent;

    protected FilterBase() {
        this(null, null, null);
    }

    protected FilterBase(FilterOptions options) {
        this();
        this.options = options;
    }

    protected FilterBase(AnnotationSettings settings, boolean enabled) {
        this();
        this.settings = settings;
        this.enabled = enabled;
    }

    protected FilterBase(int inputChannels, int bitsPerComponent, boolean enabled) {
        this();
        this.inputChannels = inputChannels;
        this.bitsPerComponent = bitsPerComponent;
        this.enabled = enabled;
    }

    /** Whether the filter lets the glyph of the code point through: the base lets every glyph through. */
    public boolean containsGlyph(int unicode) {
        return true;
    }

    /** The data as the filter passes it on: the base passes it on as it is. */
    public byte[] filter(byte[] data) {
        return data;
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        if (!(publicKey instanceof RSAPublicKey)) {
            throw new InvalidKeyException("an RSA public key is needed");
        }
        digest.reset();
        cipher.init(false, RsaKeyConverter.toPublicParams((RSAPublicKey) publicKey));
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        if (!(privateKey instanceof RSAPrivateKey)) {
            throw new InvalidKeyException("an RSA private key is needed");
        }
        digest.reset();
        CipherParameters2 params = RsaKeyConverter.toPrivateParams((RSAPrivateKey) privateKey);
        cipher.init(true, appRandom != null ? new CipherParams(params, appRandom) : params);
    }

    @Override
    protected void engineUpdate(byte b) {
        digest.update(b);
    }

    @Override
    protected void engineUpdate(byte[] data, int offset, int length) {
        digest.update(data, offset, length);
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        try {
            byte[] block = encode(hash(), true);
            return cipher.processBlock(block, 0, block.length);
        } catch (IOException | PdfException8 e) {
            throw new SignatureException(e.toString());
        }
    }

    @Override
    protected boolean engineVerify(byte[] signature) throws SignatureException {
        byte[] hash = hash();
        byte[] recovered;
        try {
            recovered = cipher.processBlock(signature, 0, signature.length);
        } catch (Exception e) {
            return false;
        }
        try {
            // Some signers leave out the NULL parameters of the digest algorithm.
            return ArrayUtils.constantTimeEquals(recovered, encode(hash, true))
                    || algorithm != null && ArrayUtils.constantTimeEquals(recovered, encode(hash, false));
        } catch (IOException e) {
            throw new SignatureException(e.toString());
        }
    }

    private byte[] hash() {
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return hash;
    }

    private byte[] encode(byte[] hash, boolean withNullParameters) throws IOException {
        if (algorithm == null) {
            return hash;
        }
        NameValuePair2 id = withNullParameters ? algorithm : new NameValuePair2(algorithm.getAlgorithm());
        return new AlgorithmOctetSequence(id, hash).getEncoded("DER");
    }

    @Override
    protected void engineSetParameter(AlgorithmParameterSpec params) {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    @Deprecated
    protected void engineSetParameter(String param, Object value) {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    @Deprecated
    protected Object engineGetParameter(String param) {
        throw new UnsupportedOperationException("engineGetParameter unsupported");
    }
}
