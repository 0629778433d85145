/*
 * Builds name values for style containers of the NAME_OBJECT kind: buildContent checks a token
 * list and keeps its first token as a PdfNameValue, and createDefault wraps the default token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** A style value written as a name, held as the token it is read from. */
public class NameFactory extends SegmentContainer<PdfNameValue> {
    private NameFactory() {
    }

    public NameFactory(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.NAME_OBJECT, token, tokens);
    }

    public NameFactory(PdfNameValue value) {
        super(ListKind.NAME_OBJECT, value);
    }

    public static NameFactory createDefault() {
        return new NameFactory(new PdfNameValue(Token3.defaultToken()));
    }

    @Override
    public SegmentContainer<PdfNameValue> createEmpty() {
        return new NameFactory();
    }

    @Override
    public PdfNameValue buildContent(IGenericList<Token3> tokens) {
        // The token list is checked against this container's kind before its first token is taken
        // as the name.
        SequenceValidator validator = new SequenceValidator(getKind(), tokens);
        validator.validate();
        return new PdfNameValue(validator.getFirst());
    }
}
