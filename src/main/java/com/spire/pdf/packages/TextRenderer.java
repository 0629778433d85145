/*
 * Produces its text by having the evaluation context format messages from the expression supplied
 * at construction.
 */
package com.spire.pdf.packages;

public final class TextRenderer extends TextProducer {
    private XPathExpr source;

    public TextRenderer(XPathExpr expression)
    {
        this.source = expression;
    }

    @Override
    public String produceText(EvalContext2 path) {
        return path.formatMessages(this.source);
    }
}
