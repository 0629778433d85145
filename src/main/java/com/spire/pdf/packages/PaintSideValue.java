package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The value of one side (top, bottom or left) of a box's paint, read from a shorthand's
 * tokens: a keyword naming a shape of the paint, or a length; the side is the property kind
 * the value is kept under.
 */
public abstract class PaintSideValue extends SegmentContainer<PaintValue> {

    protected PaintSideValue() {
    }

    protected PaintSideValue(ListKind side, Token3 listToken, IGenericList<Token3> tokens) {
        super(side, listToken, tokens);
    }

    protected PaintSideValue(ListKind side, Token3 listToken, Token3[] tokens) {
        super(side, listToken, tokens);
    }

    protected PaintSideValue(ListKind side, PaintValue content) {
        super(side, content);
    }

    @Override
    public PaintValue buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getKind(), tokens);
        validator.validate();
        setTrailingMark(validator.hasTrailingMark());
        Token3 firstToken = validator.getFirst();
        switch (firstToken.getType()) {
            case 0x55:
            case 0x56:
            case 0x57: {
                ShapeKind2[] kind = new ShapeKind2[]{null};
                if (!new IntParser<>().tryParse(firstToken, kind)) {
                    throw new IllegalArgumentException("Not a paint keyword: " + firstToken);
                }
                return new PaintValue(firstToken, kind[0]);
            }
            default: {
                SizedFont[] size = new SizedFont[]{null};
                if (!new LengthParser().tryParse(firstToken, size)) {
                    throw new IllegalArgumentException("Not a paint length: " + firstToken);
                }
                return new PaintValue(firstToken, size[0]);
            }
        }
    }
}
