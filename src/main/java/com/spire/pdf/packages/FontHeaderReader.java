/*
 * Reads a header of fixed positions from the sequence inherited from AbstractRangeSource, and each
 * accessor returns one position. Positions 0, 1 and 3 to 9 are read through readIntAt, while
 * position 2 alone is read as an unsigned short.
 */
package com.spire.pdf.packages;

public class FontHeaderReader extends AbstractRangeSource {
    public static final int HEADER_LENGTH = 12;

    public FontHeaderReader(AnnotationSettings segment, AnnotationSettings offset) {
        super(segment, offset);
    }

    public int readVersion() {
        // The shift gives position 2, which lies between readMajor's 1 and readCount's 3.
        return this.sequence.readUnsignedShort(1 << 1);
    }

    public int readChecksum() {
        return this.sequence.readIntAt(6);
    }

    public int readFlags() {
        return this.sequence.readIntAt(7);
    }

    public int readLength() {
        return this.sequence.readIntAt(9);
    }

    public int readType() {
        return this.sequence.readIntAt(5);
    }

    public int readMagic() {
        return this.sequence.readIntAt(0);
    }

    public int readMajor() {
        return this.sequence.readIntAt(1);
    }

    public int readCount() {
        return this.sequence.readIntAt(3);
    }

    public int readOffset() {
        return this.sequence.readIntAt(4);
    }

    public int readExtra() {
        return this.sequence.readIntAt(8);
    }
}
