package com.spire.pdf.packages;

public final class StringHelper {
    private StringHelper() {}

    public static String format(String format, Object... args) {
        return StringUtils2.format(format, args);
    }

    public static String decode(Object obj) {
        String s = (String)obj;
        int l = s.length();
        char[] buf = new char[l];
        for(int i1 = l - 1; i1 >= 0; i1 = i1 - 1) {
            buf[i1] = (char)(s.charAt(i1) ^ 114);
            if(i1 - 1 < 0) {
                break;
            }
            i1 = i1 - 1;
            buf[i1] = (char)(s.charAt(i1) ^ 'm');
        }
        return new String(buf);
    }

    public static String passThrough(String src) {
        return src;
    }
}
