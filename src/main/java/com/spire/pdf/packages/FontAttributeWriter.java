/*
 * For each paragraph of a clip region, visits it with the document visitor. It then appends a
 * fixed run of frame options to the glyph block that is current after the visit, taking position
 * and width from the region's bounds.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * Writes font attributes for each paragraph of a region.
 */
public class FontAttributeWriter {

    /**
     * chunks is fetched after accept so that the options attach to the block that is current right
     * after this paragraph's visit. Each block is completed before the next paragraph is visited.
     */
    public void writeFontAttributes(ClipRegion span, PdfVisitor doc) {
        for (Paragraph paragraph : (Iterable<Paragraph>) (Iterable) span.getParagraphs()) {
            paragraph.accept(doc);
            CompositeGlyph2 chunks = doc.getContext().getCurrentBlock().getGlyphs();

            // Left and top are rounded by Numbers2.toInt and narrowed to short, so coordinates
            // outside the short range wrap around.
            msArrayList.add(chunks.getItems(), ObjectHeader.createShort(OpcodeKind.LEFT, (short) Numbers2.toInt(span.getBounds().getLeft())));
            msArrayList.add(chunks.getItems(), ObjectHeader.createShort(OpcodeKind.TOP, (short) Numbers2.toInt(span.getBounds().getTop())));

            ArrayList elements = paragraph.getElements();
            TextElement2 singleElement = null;
            if (elements.size() > 0) {
                singleElement = (TextElement2) elements.get(0);
            }
            // Only the first element's parent decides the widening. Above a font size of 10 the
            // width grows by 10 percent, otherwise by 20, so a region 100 wide gives 110 or 120.
            if (singleElement != null && singleElement.getParent() != null && singleElement.getParent().getFontSize() > 10.0F) {
                msArrayList.add(chunks.getItems(), ObjectHeader.createShort(OpcodeKind.FRAME_WIDTH, (short) Numbers2.toInt(span.getBounds().getWidth() * 1.1)));
            } else {
                msArrayList.add(chunks.getItems(), ObjectHeader.createShort(OpcodeKind.FRAME_WIDTH, (short) Numbers2.toInt(span.getBounds().getWidth() * 1.2)));
            }
            // The remaining position, wrap and flag options carry fixed one-byte values that do
            // not depend on the region.
            msArrayList.add(chunks.getItems(), ObjectHeader.createBytes(OpcodeKind.FRAME_POSITION, new byte[]{-112}));
            msArrayList.add(chunks.getItems(), ObjectHeader.createBytes(OpcodeKind.FRAME_WRAP, new byte[]{0}));

            msArrayList.add(chunks.getItems(), ObjectHeader.createBytes(OpcodeKind.FLAG_C, new byte[]{0}));
            msArrayList.add(chunks.getItems(), ObjectHeader.createBytes(OpcodeKind.FLAG_D, new byte[]{0}));
            msArrayList.add(chunks.getItems(), ObjectHeader.createBytes(OpcodeKind.FLAG_E, new byte[]{0}));

            chunks.complete();
        }
    }

}
