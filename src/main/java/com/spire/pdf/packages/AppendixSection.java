package com.spire.pdf.packages;

/** The appendix section of a structured storage file, written after the outline. */
public class AppendixSection extends PdfNodeEncoder {
}
