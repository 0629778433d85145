/*
 * Decrypts PKCS #12 password-encrypted data in one call: the constructor keeps the scheme's
 * identifier, salt, iteration count, password bytes and the encrypted data. decrypt maps the
 * identifier to a platform cipher name and turns the password bytes into characters. The same name
 * then picks both the key factory and the cipher, and the data is decrypted in one step.
 */
package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Decrypts data that a PKCS #12 password-based scheme encrypted (RFC 7292, appendix C): the
 * scheme's object identifier, its salt and iteration count, and the password as PKCS #12 gives
 * it (UTF-16BE with a closing zero character). The platform's PKCS #12 ciphers do the work.
 */
public class FontDecryptor {
    /**
     * Scheme identifiers are this prefix followed by a short suffix that cipherName maps to a
     * cipher name.
     */
    private static final String PKCS12_PBE = "1.2.840.113549.1.12.1.";

    private final byte[] password;
    private final String algorithm;
    private final byte[] salt;
    private final int iterations;
    private final byte[] data;

    public FontDecryptor(byte[] password, String algorithm, byte[] salt, int iterations, byte[] data) {
        this.password = password;
        this.algorithm = algorithm;
        this.salt = salt;
        this.iterations = iterations;
        this.data = data;
    }

    public byte[] decrypt() {
        // The name is chosen before the try, so an unsupported identifier escapes as
        // IllegalArgumentException and is not wrapped in a CryptoException.
        String name = cipherName(this.algorithm);
        try {
            PBEKeySpec keySpec = new PBEKeySpec(passwordChars());
            Cipher cipher = Cipher.getInstance(name);
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance(name).generateSecret(keySpec),
                    new PBEParameterSpec(this.salt, this.iterations));
            return cipher.doFinal(this.data);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Cannot decrypt with " + this.algorithm, e);
        }
    }

    private char[] passwordChars() {
        // PKCS #12 key derivation adds the closing zero itself, so trailing zero characters are
        // removed here to avoid changing the key; for example, bytes 00 61 00 62 00 00 become
        // "ab\0" and then "ab".
        String text = new String(this.password, StandardCharsets.UTF_16BE);
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '\0') {
            end--;
        }
        return text.substring(0, end).toCharArray();
    }

    private static String cipherName(String oid) {
        // A null identifier, one outside the prefix, or a suffix other than the five listed falls
        // through to the exception below.
        if (oid != null && oid.startsWith(PKCS12_PBE)) {
            switch (oid.substring(PKCS12_PBE.length())) {
                case "1": return "PBEWithSHA1AndRC4_128";
                case "2": return "PBEWithSHA1AndRC4_40";
                case "3": return "PBEWithSHA1AndDESede";
                case "5": return "PBEWithSHA1AndRC2_128";
                case "6": return "PBEWithSHA1AndRC2_40";
                default: break;
            }
        }
        throw new IllegalArgumentException("Unsupported password-based encryption " + oid);
    }
}
