package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The z-index property of a style sheet's declaration (the case after writing-mode,
 * {@link ListChain}, and before the font face's src, {@link ChoiceListValue}, as NameParser
 * registers them): auto, or the whole number that places the box in the stacking order.
 */
public class ZIndexValue extends SegmentContainer<AutoValueNode> {
    private ZIndexValue() {
    }

    public ZIndexValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ZIndexValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<AutoValueNode> createEmpty() {
        return new ZIndexValue();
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
