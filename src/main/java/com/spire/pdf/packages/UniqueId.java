package com.spire.pdf.packages;

import java.util.UUID;

/**
 * A globally unique identifier, written as 32 hexadecimal digits in groups
 * (8-4-4-4-12).
 */
public final class UniqueId {
    private final UUID value;

    private UniqueId(UUID value) {
        this.value = value;
    }

    /** A new random identifier. */
    public static UniqueId newId() {
        return new UniqueId(UUID.randomUUID());
    }

    @Override
    public String toString() {
        return this.value.toString();
    }
}
