package com.spire.pdf.packages;

/** The byte datatype of an XML schema: a whole number held as a Byte. */
public class PrimaryCodec44 extends PrimaryCodec42 {
    @Override
    public RuntimeType2 getResultType() {
        return TypeUtil.getRuntimeType(byte.class);
    }

    @Override
    protected Object parse(String text) {
        return Byte.valueOf(Byte.parseByte(text));
    }

    @Override
    public int getPriority() {
        return 46;
    }
}
