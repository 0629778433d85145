package com.spire.pdf.packages;

/**
 * The source a header record is read from.
 */
public class HeaderRecordSource {
}
