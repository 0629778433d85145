package com.spire.pdf.packages;

/**
 * The identifier of a drawing shape's property as a property table writes it, in 16 bits: the
 * property number in the low 14 bits, then whether the value names a picture and whether complex
 * data for the property follows the table. The node that reads and writes that complex data is
 * set once the property number tells its kind.
 */
public class ShapePropertyId extends PdfNodeEncoder {
    private int code;
    private boolean enabled;
    private boolean complex;
    private PdfNodeEncoder data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether complex data for the property follows the table. */
    public boolean isComplex() {
        return complex;
    }

    public void setComplex(boolean complex) {
        this.complex = complex;
    }

    /** The node that reads and writes the property's complex data. */
    public PdfNodeEncoder getData() {
        return data;
    }

    public void setParser(PdfNodeEncoder data) {
        this.data = data;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        int bits = (code & 0x3FFF) | (enabled ? 0x4000 : 0) | (complex ? 0x8000 : 0);
        writer.writeShortLE((short) bits);
    }

    @Override
    public void doEncode(InputReader reader) {
        int bits = reader.readShort() & 0xFFFF;
        this.code = bits & 0x3FFF;
        this.enabled = (bits & 0x4000) != 0;
        this.complex = (bits & 0x8000) != 0;
    }
}
