package com.spire.pdf.packages;

/**
 * A registrar that adds its entries (classes, services, providers) to an info writer. The static
 * lookup returns the library's hidden strings as they are: they stay hidden.
 */
public abstract class BaseRegistrar {
    /**
     * Adds this registrar's entries to the writer.
     */
    public abstract void process(InfoWriter writer);

    public static String decodeString(String text) {
        return text;
    }
}
