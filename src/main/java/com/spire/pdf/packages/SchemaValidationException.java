package com.spire.pdf.packages;

/**
 * Thrown when a document fails schema validation.
 */
public class SchemaValidationException extends com.spire.ms.System.Exception {
}
