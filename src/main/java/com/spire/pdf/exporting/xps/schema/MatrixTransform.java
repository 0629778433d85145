package com.spire.pdf.exporting.xps.schema;

/**
 * The XPS MatrixTransform element. The document reader names its type as a key of the
 * page and resource maps; it carries nothing of its own.
 */
public class MatrixTransform {
}
