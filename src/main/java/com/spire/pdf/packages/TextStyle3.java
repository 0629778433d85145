/*
 * Fixes PbeKeyFactory2's settings: a decoded name, PdfNameTable2.CIPHER_NAME, true and the numbers
 * 2, 1, 128 and 0.
 */
package com.spire.pdf.packages;

public class TextStyle3 extends PbeKeyFactory2 {
    public TextStyle3() {
        super(StringUtils3.decodeString(""), PdfNameTable2.CIPHER_NAME, true, 2, 1, 128, 0);
    }
}
