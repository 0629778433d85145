package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * The bin table of the 512-byte property pages: the text positions that bound the pages' runs
 * (one more than the pages, four bytes each), then the number of each page (four bytes each).
 * Read back, the table's byte length gives the number of pages.
 */
public class LocaOffsetSection extends PdfNodeEncoder {
    private final long length;
    private final ArrayList boundaries = new ArrayList();
    private final ArrayList blocks = new ArrayList();

    public LocaOffsetSection(long length) {
        this.length = length;
    }

    /** The bounding text positions, as Long values. */
    public ArrayList getBoundaries() {
        return this.boundaries;
    }

    /** The page entries, as IndirectRefEntry values. */
    public ArrayList getBlocks() {
        return this.blocks;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        Iterator it = this.boundaries.iterator();
        while (it.hasNext()) {
            BinaryUtils.writeInt(writer, ((Long) it.next()).longValue());
        }
        it = this.blocks.iterator();
        while (it.hasNext()) {
            ((IndirectRefEntry) it.next()).accept(writer);
        }
    }

    @Override
    public void doEncode(InputReader reader) {
        this.boundaries.clear();
        this.blocks.clear();
        int count = (int) ((this.length - 4) / 8);
        for (int i = 0; i <= count; i++) {
            msArrayList.add(this.boundaries, Long.valueOf(BinaryUtils.readUnsignedInt(reader)));
        }
        for (int i = 0; i < count; i++) {
            IndirectRefEntry entry = new IndirectRefEntry();
            entry.encode(reader);
            msArrayList.add(this.blocks, entry);
        }
    }
}
