package com.spire.pdf.packages;

/**
 * What a segment parser makes of a marker segment's data ({@link PdfStreamReader2#parseDictionary}).
 */
public class ParsedSegment {
}
