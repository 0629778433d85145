package com.spire.pdf.packages;

/**
 * A native pointer-sized integer (a handle), primitive to the runtime that the serializer
 * mirrors but not a simple type that it writes as a value.
 */
public final class PrimitiveWrapper {
    private PrimitiveWrapper() {
    }
}
