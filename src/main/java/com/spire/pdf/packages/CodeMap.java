/*
 * Maps a fixed list of integer codes to two string names each, and maps an alternate name back to
 * its code. The CODE_ constants give the codes in decimal, while the switch cases and allCodes
 * write the same values in hex; for example, 0x0c01 is CODE_3073. codeName and codeAltName pick a
 * string for each code by calling one of two decoder helpers, PdfSignature.decodeString or
 * PdfNullMessages.decode, and fall back to a default string for unlisted codes. codeOf tests the
 * alternate names in allCodes order and throws IllegalArgumentException when none equals its
 * argument. No state is kept, so each call decodes its strings again.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.PdfSignature;

/**
 * Holds code-to-name mappings.
 */
@Experimental
public final class CodeMap {
    /**
     * Every member is static and used through the class name, so no instance is ever needed.
     */
    private CodeMap() {
        // not for instantiation
    }

    /** Code value 1. */
    public static final int CODE_1 = 1;
    /** Code value 2. */
    public static final int CODE_2 = 2;
    /** Code value 3. */
    public static final int CODE_3 = 3;
    /** Code value 4. */
    public static final int CODE_4 = 4;
    /** Code value 5. */
    public static final int CODE_5 = 5;
    /** Code value 6. */
    public static final int CODE_6 = 6;
    /** Code value 7. */
    public static final int CODE_7 = 7;
    /** Code value 8. */
    public static final int CODE_8 = 8;
    /** Code value 9. */
    public static final int CODE_9 = 9;
    /** Code value 10. */
    public static final int CODE_10 = 10;
    /** Code value 11. */
    public static final int CODE_11 = 11;
    /** Code value 12. */
    public static final int CODE_12 = 12;
    /** Code value 13. */
    public static final int CODE_13 = 13;
    /** Code value 14. */
    public static final int CODE_14 = 14;
    /** Code value 15. */
    public static final int CODE_15 = 15;
    /** Code value 16. */
    public static final int CODE_16 = 16;
    /** Code value 17. */
    public static final int CODE_17 = 17;
    /** Code value 18. */
    public static final int CODE_18 = 18;
    /** Code value 19. */
    public static final int CODE_19 = 19;
    /** Code value 20. */
    public static final int CODE_20 = 20;
    /** Code value 21. */
    public static final int CODE_21 = 21;
    /** Code value 22. */
    public static final int CODE_22 = 22;
    /** Code value 23. */
    public static final int CODE_23 = 23;
    /** Code value 24. */
    public static final int CODE_24 = 24;
    /** Code value 25. */
    public static final int CODE_25 = 25;
    /** Code value 26. */
    public static final int CODE_26 = 26;
    /** Code value 27. */
    public static final int CODE_27 = 27;
    /** Code value 28. */
    public static final int CODE_28 = 28;
    /** Code value 29. */
    public static final int CODE_29 = 29;
    /** Code value 30. */
    public static final int CODE_30 = 30;
    /** Code value 31. */
    public static final int CODE_31 = 31;
    /** Code value 32. */
    public static final int CODE_32 = 32;
    /** Code value 33. */
    public static final int CODE_33 = 33;
    /** Code value 34. */
    public static final int CODE_34 = 34;
    /** Code value 35. */
    public static final int CODE_35 = 35;
    /** Code value 37. */
    public static final int CODE_37 = 37;
    /** Code value 38. */
    public static final int CODE_38 = 38;
    /** Code value 42. */
    public static final int CODE_42 = 42;
    /** Code value 60. */
    public static final int CODE_60 = 60;
    /** Code value 256. */
    public static final int CODE_256 = 256;
    /** Code value 258. */
    public static final int CODE_258 = 258;
    /** Code value 512. */
    public static final int CODE_512 = 512;
    /** Code value 513. */
    public static final int CODE_513 = 513;
    /** Code value 514. */
    public static final int CODE_514 = 514;
    /** Code value 2049. */
    public static final int CODE_2049 = 2049;
    /** Code value 3073. */
    public static final int CODE_3073 = 3073;
    /** Code value 4096. */
    public static final int CODE_4096 = 4096;
    /** Code value 4097. */
    public static final int CODE_4097 = 4097;
    /** Code value 4098. */
    public static final int CODE_4098 = 4098;
    /** Code value 4110. */
    public static final int CODE_4110 = 4110;
    /** Code value 4111. */
    public static final int CODE_4111 = 4111;
    /** Code value 4112. */
    public static final int CODE_4112 = 4112;
    /** Code value 4115. */
    public static final int CODE_4115 = 4115;
    /** Code value 4116. */
    public static final int CODE_4116 = 4116;
    /** Code value 4117. */
    public static final int CODE_4117 = 4117;
    /** Code value 4118. */
    public static final int CODE_4118 = 4118;
    /** Code value 4119. */
    public static final int CODE_4119 = 4119;
    /** Code value 4120. */
    public static final int CODE_4120 = 4120;
    /** Code value 4121. */
    public static final int CODE_4121 = 4121;
    /** Code value 4122. */
    public static final int CODE_4122 = 4122;
    /** Code value 4568. */
    public static final int CODE_4568 = 4568;

