package com.spire.pdf.packages;

/** The IDREF datatype of an XML schema: a name without colon (NCName), tokenized as IDREF. */
public class PrimaryCodec34 extends StringTypeHandler {
    @Override
    public int getDecodedLength() {
        return 2;
    }

    @Override
    public int getOptions() {
        return 38;
    }
}
