package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The marker of a list item that layout analysis finds at the start of a row: a bullet (a lone
 * symbol), or a number label (decimal numbers parted by dots, a letter or a roman numeral, ended by
 * '.' or ')' or standing in brackets). A label's numbers are its indices, outermost first; a bullet
 * has the list level it was given. Markers in a row of rows run on as one list when their kind and
 * form agree and the numbering goes on.
 */
public class SegmentRun {
    private static final int DECIMAL = 0;
    private static final int LOWER_LETTER = 1;
    private static final int UPPER_LETTER = 2;
    private static final int LOWER_ROMAN = 3;
    private static final int UPPER_ROMAN = 4;

    private final BaseIterator element;
    private final String marker;
    private final boolean bullet;
    private final int level;
    private final ArrayList indices;
    private final int format;
    private final String form;
    // a single letter that is also a roman numeral (i, v, x ...): its value as one, else -1
    private final int alternate;

    /** A bullet marker at the list level. */
    public SegmentRun(BaseIterator element, int level) {
        this.element = element;
        this.marker = textOf(element.getData());
        this.bullet = true;
        this.level = level;
        this.indices = new ArrayList();
        this.format = -1;
        this.form = marker;
        this.alternate = -1;
    }

    /** A number label of the indices. */
    public SegmentRun(BaseIterator element, ArrayList indices) {
        this.element = element;
        this.marker = textOf(element.getData());
        this.bullet = false;
        this.indices = indices;
        this.level = indices.size() - 1;
        String[] parts = splitLabel(marker);
        this.format = parts == null ? DECIMAL : formatOf(parts[1]);
        // a decimal label may end with a dot or not (1. and 1.1 go on one list)
        String suffix = parts == null || (format == DECIMAL && ".".equals(parts[2])) ? "" : parts[2];
        this.form = parts == null ? "" : parts[0] + "#" + suffix;
        this.alternate = parts != null && (format == LOWER_LETTER || format == UPPER_LETTER) ? romanValue(parts[1]) : -1;
    }

    private static String textOf(Object data) {
        return data == null ? "" : String.valueOf(data).trim();
    }

    /** Whether the text is a bullet: one symbol that is neither a letter nor a digit. */
    public static boolean isDirect(Object data) {
        String text = textOf(data);
        return text.length() == 1 && !Character.isLetterOrDigit(text.charAt(0)) && text.charAt(0) != '.'
                && text.charAt(0) != ')' && text.charAt(0) != '(';
    }

    // The label as its opening bracket, its number part and its closing punctuation; null where it is none.
    private static String[] splitLabel(String text) {
        int start = text.startsWith("(") ? 1 : 0;
        int end = text.length();
        if (end > start && (text.charAt(end - 1) == '.' || text.charAt(end - 1) == ')')) {
            end--;
        }
        if (end <= start) {
            return null;
        }
        String body = text.substring(start, end);
        boolean punctuated = start > 0 || end < text.length();
        if (!punctuated && body.indexOf('.') < 0) {
            return null;
        }
        if (start > 0 && !text.endsWith(")")) {
            return null;
        }
        return new String[] {text.substring(0, start), body, text.substring(end)};
    }

    private static int formatOf(String body) {
        char c = body.charAt(0);
        if (Character.isDigit(c)) {
            return DECIMAL;
        }
        boolean lower = Character.isLowerCase(c);
        if (body.length() > 1) {
            return lower ? LOWER_ROMAN : UPPER_ROMAN;
        }
        return lower ? LOWER_LETTER : UPPER_LETTER;
    }

    private static int romanValue(String text) {
        String roman = text.toUpperCase(java.util.Locale.ROOT);
        int total = 0;
        int previous = 0;
        for (int i = roman.length() - 1; i >= 0; i--) {
            int value = "IVXLCDM".indexOf(roman.charAt(i));
            if (value < 0) {
                return -1;
            }
            value = new int[] {1, 5, 10, 50, 100, 500, 1000}[value];
            total += value < previous ? -value : value;
            previous = Math.max(previous, value);
        }
        return total;
    }

    /**
     * Whether the text is a number label; its numbers, outermost first, are put in the first
     * place of the array.
     */
    public static boolean resolveGroup(Object data, ArrayList[] indices) {
        String[] parts = splitLabel(textOf(data));
        if (parts == null) {
            return false;
        }
        String body = parts[1];
        ArrayList numbers = new ArrayList();
        if (Character.isDigit(body.charAt(0))) {
            String[] levels = body.split("\\.", -1);
            for (int i = 0; i < levels.length; i++) {
                if (levels[i].length() == 0 || levels[i].length() > 9) {
                    return false;
                }
                for (int k = 0; k < levels[i].length(); k++) {
                    if (!Character.isDigit(levels[i].charAt(k))) {
                        return false;
                    }
                }
                numbers.add(Integer.valueOf(Integer.parseInt(levels[i])));
            }
        } else if (body.length() == 1 && Character.isLetter(body.charAt(0)) && body.charAt(0) < 128) {
            numbers.add(Integer.valueOf(Character.toLowerCase(body.charAt(0)) - 'a' + 1));
        } else {
            boolean sameCase = body.equals(body.toLowerCase()) || body.equals(body.toUpperCase());
            int value = sameCase ? romanValue(body) : -1;
            if (value <= 0) {
                return false;
            }
            numbers.add(Integer.valueOf(value));
        }
        indices[0] = numbers;
        return true;
    }

    /** The bounds of the marker on the page. */
    public PdfRectangle2 getBounds() {
        return element.getBounds();
    }

    private int indexAt(int i) {
        return ((Integer) indices.get(i)).intValue();
    }

    /**
     * Whether this marker goes on the list the previous one is in: the same bullet at the same
     * level, or a label of the same form whose numbering follows the previous one's (the next
     * number at its level, the first one level deeper, or the next one at an outer level).
     */
    public boolean canMerge(SegmentRun previous) {
        if (previous == null || bullet != previous.bullet) {
            return false;
        }
        if (bullet) {
            return level == previous.level && marker.equals(previous.marker);
        }
        if (!form.equals(previous.form) || indices.size() == 0 || previous.indices.size() == 0) {
            return false;
        }
        if (format != previous.format) {
            // a letter that is also a roman numeral, next to roman numerals of the same case
            if (format - previous.format == 2 && previous.alternate > 0) {
                return indexAt(0) == previous.alternate + 1;
            }
            if (previous.format - format == 2 && alternate > 0) {
                return alternate == previous.indexAt(0) + 1;
            }
            return false;
        }
        int depth = indices.size();
        int previousDepth = previous.indices.size();
        int last = indexAt(depth - 1);
        if (depth > previousDepth + 1) {
            return false;
        }
        for (int i = 0; i < depth - 1; i++) {
            if (indexAt(i) != previous.indexAt(i)) {
                return false;
            }
        }
        if (depth == previousDepth + 1) {
            return last == 1;
        }
        return last == previous.indexAt(depth - 1) + 1;
    }
}
