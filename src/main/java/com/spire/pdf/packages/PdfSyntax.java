/*
 * Holds the text tokens a PDF writer or parser needs: delimiters, the name prefix, keywords such
 * as obj, endobj, stream, endstream, trailer and startxref, the end-of-file marker, a line break
 * and a match-anything pattern. Every field is a public static final String set from a literal, so
 * each is a compile-time constant that Java copies into the classes that use it. Changing a value
 * therefore means recompiling those classes too.
 */
package com.spire.pdf.packages;

/**
 * Static syntax constants for PDF files, including delimiters, keywords, operators and special tokens.
 */
public final class PdfSyntax { //NOPMD - constants only

    /**
     * Throwing here, not just hiding the constructor, makes even reflective instantiation fail, so
     * the class is reachable only through its static fields.
     */
    private PdfSyntax() { //NOPMD
        throw new UnsupportedOperationException();
    }
    
    /**
     * This is a regular expression, not literal text: "." matches any character except a line
     * terminator and "*" repeats it zero or more times, so "a\r\nb".matches(REGEX_ANY) is false
     * without DOTALL.
     */
    public static final String REGEX_ANY = ".*";
    public static final String TRAILER = "trailer";

    public static final String PLACEHOLDER_A = "";
    public static final String QUOTE = "\"";
    public static final String APOSTROPHE = "'";

    public static final String PLACEHOLDER_B = "";
    public static final String PLACEHOLDER_C = "";

    public static final String PLACEHOLDER_D = "";
    public static final String PLACEHOLDER_E = "";
    public static final String PLACEHOLDER_F = "";
    public static final String PLACEHOLDER_G = "";
    public static final String PLACEHOLDER_H = "";
    public static final String PLACEHOLDER_I = "";
    public static final String PLACEHOLDER_J = "";
    /**
     * Holds one character; two in a row form the PDF dictionary closer.
     */
    public static final String DICT_END = ">";

    public static final String PLACEHOLDER_K = "";
    /**
     * A PDF name is this prefix plus the name, e.g. NAME_PREFIX + PATTERN gives "/Pattern".
     */
    public static final String NAME_PREFIX = "/";
    public static final String PH_L = "";
    public static final String PH_M = "";
    public static final String PH_N = "";
    public static final String PH_O = "";
    /**
     * Always the two characters CR and LF, whatever the platform line separator is.
     */
    public static final String NEWLINE = "\r\n";
    public static final String PH_P = "";
    public static final String SPACE = " ";
    public static final String PH_Q = "";
    public static final String DICT_START = "<";
    public static final String PH_R = "";
    public static final String PH_S = "";
    public static final String PH_T = "";
    public static final String END_OBJ = "endobj";
    public static final String PH_U = "";
    public static final String PH_V = "";
    public static final String PH_W = "";
    public static final String PH_X = "";
    public static final String PH_Y = "";
    public static final String PH_Z = "";
    public static final String PH_AA = "";
    public static final String PH_AB = "";

    public static final String PATTERN = "Pattern";
    public static final String PH_AC = "";
    public static final String PH_AD = "";
    public static final String PH_AE = "";
    public static final String PH_AF = "";
    /**
     * "endstream".indexOf(STREAM) returns 3, so a plain search for STREAM also stops inside
     * END_STREAM.
     */
    public static final String STREAM = "stream";
    public static final String PH_AG = "";

    public static final String PH_AH = "";
    public static final String PH_AI = "";
    public static final String PH_AJ = "";
    public static final String PH_AK = "";
    /**
     * In a PDF this keyword is followed by the byte offset of the cross-reference section and then
     * EOF_MARKER.
     */
    public static final String START_XREF = "startxref";
    public static final String PH_AL = "";
    public static final String PH_AM = "";

    public static final String PH_AN = "";
    public static final String PH_AO = "";
    public static final String PH_AP = "";
    public static final String PH_AQ = "";
    /**
     * Starts a PDF comment; EOF_MARKER begins with two of these, so EOF_MARKER.startsWith(PERCENT)
     * is true.
     */
    public static final String PERCENT = "%";

    public static final String PH_AR = "";
    public static final String PH_AS = "";
    public static final String PH_AT = "";
    public static final String PH_AU = "";
    public static final String PH_AV = "";
    public static final String PH_AW = "";
    public static final String PH_AX = "";
    public static final String PH_AY = "";
    public static final String PH_AZ = "";
    public static final String END_STREAM = "endstream";
    public static final String ASTERISK = "*";
    public static final String EOF_MARKER = "%%EOF";
    public static final String PH_BA = "";
    public static final String OBJ_KEYWORD = "obj";
    public static final String PH_BB = "";
    public static final String PH_BC = "";
    public static final String PH_BD = "";
    public static final String PH_BE = "";
    public static final String PH_BF = "";
    public static final String PH_BG = "";
    public static final String PH_BH = "";
    public static final String PH_BI = "";
    public static final String PH_BJ = "";

    public static final String PH_BK = "";
    public static final String PH_BL = "";
    public static final String PH_BM = "";
    public static final String PH_BN = "";
}
