package com.spire.pdf.graphics;

import java.util.EnumSet;

/**
 * A style of a font. A font's style is a set of these; as flags, each is one bit and Regular none.
 */
public enum PdfFontStyle {
    Regular(0),
    Bold(1),
    Italic(2),
    Underline(4),
    Strikeout(8);

    private final int value;

    PdfFontStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static int toFlags(EnumSet<PdfFontStyle> styles) {
        int flags = 0;
        for (PdfFontStyle style : styles) {
            flags |= style.value;
        }
        return flags;
    }

    public static EnumSet<PdfFontStyle> fromFlags(int flags) {
        EnumSet<PdfFontStyle> styles = EnumSet.noneOf(PdfFontStyle.class);
        for (PdfFontStyle style : values()) {
            if (style.value != 0 && (flags & style.value) == style.value) {
                styles.add(style);
            }
        }
        if (styles.isEmpty()) {
            styles.add(Regular);
        }
        return styles;
    }
}
