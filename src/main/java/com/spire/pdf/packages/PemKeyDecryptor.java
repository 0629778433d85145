package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the body of an encrypted PEM private-key block (RFC 1421/1423: "Proc-Type: 4,ENCRYPTED"
 * and "DEK-Info: algorithm,iv"), under the password it is made with. The key is derived from the
 * password and the first eight bytes of the IV as OpenSSL derives it (MD5 over the previous block,
 * the password and the salt, until enough bytes), and the body is decrypted in CBC mode with
 * PKCS#5 padding: DES-CBC, DES-EDE3-CBC and AES-128/192/256-CBC.
 */
public class PemKeyDecryptor {

    private final String algorithm;
    private final char[] password;

    public PemKeyDecryptor(String algorithm, char[] password) {
        this.algorithm = algorithm;
        this.password = password;
    }

    /** The decrypted body of the block. */
    public byte[] initialize(byte[] data, byte[] iv) throws GeneralSecurityException {
        String name = algorithm.toUpperCase(Locale.ROOT);
        String cipherName;
        int keyLength;
        if (name.startsWith("DES-EDE3")) {
            cipherName = "DESede";
            keyLength = 24;
        } else if (name.startsWith("DES")) {
            cipherName = "DES";
            keyLength = 8;
        } else if (name.startsWith("AES-")) {
            cipherName = "AES";
            keyLength = Integer.parseInt(name.substring(4, 7)) / 8;
        } else {
            throw new GeneralSecurityException(algorithm);
        }
        byte[] key = deriveKey(iv, keyLength);
        Cipher cipher = Cipher.getInstance(cipherName + "/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, cipherName), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    private byte[] deriveKey(byte[] iv, int keyLength) throws GeneralSecurityException {
        byte[] pass = new byte[password.length];
        for (int i = 0; i < password.length; i++) {
            pass[i] = (byte) password[i];
        }
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] key = new byte[keyLength];
        byte[] block = new byte[0];
        int filled = 0;
        while (filled < keyLength) {
            md5.update(block);
            md5.update(pass);
            md5.update(iv, 0, 8);
            block = md5.digest();
            int n = Math.min(block.length, keyLength - filled);
            System.arraycopy(block, 0, key, filled, n);
            filled += n;
        }
        return key;
    }
}
