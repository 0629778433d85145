/*
 * writeTables writes four sections that all follow the same pattern: the 16-bit headerLimit, a
 * 16-bit length, one prefix byte, then two byte arrays, the first written with flag 1 and the
 * second with flag 0. The sections use 31 with prefixA and the codes arrays, then 181 with prefixB
 * and the lengths arrays, then 31 with prefixC, then 181 with prefixD. For example, the second
 * section writes 0xFFC4, 181 and 16, then lengthsA and lengthsB.
 */
package com.spire.pdf.packages;

public class TableEncoder2 {
    /**
     * 65476 is 0xFFC4; it fits in 16 bits, so the 65535 mask leaves it unchanged.
     */
    private int headerLimit = 65476;
    private int codeBase = 418;
    /**
     * Each prefix byte goes out right before its section's array pair, in the order A, B, C, D.
     */
    private byte prefixA = 0;
    private byte[] codesA = HuffmanTables.dcLuminanceBits;
    private byte[] codesB = HuffmanTables.dcLuminanceValues;
    private byte prefixB = 16;
    private byte[] lengthsA = HuffmanTables.acLuminanceBits;
    private byte[] lengthsB = HuffmanTables.acLuminanceValues;
    private byte prefixC = 1;
    private byte[] codesC = HuffmanTables.dcChrominanceBits;
    private byte[] codesD = HuffmanTables.dcChrominanceValues;
    private byte prefixD = 17;

    private byte[] lengthsC = HuffmanTables.acChrominanceBits;
    private byte[] lengthsD = HuffmanTables.acChrominanceValues;

    public void writeTables(PdfDataWriter pdfDataWriter) throws Exception {
        StringTable.writeShort(pdfDataWriter, this.headerLimit & 65535);
        StringTable.writeShort(pdfDataWriter, 31);
        pdfDataWriter.writeByte(this.prefixA);
        StringTable.writeArray(pdfDataWriter, this.codesA, 1);
        StringTable.writeArray(pdfDataWriter, this.codesB, 0);
        StringTable.writeShort(pdfDataWriter, this.headerLimit & 65535);
        StringTable.writeShort(pdfDataWriter, 181);
        pdfDataWriter.writeByte(this.prefixB);
        StringTable.writeArray(pdfDataWriter, this.lengthsA, 1);
        StringTable.writeArray(pdfDataWriter, this.lengthsB, 0);
        StringTable.writeShort(pdfDataWriter, this.headerLimit & 65535);
        StringTable.writeShort(pdfDataWriter, 31);
        pdfDataWriter.writeByte(this.prefixC);
        StringTable.writeArray(pdfDataWriter, this.codesC, 1);
        StringTable.writeArray(pdfDataWriter, this.codesD, 0);
        StringTable.writeShort(pdfDataWriter, this.headerLimit & 65535);
        StringTable.writeShort(pdfDataWriter, 181);
        pdfDataWriter.writeByte(this.prefixD);
        StringTable.writeArray(pdfDataWriter, this.lengthsC, 1);
        StringTable.writeArray(pdfDataWriter, this.lengthsD, 0);
    }

}
