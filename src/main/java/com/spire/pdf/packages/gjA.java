package com.spire.pdf.packages;

/**
 * The operator handler a content renderer gives the text layouter of a run it draws: it hands
 * the operators back to the renderer.
 */
public class gjA extends OperatorHandler {

    public gjA(PdfContentRenderer owner) {
        super(owner);
    }
}
