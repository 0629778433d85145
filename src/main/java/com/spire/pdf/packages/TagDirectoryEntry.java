package com.spire.pdf.packages;

/**
 * An entry of an ICC profile's tag table: the tag's signature, and the offset
 * and length of its data in the profile. Each of the three is a 4-byte field.
 */
public class TagDirectoryEntry {
    public static final int FIELD_SIZE = 4;

    public final int tag;
    public final int offset;
    public final int length;

    public TagDirectoryEntry(int tag, int offset, int length) {
        this.tag = tag;
        this.offset = offset;
        this.length = length;
    }
}
