package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.text.Bidi;

/**
 * Text and stream helpers of the page and font code: right-to-left text put into the order it
 * is shown in, the text of a CMap's hex string, and the whole content of a stream.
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
}
