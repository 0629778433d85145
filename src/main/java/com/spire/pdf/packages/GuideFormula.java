package com.spire.pdf.packages;

/**
 * One guide formula of a shape's geometry (SG, MS-ODRAW): its operation and the flags that tell
 * which parameters name other guides or adjust values, in 16 bits, then its three 16-bit
 * parameters; 8 bytes in all.
 */
public class GuideFormula extends PdfNodeEncoder {
    private int operation;
    private int param1;
    private int param2;
    private int param3;

    @Override
    public void write(PdfDataWriter writer) {
        writer.writeShort(operation);
        writer.writeShort(param1);
        writer.writeShort(param2);
        writer.writeShort(param3);
    }

    @Override
    public void read(InputReader reader) {
        operation = reader.readShort() & 0xFFFF;
        param1 = reader.readShort() & 0xFFFF;
        param2 = reader.readShort() & 0xFFFF;
        param3 = reader.readShort() & 0xFFFF;
    }
}
