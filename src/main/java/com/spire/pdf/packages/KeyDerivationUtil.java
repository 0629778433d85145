package com.spire.pdf.packages;

import java.util.Hashtable;

public class KeyDerivationUtil {
    public static final Hashtable digestKeySizes = new Hashtable();

    static {
        digestKeySizes.put(ValueStore.decodeString(""), GeneralNameTypes.forBits(128));
        digestKeySizes.put(StringDecoder20.decodeString(""), GeneralNameTypes.forBits(192));
        digestKeySizes.put("SHA-256", GeneralNameTypes.forBits(256));
        digestKeySizes.put("SHA-384", GeneralNameTypes.forBits(256));
        digestKeySizes.put("SHA-512", GeneralNameTypes.forBits(256));
        digestKeySizes.put(ValueStore.decodeString(""), GeneralNameTypes.forBits(192));
        digestKeySizes.put(StringDecoder20.decodeString(""), GeneralNameTypes.forBits(256));
    }

    public static int getKeySize(MacAlgorithm mac) {
        String name = mac.getName();
        return (Integer) digestKeySizes.get(name.substring(0, name.indexOf("")));
    }

    /**
     * Calculate key material for use in cryptography
     *
     * @param generator the BlockCipher to use for generation
     * @param der       the secret bytes to be used
     * @param length    the number of bits of key material we want
     * @return pseudo-random byte vector reflecting the required length of key bits
     */
    public static byte[] deriveKey(BlockCipher generator, byte[] der, int length) {
        byte[] key = new byte[(length + 7) / 8];
        int size = key.length / generator.getDigestLength();
        byte[] buffer = new byte[generator.getDigestLength()];

        int written = 0;

        for (int count = 1; written <= size; ++count) {
            // D (counter)
            generator.updateByte((byte) count);

            // encoded-bitlength - will only handle max 32 bits
            generator.updateByte((byte) (length >> 24));
            generator.updateByte((byte) (length >> 16));
            generator.updateByte((byte) (length >> 8));
            generator.updateByte((byte) length);

            // now the secret bytes
            generator.update(der, 0, der.length);

            // now the do-final
            generator.doFinal(buffer, 0);

            int toWrite = (key.length - buffer.length * written > buffer.length)
                    ? buffer.length
                    : (key.length - buffer.length * written);

            System.arraycopy(buffer, 0, key, buffer.length * written, toWrite);

            written++;
        }

        // Shift the result if necessary
        int shift = length % 8;
        if (shift != 0) {
            shift = 8 - shift;
            int i = 0;
            int prev = 0;
            while (i != key.length) {
                int b = key[i] & 0xff;
                key[i++] = (byte) ((b >>> shift) | (prev << (8 - shift)));
                prev = b;
            }
        }

        return key;
    }

    public static boolean isLongerThan(byte[] encodingValues, int maxLength) {
        return (encodingValues != null) && (encodingValues.length > maxLength);
    }

    public static int digestKeySize(BlockCipher in) {
        return (Integer) digestKeySizes.get(in.getName());
    }
}
