package com.spire.pdf.packages;

public class FontHeaderReader extends AbstractRangeSource {
    public static final int HEADER_LENGTH = 12;

    public FontHeaderReader(AnnotationSettings segment, AnnotationSettings offset) {
        super(segment, offset);
    }

    public int readVersion() {
        return this.reader.readUnsignedShort(1 << 1);
    }

    public int readChecksum() {
        return this.reader.readIntAt(6);
    }

    public int readFlags() {
        return this.reader.readIntAt(7);
    }

    public int readLength() {
        return this.reader.readIntAt(9);
    }

    public int readType() {
        return this.reader.readIntAt(5);
    }

    public int readMagic() {
        return this.reader.readIntAt(0);
    }

    public int readMajor() {
        return this.reader.readIntAt(1);
    }

    public int readCount() {
        return this.reader.readIntAt(3);
    }

    public int readOffset() {
        return this.reader.readIntAt(4);
    }

    public int readExtra() {
        return this.reader.readIntAt(8);
    }
}
