/*
 * Registers named numeric values with the flag converter base class for the given enum and flag
 * types. The names come alternately from two string helpers. The values include the small integers
 * 0 to 7, single powers of two from 16 to 32768, and one combined value.
 */
package com.spire.pdf.packages;

public final class FieldAccessFlags extends  FlagEnumConverter {
    public FieldAccessFlags(Class enumType, Class flagType) {
        super(enumType, flagType);
        // The value 7 is registered first, before 0 to 6, so registration order does not follow
        // numeric order.
        this.addFlag(PdfAlgorithmParameters.decodeString(""), 7L);
        this.addFlag(MessageStringsB.decodeString(""), 0L);
        this.addFlag(PdfAlgorithmParameters.decodeString(""), 1L);
        this.addFlag(MessageStringsB.decodeString(""), 2L);
        this.addFlag(PdfAlgorithmParameters.decodeString(""), 3L);
        this.addFlag(MessageStringsB.decodeString(""), 4L);
        this.addFlag(PdfAlgorithmParameters.decodeString(""), 5L);
        this.addFlag(MessageStringsB.decodeString(""), 6L);
        // From 16 on, each value is a single bit, so these names can be combined by OR.
        this.addFlag(PdfAlgorithmParameters.decodeString(""), 16L);
        this.addFlag(MessageStringsB.decodeString(""), 32L);
        this.addFlag(PdfAlgorithmParameters.decodeString(""), 64L);
        this.addFlag(MessageStringsB.decodeString(""), 128L);
        this.addFlag(PdfAlgorithmParameters.decodeString(""), 256L);
        this.addFlag(MessageStringsB.decodeString(""), 512L);
        this.addFlag(PdfAlgorithmParameters.decodeString(""), 1024L);
        this.addFlag(MessageStringsB.decodeString(""), 4096L);
        this.addFlag(PdfAlgorithmParameters.decodeString(""), 8192L);
        this.addFlag(MessageStringsB.decodeString(""), 32768L);
        // 38144 is 32768 + 4096 + 1024 + 256, which is the combination of four of the single bits
        // registered above.
        this.addFlag(PdfAlgorithmParameters.decodeString(""), 38144L);
    }

}
