/*
 * A segment list whose content is a PathValue. buildContent checks a token sequence and parses a
 * SizedFont from its first token. It clamps the size to between 0 and 1 and pairs the font with
 * that token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShadingFunction
        extends SegmentContainer<PathValue> {

    private ShadingFunction(){
        super();
    }

    public ShadingFunction(Token3 first, IGenericList<Token3> rest){
        super(ListKind.SEGMENTS, first, rest);

    }

    public ShadingFunction(PathValue content){
        super(ListKind.SEGMENTS, content);
    }


    public static ShadingFunction createDefault(){
        // The default content is an empty token with size 1.0, the top of the range buildContent
        // allows.
        return new ShadingFunction(new PathValue(Token3.empty(), new SizedFont(1.0f,ColorSpaces.Salmon)));
    }

    @Override
    public SegmentContainer<PathValue> createEmpty(){
        return new ShadingFunction();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> collection){
        SequenceValidator parser = new SequenceValidator(this.getKind(),collection);
        parser.validate();

        // The validator's trailing mark is stored on this container before the first token is
        // checked.
        this.setTrailingMark(parser.hasTrailingMark());

        // A first token whose type is not 9 makes a ChainException that is caught at once. Its
        // stack trace is printed and the build goes on.
        if (parser.getFirst().getType() != 9){
            try {
                throw new ChainException(parser.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        SizedFont[] fontHolder = new SizedFont[]{null};
        LengthParser lengthParser = new LengthParser(true);
        if (!lengthParser.parse(parser.getFirst(), fontHolder)){
            try {
                throw new ChainException(parser.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        SizedFont font = (SizedFont)fontHolder[0];
        // Sizes outside 0 to 1 are replaced by a new Salmon font at the nearer bound, so 1.4
        // becomes 1.0 and -0.2 becomes 0.0. Sizes inside the range keep the parsed font.
        if (font.getSize() < 0.0f){
            font = new SizedFont(0.0f,ColorSpaces.Salmon);
        }
        else if (font.getSize() > 1.0f){
            font = new SizedFont(1.0f,ColorSpaces.Salmon);
        }

        return new PathValue(parser.getFirst(), font);
    }
}
