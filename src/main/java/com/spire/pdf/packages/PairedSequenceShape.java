/*
 * Base for TIFF strip decoders. The constructor rejects a directory that lacks strip offsets or
 * strip byte counts, or that lists a different number of each. Subclasses implement paint.
 */
package com.spire.pdf.packages;

public abstract class PairedSequenceShape extends ImageDecoderFactory {
    public PairedSequenceShape(TiffDirectory tiffDirectory, int offset, int length) {
        super(tiffDirectory, offset, length);
        long[] offsets = tiffDirectory.getStripOffsets();
        long[] byteLengths = tiffDirectory.getStripByteCounts();
        if (offsets == null || byteLengths == null) {
            throw new PdfErrorException(PdfFlagValue.decodeString(""));
        }
        // Each strip needs exactly one offset and one length, so a mismatch is rejected before any
        // decoding starts.
        if (offsets.length != byteLengths.length) {
            throw new PdfErrorException(Event2.decodeString(""));
        }
    }

    public abstract void paint(PrimitiveStream primitiveStream, Rectangle rectangle, RowSink rowSink);
}
