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

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeString(String text) {
        return text;
    }
}
