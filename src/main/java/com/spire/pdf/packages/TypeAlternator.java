/*
 * Registers 32 decoded names with the long values 0 through 31 in the TypeMapBase it extends. The
 * class is final and does all its work in the constructor.
 */
package com.spire.pdf.packages;

public final class TypeAlternator extends TypeMapBase {
    
    /**
     * Both Class arguments go to the TypeMapBase constructor before any value is added, so the
     * base is ready when the first addValue call runs.
     */
    public TypeAlternator(final Class ctrl, final Class ctrl1) {
        super(ctrl, ctrl1);
        // Names alternate between the two decoders: even values take theirs from TextCodecAlt, odd
        // values from NameDecoder. Each value is one more than the last, so the 32 values 0 to 31
        // exactly fill five bits (2^5 = 32).
        this.addValue(TextCodecAlt.decodeString(""), 0L);
        this.addValue(NameDecoder.decodeString(""), 1L);
        this.addValue(TextCodecAlt.decodeString(""), 2L);
        this.addValue(NameDecoder.decodeString(""), 3L);
        this.addValue(TextCodecAlt.decodeString(""), 4L);
        this.addValue(NameDecoder.decodeString(""), 5L);
        this.addValue(TextCodecAlt.decodeString(""), 6L);
        this.addValue(NameDecoder.decodeString(""), 7L);
        this.addValue(TextCodecAlt.decodeString(""), 8L);
        this.addValue(NameDecoder.decodeString(""), 9L);
        this.addValue(TextCodecAlt.decodeString(""), 10L);
        this.addValue(NameDecoder.decodeString(""), 11L);
        this.addValue(TextCodecAlt.decodeString(""), 12L);
        this.addValue(NameDecoder.decodeString(""), 13L);
        this.addValue(TextCodecAlt.decodeString(""), 14L);
        this.addValue(NameDecoder.decodeString(""), 15L);
        this.addValue(TextCodecAlt.decodeString(""), 16L);
        this.addValue(NameDecoder.decodeString(""), 17L);
        this.addValue(TextCodecAlt.decodeString(""), 18L);
        this.addValue(NameDecoder.decodeString(""), 19L);
        this.addValue(TextCodecAlt.decodeString(""), 20L);
        this.addValue(NameDecoder.decodeString(""), 21L);
        this.addValue(TextCodecAlt.decodeString(""), 22L);
        this.addValue(NameDecoder.decodeString(""), 23L);
        this.addValue(TextCodecAlt.decodeString(""), 24L);
        this.addValue(NameDecoder.decodeString(""), 25L);
        this.addValue(TextCodecAlt.decodeString(""), 26L);
        this.addValue(NameDecoder.decodeString(""), 27L);
        this.addValue(TextCodecAlt.decodeString(""), 28L);
        this.addValue(NameDecoder.decodeString(""), 29L);
        this.addValue(TextCodecAlt.decodeString(""), 30L);
        this.addValue(NameDecoder.decodeString(""), 31L);
    }
}
