/*
 * Maps charset identifiers to code page numbers and tells whether a code page belongs to a fixed
 * supported set. The static initializer fills two static CmapRangeMap tables once. The first is
 * keyed by charset identifier, holds code page values, and is read by lookupCodePage. In the
 * second only the keys matter: they form the supported set that isSupportedCharset and
 * isSupportedEncoding test. The encoding objects themselves come from CodePageEncoding, to which
 * encodingByCodePage and encodingByName only delegate. Public constants name common code pages and
 * hold byte order marks, and the class is never instantiated.
 */
package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page constants, byte order marks and code page lookups.
 */
public class CodePages {

    ///////////////////////////////////////////////////////////
    // CONSTANTS for CODE PAGES
    //

    public static final int ibm437CodePage = 437;
    public static final int ibm850CodePage = 850;

    public static final int windows1252CodePage = 1252;

    public static final int macRomanCodePage = 10000;

    public static final int utf8CodePage = 65001;
    public static final int utf7CodePage = 65000;

    /**
     * UTF-16 little- and big-endian code pages; utf16LeBom and utf16BeBom below hold the matching
     * byte order marks.
     */
    public static final int utf16LeCodePage = 1200;
    public static final int utf16BeCodePage = 1201;

    public static final int utf32LeCodePage = 12000;
    public static final int utf32BeCodePage = 12001;

    public static final int shiftJisCodePage = 932;

    public static final int codePageTwo = 2;

    public static byte[] emptyBytes = {};

    /**
     * Byte order marks: three bytes for UTF-8 and two for each UTF-16 byte order, the
     * little-endian one reading FF then FE. These are static arrays, so every caller shares the
     * same instance, and a write into one would be seen by all.
     */
    public static byte[] utf8Bom = {(byte)0xEF, (byte)0xBB, (byte)0xBF};

    public static byte[] utf16LeBom = {(byte)0xFF, (byte)0xFE};
    public static byte[] utf16BeBom = {(byte)0xFE, (byte)0xFF};

/////////////////////////////////////////////////////////////
    // Static Fields
    //
    public static byte[] emptyBytesA = {};
    public static byte[] emptyBytesB = {};

    /**
     * Charset identifier to code page table; its values are Integer objects, which lookupCodePage
     * unboxes.
     */
    private static CmapRangeMap macToCodePageMap = new CmapRangeMap();

    /**
     * Only the keys of this table matter: every entry is stored with a null value, and the
     * supported checks ask only containsKey.
     */
    private static CmapRangeMap supportedCodePages = new CmapRangeMap();

