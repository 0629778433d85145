/*
 * Fills a name-to-code table at construction with thirty entries whose codes run from 0 through 29
 * in order. Key strings come from two decodeString helpers used in alternation, except for three
 * entries that pass a literal key. This class adds nothing after the constructor, so this sequence
 * fixes its contents.
 */
package com.spire.pdf.packages;

public final class NameIdTable extends TypeMapBase {

    public NameIdTable(Class genericType1, Class genericType2) {
        // The two generic types reach TypeMapBase before the first addEntry call runs.
        super(genericType1, genericType2);
        addEntry(ResourceDictionary2.decodeString(""), 0L);
        addEntry(CodedIoException.decodeString(""), 1L);
        // Codes 2, 9 and 23 use the same literal key text, so how addEntry treats a repeated key
        // decides which code a lookup by that text finds.
        addEntry("", 2L);
        addEntry(ResourceDictionary2.decodeString(""), 3L);
        addEntry(CodedIoException.decodeString(""), 4L);
        addEntry(ResourceDictionary2.decodeString(""), 5L);
        addEntry(CodedIoException.decodeString(""), 6L);
        addEntry(ResourceDictionary2.decodeString(""), 7L);
        addEntry(CodedIoException.decodeString(""), 8L);
        addEntry("", 9L);
        addEntry(ResourceDictionary2.decodeString(""), 10L);
        addEntry(CodedIoException.decodeString(""), 11L);
        addEntry(ResourceDictionary2.decodeString(""), 12L);
        addEntry(CodedIoException.decodeString(""), 13L);
        addEntry(ResourceDictionary2.decodeString(""), 14L);
        addEntry(CodedIoException.decodeString(""), 15L);
        addEntry(ResourceDictionary2.decodeString(""), 16L);
        addEntry(CodedIoException.decodeString(""), 17L);
        addEntry(ResourceDictionary2.decodeString(""), 18L);
        addEntry(CodedIoException.decodeString(""), 19L);
        addEntry(ResourceDictionary2.decodeString(""), 20L);
        addEntry(CodedIoException.decodeString(""), 21L);
        addEntry(ResourceDictionary2.decodeString(""), 22L);
        addEntry("", 23L);
        addEntry(CodedIoException.decodeString(""), 24L);
        addEntry(ResourceDictionary2.decodeString(""), 25L);
        addEntry(CodedIoException.decodeString(""), 26L);
        addEntry(ResourceDictionary2.decodeString(""), 27L);
        addEntry(CodedIoException.decodeString(""), 28L);
        addEntry(ResourceDictionary2.decodeString(""), 29L);
    }
}
