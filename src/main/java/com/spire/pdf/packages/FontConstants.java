/*
 * Declares five shared integer constants with the values 0, 10, 4, 8 and 6.
 */
package com.spire.pdf.packages;

public interface FontConstants
{
    public static final int KIND_DEFAULT = 0;
    public static final int KIND_TEN = 10;
    public static final int KIND_FOUR = 4;
    public static final int KIND_EIGHT = 8;
    public static final int KIND_SIX = 6;
}
