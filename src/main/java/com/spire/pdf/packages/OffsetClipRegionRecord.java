package com.spire.pdf.packages;

/** The metafile record that moves the clipping region by its offset (function 0x0220). */
public final class OffsetClipRegionRecord extends OffsetOperatorBase {

    @Override
    public int getPosition() {
        return 544;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int node) throws PdfException9 {
        processor.translateClip(offset.x, offset.y);
        super.process(processor, context, node);
    }
}
