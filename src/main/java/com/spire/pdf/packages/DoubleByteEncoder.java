/*
 * Encodes characters to bytes through a lookup table that holds two bytes per character code. Each
 * character becomes one or two bytes in a caller's buffer, after range checks on the indices. The
 * short overload supplies its own buffer and returns only the byte count.
 */
package com.spire.pdf.packages;

public class DoubleByteEncoder extends Decoder2 {
    /**
     * New instances start on CharTable.DEFAULT_TABLE, whose bytes array encodeChar reads at
     * offsets ch*2 and ch*2+1.
     */
    private CharTable table = CharTable.DEFAULT_TABLE;

    // Returns one byte when the high byte is zero, otherwise two bytes
    private byte[] encodeChar(char ch) {
        // For example, character code 65 reads table bytes 130 and 131.
        byte high = table.bytes[ch * 2];
        byte low = table.bytes[(ch * 2) + 1];
        return high != 0 ? new byte[]{high, low} : new byte[]{low};
    }

    @Override
    public int encode(char chars[], int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flag) {
        if (chars == null) {
            throw new NullValueException(EndianStrings.decode(""));
        }
        if (bytes == null) {
            throw new NullValueException("");
        }
        // charIndex may equal chars.length when charCount is zero; that call writes nothing and
        // returns 0.
        if (charIndex < 0 || charIndex > chars.length) {
            throw new CalendarException(Label2.decode(""));
        }
        if (charCount < 0 || charCount > chars.length - charIndex) {
            throw new CalendarException(EndianStrings.decode(""));
        }
        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new CalendarException(Label2.decode(""));
        }
        // The end index is exclusive: charIndex 2 with charCount 3 encodes chars 2, 3 and 4.
        int gidIndex = charIndex + charCount;
        int temp = byteIndex;
        while (charIndex < gidIndex) {
            byte[] buffer = encodeChar(chars[charIndex]);
            int gids = 0;
            int m = buffer.length;
            while (gids < m) {
                byte b = buffer[gids++];
                bytes[temp++] = b;
            }
            charIndex++;
            charCount--;
        }
        if (flag) {
            // a flushing call leaves nothing for the next one
            reset();
        }
        // The result is the number of bytes written, between charCount and twice charCount.
        return temp - byteIndex;
    }

    @Override
    public int encode(char chars[], int charIndex, int charCount, boolean flag) {
        // encodeChar yields at most two bytes per character, so charCount*2 plus two spare bytes
        // always fits; 3 chars get an 8-byte buffer. The buffer is dropped afterwards, so the
        // caller gets only the count.
        return encode(chars, charIndex, charCount, new byte[charCount * 2 + 2], 0, flag);
    }
}
