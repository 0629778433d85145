package com.spire.pdf.packages;

public class TypeNames {
    public static final int TYPE_6 = 6;
    public static final int TYPE_11 = 11;
    public static final int TYPE_0 = 0;
    public static final int TYPE_12 = 12;
    public static final int TYPE_5 = 5;
    public static final int TYPE_8 = 8;
    public static final int TYPE_7 = 7;
    public static final int TYPE_2 = 2;
    public static final int TYPE_13 = 13;
    public static final int TYPE_1 = 1;
    public static final int TYPE_3 = 3;
    public static final int TYPE_10 = 10;
    public static final int TYPE_9 = 9;
    public static final String[] names = {StringAccumulator.decodeText(""), TextUtil.decode(""), StringAccumulator.decodeText(""), TextUtil.decode(""), StringAccumulator.decodeText(""), TextUtil.decode(""), StringAccumulator.decodeText(""), TextUtil.decode(""), StringAccumulator.decodeText(""), TextUtil.decode(""), StringAccumulator.decodeText(""), TextUtil.decode(""), StringAccumulator.decodeText(""), TextUtil.decode("")};
    public static final int TYPE_4 = 4;

    public static String nameOf(int type) {
        return isValid(type) ? names[type] : null;
    }

    public static boolean isValid(int type) {
        return type > -1 && type < 14;
    }

    /**
     * The name as an XML local name: a character that cannot stand in a name at its place, and
     * an underscore that would read as the start of such an escape, is written as _xHHHH_.
     */
    public static String mapName(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean escapeLike = c == '_' && i + 1 < name.length() && name.charAt(i + 1) == 'x';
            boolean valid = i == 0
                    ? Character.isLetter(c) || c == '_'
                    : Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '-';
            if (valid && !escapeLike) {
                sb.append(c);
            } else {
                sb.append(String.format("_x%04X_", (int) c));
            }
        }
        return sb.toString();
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeString(String text) {
        return text;
    }
}
