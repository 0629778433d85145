/*
 * Encodes chars to UTF-8 and decodes UTF-8 to chars with the JDK's UTF-8 coders, for the code page
 * base class to call. Each call builds a fresh encoder or decoder whose error action follows
 * throwOnInvalid: REPLACE substitutes invalid input, while REPORT raises a
 * CharacterCodingException that is rethrown as IllegalArgumentException. The byte order mark flag
 * sets both the preamble bytes and the inherited preambleEnabled flag.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * The UTF-8 encoding (code page 65001), with or without a byte order mark. Invalid input
 * (a lone surrogate, a broken byte sequence) becomes U+FFFD, or an error where invalid
 * input throws.
 */
public class ByteStringDecoder extends CharsetCodePage {

    /**
     * The UTF-8 bytes of U+FFFD, so an unencodable char such as a lone surrogate encodes as the
     * replacement character instead of the encoder's default question mark.
     */
    private static final byte[] REPLACEMENT_BYTES = {(byte) 0xEF, (byte) 0xBF, (byte) 0xBD};

    /**
     * Holds only final flags, and every call builds its own coder, so nothing decoded or encoded
     * is kept between callers.
     */
    private static final ByteStringDecoder INSTANCE = new ByteStringDecoder(false, false);

    private final boolean byteOrderMark;
    private final boolean throwOnInvalid;

    public ByteStringDecoder() {
        this(false, false);
    }

    public ByteStringDecoder(boolean byteOrderMark) {
        this(byteOrderMark, false);
    }

    public ByteStringDecoder(boolean byteOrderMark, boolean throwOnInvalid) {
        super(65001, "UTF-8");
        this.byteOrderMark = byteOrderMark;
        this.throwOnInvalid = throwOnInvalid;
        this.preambleEnabled = byteOrderMark;
    }

    /** The shared UTF-8 encoding without byte order mark. */
    public static ByteStringDecoder getInstance() {
        return INSTANCE;
    }

    /** All of {@code bytes} decoded to characters. */
    public char[] decode(byte[] bytes) {
        CharBuffer decoded = decodeChars(bytes, 0, bytes.length);
        // The decode result is positioned at its start, so remaining is the char count; for
        // example, the two bytes C3 A9 give one char, U+00E9.
        char[] chars = new char[decoded.remaining()];
        decoded.get(chars);
        return chars;
    }

    @Override
    public byte[] createPreamble() {
        // A new array on each call, so a caller that changes it leaves later preambles as they
        // were.
        return byteOrderMark ? new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF} : new byte[0];
    }

    private CharsetEncoder newEncoder() {
        CodingErrorAction action = throwOnInvalid ? CodingErrorAction.REPORT : CodingErrorAction.REPLACE;
        return StandardCharsets.UTF_8.newEncoder().onMalformedInput(action)
                .onUnmappableCharacter(action).replaceWith(REPLACEMENT_BYTES);
    }

    @Override
    protected ByteBuffer encode(char[] chars, int index, int count) {
        try {
            return newEncoder().encode(CharBuffer.wrap(chars, index, count));
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    @Override
    protected CharBuffer decodeChars(byte[] bytes, int index, int count) {
        CodingErrorAction action = throwOnInvalid ? CodingErrorAction.REPORT : CodingErrorAction.REPLACE;
        CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder().onMalformedInput(action)
                .onUnmappableCharacter(action);
        try {
            // With REPLACE, malformed input decodes to U+FFFD instead of throwing.
            return decoder.decode(ByteBuffer.wrap(bytes, index, count));
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
