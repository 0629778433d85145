package com.spire.pdf.packages;

/**
 * Writes diagnostic text to the standard output.
 */
public final class TextOutput {

    private TextOutput() {
    }

    public static void write(String text) {
        System.out.println(text);
    }

    /** Writes the format with its arguments put in. */
    public static void appendText(String format, Object... args) {
        System.out.println(StringUtils2.format(format, args));
    }
}
