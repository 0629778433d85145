package com.spire.pdf.packages;

/**
 * Decodes UTF-7 (RFC 2152): bytes outside a shift stand for themselves; '+'
 * starts a shift of modified base64 whose bits, sixteen at a time, are UTF-16
 * code units, ended by the first byte that is not base64 (a '-' that ends a
 * shift is dropped); "+-" stands for '+'.
 */
public class WrapperStream {
    private static final String BASE64 =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    public WrapperStream(ByteSource6 errorPolicy) {
    }

    /** Decodes the bytes into the output from the given offset; the number of characters written. */
    public int decodeInto(byte[] input, int inputOffset, int byteCount, char[] output, int outputOffset) {
        return decode(input, inputOffset, byteCount, output, outputOffset);
    }

    /** The number of characters the bytes decode to. */
    public int countChars(byte[] input, int inputOffset, int byteCount) {
        return decode(input, inputOffset, byteCount, null, 0);
    }

    /** Decodes, or only counts when the output is null. */
    private static int decode(byte[] input, int inputOffset, int byteCount, char[] output, int outputOffset) {
        int position = outputOffset;
        int end = inputOffset + byteCount;
        int i = inputOffset;
        while (i < end) {
            char c = (char) (input[i++] & 0xFF);
            if (c != '+') {
                position = put(output, position, c);
                continue;
            }
            if (i < end && input[i] == '-') {
                position = put(output, position, '+');
                i++;
                continue;
            }
            int bits = 0;
            int bitCount = 0;
            while (i < end) {
                int value = BASE64.indexOf((char) (input[i] & 0xFF));
                if (value < 0) {
                    if (input[i] == '-') {
                        i++;
                    }
                    break;
                }
                bits = (bits << 6) | value;
                bitCount += 6;
                if (bitCount >= 16) {
                    bitCount -= 16;
                    position = put(output, position, (char) ((bits >> bitCount) & 0xFFFF));
                }
                i++;
            }
        }
        return position - outputOffset;
    }

    private static int put(char[] output, int position, char c) {
        if (output != null) {
            output[position] = c;
        }
        return position + 1;
    }
}
