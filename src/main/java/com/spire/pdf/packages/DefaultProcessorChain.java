/*
 * A FilterBase preset with PdfNameTable2.DEFAULT, default FilterOptions and a GlyphNameTable
 * stage.
 */
package com.spire.pdf.packages;

public class DefaultProcessorChain extends FilterBase {
    public DefaultProcessorChain() {
        super(PdfNameTable2.DEFAULT, new FilterOptions(), new FilterStage(new GlyphNameTable()));
    }
}
