/*
 * Decodes a segmented stream into a PdfContentNode. decode positions the input at the parser
 * offset, wraps it in a header reader and a segment reader, and calls initDecoder. It then passes
 * each segment to processSegment and returns finishImage. Subclasses implement these three hooks
 * and read the current segment through segmentReader.
 */
package com.spire.pdf.packages;

@Experimental
public abstract class AbstractSegmentDecoder extends BaseContentParser {
    public StreamReader4 headerReader;
    public SegmentReader segmentReader;

    public abstract void initDecoder();

    public abstract void processSegment();

    public abstract PdfContentNode finishImage();

    public AbstractSegmentDecoder(ParserInput input, ReverseLookupTable2 trailer) {
        super(input, trailer);
    }

    @Override // com.spire.pdf.packages.BaseContentParser
    public void release() {
        super.release();
        this.headerReader.dispose();
        this.segmentReader.release();
    }

    @Override // com.spire.pdf.packages.BaseContentParser
    public PdfContentNode decode() {
        InputSource input = getInput().getStream();
        input.setPosition(getInput().getOffset());
        this.headerReader = new StreamReader4(input);
        this.segmentReader = new SegmentReader(this.headerReader);
        initDecoder();
        // read segments while at least a full 8-byte header remains
        while (input.getLength() < input.getSize() && (!getInfo().isFlagB() || !isStopped()) && input.getLength() + 8 <= input.getSize()) {
            this.segmentReader.readHeader();
            // A declared length under 8, or a type of 0 or 14, ends the loop before processSegment
            // sees the header.
            if (this.segmentReader.getLength() < 8 || this.segmentReader.getType() == 0 || this.segmentReader.getType() == 14) {
                break;
            }
            processSegment();
            // Moves to the next header after processSegment so that the following readHeader
            // starts there.
            this.segmentReader.skipToNext();
        }
        return finishImage();
    }
}
