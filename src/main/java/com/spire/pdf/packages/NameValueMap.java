/*
 * Builds a fixed type map whose constructor registers string keys against long values. The keys
 * are taken in turn from SecondaryStringDecoder.decode and ByteVector.decodeText.
 */
package com.spire.pdf.packages;

public final class NameValueMap extends TypeMapBase {

    public NameValueMap(Class keyType, Class valueType) {
        super(keyType, valueType);

        // Mappings are added in this order and mix TypeCodes2 constants with long literals. The
        // value 0 is given to three separate keys, so a value does not pick out a single key.
        addMapping(SecondaryStringDecoder.decode(""), TypeCodes2.ZERO);
        addMapping(ByteVector.decodeText(""), TypeCodes2.ONE);
        addMapping(SecondaryStringDecoder.decode(""), TypeCodes2.TWO);
        addMapping(ByteVector.decodeText(""), 3L);
        addMapping(SecondaryStringDecoder.decode(""), 6L);
        addMapping(ByteVector.decodeText(""), 12L);
        addMapping(SecondaryStringDecoder.decode(""), 17L);
        addMapping(ByteVector.decodeText(""), 22L);
        addMapping(SecondaryStringDecoder.decode(""), 41L);
        addMapping(ByteVector.decodeText(""), 77L);
        addMapping(SecondaryStringDecoder.decode(""), 255L);
        addMapping(ByteVector.decodeText(""), 0L);
        addMapping(SecondaryStringDecoder.decode(""), 1000L);
        addMapping(ByteVector.decodeText(""), 1256L);
        addMapping(SecondaryStringDecoder.decode(""), 1257L);
        addMapping("", -1L);
        addMapping(ByteVector.decodeText(""), 4L);
        addMapping(SecondaryStringDecoder.decode(""), 43L);
        addMapping(ByteVector.decodeText(""), 44L);
        addMapping(SecondaryStringDecoder.decode(""), 50L);
        addMapping(ByteVector.decodeText(""), 51L);
        addMapping(SecondaryStringDecoder.decode(""), 58L);
        addMapping(ByteVector.decodeText(""), 59L);
        addMapping(SecondaryStringDecoder.decode(""), 60L);
        addMapping(ByteVector.decodeText(""), 0L);
    }
}
