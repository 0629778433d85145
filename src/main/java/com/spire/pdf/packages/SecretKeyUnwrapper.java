package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Recovers a content-encryption key that was wrapped with a secret key (a key-encryption key, as a
 * CMS KEK or key-agreement recipient holds it): unwraps the encrypted key with the cipher of the
 * wrapping algorithm (AES or triple DES key wrap), as a key of the content-encryption algorithm.
 */
public class SecretKeyUnwrapper extends SymmetricKeyUnwrapper {

    private final CipherHolder cipherFactory = new CipherHolder(new DefaultCipherProvider());

    private final Map algorithmNames = new HashMap();

    private final SecretKey secretKey;

    public SecretKeyUnwrapper(AlgorithmIdentifier2 wrapAlgorithm, SecretKey secretKey) {
        super(wrapAlgorithm);
        this.secretKey = secretKey;
    }

    @Override
    public KeyParams2 unwrap(AlgorithmIdentifier2 contentAlgorithm, byte[] encryptedKey) throws KeyUnwrapException {
        try {
            Cipher cipher = cipherFactory.getCipher(getAlgorithm().copyName(), algorithmNames);
            cipher.init(Cipher.UNWRAP_MODE, secretKey);
            Key key = cipher.unwrap(encryptedKey, cipherFactory.getKeyType(contentAlgorithm.copyName()), Cipher.SECRET_KEY);
            return new KeyParams2(contentAlgorithm, key);
        } catch (GeneralSecurityException e) {
            throw new KeyUnwrapException("cannot unwrap the key: " + e.getMessage(), e);
        }
    }
}
