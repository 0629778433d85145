package com.spire.pdf.packages;

/**
 * A type that serializes itself and gives the schema of its XML (the serializer asks an instance
 * of the type for it when the type names no schema provider method).
 */
public interface SchemaSource {

    /** The schema of the type's XML, or null where it gives none. */
    CompilationContext getSchema();
}