    /**
     * Get the primary name for the given code.
     */
    public static String codeName(int code) {
        // Dispatches on the int value, so lookup cost does not grow with the case's position. Case
        // labels are hex and match the decimal CODE_ constants; for example, 0x001a is 26 and
        // 0x0100 is 256. The helper called alternates from case to case, and for each code it is
        // the opposite of the helper codeAltName calls.
        switch (code) {
            case 0x0001: return PdfSignature.decodeString("");
            case 0x0002: return PdfNullMessages.decode("");
            case 0x0003: return PdfSignature.decodeString("");
            case 0x0004: return PdfNullMessages.decode("");
            case 0x0005: return PdfSignature.decodeString("");
            case 0x0006: return PdfNullMessages.decode("");
            case 0x0007: return PdfSignature.decodeString("");
            case 0x0008: return PdfNullMessages.decode("");
            case 0x0009: return PdfSignature.decodeString("");
            case 0x000a: return PdfNullMessages.decode("");
            case 0x000b: return PdfSignature.decodeString("");
            case 0x000c: return PdfNullMessages.decode("");
            case 0x000d: return PdfSignature.decodeString("");
            case 0x000e: return PdfNullMessages.decode("");
            case 0x000f: return PdfSignature.decodeString("");
            case 0x0010: return PdfNullMessages.decode("");
            case 0x0011: return PdfSignature.decodeString("");
            case 0x0012: return PdfNullMessages.decode("");
            case 0x0013: return PdfSignature.decodeString("");
            case 0x0014: return PdfNullMessages.decode("");
            case 0x0015: return PdfSignature.decodeString("");
            case 0x0016: return PdfNullMessages.decode("");
            case 0x0017: return PdfSignature.decodeString("");
            case 0x0018: return PdfNullMessages.decode("");
            case 0x0019: return PdfSignature.decodeString("");
            case 0x001a: return PdfNullMessages.decode("");
            case 0x001b: return PdfSignature.decodeString("");
            case 0x001c: return PdfNullMessages.decode("");
            case 0x001d: return PdfSignature.decodeString("");
            case 0x001e: return PdfNullMessages.decode("");
            case 0x001f: return PdfSignature.decodeString("");
            case 0x0020: return PdfNullMessages.decode("");
            case 0x0021: return PdfSignature.decodeString("");
            case 0x0022: return PdfNullMessages.decode("");
            case 0x0023: return PdfSignature.decodeString("");
            // No case exists for 0x0024 (36), so that value takes the default branch. 0x0025 is
            // CODE_37.
            case 0x0025: return PdfNullMessages.decode("");
            case 0x0026: return PdfSignature.decodeString("");
            case 0x002a: return PdfNullMessages.decode("");
            // Labels jump from 0x002a (42) to 0x0100 (256), so every value in between, such as 43,
            // takes the default branch.
            case 0x0100: return PdfSignature.decodeString("");
            case 0x0102: return PdfNullMessages.decode("");
            case 0x0200: return PdfSignature.decodeString("");
            case 0x0201: return PdfNullMessages.decode("");
            case 0x0202: return PdfSignature.decodeString("");
            case 0x0801: return PdfNullMessages.decode("");
            // 0x0c01 is 3 × 1024 + 1 = 3073, the value of CODE_3073.
            case 0x0c01: return PdfSignature.decodeString("");
            // 0x1000 is 4096. The run up to 0x101a covers 4096 to 4122, with gaps at 4099 to 4109
            // and at 4113 to 4114, which fall to the default.
            case 0x1000: return PdfNullMessages.decode("");
            case 0x1001: return PdfSignature.decodeString("");
            case 0x1002: return PdfNullMessages.decode("");
            // 0x100e is 4096 + 14 = 4110, the value of CODE_4110.
            case 0x100e: return PdfSignature.decodeString("");
            case 0x100f: return PdfNullMessages.decode("");
            case 0x1010: return PdfSignature.decodeString("");
            case 0x1013: return PdfNullMessages.decode("");
            case 0x1014: return PdfSignature.decodeString("");
            case 0x1015: return PdfNullMessages.decode("");
            case 0x1016: return PdfSignature.decodeString("");
            case 0x1017: return PdfNullMessages.decode("");
            case 0x1018: return PdfSignature.decodeString("");
            case 0x1019: return PdfNullMessages.decode("");
            case 0x101a: return PdfSignature.decodeString("");
            // 0x11d8 is 4096 + 472 = 4568, the largest listed code and the value of CODE_4568.
            case 0x11d8: return PdfNullMessages.decode("");
            // Any other int, including 0 and negatives, gets this default string instead of an
            // exception. codeOf, by contrast, throws when nothing matches.
            default: return PdfSignature.decodeString("");
        }
    }

