package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RSA;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A private key file in the PVK format: a header of six little-endian 32-bit numbers (the magic
 * 0xB0B5F11E, a reserved word, the key type, whether the key is encrypted, the salt length and
 * the key length), the salt, then the key as a CryptoAPI PRIVATEKEYBLOB. An encrypted key needs
 * a password; without one it is not read and the file gives no key.
 */
public final class KeyFileReader {
    private static final long MAGIC = 0xB0B5F11EL;

    private final RSA privateKey;

    private KeyFileReader(RSA privateKey) {
        this.privateKey = privateKey;
    }

    /** Reads the file; a file that is not a PVK file is an error. */
    public static KeyFileReader load(String path) {
        byte[] data;
        try {
            data = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            throw new IllegalArgumentException(path, e);
        }
        if (data.length < 24 || readUInt32(data, 0) != MAGIC) {
            throw new IllegalArgumentException(path);
        }
        boolean encrypted = readUInt32(data, 12) != 0;
        long saltLength = readUInt32(data, 16);
        long keyLength = readUInt32(data, 20);
        if (24 + saltLength + keyLength > data.length) {
            throw new IllegalArgumentException(path);
        }
        if (encrypted) {
            return new KeyFileReader(null);
        }
        byte[] blob = new byte[(int) keyLength];
        System.arraycopy(data, (int) (24 + saltLength), blob, 0, blob.length);
        return new KeyFileReader(KeyBlobConverter.fromKeyBlob(blob));
    }

    /** The RSA key the file holds, or null when it is encrypted. */
    public RSA getPrivateKey() {
        return privateKey;
    }

    private static long readUInt32(byte[] data, int offset) {
        return (data[offset] & 0xFFL) | (data[offset + 1] & 0xFFL) << 8
                | (data[offset + 2] & 0xFFL) << 16 | (data[offset + 3] & 0xFFL) << 24;
    }
}
