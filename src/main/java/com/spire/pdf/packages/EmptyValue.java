package com.spire.pdf.packages;

/**
 * Marks a serialized member's default value as absent (as distinct from a default of null):
 * a member whose default value is this marker is not listed among those with a default.
 */
public final class EmptyValue {
    private EmptyValue() {
    }
}
