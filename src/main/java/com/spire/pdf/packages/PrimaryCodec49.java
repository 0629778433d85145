package com.spire.pdf.packages;

/** The unsignedByte datatype of an XML schema: a whole number held as a Short from 0 to 255. */
public class PrimaryCodec49 extends PrimaryCodec42 {
    @Override
    public RuntimeType2 getResultType() {
        return TypeUtil.getRuntimeType(short.class);
    }

    @Override
    protected Object parse(String text) {
        short value = Short.parseShort(text);
        if (value < 0 || value > 0xFF) {
            throw new NumberFormatException("Value out of range for unsignedByte: " + text);
        }
        return Short.valueOf(value);
    }

    @Override
    public int getPriority() {
        return 51;
    }
}
