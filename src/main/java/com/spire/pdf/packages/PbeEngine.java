package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Base of the password-based key generators (PKCS #5 schemes 1 and 2, PKCS #12 and the
 * OpenSSL scheme): it keeps the password bytes, salt and iteration count it is set up
 * with, and derives from them a cipher key, a cipher key with its initialisation vector,
 * or a MAC key. The keys it hands out are {@link EAa} keys, so that callers can cast them
 * to either key type they read.
 */
public abstract class PbeEngine {
    private byte[] password;
    private byte[] salt;
    private int iterationCount;

    public void init(byte[] password, byte[] salt, int iterationCount) {
        this.password = password;
        this.salt = salt;
        this.iterationCount = iterationCount;
    }

    /** Set up with one iteration. */
    public void init(byte[] password, byte[] salt) {
        init(password, salt, 1);
    }

    public byte[] getPassword() {
        return password;
    }

    public byte[] getSalt() {
        return salt;
    }

    public int getIterationCount() {
        return iterationCount;
    }

    /** A cipher key of keyBits bits. */
    public abstract CipherParameters2 createKey(int keyBits);

    /** A cipher key of keyBits bits with an initialisation vector of ivBits bits. */
    public abstract CipherParameters2 createKeyPair(int keyBits, int ivBits);

    /** A MAC key of keyBits bits; the schemes that don't tell the two apart give a cipher key. */
    public CipherParameters2 createKeyOfBits(int keyBits) {
        return createKey(keyBits);
    }

    public CipherParameters2 generateKey(int keyBits) {
        return createKeyOfBits(keyBits);
    }

    public CipherParameters2 generateKeyOnly(int keyBits) {
        return createKey(keyBits);
    }

    public CipherParameters2 generateKeyParams(int keyBits) {
        return createKey(keyBits);
    }

    public CipherParameters2 generateDerivedParameters(int keyBits) {
        return createKey(keyBits);
    }

    public CipherParameters2 generateKeyWithIv(int keyBits, int ivBits) {
        return createKeyPair(keyBits, ivBits);
    }

    public CipherParameters2 generateParameters(int keyBits, int ivBits) {
        return createKeyPair(keyBits, ivBits);
    }

    /** The first keyBytes bytes of the derived bytes as a key, the next ivBytes as its vector. */
    protected static CipherParameters2 keyWithIv(byte[] derived, int keyBytes, int ivBytes) {
        return new ParametersWithIV(new EAa(Arrays.copyOf(derived, keyBytes)), derived, keyBytes, ivBytes);
    }

    /** The password as UTF-8 bytes. */
    public static byte[] passwordBytes(char[] password) {
        return passwordBytesUnicode(password);
    }

    /** The password as UTF-8 bytes. */
    public static byte[] passwordBytesUnicode(char[] password) {
        if (password == null) {
            return new byte[0];
        }
        return new String(password).getBytes(StandardCharsets.UTF_8);
    }

    /** The low byte of each character of the password (PKCS #5). */
    public static byte[] passwordBytesAscii(char[] password) {
        if (password == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[password.length];
        for (int i = 0; i < password.length; i++) {
            bytes[i] = (byte) password[i];
        }
        return bytes;
    }

    /**
     * The password as PKCS #12 wants it: each character as two bytes, high byte first,
     * followed by a two-byte zero terminator.
     */
    public static byte[] passwordBytesRaw(char[] password) {
        if (password == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[(password.length + 1) * 2];
        for (int i = 0; i < password.length; i++) {
            bytes[i * 2] = (byte) (password[i] >>> 8);
            bytes[i * 2 + 1] = (byte) password[i];
        }
        return bytes;
    }
}
