/*
 * Lists each code page the package can build an encoding for, one constant per code page. Each
 * constant's seven constructor arguments are, in order: the number, the web name, the Java charset
 * name, bytes per char, the single-byte flag, the byte-order-mark flag, and one flag shared by
 * browsers and mail. valueOf(int) maps a number to its constant by scanning the constants. The
 * getters hand out the stored fields, several of them under more than one name. isAvailable asks
 * the running JVM whether the Java name resolves to a charset.
 */
package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * The code pages an encoding can be made for: each with its number, its web
 * (IANA) name, the name of the Java charset that reads it, the most bytes one
 * char takes, and whether it is single-byte, writes a byte-order mark, and is
 * shown in browsers and mail.
 */
public enum CodePageId {
    /**
     * Only the number is unique across the constants. Web names and Java names repeat (CP708 and
     * CP28596 share ISO-8859-6, CP20932 and CP51932 share EUC-JP), so any lookup keyed on a name
     * could match more than one constant.
     */
    CP37(37, "IBM037", "IBM037", 1, true, false, false),
    CP437(437, "IBM437", "IBM437", 1, true, false, false),
    CP500(500, "IBM500", "IBM500", 1, true, false, false),
    /**
     * ASMO-708 resolves to the same Java charset as CP28596 while keeping its own number and web
     * name.
     */
    CP708(708, "ASMO-708", "ISO-8859-6", 1, true, false, false),
    CP720(720, "DOS-720", "DOS-720", 1, true, false, false),
    CP737(737, "ibm737", "x-IBM737", 1, true, false, false),
    CP775(775, "ibm775", "IBM775", 1, true, false, false),
    CP850(850, "ibm850", "IBM850", 1, true, false, false),
    CP852(852, "ibm852", "IBM852", 1, true, false, false),
    CP855(855, "IBM855", "IBM855", 1, true, false, false),
    CP857(857, "ibm857", "IBM857", 1, true, false, false),
    CP858(858, "IBM00858", "IBM00858", 1, true, false, false),
    CP860(860, "IBM860", "IBM860", 1, true, false, false),
    CP861(861, "ibm861", "IBM861", 1, true, false, false),
    CP862(862, "DOS-862", "IBM862", 1, true, false, false),
    CP863(863, "IBM863", "IBM863", 1, true, false, false),
    CP864(864, "IBM864", "IBM864", 1, true, false, false),
    CP865(865, "IBM865", "IBM865", 1, true, false, false),
    CP866(866, "cp866", "IBM866", 1, true, false, false),
    CP869(869, "ibm869", "IBM869", 1, true, false, false),
    CP870(870, "IBM870", "IBM870", 1, true, false, false),
    CP874(874, "windows-874", "x-windows-874", 1, true, false, true),
    CP875(875, "cp875", "x-IBM875", 1, true, false, false),
    /**
     * For these multi-byte sets bytesPerChar is 2 and singleByte is false. The two values only
     * agree here by choice of arguments: the constructor never derives one from the other.
     */
    CP932(932, "shift_jis", "Shift_JIS", 2, false, false, true),
    CP936(936, "gb2312", "GBK", 2, false, false, true),
    CP949(949, "ks_c_5601-1987", "x-windows-949", 2, false, false, true),
    CP950(950, "big5", "Big5", 2, false, false, true),
    CP1026(1026, "IBM1026", "IBM1026", 1, true, false, false),
    CP1047(1047, "IBM01047", "IBM1047", 1, true, false, false),
    CP1140(1140, "IBM01140", "IBM01140", 1, true, false, false),
    CP1141(1141, "IBM01141", "IBM01141", 1, true, false, false),
    CP1142(1142, "IBM01142", "IBM01142", 1, true, false, false),
    CP1143(1143, "IBM01143", "IBM01143", 1, true, false, false),
    CP1144(1144, "IBM01144", "IBM01144", 1, true, false, false),
    CP1145(1145, "IBM01145", "IBM01145", 1, true, false, false),
    CP1146(1146, "IBM01146", "IBM01146", 1, true, false, false),
    CP1147(1147, "IBM01147", "IBM01147", 1, true, false, false),
    CP1148(1148, "IBM01148", "IBM01148", 1, true, false, false),
    CP1149(1149, "IBM01149", "IBM01149", 1, true, false, false),
    /**
     * The Java names fix the byte order (UTF-16LE, UTF-16BE, and likewise UTF-32LE and UTF-32BE
     * below) while the preamble flag is true. Whether a byte-order mark belongs with the encoding
     * is recorded only by that flag, not by the charset name.
     */
    CP1200(1200, "utf-16", "UTF-16LE", 2, false, true, true),
    CP1201(1201, "unicodeFFFE", "UTF-16BE", 2, false, true, true),
    CP1250(1250, "windows-1250", "windows-1250", 1, true, false, true),
    CP1251(1251, "windows-1251", "windows-1251", 1, true, false, true),
    CP1252(1252, "Windows-1252", "windows-1252", 1, true, false, true),
    CP1253(1253, "windows-1253", "windows-1253", 1, true, false, true),
    CP1254(1254, "windows-1254", "windows-1254", 1, true, false, true),
    CP1255(1255, "windows-1255", "windows-1255", 1, true, false, true),
    CP1256(1256, "windows-1256", "windows-1256", 1, true, false, true),
    CP1257(1257, "windows-1257", "windows-1257", 1, true, false, true),
    CP1258(1258, "windows-1258", "windows-1258", 1, true, false, true),
    CP1361(1361, "Johab", "x-Johab", 2, false, false, false),
    CP10000(10000, "macintosh", "x-MacRoman", 1, true, false, true),
    CP10001(10001, "x-mac-japanese", "x-mac-japanese", 2, false, false, false),
    CP10002(10002, "x-mac-chinesetrad", "x-mac-chinesetrad", 2, false, false, false),
    CP10003(10003, "x-mac-korean", "x-mac-korean", 2, false, false, false),
    CP10004(10004, "x-mac-arabic", "x-MacArabic", 1, true, false, false),
    CP10005(10005, "x-mac-hebrew", "x-MacHebrew", 1, true, false, false),
    CP10006(10006, "x-mac-greek", "x-MacGreek", 1, true, false, false),
    CP10007(10007, "x-mac-cyrillic", "x-MacCyrillic", 1, true, false, false),
    CP10008(10008, "x-mac-chinesesimp", "x-mac-chinesesimp", 2, false, false, false),
    CP10010(10010, "x-mac-romanian", "x-MacRomania", 1, true, false, false),
    CP10017(10017, "x-mac-ukrainian", "x-MacUkraine", 1, true, false, false),
    CP10021(10021, "x-mac-thai", "x-MacThai", 1, true, false, false),
    CP10029(10029, "x-mac-ce", "x-MacCentralEurope", 1, true, false, false),
    CP10079(10079, "x-mac-icelandic", "x-MacIceland", 1, true, false, false),
    CP10081(10081, "x-mac-turkish", "x-MacTurkish", 1, true, false, false),
    CP10082(10082, "x-mac-croatian", "x-MacCroatian", 1, true, false, false),
    CP12000(12000, "utf-32", "UTF-32LE", 4, false, true, true),
    CP12001(12001, "utf-32BE", "UTF-32BE", 4, false, true, true),
    CP20000(20000, "x-Chinese-CNS", "x-Chinese-CNS", 2, false, false, false),
    CP20001(20001, "x-cp20001", "x-cp20001", 1, true, false, false),
    CP20002(20002, "x-Chinese-Eten", "x-Chinese-Eten", 1, true, false, false),
    CP20003(20003, "x-cp20003", "x-cp20003", 1, true, false, false),
    CP20004(20004, "x-cp20004", "x-cp20004", 1, true, false, false),
    CP20005(20005, "x-cp20005", "x-cp20005", 1, true, false, false),
    CP20105(20105, "x-IA5", "x-IA5", 1, true, false, false),
    CP20106(20106, "x-IA5-German", "x-IA5-German", 1, true, false, false),
    CP20107(20107, "x-IA5-Swedish", "x-IA5-Swedish", 1, true, false, false),
    CP20108(20108, "x-IA5-Norwegian", "x-IA5-Norwegian", 1, true, false, false),
    CP20127(20127, "us-ascii", "US-ASCII", 1, true, false, true),
    CP20261(20261, "x-cp20261", "x-cp20261", 1, true, false, false),
    CP20269(20269, "x-cp20269", "x-cp20269", 1, true, false, false),
    CP20273(20273, "IBM273", "IBM273", 1, true, false, false),
    CP20277(20277, "IBM277", "IBM277", 1, true, false, false),
    CP20278(20278, "IBM278", "IBM278", 1, true, false, false),
    CP20280(20280, "IBM280", "IBM280", 1, true, false, false),
    CP20284(20284, "IBM284", "IBM284", 1, true, false, false),
    CP20285(20285, "IBM285", "IBM285", 1, true, false, false),
    CP20290(20290, "IBM290", "IBM290", 1, true, false, false),
    CP20297(20297, "IBM297", "IBM297", 1, true, false, false),
    CP20420(20420, "IBM420", "IBM420", 1, true, false, false),
    CP20423(20423, "IBM423", "IBM423", 1, true, false, false),
    CP20424(20424, "IBM424", "IBM424", 1, true, false, false),
    CP20833(20833, "x-EBCDIC-KoreanExtended", "x-IBM833", 1, true, false, false),
    CP20838(20838, "IBM-Thai", "IBM-Thai", 1, true, false, false),
    CP20866(20866, "koi8-r", "KOI8-R", 1, true, false, true),
    CP20871(20871, "IBM871", "IBM871", 1, true, false, false),
    CP20880(20880, "IBM880", "IBM880", 1, true, false, false),
    CP20905(20905, "IBM905", "IBM905", 1, true, false, false),
    CP20924(20924, "IBM00924", "IBM00924", 1, true, false, false),
    CP20932(20932, "EUC-JP", "EUC-JP", 2, false, false, false),
    CP20936(20936, "x-cp20936", "x-cp20936", 2, false, false, false),
    CP20949(20949, "x-cp20949", "x-cp20949", 2, false, false, false),
    CP21025(21025, "cp1025", "x-IBM1025", 1, true, false, false),
    CP21866(21866, "koi8-u", "KOI8-U", 1, true, false, true),
    CP28591(28591, "iso-8859-1", "ISO-8859-1", 1, true, false, true),
    CP28592(28592, "iso-8859-2", "ISO-8859-2", 1, true, false, true),
    CP28593(28593, "iso-8859-3", "ISO-8859-3", 1, true, false, true),
    CP28594(28594, "iso-8859-4", "ISO-8859-4", 1, true, false, true),
    CP28595(28595, "iso-8859-5", "ISO-8859-5", 1, true, false, true),
    CP28596(28596, "iso-8859-6", "ISO-8859-6", 1, true, false, true),
    CP28597(28597, "iso-8859-7", "ISO-8859-7", 1, true, false, true),
    CP28598(28598, "iso-8859-8", "ISO-8859-8", 1, true, false, true),
    CP28599(28599, "iso-8859-9", "ISO-8859-9", 1, true, false, true),
    CP28603(28603, "iso-8859-13", "ISO-8859-13", 1, true, false, true),
    CP28605(28605, "iso-8859-15", "ISO-8859-15", 1, true, false, true),
    CP29001(29001, "x-Europa", "x-Europa", 1, true, false, false),
    CP38598(38598, "iso-8859-8-i", "ISO-8859-8", 1, true, false, true),
    /**
     * Numbers 50220, 50221 and 50222 all read through ISO-2022-JP, and 50220 and 50222 also share
     * the web name. Only 50220 carries the browser and mail flag.
     */
    CP50220(50220, "iso-2022-jp", "ISO-2022-JP", 2, false, false, true),
    CP50221(50221, "csISO2022JP", "ISO-2022-JP", 2, false, false, false),
    CP50222(50222, "iso-2022-jp", "ISO-2022-JP", 2, false, false, false),
    CP50225(50225, "iso-2022-kr", "ISO-2022-KR", 2, false, false, true),
    CP50227(50227, "x-cp50227", "x-cp50227", 2, false, false, false),
    CP51932(51932, "euc-jp", "EUC-JP", 2, false, false, true),
    CP51936(51936, "EUC-CN", "GB2312", 2, false, false, false),
    CP51949(51949, "euc-kr", "EUC-KR", 2, false, false, true),
    CP52936(52936, "hz-gb-2312", "hz-gb-2312", 2, false, false, true),
    CP54936(54936, "GB18030", "GB18030", 2, false, false, true),
    CP57002(57002, "x-iscii-de", "x-iscii-de", 1, true, false, false),
    CP57003(57003, "x-iscii-be", "x-iscii-be", 1, true, false, false),
    CP57004(57004, "x-iscii-ta", "x-iscii-ta", 1, true, false, false),
    CP57005(57005, "x-iscii-te", "x-iscii-te", 1, true, false, false),
    CP57006(57006, "x-iscii-as", "x-iscii-as", 1, true, false, false),
    CP57007(57007, "x-iscii-or", "x-iscii-or", 1, true, false, false),
    CP57008(57008, "x-iscii-ka", "x-iscii-ka", 1, true, false, false),
    CP57009(57009, "x-iscii-ma", "x-iscii-ma", 1, true, false, false),
    CP57010(57010, "x-iscii-gu", "x-iscii-gu", 1, true, false, false),
    CP57011(57011, "x-iscii-pa", "x-iscii-pa", 1, true, false, false),
    /**
     * UTF-7 and UTF-8 carry bytesPerChar 1 yet singleByte false. Code that needs a single-byte
     * answer must ask isSingleByte rather than test bytesPerChar == 1.
     */
    CP65000(65000, "utf-7", "UTF-7", 1, false, false, true),
    /**
     * UTF-8 is the one constant whose preamble flag is true while bytesPerChar is 1.
     */
    CP65001(65001, "utf-8", "UTF-8", 1, false, true, true);

