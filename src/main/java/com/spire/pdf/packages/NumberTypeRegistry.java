/*
 * A FlagEnumConverter whose constructor registers four named flags with the values 0, 1, 2 and 4.
 */
package com.spire.pdf.packages;

public final class NumberTypeRegistry extends FlagEnumConverter {
    
    public NumberTypeRegistry(Class type, Class numberClass) {
        super(type, numberClass);
        addFlag(PdfStreamReader.decode(""), 0L);
        addFlag(SignatureBuilder5.decode(""), 1L);
        addFlag(PdfStreamReader.decode(""), 2L);
        addFlag(SignatureBuilder5.decode(""), 4L);
    }
}
