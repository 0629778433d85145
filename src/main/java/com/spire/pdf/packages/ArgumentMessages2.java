package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * The base of the writers of the portable anymap formats (PBM, PGM, PPM): each writes an image
 * to a stream with its options. Subclasses give the writing under one of the two names below;
 * each hands on to the other, so that a call under either reaches the one that the subclass
 * gives. The static lookups return the library's hidden strings as they are: they stay hidden.
 */
public abstract class ArgumentMessages2 {
    /** Whether the samples are written as raw bytes, else as ASCII numbers. */
    protected final boolean binary;

    protected ArgumentMessages2(boolean binary) {
        this.binary = binary;
    }

    public void writeImage(Image image, OutputStream out, Map options) throws PackageException, IOException {
        encode(image, out, options);
    }

    public void encode(Image image, OutputStream out, Map options) throws PackageException, IOException {
        writeImage(image, out, options);
    }

    /**
     * The bytes as text for a writer that writes each character as one byte: as hexadecimal
     * digits when hex is asked for (upper-case letters when upperCase is given), else one
     * character for each byte, of the same value.
     */
    public static String encodeBytes(byte[] data, boolean hex, boolean upperCase) {
        StringBuilder text = new StringBuilder(hex ? data.length * 2 : data.length);
        for (int i = 0; i < data.length; i++) {
            int value = data[i] & 0xFF;
            if (hex) {
                String digits = upperCase ? "0123456789ABCDEF" : "0123456789abcdef";
                text.append(digits.charAt(value >> 4)).append(digits.charAt(value & 0xF));
            } else {
                text.append((char) value);
            }
        }
        return text.toString();
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String message(String text) {
        return text;
    }
}
