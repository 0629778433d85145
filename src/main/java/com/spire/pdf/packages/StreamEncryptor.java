package com.spire.pdf.packages;

public class StreamEncryptor {

    private BlockCipher engine;

    public StreamEncryptor(BlockCipher engine) {
        this.engine = engine;
    }

    // Adds one to the little-endian number held in the array.
    private void incrementCounter(byte[] bSz) {
        int carry = 1;
        int i = 0;
        while (i < bSz.length) {
            int sum = carry + (bSz[i] & 0xff);
            bSz[i] = (byte) sum;
            carry = sum >> 8;
            i++;
        }
    }

    public static String decode(Object encoded) {
        String input = (String) encoded;
        char[] result = new char[input.length()];
        int i = result.length - 1;
        while (i >= 0) {
            result[i] = (char) (input.charAt(i) ^ 'm');
            --i;
            if (i < 0) {
                break;
            }
            result[i] = (char) (input.charAt(i) ^ 'K');
            --i;
        }
        return new String(result);
    }

    // Adds the second little-endian number to the first, in place.
    private void addInto(byte[] bSz, byte[] bSz2) {
        int carry = 0;
        int i = 0;
        while (i < bSz.length) {
            int sum = carry + ((bSz[i] & 0xff) + (bSz2[i] & 0xff));
            bSz[i] = (byte) sum;
            carry = sum >> 8;
            i++;
        }
    }

    public byte[] encrypt(byte[] data) {
        byte[] buffer = new byte[data.length];

        engine.update(data, 0, data.length);
        byte[] hmacArray = new byte[engine.getOutputSize()];
        engine.doFinal(hmacArray, 0);
        addInto(data, hmacArray);
        incrementCounter(data);
        return hmacArray;
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeString(String text) {
        return text;
    }
}
