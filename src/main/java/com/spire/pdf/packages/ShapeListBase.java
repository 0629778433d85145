package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The base of the style values that hold one colour (a ContentNode with its TextDecoderA): the
 * colour is the one that its first token names. A subclass gives the empty value of its kind.
 */
public abstract class ShapeListBase extends SegmentContainer<ContentNode> {

    protected ShapeListBase() {
    }

    protected ShapeListBase(ListKind kind, Token3 container, IGenericList<Token3> tokens) {
        super(kind, container, tokens);
    }

    protected ShapeListBase(ListKind kind, Token3 container, Token3[] tokens) {
        super(kind, container, tokens);
    }

    protected ShapeListBase(ListKind kind, TextDecoderA color) {
        super(kind, new ContentNode(Token3.create(), color));
    }

    /** A new, empty value of the subclass's kind. */
    public abstract SegmentContainer<ContentNode> newInstance();

    @Override
    public SegmentContainer<ContentNode> createEmpty() {
        return newInstance();
    }

    @Override
    public ContentNode buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getListKind(), tokens);
        validator.validate();
        Token3 first = validator.getFirst();
        TextDecoderA[] color = new TextDecoderA[1];
        if (!new ResourceLookup().tryResolve(first, color)) {
            try {
                throw new ChainException(first);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        setTrailingMark(validator.hasTrailingMark());
        return new ContentNode(first, color[0]);
    }
}
