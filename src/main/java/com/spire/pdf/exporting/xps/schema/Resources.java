package com.spire.pdf.exporting.xps.schema;

/**
 * The XPS schema's resources element of a page or canvas: the type that
 * reader settings for it are kept under.
 */
public class Resources {
}
