package com.spire.pdf.packages;

/**
 * A glyph class definition table of a chained context rule (OpenType ClassDef): the table
 * that sorts the glyphs of the backtrack, input or lookahead sequence into classes.
 */
public abstract class ChannelData extends AbstractRangeSource {
    public ChannelData(AnnotationSettings data) {
        super(data);
    }
}
