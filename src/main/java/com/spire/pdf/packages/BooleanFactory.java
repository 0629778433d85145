/*
 * Holds a style value under the boolean-object kind as a PdfBooleanObject wrapping one token.
 * createDefault wraps the default token, and buildContent builds the value from a token list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** A style value written as a boolean, held as the token it is read from. */
public class BooleanFactory extends SegmentContainer<PdfBooleanObject> {
    /**
     * Private: within this class only createEmpty calls it.
     */
    private BooleanFactory() {
    }

    public BooleanFactory(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BOOLEAN_OBJECT, token, tokens);
    }

    public BooleanFactory(PdfBooleanObject value) {
        super(ListKind.BOOLEAN_OBJECT, value);
    }

    public static BooleanFactory createDefault() {
        return new BooleanFactory(new PdfBooleanObject(Token3.defaultToken()));
    }

    @Override
    public SegmentContainer<PdfBooleanObject> createEmpty() {
        return new BooleanFactory();
    }

    @Override
    public PdfBooleanObject buildContent(IGenericList<Token3> tokens) {
        // The validator checks the list against this container's kind first; only the first token
        // it gives is kept, and any tokens after it are not held.
        SequenceValidator validator = new SequenceValidator(getKind(), tokens);
        validator.validate();
        return new PdfBooleanObject(validator.getFirst());
    }
}
