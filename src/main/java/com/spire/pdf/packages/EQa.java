package com.spire.pdf.packages;

/** The type of an XMP metadata schema: the PDF schema, or a custom one. */
public enum EQa {
    PDF, ___2
}
