package com.spire.pdf.packages;

/** The side of a border that a filter selector stands for. */
public class BorderSide {
}
