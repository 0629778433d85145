/*
 * Converts between RSA keys and CryptoAPI key blobs in both directions. fromKeyBlob checks the
 * header's type, magic and bit length, then reverses each little-endian field into an RsaKeyStruct
 * and imports it into a new RSA. toPublicKeyBlob and toPrivateKeyBlob export the RSA's parameters,
 * and toBlob writes the header and each field back in reverse byte order. The five prime-sized
 * fields each take half the modulus length, so the layout depends only on the bit length.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RSA;

/**
 * Reads and writes RSA keys as CryptoAPI key blobs: a PUBLICKEYBLOB ("RSA1": the modulus) or a
 * PRIVATEKEYBLOB ("RSA2": the modulus, the two primes, the two exponents of the primes, the
 * coefficient and the private exponent), after an 8-byte blob header and the key's bit length
 * and public exponent. The blob stores its numbers little-endian, the key parameters big-endian.
 */
public final class KeyBlobConverter {
    private static final int PUBLICKEYBLOB = 0x06;
    private static final int PRIVATEKEYBLOB = 0x07;
    private static final int CALG_RSA_SIGN = 0x2400;
    private static final int RSA1 = 0x31415352;
    private static final int RSA2 = 0x32415352;
    private static final int HEADER = 20;

    private KeyBlobConverter() {
    }

    /** The RSA key the blob holds. */
    public static RSA fromKeyBlob(byte[] blob) {
        if (blob.length < HEADER) {
            throw new IllegalArgumentException("The key blob is too short.");
        }
        // Byte 0 is the blob type; bytes 4 to 7 hold the algorithm identifier, which this reader
        // does not check.
        int type = blob[0];
        int magic = readInt(blob, 8);
        int bits = readInt(blob, 12);
        int length = bits / 8;
        // Rounds up to whole bytes, so 2048 bits give a length of 256 and a half of 128.
        int half = (bits + 15) / 16;
        boolean isPrivate = type == PRIVATEKEYBLOB && magic == RSA2;
        if (!isPrivate && !(type == PUBLICKEYBLOB && magic == RSA1)) {
            throw new IllegalArgumentException("The blob is not an RSA key blob.");
        }
        // A private blob holds the modulus and d at full length plus five half-length fields, so
        // 2048 bits need 20 + 512 + 640 = 1172 bytes.
        if (blob.length < HEADER + (isPrivate ? length * 2 + half * 5 : length)) {
            throw new IllegalArgumentException("The key blob is too short.");
        }
        RsaKeyStruct key = new RsaKeyStruct();
        // The exponent field is a fixed 4 bytes, so 65537 is stored as 01 00 01 00, reads as 00 01
        // 00 01, and is trimmed to 01 00 01.
        key.exponent = trimLeadingZeros(reverse(blob, 16, 4));
        int offset = HEADER;
        key.modulus = reverse(blob, offset, length);
        offset += length;
        if (isPrivate) {
            key.p = reverse(blob, offset, half);
            offset += half;
            key.q = reverse(blob, offset, half);
            offset += half;
            key.dp = reverse(blob, offset, half);
            offset += half;
            key.dq = reverse(blob, offset, half);
            offset += half;
            key.inverseQ = reverse(blob, offset, half);
            offset += half;
            key.d = reverse(blob, offset, length);
        }
        RSA rsa = RSA.create();
        rsa.importParameters(key);
        return rsa;
    }

    public static byte[] toPublicKeyBlob(RSA rsa) {
        return toBlob(rsa.exportParameters(false), false);
    }

    public static byte[] toPrivateKeyBlob(RSA rsa) {
        return toBlob(rsa.exportParameters(true), true);
    }

    private static byte[] toBlob(RsaKeyStruct key, boolean isPrivate) {
        int length = key.modulus.length;
        // A leading zero byte in the big-endian modulus (a sign byte) does not count toward its
        // length, so a 257-byte value starting with 00 gives 256.
        if (length > 0 && key.modulus[0] == 0) {
            length--;
        }
        int half = (length + 1) / 2;
        byte[] blob = new byte[HEADER + (isPrivate ? length * 2 + half * 5 : length)];
        blob[0] = (byte) (isPrivate ? PRIVATEKEYBLOB : PUBLICKEYBLOB);
        // Bytes 2 and 3 stay zero.
        blob[1] = 0x02;
        writeInt(blob, 4, CALG_RSA_SIGN);
        writeInt(blob, 8, isPrivate ? RSA2 : RSA1);
        writeInt(blob, 12, length * 8);
        writeReversed(blob, 16, 4, key.exponent);
        int offset = HEADER;
        writeReversed(blob, offset, length, key.modulus);
        offset += length;
        if (isPrivate) {
            byte[][] halves = {key.p, key.q, key.dp, key.dq, key.inverseQ};
            for (byte[] value : halves) {
                writeReversed(blob, offset, half, value);
                offset += half;
            }
            writeReversed(blob, offset, length, key.d);
        }
        return blob;
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8
                | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
    }

    private static void writeInt(byte[] data, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (value >>> (8 * i));
        }
    }

    /** The bytes of a little-endian field, big-endian. */
    private static byte[] reverse(byte[] data, int offset, int length) {
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = data[offset + length - 1 - i];
        }
        return result;
    }

    /** Writes the big-endian value into the little-endian field, its low bytes first. */
    private static void writeReversed(byte[] data, int offset, int length, byte[] value) {
        // Only the value's lowest bytes, up to the field's length, are written; a shorter value
        // leaves the field's high bytes zero.
        for (int i = 0; i < length && i < value.length; i++) {
            data[offset + i] = value[value.length - 1 - i];
        }
    }

    private static byte[] trimLeadingZeros(byte[] value) {
        int start = 0;
        // Stops one byte short of the end, so an all-zero value still returns a single zero byte.
        while (start < value.length - 1 && value[start] == 0) {
            start++;
        }
        byte[] result = new byte[value.length - start];
        System.arraycopy(value, start, result, 0, result.length);
        return result;
    }
}
