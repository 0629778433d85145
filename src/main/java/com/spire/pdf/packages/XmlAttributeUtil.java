package com.spire.pdf.packages;

/**
 * Reads attribute values out of markup text.
 * Its unscramble method reads the library's hidden strings: they stay hidden, it
 * returns its text as it is.
 */
public final class XmlAttributeUtil {
    private XmlAttributeUtil() {
    }

    /**
     * The value of the named attribute (its name matched in any case) in the markup:
     * the text between the quotes after its '=', or up to the next space or '>' where
     * it is not quoted; empty where the attribute has no value.
     */
    public static String extractValue(String markup, String name) {
        String lower = markup.toLowerCase();
        String key = name.toLowerCase();
        int from = 0;
        while (true) {
            int at = lower.indexOf(key, from);
            if (at < 0) {
                return "";
            }
            int i = at + key.length();
            while (i < markup.length() && Character.isWhitespace(markup.charAt(i))) {
                i++;
            }
            if (i < markup.length() && markup.charAt(i) == '='
                    && (at == 0 || Character.isWhitespace(markup.charAt(at - 1)))
                    && !insideQuote(markup, at)) {
                i++;
                while (i < markup.length() && Character.isWhitespace(markup.charAt(i))) {
                    i++;
                }
                if (i < markup.length() && (markup.charAt(i) == '"' || markup.charAt(i) == '\'')) {
                    int end = markup.indexOf(markup.charAt(i), i + 1);
                    return markup.substring(i + 1, end < 0 ? markup.length() : end);
                }
                int end = i;
                while (end < markup.length() && !Character.isWhitespace(markup.charAt(end)) && markup.charAt(end) != '>') {
                    end++;
                }
                return markup.substring(i, end);
            }
            from = at + 1;
        }
    }

    private static boolean insideQuote(String markup, int pos) {
        // Quotes open values only within a tag; an apostrophe of the text between tags opens none.
        char quote = 0;
        boolean inTag = false;
        for (int j = 0; j < pos; j++) {
            char c = markup.charAt(j);
            if (quote == 0) {
                if (c == '<' || c == '>') {
                    inTag = c == '<';
                } else if (inTag && (c == '"' || c == '\'')) {
                    quote = c;
                }
            } else if (c == quote) {
                quote = 0;
            }
        }
        return quote != 0;
    }

    public static String unscramble(String text) {
        return text;
    }
}
