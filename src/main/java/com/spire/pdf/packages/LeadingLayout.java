package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The top side of a child layout's shorthand (its first zone): the keyword auto or a length,
 * kept under the font kind that the default action set reads.
 */
public class LeadingLayout extends SegmentContainer<AutoLength2> {
    private LeadingLayout() {
    }

    public LeadingLayout(Token3 token, IGenericList<Token3> content) {
        super(ListKind.FONT, token, content);
    }

    public LeadingLayout(AutoLength2 length) {
        super(ListKind.FONT, length);
    }

    public static LeadingLayout create() {
        return new LeadingLayout(AutoLength2.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength2> createEmpty() {
        return new LeadingLayout();
    }

    @Override
    public AutoLength2 buildContent(IGenericList<Token3> content) {
        SequenceValidator sequenceValidator = new SequenceValidator(getKind(), content);
        sequenceValidator.validate();
        setHasTrailingMark(sequenceValidator.hasTrailingMark());
        Token3 first = sequenceValidator.getFirst();
        if (first.getType() == 0x61) {
            return new AutoLength2(first);
        }
        SizedFont[] lengthBase = {null};
        if (!new LengthParser().parse(first, lengthBase)) {
            try {
                throw new ChainException(first);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return new AutoLength2(first, lengthBase[0]);
    }
}
