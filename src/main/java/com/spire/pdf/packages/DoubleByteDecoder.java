/*
 * Decodes a byte stream in which any byte flagged in leadByteMask starts a two-byte code.
 * Otherwise the byte stands alone. A pair forms the index (lead << 8) | trail into table.charMap,
 * and a lone byte uses 0 as the high byte. A lead byte at the end of one getChars call is kept in
 * leadByte and awaitingTrail, so it pairs with the first byte of the next call unless flush is
 * set. getCharCount does the same scan for counting only, and tracks its pending lead byte in the
 * separate pendingFlag.
 */
package com.spire.pdf.packages;

public class DoubleByteDecoder extends ByteCharDecoder {
    public CharTable table;
    public boolean[] leadByteMask;
    public boolean pendingFlag = false;
    public byte leadByte;
    public boolean awaitingTrail = false;

    public DoubleByteDecoder(CharTable table, boolean[] leadByteMask) {
        this.table = table;
        this.leadByteMask = leadByteMask;
    }

    /**
     * Masking with 255 stops sign extension. Byte 0x81 is -127 in Java and would otherwise turn
     * the index negative; here 0x81 and 0x40 give 0x8140.
     */
    private int combineBytes(byte high, byte low) {
        return (high & 255) << 8 | (low & 255);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        this.checkDecodeArgs(bytes, byteIndex, byteCount, chars, charIndex);
        int charPos = charIndex;
        int bytePos = byteIndex;
        int count = 0;

        for (int i = byteIndex; i < byteIndex + byteCount; ++i) {
            if (this.awaitingTrail) {
                byte current = bytes[bytePos++];
                int code = this.combineBytes(this.leadByte, current);
                chars[charPos++] = (char) this.table.charMap[code];
                ++count;
                this.awaitingTrail = false;
            } else {
                byte current = bytes[bytePos++];
                // A lead byte produces nothing yet. The char is emitted only when its trail byte
                // arrives, which may be in a later call.
                if (this.leadByteMask[current & 255]) {
                    this.awaitingTrail = true;
                    this.leadByte = current;
                } else {
                    int code = this.combineBytes((byte) 0, current);
                    chars[charPos++] = (char) this.table.charMap[code];
                    ++count;
                }
            }
        }

        // On flush, a dangling lead byte is emitted as if it stood alone: 0x81 with no trail
        // yields charMap[0x0081]. Both state flags are then cleared, so the next call starts
        // fresh.
        if (flush) {
            if (this.awaitingTrail) {
                chars[charPos++] = (char) this.table.charMap[this.combineBytes((byte) 0, this.leadByte)];
                ++count;
            }

            this.pendingFlag = false;
            this.awaitingTrail = false;
        }

        return count;
    }

    @Override
    public void reset() {
        this.pendingFlag = false;
        this.awaitingTrail = false;
    }

    /**
     * byteIndex may equal bytes.length when byteCount is 0. charIndex may equal chars.length,
     * which allows an empty write.
     */
    public void checkDecodeArgs(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        if (bytes == null) {
            throw new NullValueException("bytes");
        } else if (chars == null) {
            throw new NullValueException(ValueHolder6.decode(""));
        } else if (byteIndex >= 0 && byteIndex <= bytes.length) {
            if (byteCount >= 0 && byteIndex + byteCount <= bytes.length) {
                if (charIndex < 0 || charIndex > chars.length) {
                    throw new CalendarException(TextCodec3.unscramble(""));
                }
            } else {
                throw new CalendarException(ValueHolder6.decode(""));
            }
        } else {
            throw new CalendarException(TextCodec3.unscramble(""));
        }
    }

    public void checkBounds(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new NullValueException("bytes");
        } else if (index < 0 || index > bytes.length) {
            throw new CalendarException("index");
        } else if (count < 0 || count > bytes.length - index) {
            throw new CalendarException(TextCodec3.unscramble(""));
        }
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count, boolean flush) {
        this.checkBounds(bytes, index, count);
        int bytePos = index;

        int charCount = 0;
        for (int i = index; i < index + count; ++i) {
            // The byte after a lead byte is its trail. It is counted as part of that char without
            // being checked against the mask.
            if (this.pendingFlag) {
                ++bytePos;
                ++charCount;
                this.pendingFlag = false;
            } else {
                byte current = bytes[bytePos++];
                if (this.leadByteMask[current & 255]) {
                    this.pendingFlag = true;
                } else {
                    ++charCount;
                }
            }
        }

        if (flush) {
            if (this.pendingFlag) {
                ++charCount;
            }

            this.pendingFlag = false;
            this.awaitingTrail = false;
        }

        return charCount;
    }

    @Override
    public int getCharsNoFlush(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return this.getChars(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    @Override
    public int getCharCountNoFlush(byte[] bytes, int index, int count) {
        return this.getCharCount(bytes, index, count, false);
    }

}
