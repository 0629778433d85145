/*
 * Content operator with code 46 that builds a rectangle from the processor's current path and
 * fills its outline. It strokes or fills that shape a second time only when isFontChanged reports
 * true, then hands over to the base handling.
 */
package com.spire.pdf.packages;

public final class ContentOperator3 extends DictionaryObjectBase {
    @Override // com.spire.pdf.packages.DictionaryObjectBase
    public int getOperatorCode() {
        return 46;
    }

    @Override // com.spire.pdf.packages.DictionaryObjectBase
    public void execute(PdfContentProcessor pdfContentProcessor, ContentContext context, int i) throws PdfException9 {
        PdfRectangle Rectangle = createShape(pdfContentProcessor.state.path, 1);
        pdfContentProcessor.fillOutline(Rectangle);
        if (pdfContentProcessor.isFontChanged()) {
            pdfContentProcessor.strokeOrFillShape(Rectangle);
        }
        // The base execute runs last, after both drawing calls.
        super.execute(pdfContentProcessor, context, i);
    }
}