    /**
     * Get the alternate name for the given code.
     */
    public static String codeAltName(int code) {
        // Has the same case labels in the same order as codeName; only the helper chosen for each
        // code is swapped. For example, code 1 uses PdfNullMessages.decode here and
        // PdfSignature.decodeString in codeName. codeOf calls the same helper as this method for
        // each code.
        switch (code) {
            case 0x0001: return PdfNullMessages.decode("");
            case 0x0002: return PdfSignature.decodeString("");
            case 0x0003: return PdfNullMessages.decode("");
            case 0x0004: return PdfSignature.decodeString("");
            case 0x0005: return PdfNullMessages.decode("");
            case 0x0006: return PdfSignature.decodeString("");
            case 0x0007: return PdfNullMessages.decode("");
            case 0x0008: return PdfSignature.decodeString("");
            case 0x0009: return PdfNullMessages.decode("");
            case 0x000a: return PdfSignature.decodeString("");
            case 0x000b: return PdfNullMessages.decode("");
            case 0x000c: return PdfSignature.decodeString("");
            case 0x000d: return PdfNullMessages.decode("");
            case 0x000e: return PdfSignature.decodeString("");
            case 0x000f: return PdfNullMessages.decode("");
            case 0x0010: return PdfSignature.decodeString("");
            case 0x0011: return PdfNullMessages.decode("");
            case 0x0012: return PdfSignature.decodeString("");
            case 0x0013: return PdfNullMessages.decode("");
            case 0x0014: return PdfSignature.decodeString("");
            case 0x0015: return PdfNullMessages.decode("");
            case 0x0016: return PdfSignature.decodeString("");
            case 0x0017: return PdfNullMessages.decode("");
            case 0x0018: return PdfSignature.decodeString("");
            case 0x0019: return PdfNullMessages.decode("");
            case 0x001a: return PdfSignature.decodeString("");
            case 0x001b: return PdfNullMessages.decode("");
            case 0x001c: return PdfSignature.decodeString("");
            case 0x001d: return PdfNullMessages.decode("");
            case 0x001e: return PdfSignature.decodeString("");
            case 0x001f: return PdfNullMessages.decode("");
            case 0x0020: return PdfSignature.decodeString("");
            case 0x0021: return PdfNullMessages.decode("");
            case 0x0022: return PdfSignature.decodeString("");
            // As in codeName, there is no case for 0x0024, so 36 falls to the default below.
            case 0x0023: return PdfNullMessages.decode("");
            case 0x0025: return PdfSignature.decodeString("");
            case 0x0026: return PdfNullMessages.decode("");
            case 0x002a: return PdfSignature.decodeString("");
            case 0x0100: return PdfNullMessages.decode("");
            case 0x0102: return PdfSignature.decodeString("");
            case 0x0200: return PdfNullMessages.decode("");
            case 0x0201: return PdfSignature.decodeString("");
            case 0x0202: return PdfNullMessages.decode("");
            case 0x0801: return PdfSignature.decodeString("");
            case 0x0c01: return PdfNullMessages.decode("");
            // 0x1000 (4096) starts the same run of codes as in codeName, up to 0x101a (4122).
            case 0x1000: return PdfSignature.decodeString("");
            case 0x1001: return PdfNullMessages.decode("");
            case 0x1002: return PdfSignature.decodeString("");
            case 0x100e: return PdfNullMessages.decode("");
            case 0x100f: return PdfSignature.decodeString("");
            case 0x1010: return PdfNullMessages.decode("");
            case 0x1013: return PdfSignature.decodeString("");
            case 0x1014: return PdfNullMessages.decode("");
            case 0x1015: return PdfSignature.decodeString("");
            case 0x1016: return PdfNullMessages.decode("");
            case 0x1017: return PdfSignature.decodeString("");
            case 0x1018: return PdfNullMessages.decode("");
            case 0x1019: return PdfSignature.decodeString("");
            case 0x101a: return PdfNullMessages.decode("");
            // 0x11d8 (4568) is the last listed code here too.
            case 0x11d8: return PdfSignature.decodeString("");
            // Unlisted codes return this default and do not throw. A caller that must tell a
            // listed code from an unlisted one can check the value against allCodes first.
            default: return PdfNullMessages.decode("");
        }
    }

