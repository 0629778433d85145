package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The z-index property of a style sheet's declaration (the last case, after the word and
 * writing-mode properties): auto, or the whole number that places the box in the stacking order.
 */
public class TernValue extends SegmentContainer<AutoValueNode> {
    private TernValue() {
    }

    public TernValue(AutoValueNode value) {
        super(ListKind.TernValueKind, value);
    }

    public TernValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TernValueKind, token, tokens);
    }

    /** The stacking where a node gives none: auto. */
    public static TernValue createDefault() {
        return new TernValue(AutoValueNode.createDefault());
    }

    @Override
    public SegmentContainer<AutoValueNode> createEmpty() {
        return new TernValue();
    }

    @Override
    public AutoValueNode buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(this.getKind(), tokens);
        validator.validate();
        this.setTrailingMark(validator.hasTrailingMark());

        Token3 token = validator.getFirst();
        if (token.getType() == 97) {
            return new AutoValueNode(token);
        }
        SizedFont[] number = new SizedFont[1];
        if (!new LengthParser(true).parse(token, number)) {
            try {
                throw new ChainException(token);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return new AutoValueNode(token, number[0]);
    }
}
