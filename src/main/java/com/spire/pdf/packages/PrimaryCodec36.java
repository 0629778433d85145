package com.spire.pdf.packages;

/** The ENTITY datatype of an XML schema: a name without colon (NCName), tokenized as ENTITY. */
public class PrimaryCodec36 extends StringTypeHandler {
    @Override
    public int getDecodedLength() {
        return 4;
    }

    @Override
    public int getOptions() {
        return 39;
    }
}
