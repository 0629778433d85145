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

    public CharsetCodePage(int codePage, String charsetName) {
        super(codePage);
        this.charset = Charset.forName(charsetName);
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
        return length;
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        CharBuffer decoded = decodeChars(bytes, byteIndex, byteCount);
        int length = decoded.remaining();
        decoded.get(chars, charIndex, length);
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
