package com.spire.pdf.packages;

/**
 * The box a background is laid out in or clipped to (CSS background-origin and background-clip):
 * the border box, the padding box or the content box.
 */
public enum Structure {
    BorderBox("border-box"),
    PaddingBox("padding-box"),
    ContentBox("content-box");

    private final String keyword;

    Structure(String keyword) {
        this.keyword = keyword;
    }

    /** The box of the number (its place in the list). */
    public static Structure fromNode(long value) {
        return values()[(int) value];
    }

    /** The box the token's keyword names; the border box where it names none. */
    public static Structure fromNode(Token token) {
        String text = token == null ? null : token.getValue();
        for (Structure box : values()) {
            if (box.keyword.equalsIgnoreCase(text)) {
                return box;
            }
        }
        return BorderBox;
    }
}
