/*
 * Reads, writes and plays one stretch-bitmap record. write parses the 72-byte fixed part and then,
 * when a header size is given, the bitmap located by offsets that count from the record's start.
 * readFrom lays the fixed fields out again and places the bitmap straight after them, recomputing
 * the offsets. visit hands the raster operation, image, destination and source to the processor
 * before the base visit runs.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_STRETCHDIBITS (81): a block of a device-independent bitmap
 * stretched onto a destination rectangle and combined with what is drawn by a raster
 * operation. The body holds the bounds, the destination's corner, the source block, where the
 * bitmap's header and bits lie in the record, the colour usage, the operation and the
 * destination's size, then the bitmap.
 */
public final class QueryRecord extends ByteStreamBase {
    private static final int FIXED_SIZE = 72;

    public IntRect bounds;
    public IntRect destination;
    public IntRect source;
    public int usage;
    /** The raster operation; its high word is the operation's index. */
    public int rasterOperation;
    /** The bitmap, or null when the record has none. */
    public BmpImage2 bitmap;

    @Override
    public int available() {
        return 81;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        // Stored offsets count from the start of the record, 8 bytes of type and size before the
        // body. For example, offBmi 80 points at offset + 72, just past the fixed part.
        int recordStart = offset - 8;
        this.bounds = ByteCodec2.readRect(buffer, offset);
        int xDest = ByteCodec2.readInt(buffer, offset + 16);
        int yDest = ByteCodec2.readInt(buffer, offset + 20);
        int xSrc = ByteCodec2.readInt(buffer, offset + 24);
        int ySrc = ByteCodec2.readInt(buffer, offset + 28);
        int cxSrc = ByteCodec2.readInt(buffer, offset + 32);
        int cySrc = ByteCodec2.readInt(buffer, offset + 36);
        int offBmi = ByteCodec2.readInt(buffer, offset + 40);
        int cbBmi = ByteCodec2.readInt(buffer, offset + 44);
        int offBits = ByteCodec2.readInt(buffer, offset + 48);
        int cbBits = ByteCodec2.readInt(buffer, offset + 52);
        this.usage = ByteCodec2.readInt(buffer, offset + 56);
        this.rasterOperation = ByteCodec2.readInt(buffer, offset + 60);
        int cxDest = ByteCodec2.readInt(buffer, offset + 64);
        int cyDest = ByteCodec2.readInt(buffer, offset + 68);
        this.source = new IntRect(xSrc, ySrc, cxSrc, cySrc);
        this.destination = new IntRect(xDest, yDest, cxDest, cyDest);
        this.bitmap = null;
        // A bitmap is read only when cbBmi is positive; otherwise bitmap stays null whatever
        // cbBits says.
        if (cbBmi > 0) {
            // Both regions are checked before parsing, so a bad offset raises IOException instead
            // of an out-of-range index.
            if (!isWithin(buffer, (long) recordStart + offBmi, cbBmi) || !isWithin(buffer, (long) recordStart + offBits, cbBits)) {
                throw new IOException("Bitmap data lies outside the record buffer.");
            }
            this.bitmap = new BmpImage2();
            this.bitmap.parseWithHeader(buffer, recordStart + offBmi, cbBmi, recordStart + offBits, cbBits);
        }
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        // The bits are the bitmap's extra bytes and the header is the rest of its length. For
        // example, a length of 1064 with 1024 extra bytes gives a 40-byte header.
        int bitsSize = this.bitmap != null ? this.bitmap.getExtraBytes() : 0;
        int headerSize = this.bitmap != null ? this.bitmap.getLength() - bitsSize : 0;
        // 8 + 72 = 80 puts the header right after the fixed fields, and the bits follow at 80 +
        // headerSize. Without a bitmap, every offset and size written is 0.
        int offBmi = this.bitmap != null ? 8 + FIXED_SIZE : 0;
        ByteCodec2.writeRect(buffer, offset, this.bounds);
        ByteCodec2.writeInt(buffer, offset + 16, this.destination.x);
        ByteCodec2.writeInt(buffer, offset + 20, this.destination.y);
        ByteCodec2.writeInt(buffer, offset + 24, this.source.x);
        ByteCodec2.writeInt(buffer, offset + 28, this.source.y);
        ByteCodec2.writeInt(buffer, offset + 32, this.source.width);
        ByteCodec2.writeInt(buffer, offset + 36, this.source.height);
        ByteCodec2.writeInt(buffer, offset + 40, offBmi);
        ByteCodec2.writeInt(buffer, offset + 44, headerSize);
        ByteCodec2.writeInt(buffer, offset + 48, this.bitmap != null ? offBmi + headerSize : 0);
        ByteCodec2.writeInt(buffer, offset + 52, bitsSize);
        ByteCodec2.writeInt(buffer, offset + 56, this.usage);
        ByteCodec2.writeInt(buffer, offset + 60, this.rasterOperation);
        ByteCodec2.writeInt(buffer, offset + 64, this.destination.width);
        ByteCodec2.writeInt(buffer, offset + 68, this.destination.height);
        int end = offset + FIXED_SIZE;
        // Answers the offset just past the last byte written.
        return this.bitmap != null ? this.bitmap.copyBytesInto(buffer, end) : end;
    }

    @Override
    public int getBodySize() {
        return FIXED_SIZE + (this.bitmap != null ? this.bitmap.getLength() : 0);
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        IntRect d = this.destination;
        // With no bitmap, the destination is turned into one with non-negative size. For example,
        // x 100 with width -30 becomes x 70 with width 30. With a bitmap, the signed size is
        // passed on as it is.
        IntRect destination = this.bitmap != null ? d : new IntRect(d.width < 0 ? d.x + d.width : d.x, d.height < 0 ? d.y + d.height : d.y, Math.abs(d.width), Math.abs(d.height));
        processor.drawOperator(this.rasterOperation, RasterImage.fromBuffer(this.bitmap != null ? this.bitmap.image : null),
                destination, this.source);
        super.visit(processor, context, index);
    }

    private static boolean isWithin(byte[] data, long start, long length) {
        // Uses long arithmetic so that start + length cannot overflow, and rejects negative starts
        // and lengths.
        return start >= 0 && length >= 0 && start + length <= data.length;
    }
}
