package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * A code page that the platform's character sets convert: text is encoded and
 * decoded by the Java charset of the same code page, unmappable characters and
 * bytes being replaced.
 */
public class CharsetCodePage extends CodePageEncoding {

    private final Charset charset;

    // an EBCDIC code page has next line (U+0085) at 0x15 and line feed at 0x25, where the
    // platform's charsets read both bytes as line feed and write line feed as 0x15
    private final boolean swapsNewLine;

    // a Windows code page (1250 to 1258) reads a byte it leaves undefined in 0x80-0x9F as the C1
    // control of the same value and writes that control as the byte, where the platform's charsets
    // read U+FFFD and write '?'
    private final boolean keepsC1;

    public CharsetCodePage(int codePage, String charsetName) {
        super(codePage);
        this.charset = Charset.forName(charsetName);
        this.swapsNewLine = "\n\n".equals(new String(new byte[] {0x15, 0x25}, charset));
        this.keepsC1 = codePage >= 1250 && codePage <= 1258;
    }

    protected ByteBuffer encode(char[] chars, int index, int count) {
        CharsetEncoder encoder = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE)
                .replaceWith(String.valueOf('?').getBytes(charset));
        try {
            return encoder.encode(CharBuffer.wrap(chars, index, count));
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected CharBuffer decodeChars(byte[] bytes, int index, int count) {
        CharsetDecoder decoder = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        try {
            return decoder.decode(ByteBuffer.wrap(bytes, index, count));
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        ByteBuffer encoded = encode(chars, charIndex, charCount);
        int length = encoded.remaining();
        encoded.get(bytes, byteIndex, length);
        for (int i = charIndex, j = byteIndex; swapsNewLine && i < charIndex + charCount; i++, j++) {
            i += ByteCodec.pairAt(chars, i, charIndex + charCount) ? 1 : 0;
            bytes[j] = chars[i] == '\n' ? 0x25 : bytes[j];
        }
        for (int i = charIndex, j = byteIndex; keepsC1 && i < charIndex + charCount; i++, j++) {
            i += ByteCodec.pairAt(chars, i, charIndex + charCount) ? 1 : 0;
            bytes[j] = isUndefinedC1(chars[i]) ? (byte) chars[i] : bytes[j];
        }
        return length;
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        CharBuffer decoded = decodeChars(bytes, byteIndex, byteCount);
        int length = decoded.remaining();
        decoded.get(chars, charIndex, length);
        for (int i = 0; swapsNewLine && i < length; i++) {
            chars[charIndex + i] = bytes[byteIndex + i] == 0x15 ? '\u0085' : chars[charIndex + i];
        }
        for (int i = 0; keepsC1 && i < length; i++) {
            int b = bytes[byteIndex + i] & 0xFF;
            chars[charIndex + i] = isUndefinedC1(b) ? (char) b : chars[charIndex + i];
        }
        return length;
    }

    private boolean isUndefinedC1(int c) {
        return c >= 0x80 && c < 0xA0 && "\uFFFD".equals(new String(new byte[] {(byte) c}, charset));
    }

    @Override
    public int countBytes(char[] chars, int index, int count) {
        return encode(chars, index, count).remaining();
    }

    @Override
    public int countChars(byte[] bytes, int index, int count) {
        return decodeChars(bytes, index, count).remaining();
    }
}
