package com.spire.pdf.packages;

public final class SmallTypeMap extends TypeMapBase {
    public SmallTypeMap(Class tClass, Class sClass){
        super(tClass, sClass);
        addEntry(StringDecoderC5.decodeString(""), 0L);
        addEntry(NameDecoder.decode(""), 1L);
        addEntry(StringDecoderC5.decodeString(""), 2L);
    }
}
