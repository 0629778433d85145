/*
 * Converts between FlexDirection values and their CSS keywords. readValue maps a token type to a
 * value and reports through its result whether the type was known. parseValue and formatValue turn
 * keyword text into a value and back. Each reader writes its result into the first slot of the
 * one-element array it is given.
 */
package com.spire.pdf.packages;

public class FlexDirectionCodec extends BaseConverter<FlexDirection> {
    /**
     * The order of these keywords matters: parseValue reads their indexes 0 to 3.
     */
    private final static KeywordTable directionNames = new KeywordTable("row", "row-reverse", "column", "column-reverse");

    @Override
    public boolean readValue(Token3 source, FlexDirection[] out) {
        switch (source.getType()) {
            case 404:
                out[0] = FlexDirection.ROW;
                return true;
            case 405:
                out[0] = FlexDirection.ROW_REVERSE;
                return true;
            case 406:
                out[0] = FlexDirection.COLUMN;
                return true;
            case 407:
                out[0] = FlexDirection.COLUMN_REVERSE;
                return true;
            // An unknown token type still sets ROW, so the caller gets a usable value along with
            // the false result.
            default:
                out[0] = FlexDirection.ROW;
                return false;
        }
    }

    @Override
    public boolean parseValue(String source, FlexDirection[] out) {
        // The input is lowercased first, so "Row-Reverse" gives index 1; a null source throws
        // here.
        switch (directionNames.indexOf(source.toLowerCase())) {
            case 0:
                out[0] = FlexDirection.ROW;
                break;
            case 1:
                out[0] = FlexDirection.ROW_REVERSE;
                break;
            case 2:
                out[0] = FlexDirection.COLUMN;
                break;
            case 3:
                out[0] = FlexDirection.COLUMN_REVERSE;
                break;
            // Unlike readValue, an unknown keyword is an error here rather than a false result.
            default:
                throw new IllegalArgumentException("value");
        }
        return true;
    }

    @Override
    public String formatValue(FlexDirection value) {
        switch (value) {
            case ROW:
                return "row";
            case ROW_REVERSE:
                return "row-reverse";
            case COLUMN:
                return "column";
            case COLUMN_REVERSE:
                return "column-reverse";
            default:
                throw new IllegalArgumentException("value");
        }
    }
}