    static {

        //
        // Initialize mapping from charset identifiers to code pages
        //

        macToCodePageMap.put(0, CodePages.windows1252CodePage);
        // Identifiers 0 and 1 both map to windows1252CodePage, 77 to macRomanCodePage, 128 to
        // shiftJisCodePage, and 254 and 255 to the IBM 437 and 850 constants; the remaining keys
        // map to code page numbers written inline.
        macToCodePageMap.put(1, CodePages.windows1252CodePage);
        macToCodePageMap.put(77, CodePages.macRomanCodePage);
        macToCodePageMap.put(78, 10001);
        macToCodePageMap.put(79, 10003);
        macToCodePageMap.put(80, 10008);
        macToCodePageMap.put(81, 10002);
        macToCodePageMap.put(83, 10005);
        macToCodePageMap.put(84, 10004);
        macToCodePageMap.put(85, 10006);
        macToCodePageMap.put(86, 10081);
        macToCodePageMap.put(87, 10021);
        macToCodePageMap.put(88, 10029);
        macToCodePageMap.put(89, 10007);
        macToCodePageMap.put(128, CodePages.shiftJisCodePage);
        macToCodePageMap.put(129, 949);
        macToCodePageMap.put(130, 1361);
        macToCodePageMap.put(134, 936);
        macToCodePageMap.put(136, 950);
        macToCodePageMap.put(161, 1253);
        macToCodePageMap.put(162, 1254);
        macToCodePageMap.put(163, 1258);
        macToCodePageMap.put(177, 1255);
        macToCodePageMap.put(178, 1256);
        macToCodePageMap.put(186, 1257);
        macToCodePageMap.put(204, 1251);
        macToCodePageMap.put(222, 874);
        macToCodePageMap.put(238, 1250);
        macToCodePageMap.put(254, CodePages.ibm437CodePage);
        macToCodePageMap.put(255, CodePages.ibm850CodePage);

        //
        // Fill supported CodePages map
        //

        supportedCodePages.put(37, null);
        // The set includes the pages behind ibm437CodePage, ibm850CodePage, windows1252CodePage
        // and macRomanCodePage. It lacks shiftJisCodePage and every UTF constant above, and also
        // some targets of the table above, such as 10001, so lookupCodePage can yield a code page
        // that isSupportedEncoding rejects.
        supportedCodePages.put(437, null);
        supportedCodePages.put(500, null);
        supportedCodePages.put(708, null);
        supportedCodePages.put(720, null);
        supportedCodePages.put(737, null);
        supportedCodePages.put(775, null);
        supportedCodePages.put(850, null);
        supportedCodePages.put(852, null);
        supportedCodePages.put(855, null);
        supportedCodePages.put(857, null);
        supportedCodePages.put(858, null);
        supportedCodePages.put(860, null);
        supportedCodePages.put(861, null);
        supportedCodePages.put(862, null);
        supportedCodePages.put(863, null);
        supportedCodePages.put(864, null);
        supportedCodePages.put(865, null);
        supportedCodePages.put(866, null);
        supportedCodePages.put(869, null);
        supportedCodePages.put(870, null);
        supportedCodePages.put(874, null);
        supportedCodePages.put(875, null);
        supportedCodePages.put(1026, null);
        supportedCodePages.put(1047, null);
        supportedCodePages.put(1140, null);
        supportedCodePages.put(1141, null);
        supportedCodePages.put(1142, null);
        supportedCodePages.put(1143, null);
        supportedCodePages.put(1144, null);
        supportedCodePages.put(1145, null);
        supportedCodePages.put(1146, null);
        supportedCodePages.put(1147, null);
        supportedCodePages.put(1148, null);
        supportedCodePages.put(1149, null);
        supportedCodePages.put(1250, null);
        supportedCodePages.put(1251, null);
        supportedCodePages.put(1252, null);
        supportedCodePages.put(1253, null);
        supportedCodePages.put(1254, null);
        supportedCodePages.put(1255, null);
        supportedCodePages.put(1256, null);
        supportedCodePages.put(1257, null);
        supportedCodePages.put(1258, null);
        supportedCodePages.put(10000, null);
        supportedCodePages.put(10004, null);
        supportedCodePages.put(10005, null);
        supportedCodePages.put(10006, null);
        supportedCodePages.put(10007, null);
        supportedCodePages.put(10010, null);
        supportedCodePages.put(10017, null);
        supportedCodePages.put(10021, null);
        supportedCodePages.put(10029, null);
        supportedCodePages.put(10079, null);
        supportedCodePages.put(10081, null);
        supportedCodePages.put(10082, null);
        supportedCodePages.put(20105, null);
        supportedCodePages.put(20106, null);
        supportedCodePages.put(20107, null);
        supportedCodePages.put(20108, null);
        supportedCodePages.put(20127, null);
        supportedCodePages.put(20269, null);
        supportedCodePages.put(20273, null);
        supportedCodePages.put(20277, null);
        supportedCodePages.put(20278, null);
        supportedCodePages.put(20280, null);
        supportedCodePages.put(20284, null);
        supportedCodePages.put(20285, null);
        supportedCodePages.put(20290, null);
        supportedCodePages.put(20297, null);
        supportedCodePages.put(20420, null);
        supportedCodePages.put(20423, null);
        supportedCodePages.put(20424, null);
        supportedCodePages.put(20833, null);
        supportedCodePages.put(20838, null);
        supportedCodePages.put(20866, null);
        supportedCodePages.put(20871, null);
        supportedCodePages.put(20880, null);
        supportedCodePages.put(20905, null);
        supportedCodePages.put(20924, null);
        supportedCodePages.put(21025, null);
        supportedCodePages.put(21866, null);
        supportedCodePages.put(28591, null);
        supportedCodePages.put(28592, null);
        supportedCodePages.put(28593, null);
        supportedCodePages.put(28594, null);
        supportedCodePages.put(28595, null);
        supportedCodePages.put(28596, null);
        supportedCodePages.put(28597, null);
        supportedCodePages.put(28598, null);
        supportedCodePages.put(28599, null);
        supportedCodePages.put(28603, null);
        supportedCodePages.put(28605, null);
        supportedCodePages.put(29001, null);
        supportedCodePages.put(38598, null);
    }

    /**
     * Private, because the class has only static members.
     */
    private CodePages() {
    }

    /**
     * Thin wrappers: the CodePageEncoding factory methods alone decide what an unknown number or
     * name yields.
     */
    public static CodePageEncoding encodingByCodePage(int codePage) {
        return CodePageEncoding.forCodePage(codePage);
    }

    public static CodePageEncoding encodingByName(String name) {
        return CodePageEncoding.forName(name);
    }

    /**
     * Returns the code page mapped to macEncoding, or the given codePage unchanged when the table
     * yields null for it. Example: lookupCodePage(77, 1252) returns 10000, while lookupCodePage(5,
     * 1252) returns 1252 because 5 is not a key.
     */
    public static int lookupCodePage(int macEncoding, int codePage) {

        Object o = macToCodePageMap.get(macEncoding);

        if (o != null) {
            codePage = ((Integer) o).intValue();
        }

        return codePage;
    }

    /**
     * Converts the charset to a CodePageEncoding first, then tests that encoding's code page
     * against the supported keys. A charset whose encoding reports 65001, for example, yields
     * false, because that number is not in the set.
     */
    public static boolean isSupportedCharset(Charset charset) {

        CodePageEncoding codePageEncoding = CodePageEncoding.forCharset(charset);

        return supportedCodePages.containsKey(codePageEncoding.getCodePage());
    }

    public static boolean isSupportedEncoding(CodePageEncoding codePageEncoding) {
        return supportedCodePages.containsKey(codePageEncoding.getCodePage());
    }

}