    /** All known codes. */
    public static int[] allCodes() {
        // Builds a new 60-element array on every call, so a caller may sort or overwrite the
        // result without affecting later calls. The entries are in ascending order and are exactly
        // the case labels of both switches. codeOf tests codes in this same order.
        return new int[] {
            0x0001, 0x0002, 0x0003, 0x0004, 0x0005,
            0x0006, 0x0007, 0x0008, 0x0009, 0x000a,
            0x000b, 0x000c, 0x000d, 0x000e, 0x000f,
            0x0010, 0x0011, 0x0012, 0x0013, 0x0014,
            0x0015, 0x0016, 0x0017, 0x0018, 0x0019,
            0x001a, 0x001b, 0x001c, 0x001d, 0x001e,
            0x001f, 0x0020, 0x0021, 0x0022, 0x0023,
            0x0025, 0x0026, 0x002a, 0x0100, 0x0102,
            0x0200, 0x0201, 0x0202, 0x0801, 0x0c01,
            0x1000, 0x1001, 0x1002, 0x100e, 0x100f,
            0x1010, 0x1013, 0x1014, 0x1015, 0x1016,
            0x1017, 0x1018, 0x1019, 0x101a, 0x11d8,
        };
    }

    /**
     * Reverse-lookup: get the code for a given alt-name.
     */
    public static int codeOf(String altName) {
        // The tests run from top to bottom in allCodes order, and the first name that equals
        // altName decides the result. If two decoded names were equal, the smaller code would be
        // returned. The match is exact and case-sensitive because it uses String.equals. Code 1
        // calls PdfNullMessages.decode here, as codeAltName does for case 0x0001.
        if (PdfNullMessages.decode("").equals(altName)) return CODE_1;
        // Code 2 calls PdfSignature.decodeString, matching codeAltName's case 0x0002. The helper
        // pairing keeps alternating on each line below, one code per line.
        if (PdfSignature.decodeString("").equals(altName)) return CODE_2;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_3;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_4;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_5;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_6;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_7;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_8;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_9;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_10;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_11;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_12;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_13;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_14;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_15;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_16;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_17;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_18;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_19;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_20;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_21;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_22;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_23;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_24;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_25;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_26;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_27;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_28;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_29;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_30;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_31;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_32;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_33;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_34;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_35;
        // CODE_37 follows CODE_35 directly because 0x0024 (36) is absent from both switches and
        // from allCodes.
        if (PdfSignature.decodeString("").equals(altName)) return CODE_37;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_38;
        // CODE_42 is 0x002a, the last code below 256. The next test jumps to CODE_256, just as
        // allCodes goes from 0x002a to 0x0100.
        if (PdfSignature.decodeString("").equals(altName)) return CODE_42;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_256;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_258;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_512;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_513;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_514;
        // CODE_2049 is 0x0801, that is 2 × 1024 + 1.
        if (PdfSignature.decodeString("").equals(altName)) return CODE_2049;
        // CODE_3073 is 0x0c01, matching the case of the same value in codeAltName, which also
        // calls PdfNullMessages.decode for it.
        if (PdfNullMessages.decode("").equals(altName)) return CODE_3073;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_4096;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_4097;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_4098;
        // CODE_4110 is 0x100e, and the values 4099 to 4109 are skipped as they are in allCodes.
        // The order here must stay ascending so that first-match results stay in step with
        // allCodes.
        if (PdfNullMessages.decode("").equals(altName)) return CODE_4110;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_4111;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_4112;
        // CODE_4115 is 0x1013; 4113 and 4114 have no test, just as they have no case in either
        // switch.
        if (PdfSignature.decodeString("").equals(altName)) return CODE_4115;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_4116;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_4117;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_4118;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_4119;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_4120;
        if (PdfSignature.decodeString("").equals(altName)) return CODE_4121;
        if (PdfNullMessages.decode("").equals(altName)) return CODE_4122;
        // This is the last candidate. Reaching the next line means all 60 tests failed, which
        // costs up to 60 decode calls before the exception message itself is decoded.
        if (PdfSignature.decodeString("").equals(altName)) return CODE_4568;
        // Unmatched input is rejected here, unlike the default branches of codeName and
        // codeAltName. Callers that pass names from outside this class should be ready to catch
        // IllegalArgumentException.
        throw new IllegalArgumentException(PdfNullMessages.decode(""));
    }
}
