package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * The names of the style definitions a section collection's block list holds: the name a style
 * definition carries after its base (a count of UTF-16 code units, then the units, little-endian).
 */
public final class BlockNames {
    private BlockNames() {
    }

    /** The name of the style, or null for an empty slot. */
    public static String getName(StyleRecord style) {
        if (style == null || style.getInfo() == null || style.getInfo().getBody() == null) {
            return null;
        }
        byte[] data = style.getInfo().getBody().getState().getData();
        if (data == null) {
            return null;
        }
        return new String(data, StandardCharsets.UTF_16LE);
    }
}
