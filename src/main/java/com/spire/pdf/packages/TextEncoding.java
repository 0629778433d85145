/*
 * Wraps one java.nio Charset and uses it both ways: getBytes and encodeString turn text into
 * bytes, while decodeString and the instance getString turn bytes back into text. Static factories
 * build encodings for UTF-8, US-ASCII, UTF-16 in either byte order, a charset name or a Windows
 * code page. The UTF-8 and code-page-1252 encodings are shared single instances; every other
 * factory call makes a new one.
 */
package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A character encoding: turns text into bytes and bytes into text with one charset.
 */
public class TextEncoding {
    /** The UTF-8 encoding. */
    public static final TextEncoding instance = new TextEncoding(StandardCharsets.UTF_8);

    /**
     * Built when the class loads through forCodePage, which asks for "Cp1252"; if the runtime
     * lacks that charset, Charset.forName throws and the class fails to initialise.
     */
    private static final TextEncoding DEFAULT = forCodePage(1252);

    private final Charset charset;

    public TextEncoding(Charset charset) {
        this.charset = charset;
    }

    /** The encoding that documents use where they name none: Windows code page 1252. */
    public static TextEncoding getDefault() {
        return DEFAULT;
    }

    public static TextEncoding defaultCharset() {
        return DEFAULT;
    }

    public static TextEncoding asciiEncoding() {
        return new TextEncoding(StandardCharsets.US_ASCII);
    }

    public static TextEncoding getAscii() {
        return asciiEncoding();
    }

    public static TextEncoding utf8Bom() {
        return instance;
    }

    public static TextEncoding utf16BE() {
        return new TextEncoding(StandardCharsets.UTF_16BE);
    }

    public static TextEncoding utf16LE() {
        return new TextEncoding(StandardCharsets.UTF_16LE);
    }

    /** The encoding of a Windows code page. */
    public static TextEncoding forCodePage(int codePage) {
        // Code page 65001 is turned into the name "UTF-8". Any other number becomes "Cp" plus the
        // number, e.g. 1252 gives "Cp1252". A name the runtime does not know makes Charset.forName
        // throw.
        return new TextEncoding(Charset.forName(codePage == 65001 ? "UTF-8" : "Cp" + codePage));
    }

    public static TextEncoding forName(String name) {
        return new TextEncoding(Charset.forName(name));
    }

    public static TextEncoding getEncoding(String name) {
        return forName(name);
    }

    /** The text of UTF-8 bytes. */
    public static String getString(byte[] bytes) {
        // This static overload always decodes as UTF-8, whatever encoding it is called through;
        // the three-argument instance overload uses the instance's own charset.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public Charset getCharset() {
        return charset;
    }

    public byte[] getBytes(String text) {
        // String.getBytes(Charset) does not throw on unmappable characters but writes the
        // charset's replacement bytes, e.g. "é" through asciiEncoding gives '?'.
        return text.getBytes(charset);
    }

    public byte[] encodeString(String text) {
        return getBytes(text);
    }

    public String getString(byte[] bytes, int offset, int length) {
        // offset and length must lie inside the array, else an IndexOutOfBoundsException is
        // thrown; malformed byte sequences decode to replacement characters.
        return new String(bytes, offset, length, charset);
    }

    public String decodeString(byte[] bytes) {
        return new String(bytes, charset);
    }

    public String decodeRangeToString(byte[] bytes, int offset, int length) {
        return getString(bytes, offset, length);
    }
}
