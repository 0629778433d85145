/*
 * Registers ProviderImpl with an InfoWriter by writing two entries, each keyed by a decoded string
 * and valued with the class name plus a decoded suffix.
 */
package com.spire.pdf.packages;

public class ProviderRegistrar extends BaseRegistrar {
    private static final String className = ProviderImpl.class.getName();

    @Override
    public void process(InfoWriter writer) {
        writer.put(GridTraverser.decodeString(
            ""), new StringBuilder().insert(0, className).append(StringTable.decodeString("")).toString());
        writer.put(GridTraverser.decodeString(
            ""), new StringBuilder().insert(0, className).append(StringTable.decodeString("")).toString());
    }
}
