package com.spire.pdf.packages;

/**
 * The handler a text layouter is given for the operators it meets: it hands them back to the
 * page context that laid the text out (as OwnerForwarder hands on the text it emits).
 */
public class OperatorHandler {
    public final PageContext owner;

    public OperatorHandler(PageContext owner) {
        this.owner = owner;
    }
}
