package com.spire.pdf.packages;

/**
 * A drawing rule record of a solver container (record type 0xF017): its header, then the rule's
 * id and the id of the shape the rule applies to, each an unsigned 32-bit value.
 */
public class ResourceBox extends PdfNodeEncoder {
    private PackedHeader sink = new PackedHeader();
    private long ruleId;
    private long shapeId;

    public PackedHeader getSink() {
        return sink;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        this.getSink().accept(writer);
        BinaryUtils.writeInt(writer, this.ruleId);
        BinaryUtils.writeInt(writer, this.shapeId);
    }

    @Override
    public void doEncode(InputReader reader) {
        this.getSink().encode(reader);
        this.ruleId = BinaryUtils.readUnsignedInt(reader);
        this.shapeId = BinaryUtils.readUnsignedInt(reader);
    }
}
