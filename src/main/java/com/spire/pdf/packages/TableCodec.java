/*
 * Table-driven code page encoding in which subclasses supply a CharTable and an array of lead-byte
 * flags, mapping each char to one or two bytes and bytes back to chars. Encoding and byte counting
 * read the same pair of entries at 2*char in byteTable. Decoding uses specialFlags to decide when
 * two bytes form one 16-bit index into charTable.
 */
package com.spire.pdf.packages;

public abstract class TableCodec extends CodePageEncoding {
    public TableCodec(int codePageId) {
        super(codePageId);
    }

    public abstract boolean[] getSpecialFlags();

    public abstract CharTable getAlphabet();

    /**
     * A char with code 0x41 reads byteTable[130] and byteTable[131]; if entry 130 is zero only the
     * low byte is written, otherwise both are written, high byte first. The return value is the
     * number of bytes written, and dest is not range-checked here.
     */
    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] dest, int destIndex) {
        int xOff = charIndex + charCount;
        byte hiByte, loByte;
        int newPos = destIndex;

        CharTable alphabet = getAlphabet();
        byte[] byteTable = alphabet.byteTable;

        while (charIndex < xOff) {
            int value = chars[charIndex];

            hiByte = byteTable[(value * 2)];
            loByte = byteTable[(value * 2 + 1)];

            if (hiByte != 0) {
                dest[newPos++] = hiByte;
            }

            dest[newPos++] = loByte;
            charIndex++;
            charCount--;
        }

        return (newPos - destIndex);
    }

    /**
     * One char per byte is the most any byte sequence can yield.
     */
    @Override
    public int maxCharsForBytes(int byteCount) {
        if (byteCount < 0) {
            throw new CalendarException(CurveSpec.decodeString(""));
        } else {
            return byteCount;
        }
    }

    /**
     * Two bytes per char is the largest a table entry can produce.
     */
    @Override
    public int maxBytesForChars(int charCount) {
        if (charCount < 0) {
            throw new CalendarException(Document4.decodeString(""));
        } else {
            return charCount * 2;
        }
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        if (bytes == null) {
            throw new NullValueException("");
        } else if (chars == null) {
            throw new NullValueException(Document4.decodeString(""));
        } else if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new CalendarException(
                    CurveSpec.decodeString(""));
        } else if (byteCount < 0 || byteIndex + byteCount > bytes.length) {
            throw new CalendarException(
                    Document4.decodeString(""));
        } else if (charIndex < 0 || charIndex > chars.length) {
            throw new CalendarException(
                    CurveSpec.decodeString(""));
        }

        // Convert the bytes.
        int byteStart = byteIndex;
        int byteEnd = byteStart + byteCount;
        int charEnd = charIndex;
        int value;
        boolean gotFirst = false;
        byte first = 0;
        byte second;

        CharTable charTable = getAlphabet();
        int[] charTable_charTable = charTable.charTable;

        boolean[] specialFlags = getSpecialFlags();

        // A flagged lead byte such as 0x81 followed by 0x40 is combined into the index 0x8140; an
        // unflagged byte indexes charTable directly.
        while (byteIndex < byteEnd) {
            if (gotFirst) {
                value = ((int) first) & 0xFF;
                second = bytes[byteIndex++];
                value <<= 8;
                value |= ((int) second) & 0xFF;
                gotFirst = false;
                value = (int) (charTable_charTable[value]);
                chars[charIndex++] = (char) value;
            } else {
                first = bytes[byteIndex++];
                if (specialFlags[(((int) first) & 0xFF)]) {
                    gotFirst = true;
                } else {
                    value = (int) (charTable_charTable[(((int) first) & 0xFF)]);
                    chars[charIndex++] = (char) value;
                }
            }
        }
        // A lead byte left at the end of the input has no partner, so it is decoded alone through
        // its single-byte entry.
        if (gotFirst) {
            value = (int) (charTable_charTable[(((int) first) & 0xFF)]);
            chars[charIndex++] = (char) value;
        }
        // This is the number of chars written since the starting charIndex.
        return charIndex - charEnd;
    }

    @Override
    public int countBytes(char[] chars, int charIndex, int charCount) {
        int result = 0;

        if (chars == null) {
            throw new NullValueException(CurveSpec.decodeString(""));
        } else if (charIndex < 0 || charIndex > chars.length) {
            throw new CalendarException("");
        } else if (charCount < 0 || charIndex + charCount > chars.length) {
            throw new CalendarException(
                    Document4.decodeString(""));
        }

        int x = charCount;

        CharTable alphabet = getAlphabet();
        byte[] byteTable = alphabet.byteTable;
        while (x > 0) {
            // Counting matches encodeInto, one byte when the high entry is zero and two otherwise,
            // so the total equals what encodeInto writes for the same range.
            if (byteTable[(int) (chars[charIndex++]) * 2] == 0) {
                result++;
            } else {
                result += 2;
            }
            x--;
        }

        return result;
    }

    @Override
    public int countChars(byte[] bytes, int byteIndex, int byteCount) {
        if (bytes == null) {
            throw new NullValueException("");
        } else if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new CalendarException("");
        } else if (byteCount < 0 || byteIndex + byteCount > bytes.length) {
            throw new CalendarException(
                    CurveSpec.decodeString(""));
        }

        // Only the arguments are checked here; the counting itself is handed to the encoder
        // stream.
        return asEncoderStream().countChars(bytes, byteIndex, byteCount, true);
    }
}
