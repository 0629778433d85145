package com.spire.pdf.packages;

/**
 * The XMP schemas that a metadata packet holds.
 */
public enum XmpSchemaType {
    DUBLIN_CORE,
    RIGHTS,
    PDF,
    BASIC,
    PAGED_TEXT,
    BASIC_JOB_TICKET,
    CUSTOM
}
