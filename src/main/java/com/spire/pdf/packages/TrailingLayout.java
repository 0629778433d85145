package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The bottom side of a child layout's shorthand (its third zone): the keyword auto or a length,
 * kept under the pattern kind.
 */
public class TrailingLayout extends SegmentContainer<AutoLength2> {
    private TrailingLayout() {
    }

    public TrailingLayout(Token3 token, IGenericList<Token3> content) {
        super(ListKind.PATTERN, token, content);
    }

    public TrailingLayout(AutoLength2 length) {
        super(ListKind.PATTERN, length);
    }

    public static TrailingLayout create() {
        return new TrailingLayout(AutoLength2.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength2> createEmpty() {
        return new TrailingLayout();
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
