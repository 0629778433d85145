/*
 * Segment container of kind ListKind.ITALIC that builds a PathValue from child tokens. The tokens
 * are validated, the trailing-mark flag is copied, and the first token is parsed as a length into
 * a SizedFont. createEmpty gives a blank builder, and createDefault gives one holding an empty
 * token of size zero.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PathBuilder5 extends SegmentContainer<PathValue>{
    private PathBuilder5(){}

    public PathBuilder5(Token3 first, IGenericList<Token3> additionals)
    {
        super(ListKind.ITALIC, first, additionals);
    }

    public PathBuilder5(PathValue root)
    {
        super(ListKind.ITALIC, root);
    }

    public static PathBuilder5 createDefault()
    {
        return new PathBuilder5(new PathValue(Token3.empty(), new SizedFont(0.0f, ColorSpaces.DEFAULT)));
    }

    @Override
    public SegmentContainer<PathValue> createEmpty()
    {
        return new PathBuilder5();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> children)
    {
        SequenceValidator parser = new SequenceValidator(getOwner(), children);
        parser.validate();

        setTrailingMark(parser.hasTrailingMark());
        // A one-element array acts as the out slot for tryParse. It starts null, so a failed parse
        // can leave sf null in the returned PathValue.
        final SizedFont[] outStroke = { null };
        LengthParser strokeParser = new LengthParser();
        boolean hasStyle = strokeParser.tryParse(parser.getFirst(), outStroke);
        SizedFont sf = outStroke[0];
        // A failed parse is only reported, the value is still built.
        try{
            if(!hasStyle)
                throw new ChainException(parser.getFirst());
        }catch(ChainException e){
            e.printStackTrace();
        }

        return new PathValue(parser.getFirst(), sf);
    }
}
