package com.spire.pdf.packages;

/**
 * The buffer of a parser state that holds the rows of samples it reads; none until a row is read.
 */
public class ScanlineBuffer {
}