    private final int codePage;
    private final String webName;
    private final String javaName;
    private final int bytesPerChar;
    private final boolean singleByte;
    /**
     * True for CP1200, CP1201, CP12000, CP12001 and CP65001 only.
     */
    private final boolean preamble;
    /**
     * This one flag backs both isBrowserSafe and isMailSafe, so those two methods always return
     * the same answer.
     */
    private final boolean displayed;

    /**
     * Only stores the arguments. No check ties singleByte to bytesPerChar, or the Java name to a
     * charset that exists.
     */
    CodePageId(int codePage, String webName, String javaName, int bytesPerChar, boolean singleByte,
            boolean preamble, boolean displayed) {
        this.codePage = codePage;
        this.webName = webName;
        this.javaName = javaName;
        this.bytesPerChar = bytesPerChar;
        this.singleByte = singleByte;
        this.preamble = preamble;
        this.displayed = displayed;
    }

    /** The code page with the number. */
    public static CodePageId valueOf(int codePage) {
        // Scans values(), which returns a fresh copy of the constant array on each call. Because
        // numbers are unique, the first match is the only one. This overloads the enum's implicit
        // valueOf(String), which still looks a constant up by its declared name, such as "CP1252".
        for (CodePageId id : values()) {
            if (id.codePage == codePage) {
                return id;
            }
        }
        // An unknown number raises an exception rather than returning null. The message is the
        // number in decimal, so valueOf(99) fails with the message "99".
        throw new IllegalArgumentException(String.valueOf(codePage));
    }

