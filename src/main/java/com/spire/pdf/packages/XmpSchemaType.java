package com.spire.pdf.packages;

/**
 * The XMP schemas that a metadata packet holds.
 */
public enum XmpSchemaType {
    DUBLIN_CORE,
    RIGHTS
}
