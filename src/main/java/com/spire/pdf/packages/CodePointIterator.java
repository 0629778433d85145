package com.spire.pdf.packages;

/**
 * The buffer an encoder's replacement policy ({@link TextValue}) hands out, holding what is put
 * in place of a character that cannot be encoded. It also holds the way back to this part's
 * hidden strings. They stay hidden: each method hands back the text it is given, as it is.
 */
public abstract class CodePointIterator extends StringDecoderB6 {

    protected CodePointIterator() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
