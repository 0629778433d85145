package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The token pattern of one token kind of the style-sheet tokenizer ({@link TokenEnumerator}): the
 * kind a match gives its token, and the regular expression that matches a token of that kind
 * where the tokenizer stands (CSS 2.1 tokenization, appendix G). {@link #forCode(int)} gives the
 * pattern of a kind, made once.
 *
 * <p>The kinds: 2 identifier, 4 string, 7 unclosed comment, 13 "&lt;!--", 14 "--&gt;", 16 ";",
 * 17 "{", 18 "}", 23 white space, 24 comment, 32 namespace prefix ("ns|", "*|", "|"), 69 url(...),
 * 268 the an+b argument of a functional pseudo-class, and the at-keywords 226 @media,
 * 237 @import, 270 @namespace, 530 @counter-style, 555 @charset. A kind whose text the parser does
 * not fix (such as 222, 356 and 551) has a pattern that matches no text: the tokenizer never
 * gives it, and the statement is read as a rule of the sheet.</p>
 */
public class TokenPattern {
    private static final String NONASCII = "[^\\x00-\\x9F]";
    private static final String UNICODE = "\\\\[0-9a-fA-F]{1,6}(?:\\r\\n|[ \\t\\r\\n\\f])?";
    private static final String ESCAPE = "(?:" + UNICODE + "|\\\\[^\\r\\n\\f0-9a-fA-F])";
    private static final String NMSTART = "(?:[_a-zA-Z]|" + NONASCII + "|" + ESCAPE + ")";
    private static final String NMCHAR = "(?:[_a-zA-Z0-9-]|" + NONASCII + "|" + ESCAPE + ")";
    private static final String IDENT = "-?" + NMSTART + NMCHAR + "*";
    private static final String NL = "(?:\\n|\\r\\n|\\r|\\f)";
    private static final String STRING = "(?:\"(?:[^\\n\\r\\f\\\\\"]|\\\\" + NL + "|" + ESCAPE + ")*\""
            + "|'(?:[^\\n\\r\\f\\\\']|\\\\" + NL + "|" + ESCAPE + ")*')";
    private static final String W = "[ \\t\\r\\n\\f]*";
    private static final String URL = "(?:[!#$%&*-~]|" + NONASCII + "|" + ESCAPE + ")*";
    private static final String COMMENT = "/\\*[^*]*\\*+(?:[^/*][^*]*\\*+)*/";
    private static final String BAD_COMMENT = "/\\*[^*]*\\*+(?:[^/*][^*]*\\*+)*|/\\*[^*]*(?:\\*+[^/*][^*]*)*";
    /** A pattern that matches no text. */
    private static final String NONE = "(?!)";

    private static final Map<Integer, TokenPattern> patterns = new HashMap<Integer, TokenPattern>();

    private final int kind;
    private final BarcodeValidator matcher;

    private TokenPattern(int kind, String pattern) {
        this.kind = kind;
        // \G holds each match to the place where the search starts.
        this.matcher = new BarcodeValidator("\\G(?:" + pattern + ")", java.util.regex.Pattern.CASE_INSENSITIVE);
    }

    /** The pattern of the token kind. */
    public static TokenPattern forCode(int code) {
        synchronized (patterns) {
            TokenPattern table = patterns.get(code);
            if (table == null) {
                table = new TokenPattern(code, patternOf(code));
                patterns.put(code, table);
            }
            return table;
        }
    }

    private static String patternOf(int code) {
        switch (code) {
            case 2:
                return IDENT;
            case 4:
                return STRING;
            case 7:
                return BAD_COMMENT;
            case 13:
                return "<!--";
            case 14:
                return "-->";
            case 16:
                return ";";
            case 17:
                return "\\{";
            case 18:
                return "\\}";
            case 23:
                return "[ \\t\\r\\n\\f]+";
            case 24:
                return COMMENT;
            case 32:
                return "(?:\\*|" + IDENT + ")?\\|(?!=)";
            case 69:
                return "url\\(" + W + "(?:" + STRING + "|" + URL + ")" + W + "\\)";
            case 268:
                return "[+-]?(?:[0-9]*n(?:" + W + "[+-]" + W + "[0-9]+)?|[0-9]+)";
            case 226:
                return atKeyword("media");
            case 237:
                return atKeyword("import");
            case 270:
                return atKeyword("namespace");
            case 530:
                return atKeyword("counter-style");
            case 555:
                return atKeyword("charset");
            default:
                return NONE;
        }
    }

    private static String atKeyword(String name) {
        return "@" + name + "(?!" + NMCHAR + ")";
    }

    /** The token kind a match gives. */
    public int getKind() {
        return this.kind;
    }

    /** The expression that matches a token of the kind from a place in a text on. */
    public BarcodeValidator getMatcher() {
        return this.matcher;
    }

    /** The expression that matches a token of the kind at the start of a text. */
    public BarcodeValidator getCompiler() {
        return this.matcher;
    }
}
