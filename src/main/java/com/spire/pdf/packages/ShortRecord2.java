/*
 * Plain mutable holder for ascent, descent and line gap as short values.
 */
package com.spire.pdf.packages;

public final class ShortRecord2 {
    public short ascent;
    public short descent;
    public short lineGap;
}
