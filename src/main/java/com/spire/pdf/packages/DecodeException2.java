package com.spire.pdf.packages;

public class DecodeException2 extends ClassCastException {
    public DecodeException2(String message) {
        super(message);
    }


    public static String decodeText(Object input) {
        String s=(String)input;
        int length = s.length();
        char[] carray = new char[length];
        for (int i = length - 1; i >= 0; --i) {
            carray[i] = (char) (s.charAt(i) ^ 0x42) ;
            if (--i < 0) {
                break;
            }
            carray[i] = (char) (s.charAt(i) ^ 0x13) ;
        }
        s = new String(carray);
        return s;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}
