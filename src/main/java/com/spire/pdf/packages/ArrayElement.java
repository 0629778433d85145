package com.spire.pdf.packages;

/** An element of the arrays that the array copy helpers copy. */
public class ArrayElement {
}
