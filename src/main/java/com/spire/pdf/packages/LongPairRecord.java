/*
 * Record of two unsigned 32-bit values, written and read with start first and then end.
 */
package com.spire.pdf.packages;

public class LongPairRecord extends PdfNodeEncoder {
    private long end;
    private long start;

    @Override // com.spire.pdf.packages.PdfNodeEncoder
    public void write(PdfDataWriter writer) {
        // Each field has its own try block, so if start fails the error is printed and end is
        // still processed. A field that fails on read keeps its previous value.
        try {
            BinaryUtils.writeInt(writer, this.start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BinaryUtils.writeInt(writer, this.end);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override // com.spire.pdf.packages.PdfNodeEncoder
    public void read(InputReader reader) {
        try {
            this.start = BinaryUtils.readUnsignedInt(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.end = BinaryUtils.readUnsignedInt(reader);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
