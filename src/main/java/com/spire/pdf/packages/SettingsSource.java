package com.spire.pdf.packages;

/**
 * Where a block of settings finds the values it does not set itself, by their position.
 */
public interface SettingsSource {
    /** The value at a position, or null where the source has none. */
    Object getRaw(int position);
}
