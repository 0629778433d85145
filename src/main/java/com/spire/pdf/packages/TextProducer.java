package com.spire.pdf.packages;

/**
 * Makes the text that an XSLT instruction writes, from the evaluation context.
 */
public abstract class TextProducer {
    public abstract String produceText(EvalContext2 context);
}
