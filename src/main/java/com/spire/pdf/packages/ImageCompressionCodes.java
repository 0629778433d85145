/*
 * Builds a fixed table that pairs text names with numeric codes: the constructor passes its two
 * class arguments to the base map, then registers each pair in turn. Most names come from one of
 * two string decoders, and the codes run from 1 to 8 plus a set of larger hexadecimal values.
 */
package com.spire.pdf.packages;

public final class ImageCompressionCodes extends TypeMapBase{
    public ImageCompressionCodes(Class ot, Class dt){
        super(ot, dt);
        register("", 1L);
        register(XorStringDecoder2.decode(""), 2L);
        register(CodecNameB.decodeString(""), 3L);
        register(XorStringDecoder2.decode(""), 4L);
        register(CodecNameB.decodeString(""), 5L);
        register(XorStringDecoder2.decode(""), 6L);
        register(CodecNameB.decodeString(""), 7L);
        register("", 0x7ffeL);
        register(XorStringDecoder2.decode(""), 0x8003L);
        register(CodecNameB.decodeString(""), 0x8005L);
        register(XorStringDecoder2.decode(""), 0x8029L);
        register(CodecNameB.decodeString(""), 0x807fL);
        register(XorStringDecoder2.decode(""), 0x8080L);
        register(CodecNameB.decodeString(""), 0x8081L);
        register(XorStringDecoder2.decode(""), 0x8082L);
        register(CodecNameB.decodeString(""), 0x808cL);
        register(XorStringDecoder2.decode(""), 0x808dL);
        register(CodecNameB.decodeString(""), 0x80b2L);
        register(XorStringDecoder2.decode(""), 8L);
        register(CodecNameB.decodeString(""), 0x80b3L);
        register(XorStringDecoder2.decode(""), 0x8765L);
        register(CodecNameB.decodeString(""), 0x8774L);
        register(XorStringDecoder2.decode(""), 0x8775L);
        register(CodecNameB.decodeString(""), 0x8798L);
    }


    /**
     * Public, so more name/code pairs can be added after construction; each call is forwarded
     * unchanged to the base class's addValue.
     */
    public void register(String name, long value) {
        addValue(name, value);
    }
}
