/*
 * Holds int constants and one final TableNode reference. flagA and flagB share the value 4, and
 * flagD equals flagB | flagC (4 | 2 = 6). The constructor is private, so instances can only be
 * made inside the class.
 */
package com.spire.pdf.packages;

public final class FlagConstants
{
    public final TableNode source;

    public static final int none = 0;

    public static final int flagA = 4;

    public static final int flagB = 4;

    public static final int flagC = 2;

    public static final int flagD = 6;

    private FlagConstants(TableNode source)
    {
	this.source = source;
    }
}
