package com.spire.pdf.packages;

public final class ObjectPair2 {
    public ObjectPair2(PdfName header, PdfObject3 body) {
        this.header = header;
        this.body = body;
    }

    public ObjectPair2() {
    }

    public PdfObject3 body;
    public PdfName header;

    // Undoes an XOR scrambling that alternates two keys, starting from the last character
    public static String decode(Object obj)    {
        String str = (String) obj;
        int len = str.length() ;
        char[] ret = new char[len] ;
        for (int k = len - 1; k >= 0; --k) { ret[k] = (char) (str.charAt(k) ^ 43) ; if (--k < 0) { break ; } ret[k] = (char) (str.charAt(k) ^ 16) ; }
        return new String(ret) ;
    }
}
