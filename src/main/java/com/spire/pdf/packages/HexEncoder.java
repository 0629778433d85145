/*
 * Converts bytes to and from hexadecimal text: encode writes two lower-case digits per byte, high
 * nibble first, and both decode methods turn digit pairs back into bytes through DECODE_TABLE.
 * Decoding skips whitespace anywhere, accepts either case and fills a missing last digit with 0.
 */
package com.spire.pdf.packages;

public class HexEncoder implements Codec {
    /**
     * Indexed by nibble value 0 to 15; encode looks up both digits of each byte here.
     */
    private static final byte[] HEX_DIGITS;

    /**
     * Indexed by character code below 128; only the slots of 0-9, a-f and A-F are filled, and
     * every other slot stays 0.
     */
    public static final byte[] DECODE_TABLE;

    static {
        byte[] b = new byte[16];
        b[0] = TypeUtil.toByte('0', 4);
        b[1] = TypeUtil.toByte('1', 4);
        b[2] = TypeUtil.toByte('2', 4);
        b[3] = TypeUtil.toByte('3', 4);
        b[4] = TypeUtil.toByte('4', 4);
        b[5] = TypeUtil.toByte('5', 4);
        b[6] = TypeUtil.toByte('6', 4);
        b[7] = TypeUtil.toByte('7', 4);
        b[8] = TypeUtil.toByte('8', 4);
        b[9] = TypeUtil.toByte('9', 4);
        b[10] = TypeUtil.toByte('a', 4);
        b[11] = TypeUtil.toByte('b', 4);
        b[12] = TypeUtil.toByte('c', 4);
        b[13] = TypeUtil.toByte('d', 4);
        b[14] = TypeUtil.toByte('e', 4);
        b[15] = TypeUtil.toByte('f', 4);
        HEX_DIGITS = b;
        DECODE_TABLE = new byte[128];
        int index = 0;
        int value = 0;
        // Stores each digit's position as its value: HEX_DIGITS[12] is 'c', so the slot for 'c'
        // becomes 12.
        while (index < HEX_DIGITS.length) {
            int next = index + 1;
            DECODE_TABLE[TypeUtil.toUnsigned(HEX_DIGITS[index], 6)] = TypeUtil.toByte(value, 9);
            index = next;
            value++;
        }
        // upper-case digits decode like lower-case ones
        DECODE_TABLE[65] = DECODE_TABLE[97];
        DECODE_TABLE[66] = DECODE_TABLE[98];
        DECODE_TABLE[67] = DECODE_TABLE[99];
        DECODE_TABLE[68] = DECODE_TABLE[100];
        DECODE_TABLE[69] = DECODE_TABLE[101];
        DECODE_TABLE[70] = DECODE_TABLE[102];
    }

    private boolean isWhitespace(char c) {
        return (((c == '\n') || (c == '\r')) || (c == '\t')) || (c == ' ');
    }

    /**
     * Gives 0 for codes outside 0 to 127 and for unfilled slots, so a character that is not a hex
     * digit decodes like '0' instead of failing.
     */
    private static byte digitValue(int c) {
        return (c >= 0 && c < DECODE_TABLE.length) ? DECODE_TABLE[c] : 0;
    }

    /**
     * Trims trailing whitespace first so it cannot be taken for a lone last digit, then skips
     * whitespace before each digit; "4 1" gives one byte 0x41, and "abc" gives 0xAB then 0xC0 for
     * a count of 2.
     */
    @Override
    public int decode(byte[] b, int offset, int length, InputSource buffer) {
        int end = offset + length;
        while (end > offset && isWhitespace(TypeUtil.toChar(b[end - 1], 6))) {
            end--;
        }
        int count = 0;
        while (offset < end) {
            while (offset < end && isWhitespace(TypeUtil.toChar(b[offset], 6))) {
                offset++;
            }
            // Trimming left a non-whitespace byte before end, so this read stays in range after
            // the skip above.
            byte high = digitValue(TypeUtil.toUnsigned(b[offset++], 6));
            while (offset < end && isWhitespace(TypeUtil.toChar(b[offset], 6))) {
                offset++;
            }
            // a missing final digit is taken as 0
            byte low = (offset < end) ? digitValue(TypeUtil.toUnsigned(b[offset++], 6)) : 0;
            buffer.writeByte(TypeUtil.toByte((TypeUtil.toUnsigned(high, 6) << 4) | TypeUtil.toUnsigned(low, 6), 9));
            count++;
        }
        return count;
    }

    /**
     * Writes the high then low digit of each byte, so 0x3F becomes '3' then 'f', and returns
     * length * 2 as the count written; length 0 writes nothing.
     */
    @Override
    public int encode(byte[] b, int offset, int length, InputSource buffer) {
        int pos = offset;
        int index = pos;
        while (pos < offset + length) {
            int value = TypeUtil.toUnsigned(b[index++], 6);
            buffer.writeByte(HEX_DIGITS[value >> 4]);
            pos = index;
            buffer.writeByte(HEX_DIGITS[value & 15]);
        }
        return length * 2;
    }

    /**
     * Same steps as the byte-array decode, but each char goes straight to digitValue, so any char
     * above 127 decodes as 0.
     */
    @Override
    public int decode(String str, InputSource buffer) {
        int length = str.length();
        while (length > 0 && isWhitespace(str.charAt(length - 1))) {
            length--;
        }
        int pos = 0;
        int count = 0;
        while (pos < length) {
            while (pos < length && isWhitespace(str.charAt(pos))) {
                pos++;
            }
            byte high = digitValue(str.charAt(pos++));
            while (pos < length && isWhitespace(str.charAt(pos))) {
                pos++;
            }
            // a missing final digit is taken as 0
            byte low = (pos < length) ? digitValue(str.charAt(pos++)) : 0;
            buffer.writeByte(TypeUtil.toByte((TypeUtil.toUnsigned(high, 6) << 4) | TypeUtil.toUnsigned(low, 6), 9));
            count++;
        }
        return count;
    }
}
