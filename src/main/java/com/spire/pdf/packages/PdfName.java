package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * A PDF name object such as /Type. Names are equal when their text is.
 */
public class PdfName extends PdfPrimitiveBase {

    private String name;

    public PdfName() {
        this("");
    }

    public PdfName(String name) {
        this.name = name == null ? "" : name;
    }

    public static PdfName create(String name) {
        return new PdfName(name);
    }

    public static boolean areEqual(PdfName left, PdfName right) {
        return left == null ? right == null : left.equals(right);
    }

    /** Whether the name's text is the given text; a missing name equals only a missing text. */
    public static boolean areEqual(PdfName left, String right) {
        return left == null ? right == null : left.name.equals(right);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return name;
    }

    public String getText() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    /**
     * The name as PDF writes it: a solidus, then each delimiter or unprintable byte as #xx; a
     * character above one byte is written as the #xx of its UTF-8 bytes.
     */
    public static String escape(String name) {
        StringBuilder out = new StringBuilder("/");
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c > 0xff) {
                int codePoint = name.codePointAt(i);
                for (byte b : new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8)) {
                    out.append('#').append(String.format("%02X", b & 0xff));
                }
                i += Character.charCount(codePoint) - 1;
            } else if (c < 0x21 || c > 0x7e || "#()<>[]{}/%".indexOf(c) >= 0) {
                out.append('#').append(String.format("%02X", c & 0xff));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    public void writeTo(PdfSink sink) {
        sink.setTitle(escape(name));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfName && ((PdfName) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return escape(name);
    }
}
