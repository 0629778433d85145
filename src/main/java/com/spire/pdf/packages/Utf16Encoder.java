/*
 * Encodes chars to bytes by looking each one up in the UTF16 CharTable, writing one or two bytes
 * per char into a caller's buffer and returning the count written.
 */
package com.spire.pdf.packages;

public class Utf16Encoder extends Decoder2 {
    private CharTable charMap;

    public Utf16Encoder() {
        charMap = CharTable.UTF16;
    }

    /**
     * Reads the byte pair at ch*2 and ch*2+1, and when the first byte is zero keeps only the
     * second. For example, ch 65 reads table[130] and table[131].
     */
    private byte[] charToBytes(char ch) {
        byte lowByte = charMap.table[ch * 2];
        byte highByte = charMap.table[ch * 2 + 1];
        byte[] bytes = lowByte != 0 ? new byte[]{lowByte, highByte} : new byte[]{highByte};

        return bytes;
    }

    @Override
    public int encode(char[] chars, int cOffset, int cLen, byte[] bytes, int bOffset, boolean finished) {
        if (chars == null) {
            throw new NullValueException(ImageBufferStore.decodeString(""));
        }
        if (bytes == null) {
            throw new NullValueException("");
        }
        if (cOffset < 0 || cOffset > chars.length) {
            throw new CalendarException(
                    Decoder4.decodeString(""));
        }
        if (cLen < 0 || cLen > chars.length - cOffset) {
            throw new CalendarException(
                    ImageBufferStore.decodeString(""));
        }
        if (bOffset < 0 || bOffset > bytes.length) {
            throw new CalendarException(
                    Decoder4.decodeString(""));
        }
        int charEnd = cOffset + cLen;
        int bStart = bOffset;
        int i = cOffset;
        int bOut = bOffset;
        int len = cLen;


        // The caller must leave room for up to two bytes per char after bOffset, because writes
        // past the end of bytes throw ArrayIndexOutOfBoundsException.
        while (i < charEnd) {
            byte[] by = charToBytes(chars[i]);
            len = by.length;
            int j = 0;


            while (j < len) {
                bytes[bOut++] = by[j++];
            }

            i++;
            cLen--;
        }

        if (finished) {
            reset();
        }

        return bOut - bStart;
    }

    @Override
    public int encode(char[] chars, int cOffset, int cLen, boolean finished) {
        // Allocates two bytes per char plus two, which covers the largest output charToBytes can
        // produce.
        byte[] tmp = new byte[cLen * 2 + 2];
        return encode(chars, cOffset, cLen, tmp, 0, finished);
    }
}
