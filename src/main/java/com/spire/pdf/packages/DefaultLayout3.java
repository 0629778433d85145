/*
 * Subclass that only passes a fixed set of settings to its superclass constructor.
 */
package com.spire.pdf.packages;

public class DefaultLayout3 extends PbeKeyFactory2 {

    public DefaultLayout3()
    {
        super(DiagnosticText.decodeText(""),
                PdfNameTable2.STANDARD_ENCODING,
                true, 2, 1, 0x28, 0x40);
    }

}
