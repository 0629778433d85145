/*
 * Holds the short values zero through three as named public constants.
 */
package com.spire.pdf.packages;

/**
 * Short类型常量类
 */
public class ShortFlags {
    public static final short zero = 0;
    public static final short one = 1;
    public static final short two = 2;
    public static final short three = 3;
}
