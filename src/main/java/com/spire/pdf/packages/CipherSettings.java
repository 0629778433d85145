package com.spire.pdf.packages;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The content ciphers of enveloped CMS data: the cipher a content-encryption algorithm (AES or
 * Triple DES in CBC mode, the IV its parameter) names, set up with a key.
 */
public final class CipherSettings {
    private CipherSettings() {
    }

    /** The cipher's name for an algorithm identifier of AES-CBC or DES-EDE3-CBC. */
    public static String cipherName(ObjectIdentifier2 algorithm) throws StreamException {
        if (AesOids.AES_128.equals(algorithm) || AesOids.AES_192.equals(algorithm) || AesOids.AES_256.equals(algorithm)) {
            return "AES";
        }
        if (AesOids.AES_192_ALT.equals(algorithm)) {
            return "DESede";
        }
        throw new StreamException("cannot match algorithm: " + algorithm);
    }

    /** The content cipher (a {@link Cipher}), in CBC mode with PKCS #5 padding, set up with the key and the algorithm's IV. */
    public static Object createCipher(boolean forEncryption, KeyParameter key, AlgorithmIdentifier2 algorithm) throws StreamException {
        String name = cipherName(algorithm.getAlgorithm());
        try {
            Cipher cipher = Cipher.getInstance(name + "/CBC/PKCS5Padding");
            byte[] iv = Asn1Octets.getInstance(algorithm.getParameters()).getOctets();
            cipher.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getKey(), name), new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new StreamException("unable to set up the content cipher: " + e.getMessage(), e);
        }
    }
}
