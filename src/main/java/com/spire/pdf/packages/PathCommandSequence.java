/*
 * Builds a TextDirectionStyle from a list of tokens. buildContent validates the list, then
 * branches on the first token's type. Types 59 to 61 go to a SymbolWidthResolver that fills in a
 * SizedFont, and any other type is parsed as a TextDirectionKind keyword. createDefault and
 * createEmpty give the container a default-valued instance and a blank one.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PathCommandSequence extends SegmentContainer<TextDirectionStyle>
{
    private PathCommandSequence()
    {
    }

    public PathCommandSequence(TextDirectionStyle writable)
    {
        super(ListKind.STYLE_KIND, writable);
    }

    public PathCommandSequence(Token3 rawData, IGenericList<Token3> items)
    {
        super(ListKind.STYLE_KIND, rawData, items);
    }

    public static PathCommandSequence createDefault()
    {
        TextDirectionStyle value = TextDirectionStyle.createDefault();
        return new PathCommandSequence(value);
    }

    @Override
    public SegmentContainer<TextDirectionStyle> createEmpty()
    {
        return new PathCommandSequence();
    }

    @Override
    public TextDirectionStyle buildContent(IGenericList<Token3> dataList)
    {
        // SequenceValidator gets the sequence type and the raw list, and only its first token
        // decides the result.
        SequenceValidator validator = new SequenceValidator(getSequenceType(), dataList);

        TextDirectionStyle result;
        switch (validator.getFirst().getType())
        {
            case 59:
            case 60:
            case 61:
                // The one-element array works as an out parameter that containsAll fills in.
                SizedFont[] value = new SizedFont[] { null };
                if (!new SymbolWidthResolver().containsAll(validator.getFirst(), value))
                {
                    // ChainException is thrown and caught on the spot, so a failed resolve only
                    // prints a stack trace. Execution then goes on with whatever value[0] holds,
                    // which is still null if the resolver never set it.
                    try {
                        throw new ChainException(validator.getFirst());
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
                result = new TextDirectionStyle(validator.getFirst(), value[0]);
                break;
            default:
                TextDirectionKind[] writable = new TextDirectionKind[] { null };
                // A parse failure is handled the same way. If writable[0] is still null, the
                // switch on it throws NullPointerException.
                if (!new IntParser<>().tryParse(validator.getFirst(), writable))
                {
                    try {
                        throw new ChainException(validator.getFirst());
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
                SizedFont font;
                switch (writable[0])
                {
                    // VERTICAL and HORIZONTAL return a prebuilt style at once and do not keep the
                    // first token, unlike every other path.
                    case VERTICAL:
                        return TextDirectionStyle.createVertical();
                    case HORIZONTAL:
                        return TextDirectionStyle.createHorizontal();
                    case ROTATE_NONE:
                        // Rotation keywords map to angles 0.0, -90.0 and 90.0 for none, left and
                        // right, each with the default color space.
                        font = new SizedFont(0.0F, ColorSpaces.DEFAULT_SPACE);
                        break;
                    case ROTATE_LEFT:
                        font = new SizedFont(-90.0F, ColorSpaces.DEFAULT_SPACE);
                        break;
                    case ROTATE_RIGHT:
                        font = new SizedFont(90.0F, ColorSpaces.DEFAULT_SPACE);
                        break;
                    default:
                        // Any other keyword leaves the font null, so the style is built from the
                        // token and a null font.
                        font = null;
                }
                result = new TextDirectionStyle(validator.getFirst(), font);
                break;
        }
        return result;
    }
}
