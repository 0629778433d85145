/*
 * Registers two named values, 48 and 192, on the flag converter built from the two given classes.
 */
package com.spire.pdf.packages;

public final class StringFlagMap extends FlagEnumConverter {
    public StringFlagMap(Class flopClass, Class flnkClass) {
        super(flopClass, flnkClass);
        addValue(Messages.decode(""), 48L);
        addValue(CurveNameStrings.decode(""), 192L);
    }
}
