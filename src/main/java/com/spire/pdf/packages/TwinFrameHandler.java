/*
 * Pairs two EmptyListCodec parts that write and read in the same order, first then second;
 * changing either order would misalign the stream. Both start as fresh instances, which the
 * setters can replace.
 */
package com.spire.pdf.packages;

public class TwinFrameHandler extends PdfNodeEncoder {
    private EmptyListCodec first = new EmptyListCodec();
    private EmptyListCodec second = new EmptyListCodec();
    public void setSecond(EmptyListCodec value) {
        this.second = value;
    }
    @Override
    public void write(PdfDataWriter writer) {
        this.first.accept(writer);
        this.second.accept(writer);
    }
    public void setFirst(EmptyListCodec value) {
        this.first = value;
    }
    @Override
    public void read(InputReader reader) {
        this.first.encode(reader);
        this.second.encode(reader);
    }
    public EmptyListCodec getSecond() {
        return this.second;
    }
    public EmptyListCodec getFirst() {
        return this.first;
    }
}
