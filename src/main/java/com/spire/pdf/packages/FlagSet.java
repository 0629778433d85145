/*
 * Registers five flag values with the inherited converter for the given enum and flag classes: 0,
 * 1, 2, 4 and 134217728, which is 2 to the 27th.
 */
package com.spire.pdf.packages;

public final class FlagSet extends FlagEnumConverter {
    public FlagSet(Class _enumClass, Class _flagClass) {
        super(_enumClass, _flagClass);

        put("", 0L);
        put (FixedByteArrayOutputStream.decryptString(""), 1L);
        put (StringDecoderC.decode(""), 2L);
        put (FixedByteArrayOutputStream.decryptString(""), 4L);
        put (StringDecoderC.decode(""), 134217728L);
    }
}
