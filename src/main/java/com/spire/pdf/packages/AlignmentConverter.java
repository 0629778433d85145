/*
 * Converts between the Alignment enum and two outside forms: lexer tokens with numeric codes 71 to
 * 75, and case-insensitive keyword text. The two parse methods write their result into slot 0 of a
 * one-element array the caller passes in, and report through the return value. toText goes the
 * other way and yields the lowercase keyword, so parseText(toText(a)) gives back a for each of the
 * five constants it handles.
 */
package com.spire.pdf.packages;

public class AlignmentConverter extends BaseConverter<Alignment> {
    /**
     * parseText's case numbers match positions in this array, so index 0 is bottom and index 4 is
     * top.
     */
    private static final KeywordTable alignmentNames = new KeywordTable(new String[]{"bottom", "center", "left", "right", "top"});

    public AlignmentConverter() {
    }

    @Override
    public boolean parseToken(Token3 token, Alignment[] value) {
        boolean success = true;
        switch (token.getCode()) {
            case 71:
                value[0] = Alignment.Left;
                break;
            case 72:
                value[0] = Alignment.Center;
                break;
            case 73:
                value[0] = Alignment.Right;
                break;
            case 74:
                value[0] = Alignment.Top;
                break;
            case 75:
                value[0] = Alignment.Bottom;
                break;
            // An unknown code still writes Left, so value[0] is never left unset, but it returns
            // false so a caller can tell it from a real Left.
            default:
                value[0] = Alignment.Left;
                success = false;
        }

        return success;
    }

    @Override
    public boolean parseText(String text, Alignment[] value) {
        // The text is lowercased before lookup, so "TOP" and "top" both give Top; a null text
        // fails here with NullPointerException.
        switch (alignmentNames.indexOf(text.toLowerCase())) {
            case 0:
                value[0] = Alignment.Bottom;
                break;
            case 1:
                value[0] = Alignment.Center;
                break;
            case 2:
                value[0] = Alignment.Left;
                break;
            case 3:
                value[0] = Alignment.Right;
                break;
            case 4:
                value[0] = Alignment.Top;
                break;
            default:
                // Unlike parseToken, unknown text throws instead of returning false, so this
                // method only ever returns true.
                throw new IllegalArgumentException("value");
        }

        return true;
    }

    @Override
    public String toText(Alignment value) {
        switch (value) {
            case Bottom:
                return "bottom";
            case Center:
                return "center";
            case Left:
                return "left";
            case Right:
                return "right";
            case Top:
                return "top";
            default:
                throw new IllegalArgumentException("value");
        }
    }
}
