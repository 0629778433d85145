/*
 * Parses a fixed-layout record from a stream. readFrom wraps the source in an InputReader and
 * pulls 32-bit and 16-bit values in one fixed sequence, storing each in a field. The statement
 * order is the record layout, so moving a read shifts which bytes land in every later field.
 */
package com.spire.pdf.packages;

public class FontHeader {
    private long created;
    private long modified;
    public UInt32 xMin;
    private UInt32 yMin;
    private ShortValue indexToLocFormat;
    private ShortValue glyphDataFormat;
    private ShortValue fontDirectionHint;
    private ShortValue macStyle;
    private ShortValue magicNumber;
    private ShortValue unitsPerEm;
    private ShortValue checksumAdjust;
    private ShortValue lowestRecPpem;
    private ShortValue flags;
    private long[] fontRevision = new long[2];
    private ShortValue xMax;
    private ShortValue yMax;
    private long[] reserved = new long[2];

    public void readFrom(InputSource stream) throws Exception {
        InputReader reader = new InputReader(stream);

        // These readInt results go into long fields without masking, so a value with its top bit
        // set stays negative after widening, unlike the masked reads below.
        this.created = reader.readInt();
        this.modified = reader.readInt();

        // Masking with 0xFFFFFFFFL gives the unsigned 32-bit value before ofSwappedBytes sees it;
        // for example, a read of -1 becomes 4294967295.
        this.xMin = UInt32.ofSwappedBytes(reader.readInt() & 0xFFFFFFFFL);
        this.yMin = UInt32.ofSwappedBytes(reader.readInt() & 0xFFFFFFFFL);

        // Each 16-bit read is masked with 0xFFFF, so ShortValue.fromInt always receives 0 to
        // 65535; for example, a read of -2 becomes 65534.
        this.indexToLocFormat = ShortValue.fromInt(reader.readShort() & 0xFFFF);
        this.glyphDataFormat = ShortValue.fromInt(reader.readShort() & 0xFFFF);

        for (int i = 0; i < fontRevision.length; i++) {
            fontRevision[i] = reader.readInt();
        }

        for (int i = 0; i < reserved.length; i++) {
            reserved[i] = reader.readInt();
        }
        this.fontDirectionHint = ShortValue.fromInt(reader.readShort() & 0xFFFF);

        this.xMax = ShortValue.fromInt(reader.readShort() & 0xFFFF);
        this.yMax = ShortValue.fromInt(reader.readShort() & 0xFFFF);
        this.magicNumber = ShortValue.fromInt(reader.readShort() & 0xFFFF);

        this.flags = ShortValue.fromInt(reader.readShort() & 0xFFFF);
        this.unitsPerEm = ShortValue.fromInt(reader.readShort() & 0xFFFF);

        this.macStyle = ShortValue.fromInt(reader.readShort() & 0xFFFF);

        this.checksumAdjust = ShortValue.fromInt(reader.readShort() & 0xFFFF);
        this.lowestRecPpem = ShortValue.fromInt(reader.readShort() & 0xFFFF);
    }

}
