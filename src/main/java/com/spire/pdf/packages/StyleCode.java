package com.spire.pdf.packages;

/**
 * The name IDs of a font's naming table (OpenType 'name'): what each string of the table names.
 */
public enum StyleCode {
    COPYRIGHT_NOTICE(0),
    FAMILY_NAME(1),
    SUBFAMILY_NAME(2),
    UNIQUE_IDENTIFIER(3),
    FULL_NAME(4),
    VERSION_STRING(5),
    POSTSCRIPT_NAME(6),
    TRADEMARK(7),
    MANUFACTURER_NAME(8),
    DESIGNER(9),
    DESCRIPTION(10),
    VENDOR_URL(11),
    DESIGNER_URL(12),
    LICENSE_DESCRIPTION(13),
    LICENSE_INFO_URL(14),
    RESERVED(15),
    TYPOGRAPHIC_FAMILY_NAME(16),
    TYPOGRAPHIC_SUBFAMILY_NAME(17),
    COMPATIBLE_FULL_NAME(18),
    SAMPLE_TEXT(19),
    POSTSCRIPT_CID_FINDFONT_NAME(20),
    WWS_FAMILY_NAME(21),
    WWS_SUBFAMILY_NAME(22),
    LIGHT_BACKGROUND_PALETTE(23),
    DARK_BACKGROUND_PALETTE(24),
    VARIATIONS_POSTSCRIPT_NAME_PREFIX(25);

    private final int id;

    StyleCode(int id) {
        this.id = id;
    }

    /** The name ID of the code, or null where it is none of the defined ones. */
    public static StyleCode valueOf(int id) {
        for (StyleCode code : values()) {
            if (code.id == id) {
                return code;
            }
        }
        return null;
    }
}
