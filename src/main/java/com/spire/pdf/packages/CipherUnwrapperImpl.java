package com.spire.pdf.packages;

/**
 * Recovers a content key that was encrypted with the recipient's RSA public key (PKCS #1 v1.5,
 * as key transport gives it): the recipient's private key decrypts it.
 */
public class CipherUnwrapperImpl implements CipherUnwrapper {
    private final NameValuePair2 keyEncryptionAlgorithm;
    private final AsymmetricKey privateKey;

    public CipherUnwrapperImpl(NameValuePair2 keyEncryptionAlgorithm, AsymmetricKey privateKey) {
        this.keyEncryptionAlgorithm = keyEncryptionAlgorithm;
        this.privateKey = privateKey;
    }

    @Override
    public KeyParams2 unwrap(NameValuePair2 encryptedKeyAlgorithm, byte[] encryptedKey) {
        AsymmetricBlockCipher keyCipher = new FilterStage(new GlyphNameTable());
        keyCipher.init(false, this.privateKey);
        try {
            byte[] key = keyCipher.processBlock(encryptedKey, 0, encryptedKey.length);
            return new KeyParams2(encryptedKeyAlgorithm, key);
        } catch (PdfException8 e) {
            throw new DecodeException("unable to recover secret key: " + e.getMessage());
        }
    }
}
