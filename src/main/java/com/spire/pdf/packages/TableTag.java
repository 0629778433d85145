package com.spire.pdf.packages;

/**
 * The name IDs of a TrueType font's 'name' table that the library reads.
 */
public enum TableTag {
    FAMILY(1),
    SUBFAMILY(2),
    NAME(4),
    POSTSCRIPT(6);

    private final int id;

    TableTag(int id) {
        this.id = id;
    }

    /** The tag of the name ID; an ID the library doesn't read is refused. */
    public static TableTag fromId(int id) {
        for (TableTag tag : values()) {
            if (tag.id == id) {
                return tag;
            }
        }
        throw new IllegalArgumentException(String.valueOf(id));
    }
}
