/*
 * Segment decoder backed by an EmfRecordPlayer that initDecoder creates, so initDecoder must run
 * before processSegment or finishImage.
 */
package com.spire.pdf.packages;

@Experimental
public class PageLayoutPart extends AbstractSegmentDecoder {
    private EmfRecordPlayer layout;

    public PageLayoutPart(ParserInput stream, ReverseLookupTable2 globals) {
        super(stream, globals);
    }
    
    @Override
    public void initDecoder() {
        layout = new EmfRecordPlayer(getLength(), getInput(), headerReader, getLogger(), getInfo());
    }

    @Override
    public void processSegment() {
        layout.setKind(segmentReader.getKind());
        // OR-ing the player's flag B into the shared info keeps it set once any segment sets it.
        getInfo().setFlagB(getInfo().isFlagB() | layout.isFlagB());
    }

    @Override
    public PdfContentNode finishImage() {
        return layout.build();
    }
}
