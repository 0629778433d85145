package com.spire.pdf.packages;

/**
 * The name IDs of a font's name table that the library reads to list a font and writes when it
 * renames one: its family, its style (subfamily), its full name and its PostScript name.
 */
public enum NameId {
    FAMILY(1),
    STYLE(2),
    FULL_NAME(4),
    POSTSCRIPT_NAME(6);

    private final int value;

    NameId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
