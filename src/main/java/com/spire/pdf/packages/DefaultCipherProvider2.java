/*
 * FilterBase preset with the default name-table entry, a new CipherSpec and a
 * GlyphNameTable-backed FilterStage.
 */
package com.spire.pdf.packages;

public class DefaultCipherProvider2 extends FilterBase {
    public DefaultCipherProvider2() {
        super(PdfNameTable2.DEFAULT_ENTRY, new CipherSpec(), new FilterStage(new GlyphNameTable()));
    }
}
