package com.spire.pdf.packages;

/**
 * The formats of the subtables of a font's character map, each with the number that the
 * subtable's first field holds.
 */
public enum CellFlags {
    OBJECT_NODE(0), GENERIC(2), FUNC_ENTRY(4), SIMPLE(6), PAGE_OBJECT_LIST(8), ELEMENT_COLLECTION(10),
    XREF_ENTRY(12), INDIRECT_ARRAY(13), CELL_LIST(14);

    private final int value;

    CellFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The format with the number, or null where there is none.
     */
    public static CellFlags valueOf(int value) {
        for (CellFlags format : values()) {
            if (format.value == value) {
                return format;
            }
        }
        return null;
    }
}
