/*
 * A segment container for a text box setting that holds one PathValue, a token plus a size.
 * buildContent validates a token list, parses its first token as a length and wraps both in a
 * PathValue. createDefault yields an empty token with 50 percent.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TextBoxLayout extends SegmentContainer<PathValue> {
    private TextBoxLayout()
    { }

    public TextBoxLayout(Token3 startFrom, IGenericList<Token3> leftovers)
    {
        super(ListKind.TEXT_BOX, startFrom, leftovers);
    }

    public TextBoxLayout(PathValue item)
    {
        super(ListKind.TEXT_BOX, item);
    }

    public static TextBoxLayout createDefault() {
        return new TextBoxLayout(new PathValue(
                Token3.emptyToken(), new SizedFont(50.0F, ColorSpaces.PERCENT)
        ));
    }

    @Override
    public SegmentContainer<PathValue> createEmpty()
    {
        return new TextBoxLayout();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> list)
    {
        // The validator is built from this container's kind and the token list. Whether it found a
        // trailing mark is stored before the value is parsed.
        SequenceValidator context =
                new SequenceValidator(getKind(), list);

        context.validate();
        setTrailingMark(context.hasTrailingMark());
        if (context.getFirst().getType() != 9) {
            try {
                throw new ChainException(context.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        // tryParse writes its result into the one-element array and returns whether parsing
        // succeeded. A parsed size of 50 then passes the range check below, while 120 does not.
        SizedFont[] sizes = {null};
        boolean parsed = new LengthParser(true).tryParse(context.getFirst(), sizes);
        SizedFont size = sizes[0];

        if (!parsed) {
            try {
                throw new ChainException(context.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        // the size must lie between 0 and 100
        if (size.getSize() < 0 || size.getSize() > 100) {
            try {
                throw new ChainException(context.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        return new PathValue(context.getFirst(), size);
    }
}
