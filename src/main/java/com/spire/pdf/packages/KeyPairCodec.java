/*
 * Holds a key made of a modulus, a public exponent and a private exponent, and serialises it to
 * and from streams. read takes three big integers from a stream in that order and builds a
 * BigIntegerKey. write emits them in the same order, so read can load what write produced.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

public class KeyPairCodec {
    public BigIntegerKey keyPair;

    public KeyPairCodec(BigIntegerKey keyPair) {
        // Rejects a null key at construction instead of letting write fail on it later.
        if (keyPair == null) {
            throw new IllegalArgumentException(StatsProvider.xorDecode(""));
        }
        this.keyPair = keyPair;
    }

    public BigIntegerKey getKeyPair() {
        return this.keyPair;
    }

    public static KeyPairCodec read(InputStream inputStream) throws IOException {
        BigInteger modulus = PdfCryptoHelper.readBigInteger(inputStream);
        BigInteger publicExponent = PdfCryptoHelper.readBigInteger(inputStream);
        BigInteger privateExponent = PdfCryptoHelper.readBigInteger(inputStream);
        return new KeyPairCodec(new BigIntegerKey(privateExponent, new Key2(modulus, publicExponent)));
    }

    public void write(OutputStream outputStream) throws IOException {
        Key2 publicKey = this.keyPair.getKey();
        BigInteger privateExponent = this.keyPair.getValue();
        PdfCryptoHelper.writeBigInteger(publicKey.getModulus(), outputStream);
        PdfCryptoHelper.writeBigInteger(publicKey.getExponent(), outputStream);
        PdfCryptoHelper.writeBigInteger(privateExponent, outputStream);

    }

    // 从末尾开始，交替使用两个密钥按位异或解码，字符位置不变
    public static String decryptString(Object encoded) {
        String encryptedStr = (String) encoded;
        int length = encryptedStr.length();
        char[] decrypted = new char[length];
        int keyPart1 = 0x72;
        int keyPart2 = 0x10;
        // Decodes from the last character backwards, alternating 0x10 and 0x72. With length 4,
        // indices 3, 2, 1 and 0 use 0x10, 0x72, 0x10 and 0x72; an empty string gives an empty
        // result.
        int i = length - 1;

        while (i >= 0) {
            decrypted[i] = (char) (encryptedStr.charAt(i) ^ keyPart2);
            i--;
            if (i < 0) break;

            decrypted[i] = (char) (encryptedStr.charAt(i) ^ keyPart1);
            i--;
        }
        return new String(decrypted);
    }
}
