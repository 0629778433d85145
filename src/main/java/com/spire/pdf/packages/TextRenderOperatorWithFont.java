/*
 * Operator that builds a path from the processor state's shape source, strokes or fills it, and
 * then runs the inherited processing; getPosition reports 45.
 */
package com.spire.pdf.packages;

public final class TextRenderOperatorWithFont extends DictionaryObjectBase {

    @Override
    public int getPosition() {
        return 45;
    }

    @Override
    public void process(PdfContentProcessor b, ContentContext vqb, int node) throws PdfException9 {
        b.strokeOrFillShape(buildPath(b.state.shapeSource, 0));

        super.process(b, vqb, node);
    }
}
