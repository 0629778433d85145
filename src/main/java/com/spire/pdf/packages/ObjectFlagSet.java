/*
 * Registers names against long values for an enum converter. The nonzero values are single bits
 * 14, 26, 27, 28 and 30, plus bit 31 sign-extended.
 */
package com.spire.pdf.packages;

public final class ObjectFlagSet
        extends FlagEnumConverter {

    public ObjectFlagSet(Class owner, Class enumeratorClass) {
        super(owner, enumeratorClass);

        this.put("", 0L);
        this.put(AbstractChunkEncoder.decodeXorString(""), 16384L);
        this.put(SignerBuilder.decodeString(""), 67108864L);
        this.put(AbstractChunkEncoder.decodeXorString(""), 134217728L);
        this.put(SignerBuilder.decodeString(""), 268435456L);
        this.put(AbstractChunkEncoder.decodeXorString(""), 1073741824L);
        // -2147483648L is the int sign bit widened to long, so its upper 32 bits are set as well.
        this.put(SignerBuilder.decodeString(""), -2147483648L);
    }
}
