package com.spire.pdf.packages;

/**
 * The handler a text layouter is given for the operators it meets: it hands them back to the
 * page context or content renderer that laid the text out (as OwnerForwarder hands on the text
 * it emits).
 */
public class OperatorHandler {
    public final RenderContext3 owner;

    public OperatorHandler(RenderContext3 owner) {
        this.owner = owner;
    }
}
