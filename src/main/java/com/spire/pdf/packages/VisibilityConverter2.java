/*
 * Converts VisibilityState values to and from the names collapse, hidden and visible. It can parse
 * either a lexer token id or a string looked up in a keyword table. Token parsing falls back to
 * Visible and returns false, while string parsing throws on an unknown name.
 */
package com.spire.pdf.packages;

public class VisibilityConverter2 extends BaseConverter<VisibilityState> {
    private static final KeywordTable valueNames;

    static {
        // The table order must match the cases 0, 1 and 2 in parseString.
        valueNames = new KeywordTable(
                "collapse",
                "hidden",
                "visible"
        );
    }

    @Override
    public String formatValue(VisibilityState value) {
        switch (value) {
            case Collapse:
                return "collapse";
            case Hidden:
                return "hidden";
            case Visible:
                return "visible";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean parseNative(Token3 value, VisibilityState[] result) {
        boolean success = true;
        switch (value.getTokenId()) {
            case 83:
                result[0] = VisibilityState.Collapse;
                break;

            case 88:
                result[0] = VisibilityState.Hidden;
                break;

            case 179:
                result[0] = VisibilityState.Visible;
                break;

            default:
                result[0] = VisibilityState.Visible;
                success = false;
                break;
        }
        return success;
    }

    @Override
    public boolean parseString(String stringValue, VisibilityState[] result) {
        switch (valueNames.indexOf(stringValue.toLowerCase())) {
            case 0:
                result[0] = VisibilityState.Collapse;
                break;

            case 1:
                result[0] = VisibilityState.Hidden;
                break;

            case 2:
                result[0] = VisibilityState.Visible;
                break;

            default:
                throw new IllegalArgumentException("value");
        }
        return true;
    }
}
