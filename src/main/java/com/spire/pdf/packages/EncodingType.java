package com.spire.pdf.packages;

/**
 * The encoding of a font's text: the built-in single-byte encodings a PDF names
 * (standard, WinAnsi, PDFDoc, the symbol sets, ZapfDingbats, the font's own), the
 * identity (two-byte glyph id) encoding, and the secondary encoding a TrueType font is
 * embedded with; each with the code a font header stores.
 */
public enum EncodingType {
    DEFAULT(0),
    Secondary(2),
    IDENTITY(3),
    STANDARD(4),
    WIN_ANSI(5),
    PDF_DOC_ENCODING(6),
    BUILT_IN(7),
    SYMBOL_A(8),
    SYMBOL_B(9),
    SYMBOL_C(10),
    SYMBOL_D(11),
    ZAPF_DINGBATS(12);

    /** The encoding a Unicode TrueType font is embedded with by default: the identity. */
    public static final EncodingType Primary = IDENTITY;

    private final int value;

    EncodingType(int value) {
        this.value = value;
    }

    /** The encoding with the code. */
    public static EncodingType valueOf(int value) {
        for (EncodingType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
