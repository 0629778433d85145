/*
 * Wraps a list of cell contents and also offers a static string decoder.
 */
package com.spire.pdf.grid;

import com.spire.ms.System.Collections.Generic.List;

public class PdfGridCellContentList {
    private java.util.List<PdfGridCellContent> contents = new List<PdfGridCellContent>();

    /**
     * XORs each character with one of two keys, chosen by position from the end: the last,
     * third-last and so on use 'B', and the others use '|'. For 3 characters, indexes 2 and 0 use
     * 'B' and index 1 uses '|'. The argument must be a String.
     */
    public static String decode(Object value){
        String s = (String) value;
        char[] ca = new char[s.length()];
        for (int i=s.length()-1; i>=0; i--) {
            ca[i] = (char) (s.charAt(i) ^ 'B');
            i--;
            if (i < 0) {
                break;
            }
            ca[i] = (char) (s.charAt(i) ^ '|');
        }
        return new String(ca);
    }

    /**
     * Returns the live list, so callers change the contents directly.
     */
    public java.util.List<PdfGridCellContent> getList() {
        return this.contents;
    }
}
