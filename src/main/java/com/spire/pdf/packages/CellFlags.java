package com.spire.pdf.packages;

/**
 * The formats of the subtables of a font's character map, each with the number that the
 * subtable's first field holds.
 */
public enum CellFlags {
    OBJECT_NODE(0), GENERIC(2), FUNC_ENTRY(4), SIMPLE(6), PAGE_OBJECT_LIST(8), ELEMENT_COLLECTION(10),
    XREF_ENTRY(12), INDIRECT_ARRAY(13), CELL_LIST(14);

    /** The format of the segment-mapping subtable (format 4), which the glyph index map is read from. */
    public static final CellFlags INDEX_FLAG = FUNC_ENTRY;

    /** The format of the many-to-one range mappings (format 13) that XrefTable reads. */
    public static final CellFlags instance = INDIRECT_ARRAY;

    /** The Windows encoding a subtable is first looked for under: Unicode UCS-4. */
    public static final WindowsEncoding PREFERRED_ENCODING = WindowsEncoding.UCS4;

    /** The Windows encoding looked for where the preferred one is missing: Unicode UCS-2 (BMP). */
    public static final WindowsEncoding FALLBACK_ENCODING = WindowsEncoding.UCS2;

    private final int value;

    /** The format number, under the name a subtable gives its type. */
    public final int tableType;

    CellFlags(int value) {
        this.value = value;
        this.tableType = value;
    }

    /** The encoding IDs of the Windows platform that a character map's subtables are chosen by. */
    public enum WindowsEncoding {
        UCS2(1), UCS4(10);

        private final int value;

        WindowsEncoding(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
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
