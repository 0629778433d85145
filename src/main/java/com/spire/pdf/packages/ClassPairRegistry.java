/*
 * Builds a type map for the given key and value types and seeds it with six entries, numbered 0 to
 * 5, whose keys alternate between two decoded text sources.
 */
package com.spire.pdf.packages;

public final class ClassPairRegistry extends TypeMapBase
{
    public ClassPairRegistry(Class keyType, Class valueType)
    {
        super(keyType, valueType);
        this.addEntry(EntryKeyText.decode(""), 0L);
        this.addEntry(EntryLabelText.decode(""), 1L);
        this.addEntry(EntryKeyText.decode(""), 2L);
        this.addEntry(EntryLabelText.decode(""), 3L);
        this.addEntry(EntryKeyText.decode(""), 4L);
        this.addEntry(EntryLabelText.decode(""), 5L);
    }
}
