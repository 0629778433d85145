/*
 * Two shared integer constants: NONE as 0 and FORMAT_VERSION as 2.
 */
package com.spire.pdf.packages;

public interface SignatureConstants
{
    public static final int NONE = 0;
    public final static int FORMAT_VERSION = 2;

}
