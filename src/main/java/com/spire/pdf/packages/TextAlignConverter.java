/*
 * Converts TextAlignment values to and from seven lowercase names, and from seven fixed token
 * codes. toName and parseName agree on the names. parseName relies on alignNames returning each
 * name's position in the order its cases expect.
 */
package com.spire.pdf.packages;

public class TextAlignConverter extends BaseConverter<TextAlignment> {
    /**
     * The array order must match parseName's cases 0–6. Reordering the array would make a name
     * parse to a different alignment.
     */
    private static final KeywordTable alignNames;

    static {
        // Build a lookup table for text alignment names
        alignNames = new KeywordTable(new String[] {
            "auto", "left", "center", "right", "distribute-letter", "distribute-space", "line-edge"
        });
    }

    @Override
    public String toName(TextAlignment enumValue) {
        String name;
        // Any value outside these seven cases throws IllegalArgumentException.
        switch (enumValue) {
            case AUTO:
                name = "auto";
                break;
            case LEFT:
                name = "left";
                break;
            case CENTER:
                name = "center";
                break;
            case RIGHT:
                name = "right";
                break;
            case DISTRIBUTE_LETTER:
                name = "distribute-letter";
                break;
            case DISTRIBUTE_SPACE:
                name = "distribute-space";
                break;
            case LINE_EDGE:
                name = "line-edge";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return name;
    }

    /**
    * Converts a token's code to its associated enum value.
    */
    @Override
    public boolean parseCode(Token3 code, TextAlignment[] out_value) {
        // An unknown code still stores AUTO but returns false, so callers must check the result.
        // For example, 72 gives CENTER and true.
        switch (code.getCode()) {
        case 97:
            out_value[0] = TextAlignment.AUTO;
            break;
        case 71:
            out_value[0] = TextAlignment.LEFT;
            break;
        case 72:
            out_value[0] = TextAlignment.CENTER;
            break;
        case 73:
            out_value[0] = TextAlignment.RIGHT;
            break;
        case 421:
            out_value[0] = TextAlignment.DISTRIBUTE_LETTER;
            break;
        case 422:
            out_value[0] = TextAlignment.DISTRIBUTE_SPACE;
            break;
        case 423:
            out_value[0] = TextAlignment.LINE_EDGE;
            break;
        default:
            out_value[0] = TextAlignment.AUTO;
            return false;
        }
        return true;
    }

    /**
    * Converts a string to its associated enum value.
    */
    @Override
    public boolean parseName(String value, TextAlignment[] out_value) {
        // The name is lowercased before lookup, so "Center" and "center" behave the same. Unlike
        // parseCode, an unknown name throws rather than returning false, and a null name throws
        // NullPointerException.
        switch (alignNames.indexOf(value.toLowerCase())) {
        case 0:
            out_value[0] = TextAlignment.AUTO;
            break;
        case 1:
            out_value[0] = TextAlignment.LEFT;
            break;
        case 2:
            out_value[0] = TextAlignment.CENTER;
            break;
        case 3:
            out_value[0] = TextAlignment.RIGHT;
            break;
        case 4:
            out_value[0] = TextAlignment.DISTRIBUTE_LETTER;
            break;
        case 5:
            out_value[0] = TextAlignment.DISTRIBUTE_SPACE;
            break;
        case 6:
            out_value[0] = TextAlignment.LINE_EDGE;
            break;
        default:
            throw new IllegalArgumentException(StringTable4.decodeString(""));
        }
        return true;
    }
}
