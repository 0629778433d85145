package com.spire.pdf.packages;

/** The unsignedShort datatype of an XML schema: a whole number held as a Integer from 0 to 65535. */
public class PrimaryCodec48 extends PrimaryCodec42 {
    @Override
    public RuntimeType2 getResultType() {
        return TypeUtil.getRuntimeType(int.class);
    }

    @Override
    protected Object parse(String text) {
        int value = Integer.parseInt(text);
        if (value < 0 || value > 0xFFFF) {
            throw new NumberFormatException("Value out of range for unsignedShort: " + text);
        }
        return Integer.valueOf(value);
    }

    @Override
    public int getPriority() {
        return 50;
    }
}
