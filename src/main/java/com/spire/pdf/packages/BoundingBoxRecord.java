/*
 * Reads one fixed-layout record from an InputReader, checks it against its stored XOR checksum,
 * then exposes the box edges as a rectangle, a positive-size test and a layer. The read order in
 * readFrom defines the layout: a long, six shorts, a long, then the checksum short. Until readFrom
 * runs, every field is zero.
 */
package com.spire.pdf.packages;

@Alias
public class BoundingBoxRecord {
    private short bottom;
    private short checksum;
    private short flags;
    private short layer;
    private short left;
    private short right;
    private long signature;
    private short top;
    private long trailer;

    // the XOR of all 16-bit words must equal the stored checksum
    private void verifyChecksum() {
        // Only the low 32 bits of signature and trailer take part, each split into two 16-bit
        // halves; a signature of 0x12345678 contributes 0x5678 ^ 0x1234.
        short shortValue = (short) ((((((((((((((((0 ^ ((short) (((long) this.signature) & 65535))) ^ ((short) ((((long) this.signature) & 4294901760L) >> 16))) ^ this.flags) ^ this.left) ^ this.bottom) ^ this.right) ^ this.top) ^ this.layer) ^ ((short) (((long) this.trailer) & 65535))) ^ ((short) ((((long) this.trailer) & 4294901760L) >> 16))) & 65535) & 65535) & 65535) & 65535) & 65535) & 65535);
        short s = this.checksum;
        if (shortValue != s) {
            throw new IllegalStateException(JpegBlock.decode(""));
        }
    }

    @Alias
    public boolean hasPositiveSize() {
        return this.right - this.left > 0 && this.top - this.bottom > 0;
    }

    @Alias
    public void readFrom(InputReader inputReader) {
        this.signature = inputReader.readLong();
        this.flags = inputReader.readShort();
        this.left = inputReader.readShort();
        this.bottom = inputReader.readShort();
        this.right = inputReader.readShort();
        this.top = inputReader.readShort();
        this.layer = inputReader.readShort();
        this.trailer = inputReader.readLong();
        this.checksum = inputReader.readShort();
        // On a mismatch the exception leaves the newly read values in place.
        verifyChecksum();
    }

    @Alias
    public PdfRectangle2 toRectangle() {
        // Left 10, bottom 20, right 110, top 70 gives origin (10, 20), width 100, height 50.
        return new PdfRectangle2(this.left, this.bottom, this.right - this.left, this.top - this.bottom);
    }

    @Alias
    public int getLayer() {
        return this.layer;
    }
}
