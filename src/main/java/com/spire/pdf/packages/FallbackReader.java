package com.spire.pdf.packages;

/**
 * The body of a single substitution subtable of format 2, read as 16-bit fields after its
 * format: the coverage offset, the glyph count, then one substitute glyph for each covered glyph
 * in coverage order. The coverage table is read from the offset.
 */
public class FallbackReader extends PackedReaderBase {
    public final SummaryInfo pixels;

    public FallbackReader(AnnotationSettings interpreter, int offset, boolean bigEndian) {
        super(interpreter, offset, bigEndian);
        pixels = new SummaryInfo(interpreter.getData(readValue(0)), 0, bigEndian);
    }

    /** Each field is a 16-bit value. */
    @Override
    public int getElementSize() {
        return 2;
    }
}
