/*
 * Holds a text layout result in the page layout binding and returns it typed as
 * PdfTextLayoutResult, converted through TypeUtil.castTo.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTextLayoutResult;

public class PdfTextLayoutHolder extends PageLayoutBinding {


    public PdfTextLayoutHolder(PdfTextLayoutResult layoutResult) {
        super(layoutResult);
    }


    @Override
    public PdfTextLayoutResult getLayoutResult() {
        return TypeUtil.castTo(super.getLayoutResult(), PdfTextLayoutResult.class);
    }
}
