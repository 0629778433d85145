package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The right side of a child layout's shorthand (its second zone): the keyword auto or a length,
 * kept under the color space kind that the default action set reads.
 */
public class FooterLayout extends SegmentContainer<AutoLength2> {
    private FooterLayout() {
    }

    public FooterLayout(Token3 token, IGenericList<Token3> content) {
        super(ListKind.COLOR_SPACE, token, content);
    }

    public FooterLayout(AutoLength2 length) {
        super(ListKind.COLOR_SPACE, length);
    }

    public static FooterLayout create() {
        return new FooterLayout(AutoLength2.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength2> createEmpty() {
        return new FooterLayout();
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
