/*
 * Converts TypeHandle values to and from text and parser tokens, mapping only ALTERNATE and
 * DEFAULT. Text lookup is case-insensitive against a two-entry KeywordTable, and tokens are
 * matched by numeric type. format builds names from the same decoded sources that the table is
 * made from.
 */
package com.spire.pdf.packages;

public class EnumValueConverter extends BaseConverter<TypeHandle> {

    private static final KeywordTable nameLookup = new KeywordTable(
        TableHolder.decodeText(""),
        RawCollectionHolder.decodeString(""));

    @Override
    public boolean fromToken(Token3 token, TypeHandle[] result) {
        boolean matched;

        switch (token.getType()) {
            case 0x16f:
                result[0] = TypeHandle.ALTERNATE;
                matched = true;
                break;
            case 0x170:
                result[0] = TypeHandle.DEFAULT;
                matched = true;
                break;
            // Unknown token types still write DEFAULT into result[0] but return false, so callers
            // must check the return value rather than the slot.
            default:
                result[0] = TypeHandle.DEFAULT;
                matched = false;
                break;
        }

        return matched;
    }

    @Override
    public boolean parse(String text, TypeHandle[] result) {
        // The text is lowercased first, so null text throws NullPointerException. An unrecognised
        // name throws IllegalArgumentException instead of returning false.
        switch (nameLookup.indexOf(text.toLowerCase())) {
            case 0:
                result[0] = TypeHandle.ALTERNATE;
                break;
            case 1:
                result[0] = TypeHandle.DEFAULT;
                break;
            default:
                throw new IllegalArgumentException("");
        }

        return true;
    }

    @Override
    public String format(TypeHandle value) {
        String text;

        // A null value throws NullPointerException at the switch; any other unlisted constant
        // throws IllegalArgumentException.
        switch (value) {
            case DEFAULT:
                text = TableHolder.decodeText("");
                break;
            case ALTERNATE:
                text = RawCollectionHolder.decodeString("");
                break;
            default:
                throw new IllegalArgumentException("");
        }

        return text;
    }
}
