/*
 * Converts between BaselineAlignment values and six keywords. tryParseToken maps keyword ids and
 * returns false for unknown ids. toKeyword gives the lowercase keyword for a value. tryParse
 * lowercases a string and looks up its index in baselineNames. The order of that table must match
 * tryParse's cases 0 to 5, or names would map to the wrong value.
 */
package com.spire.pdf.packages;

public class TextBaselineConverter extends BaseConverter<BaselineAlignment> {
    /**
     * Its order sets the indices that tryParse switches on: before-edge is 0 and mathematical is
     * 5.
     */
    private final static KeywordTable baselineNames;

    @Override
    public boolean tryParseToken(Token3 token, BaselineAlignment[] outValue) {
        boolean result = true;
        switch (token.getKeywordId()) {
            case 190:
                outValue[0] = BaselineAlignment.Middle;
                return result;
            case 436:
                outValue[0] = BaselineAlignment.Hanging;
                return result;
            case 438:
                outValue[0] = BaselineAlignment.Mathematical;
                return result;
            case 439:
                outValue[0] = BaselineAlignment.Central;
                return result;
            case 441:
                outValue[0] = BaselineAlignment.TextBeforeEdge;
                return result;
            case 450:
                outValue[0] = BaselineAlignment.BeforeEdge;
                return result;
            // Unknown ids still write BeforeEdge into the output slot but report failure, so
            // callers should check the return value.
            default:
                outValue[0] = BaselineAlignment.BeforeEdge;
                result = false;
                return result;
        }
    }

    @Override
    public String toKeyword(BaselineAlignment value) {
        String result;
        // Switching on a null value throws NullPointerException before the default case is
        // reached.
        switch (value) {
            case BeforeEdge:
                result = "before-edge";
                break;
            case TextBeforeEdge:
                result = "text-before-edge";
                break;
            case Central:
                result = "central";
                break;
            case Middle:
                result = "middle";
                break;
            case Hanging:
                result = "hanging";
                break;
            case Mathematical:
                result = "mathematical";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return result;
    }

    @Override
    public boolean tryParse(String value, BaselineAlignment[] outValue) {
        // Lowercasing makes the match case-insensitive: "Central" becomes "central", which gives
        // index 2 and so Central. A null string throws NullPointerException.
        switch (baselineNames.indexOf(value.toLowerCase())) {
            case 0:
                outValue[0] = BaselineAlignment.BeforeEdge;
                return true;
            case 1:
                outValue[0] = BaselineAlignment.TextBeforeEdge;
                return true;
            case 2:
                outValue[0] = BaselineAlignment.Central;
                return true;
            case 3:
                outValue[0] = BaselineAlignment.Middle;
                return true;
            case 4:
                outValue[0] = BaselineAlignment.Hanging;
                return true;
            case 5:
                outValue[0] = BaselineAlignment.Mathematical;
                return true;
            // Unlike tryParseToken, an index outside 0 to 5 throws here instead of returning
            // false.
            default:
                throw new IllegalArgumentException("value");
        }
    }

    static {
        baselineNames = new KeywordTable("before-edge", "text-before-edge", "central", "middle", "hanging", "mathematical");
    }
}
