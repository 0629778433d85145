package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The code pages a font covers, as the OS/2 table's ulCodePageRange1 and ulCodePageRange2 flag
 * them (OpenType specification): one bit each, bit 0 of the first field being the first constant
 * and bit 31 of the second field the last.
 */
public enum Attribute {
    LATIN1_1252, LATIN2_1250, CYRILLIC_1251, GREEK_1253, TURKISH_1254, HEBREW_1255, ARABIC_1256,
    WINDOWS_BALTIC_1257, VIETNAMESE_1258,
    RESERVED_ANSI_9, RESERVED_ANSI_10, RESERVED_ANSI_11, RESERVED_ANSI_12, RESERVED_ANSI_13,
    RESERVED_ANSI_14, RESERVED_ANSI_15,
    THAI_874, JAPAN_JIS_932, CHINESE_SIMPLIFIED_936, KOREAN_WANSUNG_949, CHINESE_TRADITIONAL_950,
    KOREAN_JOHAB_1361,
    RESERVED_ANSI_22, RESERVED_ANSI_23, RESERVED_ANSI_24, RESERVED_ANSI_25, RESERVED_ANSI_26,
    RESERVED_ANSI_27, RESERVED_ANSI_28,
    MACINTOSH_CHARACTER_SET, OEM_CHARACTER_SET, SYMBOL_CHARACTER_SET,
    RESERVED_OEM_32, RESERVED_OEM_33, RESERVED_OEM_34, RESERVED_OEM_35, RESERVED_OEM_36,
    RESERVED_OEM_37, RESERVED_OEM_38, RESERVED_OEM_39, RESERVED_OEM_40, RESERVED_OEM_41,
    RESERVED_OEM_42, RESERVED_OEM_43, RESERVED_OEM_44, RESERVED_OEM_45, RESERVED_OEM_46,
    RESERVED_OEM_47,
    IBM_GREEK_869, MSDOS_RUSSIAN_866, MSDOS_NORDIC_865, ARABIC_864, MSDOS_CANADIAN_FRENCH_863,
    HEBREW_862, MSDOS_ICELANDIC_861, MSDOS_PORTUGUESE_860, IBM_TURKISH_857, IBM_CYRILLIC_855,
    LATIN2_852, MSDOS_BALTIC_775, GREEK_737, ARABIC_708, LATIN1_850, US_437;

    /** The code pages whose bits are set in the two range fields (each read as 32 bits). */
    public static EnumSet<Attribute> fromLongs(long range1, long range2) {
        EnumSet<Attribute> set = EnumSet.noneOf(Attribute.class);
        for (Attribute page : values()) {
            int bit = page.ordinal();
            long field = bit < 32 ? range1 : range2;
            if ((field & (1L << (bit % 32))) != 0) {
                set.add(page);
            }
        }
        return set;
    }

    /** The two range fields, each in its low 32 bits, with the bits of the given code pages set. */
    public static long[] toLongs(EnumSet<Attribute> pages) {
        long[] fields = new long[2];
        for (Attribute page : pages) {
            int bit = page.ordinal();
            fields[bit / 32] |= 1L << (bit % 32);
        }
        return fields;
    }
}
