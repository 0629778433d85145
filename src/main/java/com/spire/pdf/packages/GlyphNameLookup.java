package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * The glyph name of a character, as the Adobe Glyph List conventions give it: the name the
 * WinAnsiEncoding gives the character where it has one, else "uni" and the four hexadecimal
 * digits of its code.
 */
public final class GlyphNameLookup {
    private static final Charset WINDOWS_1252 = Charset.forName("windows-1252");
    private static final EncodingMap4 WIN_ANSI = new WinAnsiEncodingImpl();

    private GlyphNameLookup() {
    }

    /** The glyph name of the one character of the text; empty for any other text. */
    public static String lookup(String text) {
        if (text == null || text.length() != 1) {
            return "";
        }
        byte[] bytes = text.getBytes(WINDOWS_1252);
        if (bytes.length == 1 && new String(bytes, WINDOWS_1252).equals(text)) {
            String name = WIN_ANSI.getName(bytes[0] & 0xFF);
            if (name != null && !name.isEmpty() && !EncodingMap4.NOTDEF_NAME.equals(name)) {
                return name;
            }
        }
        return String.format("uni%04X", (int) text.charAt(0));
    }
}
