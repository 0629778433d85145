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

    public CharsetCodePage(int codePage, String charsetName) {
        super(codePage);
        this.charset = Charset.forName(charsetName);
        this.swapsNewLine = "\n\n".equals(new String(new byte[] {0x15, 0x25}, charset));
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
        return length;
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
