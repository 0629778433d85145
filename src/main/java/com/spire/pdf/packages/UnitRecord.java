package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_PIE (47): the wedge of the box's ellipse between the radials
 * through the start and end points, closed through the centre, filled with the selected brush
 * and outlined with the selected pen, as EMR_CHORD draws its segment.
 */
public final class UnitRecord extends DictionaryObjectBase {

    @Override
    public int getOperatorCode() {
        return 47;
    }

    @Override
    public void execute(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        PdfRectangle wedge = createShape(processor.state.path, 2);
        processor.fillOutline(wedge);
        if (processor.isFontChanged()) {
            processor.strokeOrFillShape(wedge);
        }
        super.execute(processor, context, index);
    }
}
