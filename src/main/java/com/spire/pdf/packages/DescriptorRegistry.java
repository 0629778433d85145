/*
 * Registers descriptor entries on an InfoWriter, where each value is the fully qualified name of
 * StringDecoder8 followed by a decoded suffix. Two entries are added one at a time, then two more
 * calls each register a key with two such values.
 */
package com.spire.pdf.packages;

public class DescriptorRegistry extends RegistryBase {
    /**
     * Set once in the static initializer to StringDecoder8's class name; every value built in
     * registerDescriptors starts with it.
     */
    private static final String PREFIX;

    @Override
    public void registerDescriptors(final InfoWriter writer) {
        // Inserting PREFIX at position 0 of an empty builder and then appending gives PREFIX
        // followed by the suffix.
        writer.addEntry(GlyphTableEncoder.xorDecode(""),
                new StringBuilder().insert(0, DescriptorRegistry.PREFIX).append(LazyIndexedList.decodeString("")).toString());
        writer.addEntry(GlyphTableEncoder.xorDecode(""),
                new StringBuilder().insert(0, DescriptorRegistry.PREFIX).append(LazyIndexedList.decodeString("")).toString());
        addEntries(writer, GlyphTableEncoder.xorDecode(""),
                new StringBuilder().insert(0, DescriptorRegistry.PREFIX).append(LazyIndexedList.decodeString("")).toString(),
                new StringBuilder().insert(0, DescriptorRegistry.PREFIX).append(GlyphTableEncoder.xorDecode("")).toString());
        addAlternateEntries(writer, LazyIndexedList.decodeString(""),
                new StringBuilder().insert(0, DescriptorRegistry.PREFIX).append(GlyphTableEncoder.xorDecode("")).toString(),
                new StringBuilder().insert(0, DescriptorRegistry.PREFIX).append(LazyIndexedList.decodeString("")).toString());
    }

    static {
        PREFIX = StringDecoder8.class.getName();
    }
}
