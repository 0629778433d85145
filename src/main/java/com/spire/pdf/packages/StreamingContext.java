package com.spire.pdf.packages;

/**
 * The context an object is serialized or deserialized in, handed with its SerializationInfo to
 * the constructor that rebuilds an exception. Its callers use the type alone.
 */
public final class StreamingContext {
}