    public int getCodePage() {
        return this.codePage;
    }

    public String getWebName() {
        return this.webName;
    }

    /**
     * getName, getCanonicalName, getDisplayName and getDescription all return the web name. For
     * CP1252 each gives "Windows-1252", with the capital W exactly as stored.
     */
    public String getName() {
        return this.webName;
    }

    public String getCanonicalName() {
        return this.webName;
    }

    public String getDisplayName() {
        return this.webName;
    }

    public String getDescription() {
        return this.webName;
    }

    /**
     * The name passed to java.nio.charset.Charset. It may name a charset the running JVM does not
     * have, which is what isAvailable checks.
     */
    public String getJavaName() {
        return this.javaName;
    }

    public int getBytesPerChar() {
        return this.bytesPerChar;
    }

    /**
     * Read from its own constructor argument, not computed from getBytesPerChar.
     */
    public boolean isSingleByte() {
        return this.singleByte;
    }

    public boolean isPreambleEnabled() {
        return this.preamble;
    }

    public boolean isBrowserSafe() {
        return this.displayed;
    }

    public boolean isMailSafe() {
        return this.displayed;
    }

    /** Whether this platform has a charset for the code page. */
    public boolean isAvailable() {
        try {
            // Charset.isSupported throws IllegalCharsetNameException, a subclass of
            // IllegalArgumentException, for a name that breaks charset naming rules. The catch
            // turns that into false, so a badly formed Java name reads as unavailable instead of
            // failing. A well-formed name the JVM lacks also yields false, directly from
            // isSupported.
            return Charset.isSupported(this.javaName);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
