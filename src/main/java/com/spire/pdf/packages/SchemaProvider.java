package com.spire.pdf.packages;

/**
 * A schema type that a serializable type's schema provider method returns: the serializer binds
 * the type's element to the qualified name of the schema type, or to the declared name where the
 * schema type has none. The type hands it in; the library only reads it.
 */
public abstract class SchemaProvider extends SchemaProviderBase {

    /** The qualified name of the schema type; an empty name where it has none. */
    public abstract QName getTypeName();
}
