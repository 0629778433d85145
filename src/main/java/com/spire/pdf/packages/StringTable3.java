package com.spire.pdf.packages;

/**
 * The texts of the pattern parser's grammar rules, by rule number, as TableParser tells its parse
 * listener of each reduction. The rule texts are hidden in the code, as its token names are, so
 * each reads as "" here (what every hidden string reads as in this build).
 */
public final class StringTable3 {
    private StringTable3() {
    }

    /** The text of the rule. */
    public static String getString(int rule) {
        return "";
    }
}
