package com.spire.pdf.packages;

/**
 * The lutBtoAType ('mBA ') tag of an ICC profile: its B curves, matrix, M curves, colour lookup
 * table and A curves at the offsets its header gives, read as {@link OpenTypeFileReader} reads
 * that layout and checks that signature.
 */
public class HeaderTable extends OpenTypeFileReader {
}
