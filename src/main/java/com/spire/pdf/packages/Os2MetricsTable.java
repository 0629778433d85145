package com.spire.pdf.packages;

/**
 * The fields of a font's "OS/2" table that an embedded font's header repeats: the weight class,
 * the embedding permissions (fsType), the PANOSE classification, the Unicode and code-page range
 * bits and the selection flags (fsSelection). Font tables are big-endian; the reader reads
 * little-endian, so each value is turned round as it is read.
 */
public class Os2MetricsTable {
    /** The ten PANOSE bytes. */
    public byte[] digest = new byte[10];
    /** fsSelection: bit 0 italic, bit 5 bold. */
    public ShortValue flags;
    /** usWeightClass. */
    public ShortValue offsetB;
    /** fsType, the embedding permissions. */
    public ShortValue count;
    /** ulUnicodeRange1 to 4. */
    public UInt32Value[] valuesA = new UInt32Value[4];
    /** ulCodePageRange1 and 2. */
    public UInt32Value[] valuesB = new UInt32Value[2];

    public Os2MetricsTable(Object unused) {
    }

    /** Reads the table from where the source stands (a version 1 table or later, 86 bytes). */
    public void readFrom(InputSource source) throws Exception {
        InputReader reader = new InputReader(source);
        readUInt16(reader); // version
        readUInt16(reader); // xAvgCharWidth
        this.offsetB = ShortValue.of(readUInt16(reader));
        readUInt16(reader); // usWidthClass
        this.count = ShortValue.of(readUInt16(reader));
        for (int i = 0; i < 11; i++) {
            readUInt16(reader); // sub- and superscript sizes and offsets, strikeout, family class
        }
        for (int i = 0; i < 10; i++) {
            this.digest[i] = (byte) reader.readByte();
        }
        for (int i = 0; i < 4; i++) {
            this.valuesA[i] = UInt32Value.ofSwappedBytes(reader.readUInt32());
        }
        reader.readBytes(4); // achVendID
        this.flags = ShortValue.of(readUInt16(reader));
        for (int i = 0; i < 7; i++) {
            readUInt16(reader); // first and last char index, typographic and Windows metrics
        }
        for (int i = 0; i < 2; i++) {
            this.valuesB[i] = UInt32Value.ofSwappedBytes(reader.readUInt32());
        }
    }

    private static int readUInt16(InputReader reader) {
        int value = reader.readUnsignedShort();
        return ((value & 0xFF) << 8) | (value >>> 8);
    }
}
