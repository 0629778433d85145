/*
 * Converts list style keywords to and from ListStyleType values in three ways: formatting a value
 * as its lowercase keyword, parsing a string through a keyword table, and mapping a token's type
 * code. All three cover the same fifteen values. tryParse relies on the keyword table's order
 * matching its case indices, because the index found selects the value. Parsed results are
 * returned through the first element of a one-element array that the caller supplies.
 */
package com.spire.pdf.packages;

/**
 * Type converter for {@link ListStyleType}.
 */
public class ListStyleTypeConverter extends BaseConverter<ListStyleType>
{
    @Override
    public String format(ListStyleType value)
    {
        // A constant without a case throws IllegalArgumentException, and a null value fails in the
        // switch itself with a NullPointerException.
        switch (value) {
            case Disc:
                return "disc";
            case Circle:
                return "circle";
            case Square:
                return "square";
            case Decimal:
                return "decimal";
            case DecimalLeadingZero:
                return "decimal-leading-zero";
            case LowerRoman:
                return "lower-roman";
            case UpperRoman:
                return "upper-roman";
            case LowerGreek:
                return "lower-greek";
            case LowerLatin:
                return "lower-latin";
            case UpperLatin:
                return "upper-latin";
            case Armenian:
                return "armenian";
            case Georgian:
                return "georgian";
            case LowerAlpha:
                return "lower-alpha";
            case UpperAlpha:
                return "upper-alpha";
            case None:
                return "none";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String source, ListStyleType[] value)
    {
        // Lowercasing makes the match case-insensitive; e.g. "Lower-Roman" becomes "lower-roman",
        // the sixth keyword in the table, which lines up with case 5 and LowerRoman.
        switch (keywords.indexOf(source.toLowerCase())) {
            case 0:
                value[0] = ListStyleType.Disc;
                break;
            case 1:
                value[0] = ListStyleType.Circle;
                break;
            case 2:
                value[0] = ListStyleType.Square;
                break;
            case 3:
                value[0] = ListStyleType.Decimal;
                break;
            case 4:
                value[0] = ListStyleType.DecimalLeadingZero;
                break;
            case 5:
                value[0] = ListStyleType.LowerRoman;
                break;
            case 6:
                value[0] = ListStyleType.UpperRoman;
                break;
            case 7:
                value[0] = ListStyleType.LowerGreek;
                break;
            case 8:
                value[0] = ListStyleType.LowerLatin;
                break;
            case 9:
                value[0] = ListStyleType.UpperLatin;
                break;
            case 10:
                value[0] = ListStyleType.Armenian;
                break;
            case 11:
                value[0] = ListStyleType.Georgian;
                break;
            case 12:
                value[0] = ListStyleType.LowerAlpha;
                break;
            case 13:
                value[0] = ListStyleType.UpperAlpha;
                break;
            case 14:
                value[0] = ListStyleType.None;
                break;
            // An unknown keyword throws rather than returning false, leaving value untouched, so
            // this method only ever returns true.
            default:
                throw new IllegalArgumentException(MessageStrings.decode(""));
        }

        return true;
    }

    @Override
    public boolean tryConvert(Token3 token, ListStyleType[] value)
    {
        // Type 70 maps to None, and types 163 through 176 map in order to Disc through UpperAlpha,
        // the same order as the keyword table without its last entry.
        switch (token.getType()) {
            case 70:
                value[0] = ListStyleType.None;
                break;
            case 163:
                value[0] = ListStyleType.Disc;
                break;
            case 164:
                value[0] = ListStyleType.Circle;
                break;
            case 165:
                value[0] = ListStyleType.Square;
                break;
            case 166:
                value[0] = ListStyleType.Decimal;
                break;
            case 167:
                value[0] = ListStyleType.DecimalLeadingZero;
                break;
            case 168:
                value[0] = ListStyleType.LowerRoman;
                break;
            case 169:
                value[0] = ListStyleType.UpperRoman;
                break;
            case 170:
                value[0] = ListStyleType.LowerGreek;
                break;
            case 171:
                value[0] = ListStyleType.LowerLatin;
                break;
            case 172:
                value[0] = ListStyleType.UpperLatin;
                break;
            case 173:
                value[0] = ListStyleType.Armenian;
                break;
            case 174:
                value[0] = ListStyleType.Georgian;
                break;
            case 175:
                value[0] = ListStyleType.LowerAlpha;
                break;
            case 176:
                value[0] = ListStyleType.UpperAlpha;
                break;
            default:
                // An unrecognised token still writes a value, the enum member for 0, before
                // reporting false, so callers must check the result rather than the array.
                value[0] = ListStyleType.fromValue((long) 0);
                return false;
        }

        return true;
    }

    /**
     * The position of each string is the index tryParse switches on, so reordering or inserting an
     * entry shifts every later case.
     */
    private static final KeywordTable keywords =
        new KeywordTable(
            "disc",
            "circle",
            "square",
            "decimal",
            "decimal-leading-zero",
            "lower-roman",
            "upper-roman",
            "lower-greek",
            "lower-latin",
            "upper-latin",
            "armenian",
            "georgian",
            "lower-alpha",
            "upper-alpha",
            "none");
}
