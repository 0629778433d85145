package com.spire.pdf.packages;

/** The ID datatype of an XML schema: a name without colon (NCName), tokenized as ID. */
public class PrimaryCodec33 extends StringTypeHandler {
    @Override
    public int getDecodedLength() {
        return 1;
    }

    @Override
    public int getOptions() {
        return 37;
    }
}
