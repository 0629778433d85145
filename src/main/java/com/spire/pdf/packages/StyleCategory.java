package com.spire.pdf.packages;

/**
 * The platform IDs of a font's naming table (OpenType 'name'): the platform whose encoding and
 * language IDs a name record's string goes by.
 */
public enum StyleCategory {
    UNICODE(0),
    MACINTOSH(1),
    ISO(2),
    WINDOWS(3),
    CUSTOM(4);

    private final int id;

    StyleCategory(int id) {
        this.id = id;
    }

    /** The platform of the ID, or null where it is none of the defined ones. */
    public static StyleCategory valueOf(int id) {
        for (StyleCategory category : values()) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }
}
