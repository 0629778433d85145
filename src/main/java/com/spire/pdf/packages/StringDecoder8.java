package com.spire.pdf.packages;

public final class StringDecoder8 {
    private StringDecoder8() {
    }

    // Undoes an XOR scrambling that alternates two keys, starting from the last character
    public static String decode(Object obj)    {
        String str = (String) obj;
        int len = str.length() ;
        char[] ret = new char[len] ;
        for (int k = len - 1; k >= 0; --k) { ret[k] = (char) (str.charAt(k) ^ 77) ; if (--k < 0) { break ; } ret[k] = (char) (str.charAt(k) ^ 123) ; }
        return new String(ret) ;
    }
}
