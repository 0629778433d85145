package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_EXTSELECTCLIPRGN (75): combines the clip with a region by the
 * region mode (1 and, 2 or, 3 xor, 4 diff, 5 copy); with no region and the copy mode the clip is
 * reset. Its body is the size of the region's data, the mode and the region's data.
 */
public final class ShadingRecord extends ByteStreamBase {
    private static final int RGN_COPY = 5;

    /** The region, or null for none. */
    public ShadingRef region;
    public int mode = RGN_COPY;

    public ShadingRecord() {
    }

    public ShadingRecord(ShadingRef region) {
        this.region = region;
    }

    @Override
    public int available() {
        return 75;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeInt(buffer, offset, this.region != null ? this.region.getByteSize() : 0);
        ByteCodec2.writeInt(buffer, offset + 4, this.mode);
        return this.region != null ? this.region.writeRegion(buffer, offset + 8) : offset + 8;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        int size = ByteCodec2.readInt(buffer, offset);
        this.mode = ByteCodec2.readInt(buffer, offset + 4);
        this.region = null;
        if (size > 0) {
            this.region = new ShadingRef();
            this.region.readRegion(buffer, offset + 8);
        }
    }

    @Override
    public int getBodySize() {
        return 8 + (this.region != null ? this.region.getByteSize() : 0);
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.combineClip(this.region, this.mode);
        super.visit(processor, context, index);
    }
}
