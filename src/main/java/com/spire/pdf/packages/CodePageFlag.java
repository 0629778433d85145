package com.spire.pdf.packages;

import java.util.EnumSet;

// The code pages that a font's OS/2 table marks as covered: each is one bit of
// ulCodePageRange1 (bits 0-31) and ulCodePageRange2 (bits 32-63), as the OpenType spec numbers them.
public enum CodePageFlag {
    LATIN1_1252(0),
    LATIN2_1250(1),
    CYRILLIC_1251(2),
    GREEK_1253(3),
    TURKISH_1254(4),
    HEBREW_1255(5),
    ARABIC_1256(6),
    BALTIC_1257(7),
    VIETNAMESE_1258(8),
    THAI_874(16),
    JAPANESE_932(17),
    CHINESE_SIMPLIFIED_936(18),
    KOREAN_WANSUNG_949(19),
    CHINESE_TRADITIONAL_950(20),
    KOREAN_JOHAB_1361(21),
    MACINTOSH(29),
    OEM(30),
    SYMBOL(31),
    IBM_GREEK_869(48),
    MSDOS_RUSSIAN_866(49),
    MSDOS_NORDIC_865(50),
    ARABIC_864(51),
    MSDOS_CANADIAN_FRENCH_863(52),
    HEBREW_862(53),
    MSDOS_ICELANDIC_861(54),
    MSDOS_PORTUGUESE_860(55),
    IBM_TURKISH_857(56),
    IBM_CYRILLIC_855(57),
    LATIN2_852(58),
    MSDOS_BALTIC_775(59),
    GREEK_737(60),
    ARABIC_ASMO_708(61),
    LATIN1_850(62),
    US_437(63);

    private final int bit;

    CodePageFlag(int bit) {
        this.bit = bit;
    }

    // The code pages whose bits are set in the two 32-bit range fields.
    public static EnumSet<CodePageFlag> fromRanges(long range1, long range2) {
        long bits = (range1 & 0xFFFFFFFFL) | ((range2 & 0xFFFFFFFFL) << 32);
        EnumSet<CodePageFlag> result = EnumSet.noneOf(CodePageFlag.class);
        for (CodePageFlag flag : values()) {
            if ((bits >>> flag.bit & 1L) != 0) {
                result.add(flag);
            }
        }
        return result;
    }
}
