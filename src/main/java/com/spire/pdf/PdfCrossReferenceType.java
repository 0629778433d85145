package com.spire.pdf;

/**
 * How a file's cross-reference section is written: as a table or as a stream.
 */
public enum PdfCrossReferenceType {
    Cross_Reference_Table, Cross_Reference_Stream
}
