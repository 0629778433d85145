package com.spire.pdf.packages;

/** The document properties (DOP) section of a Word binary file, whose place and length the FIB records (fcDop, lcbDop). */
public class SupplementSection extends PdfNodeEncoder {
}
