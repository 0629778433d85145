package com.spire.pdf.packages;

// Indents text for the library's descriptions: every line of the text starts with the prefix.
public final class Options5 {

    private Options5() {
    }

    public static String indent(String prefix, String text) {
        StringBuilder result = new StringBuilder(prefix);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            result.append(c);
            if (c == '\n') {
                result.append(prefix);
            }
        }
        return result.toString();
    }

    public static String indentLines(String prefix, String text) {
        return indent(prefix, text);
    }

    public static String prefixLines(String prefix, String text) {
        return indent(prefix, text);
    }

    public static String indentBuilder(String prefix, CharSequence text) {
        return indent(prefix, text.toString());
    }
}
