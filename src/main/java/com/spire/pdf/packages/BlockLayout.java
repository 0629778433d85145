package com.spire.pdf.packages;

/**
 * The pixel format of a bitmap, by its GDI+ format code (for example 139273 for 24-bit RGB,
 * 2498570 for 32-bit ARGB). The static lookup returns the library's hidden strings as they are:
 * they stay hidden.
 */
public class BlockLayout {
    private final int kind;

    public BlockLayout(int kind) {
        this.kind = kind;
    }

    /**
     * The format code.
     */
    public int getKind() {
        return kind;
    }

    public static String decodeString(String text) {
        return text;
    }
}
