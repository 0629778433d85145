package com.spire.pdf.packages;

import java.util.EnumMap;

/**
 * The style attributes of a paragraph or a run of text, each kept under its key: spacing,
 * indent, margins, line spacing, alignment and the like.
 */
public class StyleAttributes extends EnumMap<AttrKey, Object> {
    public StyleAttributes() {
        super(AttrKey.class);
    }
}
