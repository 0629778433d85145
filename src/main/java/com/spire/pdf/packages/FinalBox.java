package com.spire.pdf.packages;

/**
 * The solver container of an Office drawing (record type 0xF005, OfficeArtSolverContainer), the
 * last record of a drawing container: the rules that keep connectors, arcs and callouts attached
 * to their shapes, as many as the instance field of its header says. The rules are kept as read
 * and written back unchanged.
 */
public class FinalBox extends PdfNodeEncoder {
    /** The number of rules, kept in the header's instance field. */
    private short ruleCount;
    /** The rule records, one after another. */
    private byte[] rules = new byte[0];

    public static Box newHeader() {
        Box header = new Box();
        header.setVersion((short) 15);
        header.setRecordType(0xF005);
        return header;
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        PackedHeader header = newHeader().toPackedHeader();
        header.setMidBits(this.ruleCount);
        header.setExtra(this.rules.length);
        header.write(writer);
        writer.writeBytes(this.rules);
    }

    @Override
    public void readFrom(InputReader reader) {
        PackedHeader header = new PackedHeader();
        header.readFrom(reader);
        this.ruleCount = header.getMidBits();
        this.rules = reader.readBytes((int) header.getExtra());
    }
}
