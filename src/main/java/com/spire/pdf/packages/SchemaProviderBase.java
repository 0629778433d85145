package com.spire.pdf.packages;

/**
 * The base of the schema objects that a serializable type's schema provider method may return.
 */
public abstract class SchemaProviderBase {
}
