/*
 * Single-method contract that maps one int value to another.
 */
package com.spire.pdf.packages;

public interface  IntMapper
{
    int map(int value);
}
