/*
 * Parses a token sequence into a ContentNode that pairs its first token with the TextDecoderA that
 * ResourceLookup resolves for it. createEmpty and createDefault supply blank and default
 * instances.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The first side's colour of a four-sided colour value: the colour named by the token
 * that the shorthand gives to that side.
 */
public class AutoValueList extends SegmentContainer<ContentNode> {
    private AutoValueList() {
    }

    public AutoValueList(Token3 anchor, IGenericList<Token3> entries) {
        super(ListKind.SEQUENCE, anchor, entries);
    }

    public AutoValueList(TextDecoderA color) {
        super(ListKind.SEQUENCE, new ContentNode(Token3.create(), color));
    }

    public static AutoValueList createDefault() {
        return new AutoValueList(new TextDecoderA());
    }

    @Override
    public SegmentContainer<ContentNode> createEmpty() {
        return new AutoValueList();
    }

    @Override
    public ContentNode buildContent(IGenericList<Token3> entries) {
        SequenceValidator validator = new SequenceValidator(getListKind(), entries);
        validator.validate();

        Token3 anchor = validator.getFirst();
        // This one-element array receives the result of tryResolve; it stays null when resolution
        // fails.
        TextDecoderA[] found = new TextDecoderA[1];
        boolean notFound = !new ResourceLookup().tryResolve(anchor, found);
        if (notFound) {
            // The exception is caught at once and only its trace is printed, so a failed lookup
            // still yields a node, with a null TextDecoderA.
            try {
                throw new ChainException(anchor);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        // Records whether the validator saw a trailing mark.
        setTrailingMark(validator.hasTrailingMark());
        return new ContentNode(anchor, found[0]);
    }
}
