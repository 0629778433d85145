/*
 * Encrypts an encoded key with an asymmetric block cipher that a subclass creates for the
 * configured algorithm. Cipher failures of type PdfException8 are rethrown as
 * KeyEncryptionException.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public abstract class RandomizedEncryptor extends KeyEncryptorBase {
    private AsymmetricKey key;
    private SecureRandom random;

    public RandomizedEncryptor(NameValuePair2 encryptionAlgorithm, AsymmetricKey key) {
        super(encryptionAlgorithm);
        this.key = key;
    }

    @Override
    public byte[] encrypt(KeyParams2 keyFactory) throws KeyEncryptionException {
        AsymmetricBlockCipher cipher = createCipher(getAlgorithm().copyName());
        AsymmetricKey privKey = key;
        if (random != null) {
            // the wrapped parameters are discarded; the cipher is initialised with the bare key
            new CipherParams(privKey, random);
        }
        try {
            // The whole encoded secret goes to the cipher in one processBlock call after it is
            // initialised for encryption.
            byte[] secret = CipherSupport.encodeKey(keyFactory);
            cipher.init(true, key);
            byte[] encryptedData = cipher.processBlock(secret, 0, secret.length);
            return encryptedData;
        } catch (PdfException8 ex) {
            throw new KeyEncryptionException(SegmentedBlockCipher.unscramble(""), ex);
        }
    }

    public abstract AsymmetricBlockCipher createCipher(ObjectIdentifier2 oid);

    /**
     * Returns this so the call can be chained after construction.
     */
    public RandomizedEncryptor withRandom(SecureRandom random) {
        this.random = random;
        return this;
    }
}
