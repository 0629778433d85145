/*
 * Pairs a ShapePropertyId header with a long value for binary serialization. writeTo emits the
 * header and then the value through BinaryUtils.writeInt. readFrom decodes the header and then
 * reads an unsigned int into value. A failure in the value step is printed and swallowed, so a
 * failed read leaves value unchanged.
 */
package com.spire.pdf.packages;

public class EncodedRecord extends PdfNodeEncoder {
    private ShapePropertyId handler;
    private long value;

    public EncodedRecord() {
        this.handler = new ShapePropertyId();
    }
    
    /**
     * b1 becomes the header code, b2 the enabled flag and b3 the complex flag. The default
     * constructor leaves all three as the new handler sets them and value at 0.
     */
    public EncodedRecord(long value, int b1, boolean b2, boolean b3) {
        this.handler = new ShapePropertyId();
        this.value = value;
        this.handler.setCode(b1);
        this.handler.setEnabled(b2);
        this.handler.setComplex(b3);
    }
    
    public void setHandler(ShapePropertyId handler) {
        this.handler = handler;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
    
    @Override
    public void writeTo(PdfDataWriter writer) {
        getHandler().accept(writer);
        try {
            BinaryUtils.writeInt(writer, this.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readFrom(InputReader reader) {
        getHandler().encode(reader);
        try {
            setValue(BinaryUtils.readUnsignedInt(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public ShapePropertyId getHandler() {
        return this.handler;
    }
}
