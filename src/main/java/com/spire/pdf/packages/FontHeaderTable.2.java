package com.spire.pdf.packages;

/**
 * Describes the 'head' table of a TTF/OTF font.
 */
public class FontHeaderTable {
    private long version, fontRevision;
    public UInt32Value checksumAdjustment;
    private UInt32Value magicNumber;
    private ShortValue flags;
    private ShortValue unitsPerEm;
    private long[] created = new long[2];
    private long[] modified = new long[2];
    private ShortValue xMin, yMin, xMax, yMax;
    private ShortValue macStyle;
    private ShortValue lowestRecPpem;
    private ShortValue fontDirectionHint;
    private ShortValue indexToLocFormat;
    private ShortValue glyphDataFormat;

    private FontHeaderTable() {
    }

    public FontHeaderTable(FontFile font) {
        this();
    }

    public void read(InputSource r) throws Exception {
        InputReader inputReader = new InputReader(r);
        version = inputReader.readUInt32();
        fontRevision = inputReader.readUInt32();
        checksumAdjustment = UInt32Value.ofSwappedBytes(inputReader.readUInt32() & 0xffffffffL);
        magicNumber = UInt32Value.ofSwappedBytes(inputReader.readUInt32() & 0xffffffffL);
        flags = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        unitsPerEm = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        for (int i = 0; i < created.length; i++) created[i] = inputReader.readUInt32();
        for (int j = 0; j < modified.length; j++) modified[j] = inputReader.readUInt32();
        xMin = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        yMin = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        xMax = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        yMax = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        macStyle = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        lowestRecPpem = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        fontDirectionHint = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        indexToLocFormat = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        glyphDataFormat = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
    }
}
