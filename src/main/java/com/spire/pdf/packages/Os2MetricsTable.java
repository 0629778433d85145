package com.spire.pdf.packages;

/**
 * The fields of a font's "OS/2" table that an embedded font's header repeats: the weight class,
 * the embedding permissions (fsType), the PANOSE classification, the Unicode and code-page range
 * bits and the selection flags (fsSelection), read big-endian out of the table's bytes, which
 * the table keeps to give back when the font is written.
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

    /** The table's bytes as read: the fields of a version 1 table, 86 bytes. */
    private byte[] table;

    /** Reads the table from where the source stands (a version 1 table or later, 86 bytes). */
    public void readFrom(InputSource source) throws Exception {
        InputReader reader = new InputReader(source);
        this.table = reader.readBytes(86);
        this.offsetB = ushortAt(4);   // usWeightClass
        this.count = ushortAt(8);     // fsType
        System.arraycopy(this.table, 32, this.digest, 0, 10);
        for (int i = 0; i < 4; i++) {
            this.valuesA[i] = uint32At(42 + 4 * i);
        }
        this.flags = ushortAt(62);    // fsSelection
        for (int i = 0; i < 2; i++) {
            this.valuesB[i] = uint32At(78 + 4 * i);
        }
    }

    /** The big-endian 16-bit field at the offset. */
    private int uint16At(int offset) {
        return (this.table[offset] & 0xFF) << 8 | (this.table[offset + 1] & 0xFF);
    }

    /** The big-endian 16-bit field at the offset, handed to ShortValue as a little-endian reader gives it. */
    private ShortValue ushortAt(int offset) {
        return ShortValue.of((this.table[offset] & 0xFF) | (this.table[offset + 1] & 0xFF) << 8);
    }

    /** The big-endian 32-bit field at the offset. */
    private UInt32Value uint32At(int offset) {
        long littleEndian = (this.table[offset] & 0xFFL) | (this.table[offset + 1] & 0xFFL) << 8
                | (this.table[offset + 2] & 0xFFL) << 16 | (this.table[offset + 3] & 0xFFL) << 24;
        return UInt32Value.ofSwappedBytes(littleEndian);
    }

    /**
     * The table as a font file holds it: the fields read, as a version 1 table (a later version's
     * further fields are not kept); null for a table not read.
     */
    public byte[] toBytes() {
        if (this.table == null) {
            return null;
        }
        byte[] bytes = this.table.clone();
        if (uint16At(0) > 1) {
            bytes[0] = 0;
            bytes[1] = 1;
        }
        return bytes;
    }
}
