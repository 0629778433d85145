/*
 * Holds a style's base type length as a segment container of the base-type kind, made from a
 * length already built or from its tokens; createDefault gives the auto length.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The base type length of a style, as its token writes it ('auto' by default). */
public class BaseTypeValue extends SegmentContainer<AutoLength> {
    /**
     * Only createEmpty uses this, to make a container with no content.
     */
    private BaseTypeValue() {
    }

    public BaseTypeValue(AutoLength content) {
        super(ListKind.BASE_TYPE, content);
    }

    public BaseTypeValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BASE_TYPE, token, tokens);
    }

    public static BaseTypeValue createDefault() {
        return new BaseTypeValue(AutoLength.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength> createEmpty() {
        return new BaseTypeValue();
    }

    @Override
    public AutoLength buildContent(IGenericList<Token3> tokens) {
        // The tokens are checked against the base-type kind before use, and only the first value
        // parsed becomes the length.
        SequenceValidator parser = new SequenceValidator(getListKind(), tokens);
        parser.validate();
        return new AutoLength(parser.getFirst());
    }
}
