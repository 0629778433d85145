/*
 * Three integer code constants plus a decoder field; the private constructor allows instances to
 * be made only inside this class.
 */
package com.spire.pdf.packages;

public final class FilterCodes
{
    public static final int NONE_CODE = 0;
    public static final int ONE_CODE = 1;
    public static final int TWO_CODE = 2;
    
    public final StringDecoder encoding;
    
    private FilterCodes(final StringDecoder decoder) {
        this.encoding = decoder;
    }
}
