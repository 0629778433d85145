/*
 * Turns one or two parsed tokens into a pair of CSS lengths, start and end, where certain token
 * types stand for fixed percentages and every other token goes through a length parser. A single
 * token sets start only and leaves end at 50%. The second constructor and createDefault build the
 * pair directly, the default being 50% on both axes, and describe formats the pair as text.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class AxisPosition extends Content {

    private CssLength start;

    private CssLength end;

    /**
     * The first token becomes the base class's source token whatever the count, so the list must
     * not be empty.
     */
    public AxisPosition(IGenericList<Token3> tokens) {
        super(tokens.get_Item(0));
        // One parser serves every token that is not a recognised keyword type; its result is
        // wrapped by CssLength.fromLength.
        AbstractResolver<SizedFont> parser = new LengthParser();
        if (tokens.size() == 1) {
            Token3 token = tokens.get_Item(0);
            switch (token.getType()) {
                case 71:
                    this.start = new CssLength(0.0f, ColorSpaces.PERCENT);
                    break;
                case 72:
                    this.start = new CssLength(50.0f, ColorSpaces.PERCENT);
                    break;
                case 73:
                    this.start = new CssLength(100.0f, ColorSpaces.PERCENT);
                    break;
                default:
                    this.start = CssLength.fromLength(parser.convert(token));
            }
            // With one token the end value is fixed, e.g. a token of type 73 gives start 100% and
            // end 50%.
            this.end = new CssLength(50.0f, ColorSpaces.PERCENT);
        } else if (tokens.size() == 2) {
            Token3 firstToken = tokens.get_Item(0);
            Token3 secondToken = tokens.get_Item(1);
            switch (firstToken.getType()) {
                case 71:
                    this.start = new CssLength(0.0f, ColorSpaces.PERCENT);
                    break;
                case 72:
                    this.start = new CssLength(50.0f, ColorSpaces.PERCENT);
                    break;
                case 73:
                    this.start = new CssLength(100.0f, ColorSpaces.PERCENT);
                    break;
                default:
                    this.start = CssLength.fromLength(parser.convert(firstToken));
                    break;
            }
            // The second token recognises a different set of types: 72 gives 50%, 74 gives 0% and
            // 75 gives 100%, while types 71 and 73 fall to the parser here. For example types 71
            // then 75 give start 0% and end 100%.
            switch (secondToken.getType()) {
                case 72:
                    this.end = new CssLength(50.0f, ColorSpaces.PERCENT);
                    break;
                case 74:
                    this.end = new CssLength(0.0f, ColorSpaces.PERCENT);
                    break;
                case 75:
                    this.end = new CssLength(100.0f, ColorSpaces.PERCENT);
                    break;
                default:
                    this.end = CssLength.fromLength(parser.convert(secondToken));
            }
        } else {
            try {
                throw new ColorTokenException(tokens.get_Item(2));
            }
            catch (ColorTokenException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes both lengths as given and uses an empty token as the source token, since no text was
     * parsed.
     */
    public AxisPosition(CssLength x, CssLength y) {
        super(Token3.createEmpty());
        this.start = x;
        this.end = y;
    }

    public static AxisPosition createDefault() {
        return new AxisPosition(new CssLength(50.0f, ColorSpaces.PERCENT), new CssLength(50.0f, ColorSpaces.PERCENT));
    }

    public CssLength getStart() {
        return start;
    }

    public CssLength getEnd() {
        return end;
    }

    @Override
    public String describe() {
        StringBuilder description = new StringBuilder();
        // Start is passed before end, so the pattern's first placeholder receives start.
        StrBuilder.appendFormatTo(description, RenderContext2.decodeText(""), this.start, this.end);
        return description.toString();
    }
}
