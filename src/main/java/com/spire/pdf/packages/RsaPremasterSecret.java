package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The premaster secret of the key exchanges that carry it encrypted under the server's RSA key
 * (RFC 5246, 7.4.7.1; RFC 4279, 4): 48 bytes, the first two the client's offered version, the
 * rest random, encrypted with PKCS #1 v1.5 padding (RFC 8017, 7.2).
 */
public final class RsaPremasterSecret {

    private static final int SECRET_LENGTH = 48;

    private RsaPremasterSecret() {
    }

    /**
     * Makes a premaster secret, writes it encrypted under the server's public key (with a
     * two-byte length before it, except in version 3.0) and gives it back unencrypted.
     */
    public static byte[] render(DataBlock2 context, BigIntObject publicKey, OutputStream out) throws IOException {
        SecureRandom random = context.getRandom();
        byte[] secret = new byte[SECRET_LENGTH];
        random.nextBytes(secret);
        Session2 version = context.getPrimaryParams();
        secret[0] = (byte) version.getMajorVersion();
        secret[1] = (byte) version.getMinorVersion();

        byte[] encrypted = encrypt(publicKey, secret, random);
        if (context.getSecondaryParams().isImplicitNonce()) {
            out.write(encrypted);
        } else {
            CryptoFactory.writeBytes(encrypted, out);
        }
        return secret;
    }

    /**
     * Decrypts the premaster secret a client sent with the server's private key. Where the
     * padding, the length or the version is wrong, a random secret stands in its place, so that
     * the handshake fails at the finished messages and tells an attacker nothing.
     */
    public static byte[] transform(DataBlock2 context, BigIntObject privateKey, byte[] encrypted) {
        byte[] fallback = new byte[SECRET_LENGTH];
        context.getRandom().nextBytes(fallback);
        Session2 version = context.getPrimaryParams();
        fallback[0] = (byte) version.getMajorVersion();
        fallback[1] = (byte) version.getMinorVersion();

        byte[] secret = decrypt(privateKey, encrypted);
        if (secret == null || secret.length != SECRET_LENGTH
                || (secret[0] & 0xFF) != version.getMajorVersion()
                || (secret[1] & 0xFF) != version.getMinorVersion()) {
            return fallback;
        }
        return secret;
    }

    private static int modulusLength(BigIntObject key) {
        return (key.getModulus().bitLength() + 7) / 8;
    }

    /** 0x00 0x02, at least eight non-zero random bytes, 0x00, the message; raised to the exponent. */
    private static byte[] encrypt(BigIntObject key, byte[] message, SecureRandom random) throws IOException {
        int k = modulusLength(key);
        if (message.length > k - 11) {
            throw new CodedIoException((short) 80);
        }
        byte[] block = new byte[k];
        block[1] = 2;
        int paddingEnd = k - message.length - 1;
        for (int i = 2; i < paddingEnd; i++) {
            int b;
            do {
                b = random.nextInt(256);
            } while (b == 0);
            block[i] = (byte) b;
        }
        System.arraycopy(message, 0, block, paddingEnd + 1, message.length);
        BigInteger c = new BigInteger(1, block).modPow(key.getExponent(), key.getModulus());
        return toFixedLength(c, k);
    }

    /** The message inside the padding, or null when the block is not one that encrypt makes. */
    private static byte[] decrypt(BigIntObject key, byte[] encrypted) {
        int k = modulusLength(key);
        if (encrypted == null || encrypted.length != k) {
            return null;
        }
        BigInteger c = new BigInteger(1, encrypted);
        if (c.compareTo(key.getModulus()) >= 0) {
            return null;
        }
        byte[] block = toFixedLength(c.modPow(key.getExponent(), key.getModulus()), k);
        if (block[0] != 0 || block[1] != 2) {
            return null;
        }
        int separator = 2;
        while (separator < k && block[separator] != 0) {
            separator++;
        }
        if (separator == k || separator < 10) {
            return null;
        }
        byte[] message = new byte[k - separator - 1];
        System.arraycopy(block, separator + 1, message, 0, message.length);
        return message;
    }

    private static byte[] toFixedLength(BigInteger value, int length) {
        byte[] bytes = value.toByteArray();
        if (bytes.length == length) {
            return bytes;
        }
        byte[] fixed = new byte[length];
        if (bytes.length > length) {
            System.arraycopy(bytes, bytes.length - length, fixed, 0, length);
        } else {
            System.arraycopy(bytes, 0, fixed, length - bytes.length, bytes.length);
        }
        return fixed;
    }
}
