package com.spire.pdf.exporting.xps.schema;

/**
 * The XPS schema's resource dictionary element: the type that reader
 * settings for shared resources are kept under.
 */
public class ResourceDictionary {
}
