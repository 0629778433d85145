package com.spire.pdf.packages;

/**
 * The key a property of a {@link PropertyOwner} is set under: its name.
 */
public final class PropertyKey {
    private final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
