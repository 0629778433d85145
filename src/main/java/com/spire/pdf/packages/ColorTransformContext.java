package com.spire.pdf.packages;

/**
 * Indents the lines of a text, for nested descriptions.
 */
public final class ColorTransformContext {

    private ColorTransformContext() {
    }

    /** The text with the prefix put before each of its lines. */
    public static String indent(String prefix, String text) {
        StringBuilder sb = new StringBuilder();
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                sb.append('\n');
            }
            if (!lines[i].isEmpty()) {
                sb.append(prefix);
            }
            sb.append(lines[i]);
        }
        return sb.toString();
    }

    public static String indentBuilder(String prefix, StringBuilder text) {
        return indent(prefix, text.toString());
    }
}
