package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the entry of a Type 1 font file (PFB, or PFA as plain text): its names come from the
 * clear-text part of the program, before eexec: the family from /FamilyName (else /FontName),
 * the style from /Weight and from a non-zero /ItalicAngle.
 */
public class FontFileParser implements FontParser {
    private static final Pattern FAMILY = Pattern.compile("/FamilyName\\s*\\(([^)]*)\\)");
    private static final Pattern FONT_NAME = Pattern.compile("/FontName\\s*/([^\\s/\\[\\]{}()<>]+)");
    private static final Pattern WEIGHT = Pattern.compile("/Weight\\s*\\(([^)]*)\\)");
    private static final Pattern ITALIC_ANGLE = Pattern.compile("/ItalicAngle\\s+(-?[0-9.]+)");

    @Override
    public FontEntry3 parse(DataSource file) {
        ByteReader reader = new ByteReader(file);
        String text;
        try {
            text = clearText(reader.readBytes((int) reader.getLength()));
        } finally {
            reader.dispose();
        }
        String family = find(FAMILY, text);
        if (family == null) {
            family = find(FONT_NAME, text);
        }
        if (family == null) {
            return null;
        }
        String weight = find(WEIGHT, text);
        String angle = find(ITALIC_ANGLE, text);
        boolean bold = weight != null && (weight.contains("Bold") || weight.contains("Black") || weight.contains("Heavy"));
        boolean italic = angle != null && Double.parseDouble(angle) != 0.0;
        String style = bold ? (italic ? "Bold Italic" : "Bold") : (italic ? "Italic" : "Regular");
        return new FontEntry3(family, style, FontCatalog.getTextType(), file);
    }

    /** The clear-text part: a PFB's first (ASCII) segment, or a PFA's text up to eexec. */
    private static String clearText(byte[] data) {
        int start = 0;
        int end = data.length;
        if (data.length > 6 && (data[0] & 0xFF) == 0x80 && data[1] == 1) {
            int length = (data[2] & 0xFF) | (data[3] & 0xFF) << 8 | (data[4] & 0xFF) << 16 | (data[5] & 0xFF) << 24;
            start = 6;
            end = Math.min(data.length, 6 + length);
        }
        String text = new String(data, start, end - start, StandardCharsets.ISO_8859_1);
        int eexec = text.indexOf("eexec");
        return eexec >= 0 ? text.substring(0, eexec) : text;
    }

    private static String find(Pattern pattern, String text) {
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group(1).trim() : null;
    }
}
