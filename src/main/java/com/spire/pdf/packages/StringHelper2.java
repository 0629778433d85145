package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.text.Bidi;
import java.text.Normalizer;

/**
 * Text and stream helpers of the page and font code: right-to-left text put into the order it
 * is shown in, the text of a CMap's hex string, Unicode composition of extracted and searched
 * text, font names without their subset tag, and the whole content of a stream.
 */
public final class StringHelper2 {
    private StringHelper2() {
    }

    /** Whether the text holds right-to-left characters that need reordering to be shown. */
    public static boolean containsBidi(String text) {
        return Bidi.requiresBidi(text.toCharArray(), 0, text.length());
    }

    /** The text in the order it is shown: each right-to-left run reversed and the runs reordered. */
    public static String reorderBidi(String text) {
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        if (bidi.isLeftToRight()) {
            return text;
        }
        int count = bidi.getRunCount();
        byte[] levels = new byte[count];
        String[] runs = new String[count];
        for (int i = 0; i < count; i++) {
            levels[i] = (byte) bidi.getRunLevel(i);
            String run = text.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
            runs[i] = (levels[i] & 1) != 0 ? new StringBuilder(run).reverse().toString() : run;
        }
        Bidi.reorderVisually(levels, 0, runs, 0, count);
        return String.join("", runs);
    }

    /**
     * The text a CMap's hex string stands for: pairs of hex digits as bytes, read as UTF-16
     * (big-endian) where they come in twos, else one character a byte.
     */
    public static String decodeHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, bytes.length % 2 == 0 ? StandardCharsets.UTF_16BE : StandardCharsets.ISO_8859_1);
    }

    /** The whole content of a stream, from its start, in a memory stream. */
    public static ByteArrayStream toByteArray(InputSource source) {
        source.setPosition(0L);
        return new ByteArrayStream(StreamUtil.readAll(source));
    }

    /** The same content, read whole into a memory stream the decoder can seek in. */
    public static ByteArrayStream toStream(InputSource source) {
        return toByteArray(source);
    }

    /** The same content, read whole into a memory stream the decoder can seek in. */
    public static ByteArrayStream wrapSource(InputSource source) {
        return toByteArray(source);
    }

    /** Whether the text has characters that Unicode composition (NFC) would change. */
    public static boolean needsNormalization(String text) {
        return !Normalizer.isNormalized(text, Normalizer.Form.NFC);
    }

    /** The text with base characters and their combining marks composed (NFC). */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }

    /** The characters a ToUnicode entry maps to, composed into as few characters as they allow. */
    public static String composeChars(String chars) {
        return normalize(chars);
    }

    /** A search text in the composed form the page text is compared in. */
    public static String normalizeText(String text) {
        return text == null ? null : normalize(text);
    }

    /**
     * The font name without the subset tag of an embedded subset (six capital letters and a plus
     * sign, as in "ABCDEF+Arial,Bold") and without surrounding spaces.
     */
    public static String normalizeFontName(String name) {
        String result = name.trim();
        if (result.length() > 7 && result.charAt(6) == '+') {
            boolean tag = true;
            for (int i = 0; i < 6; i++) {
                char c = result.charAt(i);
                tag &= c >= 'A' && c <= 'Z';
            }
            if (tag) {
                result = result.substring(7);
            }
        }
        return result;
    }

    /** Checks that a required name or key is not empty. */
    public static void validate(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("The value must not be empty.");
        }
    }
}
