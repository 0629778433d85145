package com.spire.pdf.packages;

public class ColorPair {
    private int primary;
    private int secondary = StringDecoderC5.toPacked(ColorInfo.DEFAULT);

    // XOR-decodes the string from its end with two alternating keys.
    public static String decodeText(Object value) {
        String encoded = (String) value;
        int length = encoded.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char c = encoded.charAt(i);
            int k = i - 1;

            chars[i] = (char) (c ^ 0x36);
            if (k < 0) {
                break;
            }
            i = k - 1;
            chars[k] = (char) (encoded.charAt(k) ^ 0x47);
        }
        return new String(chars);
    }

    public void setPrimary(int value) {
        this.primary = value;
    }

    public int getSecondary() {
        return this.secondary;
    }

    public int getPrimary() {
        return this.primary;
    }

    public void setSecondary(int value) {
        this.secondary = value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}
