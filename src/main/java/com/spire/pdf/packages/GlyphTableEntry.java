package com.spire.pdf.packages;

/**
 * Node that holds a single 22-bit value.
 */
public class GlyphTableEntry extends PdfNodeEncoder {

    private int value;

    public void setValue(int value) {
        this.value = value;
    }


    /**
     * Override the writing of the node data
     */
    public void writeTo(PdfDataWriter writer) {
        write(writer);
    }

    @Override
    public void write(PdfDataWriter _writer) {
        _writer.writeInt(getValue());


    }

    /**
     * And the loading of the node data. Only the low 22 bits are kept.
     */
    @Override
    public void read(InputReader _reader) {
        setValue(_reader.readInt() & 0x3fffff);

    }

    public int getValue() {
        return value;
    }

    /** The value as the index of a 512-byte block. */
    public int getBlockIndex() {
        return getValue();
    }

    public void setBlockIndex(int blockIndex) {
        setValue(blockIndex);
    }
}
