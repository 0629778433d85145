/*
 * Writes and reads a fixed 22-byte header record. The record holds a 32-bit signature, a zero
 * word, four 16-bit rectangle edges, a 16-bit timeout, a zero 32-bit field and a 16-bit XOR
 * checksum. encode fills a caller's buffer from the public fields. decode checks the signature and
 * the checksum, fills the fields back, and turns negative extents into the flipped flags.
 */
package com.spire.pdf.packages;

public final class CodedHeader {
    public IntRect bounds;
    public short timeoutMinutes;
    /**
     * Only decode sets these, when the stored rectangle had a negative width or height; encode
     * never reads them.
     */
    public boolean flippedX = false;
    public boolean flippedY = false;

    public int encode(byte[] bytes, int offset) {
        // header signature
        ByteCodec2.writeInt32(bytes, offset, -1698247209);
        ByteCodec2.writeInt16(bytes, offset += 4, (short) 0);
        offset += 2;
        // Edges are cut to 16 bits, so coordinates outside the short range wrap around; the right
        // and bottom edges are stored, not the width and height.
        short left = (short) this.bounds.x;
        short top = (short) this.bounds.y;
        short right = (short) (this.bounds.x + this.bounds.width);
        short bottom = (short) (this.bounds.y + this.bounds.height);
        ByteCodec2.writeInt16(bytes, offset, left);
        ByteCodec2.writeInt16(bytes, offset += 2, top);
        ByteCodec2.writeInt16(bytes, offset += 2, right);
        ByteCodec2.writeInt16(bytes, offset += 2, bottom);
        ByteCodec2.writeInt16(bytes, offset += 2, this.timeoutMinutes);
        short units = this.timeoutMinutes;
        offset += 2;
        ByteCodec2.writeInt32(bytes, offset, 0);
        // checksum: XOR of all preceding 16-bit words; 22289 is the XOR of the signature words
        ByteCodec2.writeInt16(bytes, offset += 4, (short) (22289 ^ left ^ top ^ right ^ bottom ^ units));
        return offset + 2;
    }

    public int encodedSize() {
        return 22;
    }

    public int decode(byte[] bArray, int n) throws PdfException9 {
        if (ByteCodec2.readInt32(bArray, n) != -1698247209) {
            throw new PdfException9(SignedDataVerifier.decodeString(""));
        }
        // keyLow and keyHigh re-read the two halves of the signature at the same offset, so they
        // enter the checksum just as 22289 does in encode.
        short keyLow = ByteCodec2.readInt16(bArray, n);
        short keyHigh = ByteCodec2.readInt16(bArray, n += 2);
        short handle = ByteCodec2.readInt16(bArray, n += 2);
        this.bounds = ByteCodec2.readShortRect(bArray, n += 2);
        short left = ByteCodec2.readInt16(bArray, n);
        short top = ByteCodec2.readInt16(bArray, n += 2);
        short right = ByteCodec2.readInt16(bArray, n += 2);
        short bottom = ByteCodec2.readInt16(bArray, n += 2);
        n += 2;
        short checksum = (short) (keyLow ^ keyHigh ^ handle ^ left ^ top ^ right ^ bottom);
        // A negative width is normalised: for example, x=100 and width=-40 become x=60 and
        // width=40, with flippedX set.
        if (this.bounds.width < 0) {
            this.bounds.x += this.bounds.width;
            this.bounds.width = -this.bounds.width;
            this.flippedX = true;
        }
        if (this.bounds.height < 0) {
            this.bounds.y += this.bounds.height;
            this.bounds.height = -this.bounds.height;
            this.flippedY = true;
        }
        this.timeoutMinutes = ByteCodec2.readInt16(bArray, n);
        // The raw value enters the checksum before the substitution below, so a stored 0 still
        // verifies.
        checksum = (short) (checksum ^ this.timeoutMinutes);
        n += 2;
        if (this.timeoutMinutes < 1) {
            this.timeoutMinutes = 1440;
        }
        ByteCodec2.readInt32(bArray, n);
        // The reserved 32-bit field is read again as two halves so that both words enter the
        // check; a valid header XORs to zero over all eleven 16-bit words.
        short reservedLow = ByteCodec2.readInt16(bArray, n);
        short reservedHigh = ByteCodec2.readInt16(bArray, n += 2);
        n += 2;
        if ((short) (checksum ^ reservedLow ^ reservedHigh ^ ByteCodec2.readInt16(bArray, n)) != 0) {
            throw new PdfException9(BlockGroup.decodeString(""));
        }
        ByteCodec2.readInt16(bArray, n);
        return 22;
    }
}
