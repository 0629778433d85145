package com.spire.pdf.packages;

/** The supplement section of a structured storage file, whose place and length the header records. */
public class SupplementSection extends PdfNodeEncoder {
}
