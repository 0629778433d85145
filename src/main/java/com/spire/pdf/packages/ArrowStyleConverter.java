/*
 * Maps arrow styles to and from their token types and their lower-case keyword names. The
 * converter works in three directions: parseArrow turns a parsed token into a style,
 * parseArrowName turns a name into a style, and formatArrow turns a style back into a name. Both
 * parse methods write their result into slot 0 of a one-element array the caller passes in. On
 * unknown input they differ: a token falls back to None and the method returns false, while a name
 * throws.
 */
package com.spire.pdf.packages;

public class ArrowStyleConverter extends BaseConverter<ArrowStyle> {
    /**
     * The order of the names matters, because parseArrowName switches on each name's position in
     * this table.
     */
    private static final KeywordTable arrowNames = new KeywordTable("circle", "dot", "double-circle", "filled", "none", "open", "sesame", "triangle");

    /**
     * Each token type maps to one style, so a caller can tell a real None (type 70) from a
     * fallback only by the boolean result: any other type stores None and returns false.
     */
    @Override
    public boolean parseArrow(Token3 input, ArrowStyle[] output) {
        boolean result = true;

        switch (input.getType()) {
            case 70:
                output[0] = ArrowStyle.None;
                break;

            case 164:
                output[0] = ArrowStyle.Circle;
                break;

            case 278:
                output[0] = ArrowStyle.Dot;
                break;

            case 279:
                output[0] = ArrowStyle.DoubleCircle;
                break;

            case 280:
                output[0] = ArrowStyle.Filled;
                break;

            case 281:
                output[0] = ArrowStyle.Open;
                break;

            case 282:
                output[0] = ArrowStyle.Sesame;
                break;

            case 283:
                output[0] = ArrowStyle.Triangle;
                break;

            default:
                output[0] = ArrowStyle.None;
                result = false;
                break;
        }

        return result;
    }

    /**
     * Writes the same lower-case names that arrowNames holds, so a formatted value parses back to
     * the same style; for example, DoubleCircle gives "double-circle". A null argument fails in
     * the switch itself, before the default case is reached.
     */
    @Override
    public String formatArrow(ArrowStyle value) {
        String result;

        switch (value) {
            case None:
                result = "none";
                break;
            case Circle:
                result = "circle";
                break;
            case Dot:
                result = "dot";
                break;
            case DoubleCircle:
                result = "double-circle";
                break;
            case Filled:
                result = "filled";
                break;
            case Open:
                result = "open";
                break;
            case Sesame:
                result = "sesame";
                break;
            case Triangle:
                result = "triangle";
                break;
            default:
                throw new IllegalArgumentException("value");
        }

        return result;
    }

    /**
     * Matching ignores case because the input is lower-cased first, so "Double-Circle" gives
     * position 2, which is DoubleCircle. The cases follow the table's order, and any other
     * position throws, so this method either returns true or throws.
     */
    @Override
    public boolean parseArrowName(String input, ArrowStyle[] output) {
        switch (arrowNames.indexOf(input.toLowerCase())) {
            case 0:
                output[0] = ArrowStyle.Circle;
                break;

            case 1:
                output[0] = ArrowStyle.Dot;
                break;

            case 2:
                output[0] = ArrowStyle.DoubleCircle;
                break;

            case 3:
                output[0] = ArrowStyle.Filled;
                break;

            case 4:
                output[0] = ArrowStyle.None;
                break;

            case 5:
                output[0] = ArrowStyle.Open;
                break;

            case 6:
                output[0] = ArrowStyle.Sesame;
                break;

            case 7:
                output[0] = ArrowStyle.Triangle;
                break;

            default:
                throw new IllegalArgumentException("value");
        }

        return true;
    }


}
