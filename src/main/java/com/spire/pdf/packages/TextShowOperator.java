/*
 * A TextWriter that records raw text as a NamedToken operand instead of writing it out directly.
 */
package com.spire.pdf.packages;

public class TextShowOperator extends TextWriter {
    public TextShowOperator(final String text) {
        super(text);
    }

    @Override
    public void writeRaw(final String text) {
        super.addOperand(new NamedToken(text));
    }
}
