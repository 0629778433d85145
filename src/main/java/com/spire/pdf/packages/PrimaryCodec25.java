package com.spire.pdf.packages;

/** The NOTATION datatype of an XML schema: a qualified name that names a notation. */
public class PrimaryCodec25 extends PrimaryCodec24 {
    @Override
    public int getDecodedLength() {
        return 8;
    }

    @Override
    public int getOptions() {
        return 30;
    }
}
