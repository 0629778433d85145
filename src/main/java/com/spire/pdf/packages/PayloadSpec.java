/*
 * Keeps a style node's payload colour as a content node, either built from a given colour under a
 * fresh token or read from tokens, where the first token is looked up as a colour name.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The payload colour property of a style node: the colour its token names; an empty colour (the
 * element's own) by default.
 */
public class PayloadSpec extends SegmentContainer<ContentNode> {
    private PayloadSpec() {
    }

    public PayloadSpec(Token3 anchor, IGenericList<Token3> entries) {
        super(ListKind.PAYLOAD, anchor, entries);
    }

    public PayloadSpec(TextDecoderA color) {
        super(ListKind.PAYLOAD, new ContentNode(Token3.create(), color));
    }

    public static PayloadSpec createDefault() {
        return new PayloadSpec(new TextDecoderA());
    }

    @Override
    public SegmentContainer<ContentNode> createEmpty() {
        return new PayloadSpec();
    }

    @Override
    public ContentNode buildContent(IGenericList<Token3> entries) {
        SequenceValidator validator = new SequenceValidator(getListKind(), entries);
        validator.validate();

        Token3 anchor = validator.getFirst();
        TextDecoderA[] found = new TextDecoderA[1];
        boolean notFound = !new ResourceLookup().tryResolve(anchor, found);
        // A name the lookup cannot resolve is only reported to standard error. Reading goes on
        // with found[0] as the lookup left it, which is null unless the lookup set one.
        if (notFound) {
            try {
                throw new ChainException(anchor);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        setTrailingMark(validator.hasTrailingMark());
        return new ContentNode(anchor, found[0]);
    }
}
