package com.spire.pdf.packages;

/**
 * An ISCII code page of one Indic script. ISCII gives each letter the same byte in every
 * script, as Unicode gives it the same place in each script's block; so the platform's
 * ISCII-91 character set converts the text once it is moved to the Devanagari block.
 */
public class IsciiCodePage extends CharsetCodePage {
    private static final int DEVANAGARI = 0x0900;
    private static final int BLOCK_SIZE = 0x80;

    private final int shift;

    public IsciiCodePage(int codePage, int scriptBlock) {
        super(codePage, "x-ISCII91");
        this.shift = scriptBlock - DEVANAGARI;
    }

    private char[] toDevanagari(char[] chars, int index, int count) {
        char[] moved = new char[count];
        for (int i = 0; i < count; i++) {
            char c = chars[index + i];
            int offset = c - (DEVANAGARI + this.shift);
            moved[i] = offset >= 0 && offset < BLOCK_SIZE ? (char) (DEVANAGARI + offset) : c;
        }
        return moved;
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return super.encodeInto(toDevanagari(chars, charIndex, charCount), 0, charCount, bytes, byteIndex);
    }

    @Override
    public int countBytes(char[] chars, int index, int count) {
        return super.countBytes(toDevanagari(chars, index, count), 0, count);
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        int length = super.decodeInto(bytes, byteIndex, byteCount, chars, charIndex);
        for (int i = charIndex; i < charIndex + length; i++) {
            int offset = chars[i] - DEVANAGARI;
            if (offset >= 0 && offset < BLOCK_SIZE) {
                chars[i] = (char) (chars[i] + this.shift);
            }
        }
        return length;
    }
}
