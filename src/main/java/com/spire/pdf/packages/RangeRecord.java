package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETARCDIRECTION (57), whose value is the direction arcs are
 * drawn in (1 counter-clockwise, 2 clockwise); playing it sets the direction the arc records draw in. In a
 * font's lookup tables the same record is one range: the first and last glyph of a run and the
 * coverage index of its first glyph.
 */
public final class RangeRecord extends IntFieldSerializer {

    public int startValue;
    public int endValue;
    public int startIndex;

    @Override
    public int available() {
        return 57;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.state.path = this.value;
        processor.state.shapeSource = this.value;
        super.visit(processor, context, index);
    }
}
