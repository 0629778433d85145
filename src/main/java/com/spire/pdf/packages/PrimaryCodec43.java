package com.spire.pdf.packages;

/** The short datatype of an XML schema: a whole number held as a Short. */
public class PrimaryCodec43 extends PrimaryCodec42 {
    @Override
    public RuntimeType2 getResultType() {
        return TypeUtil.getRuntimeType(short.class);
    }

    @Override
    protected Object parse(String text) {
        return Short.valueOf(Short.parseShort(text));
    }

    @Override
    public int getPriority() {
        return 45;
    }
}
