package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * The bin table of the paragraph property pages (the 512-byte pages GlyphIndexTable writes):
 * the text positions that bound the pages' paragraphs (one more than the pages, four bytes
 * each), then the block number of each page (four bytes each). Read back, the table's byte
 * length gives the number of pages.
 */
public class GlyphOffsetSection extends PdfNodeEncoder {
    private final long length;
    private final ArrayList offsets = new ArrayList();
    private final ArrayList blocks = new ArrayList();

    public GlyphOffsetSection(long length) {
        this.length = length;
    }

    /** The bounding text positions, as Long values. */
    public ArrayList getOffsets() {
        return this.offsets;
    }

    /** The pages, as GlyphTableEntry block numbers. */
    public ArrayList getBlocks() {
        return this.blocks;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        Iterator it = this.offsets.iterator();
        while (it.hasNext()) {
            BinaryUtils.writeInt(writer, ((Long) it.next()).longValue());
        }
        it = this.blocks.iterator();
        while (it.hasNext()) {
            ((GlyphTableEntry) it.next()).accept(writer);
        }
    }

    @Override
    public void doEncode(InputReader reader) {
        this.offsets.clear();
        this.blocks.clear();
        int count = (int) ((this.length - 4) / 8);
        for (int i = 0; i <= count; i++) {
            msArrayList.add(this.offsets, Long.valueOf(BinaryUtils.readUnsignedInt(reader)));
        }
        for (int i = 0; i < count; i++) {
            GlyphTableEntry entry = new GlyphTableEntry();
            entry.encode(reader);
            msArrayList.add(this.blocks, entry);
        }
    }
}
