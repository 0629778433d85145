package com.spire.pdf.packages;

/**
 * Reads a font name as a PDF name gives it: each #hh escape stands for the byte hh (PDF 7.3.5),
 * so "Times#20New#20Roman" is "Times New Roman".
 */
public final class BidiResolver {
    private BidiResolver() {
    }

    public static String resolveBidi(String name) {
        if (name.indexOf('#') < 0) {
            return name;
        }
        StringBuilder result = new StringBuilder(name.length());
        int i = 0;
        while (i < name.length()) {
            char c = name.charAt(i);
            if (c == '#' && i + 2 < name.length()
                    && Character.digit(name.charAt(i + 1), 16) >= 0 && Character.digit(name.charAt(i + 2), 16) >= 0) {
                result.append((char) Integer.parseInt(name.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                result.append(c);
                i++;
            }
        }
        return result.toString();
    }
}
