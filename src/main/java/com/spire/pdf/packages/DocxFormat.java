package com.spire.pdf.packages;

/**
 * The flavour of Word document a conversion writes: the strict Office Open XML one, or the one
 * Microsoft Word writes.
 */
public class DocxFormat {
    private boolean msDocx;

    public void setMsDocx(boolean msDocx) {
        this.msDocx = msDocx;
    }
}
