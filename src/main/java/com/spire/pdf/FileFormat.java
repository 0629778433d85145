package com.spire.pdf;

/** The formats a PDF document can be saved or its pages exported as. */
public enum FileFormat {
    PDF,
    DOC,
    DOCX,
    SVG,
    XLSX,
    PCL,
    IMAGEFROMPS,
    POSTSCRIPT,
    XPS,
    HTML
}
