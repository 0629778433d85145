package com.spire.pdf.packages;

/**
 * A glyph class definition table read from the font data (OpenType ClassDef, format 1 or 2),
 * starting at the given offset of its slice.
 */
public class ChannelSet extends ChannelData {
    public ChannelSet(AnnotationSettings data, int offset, boolean lazy) {
        super(data);
        setOffset(offset);
    }
}
