/*
 * Converts between the keywords consider-shifts and disregard-shifts and ContentMode values,
 * parsing from raw strings and from tokens and formatting back to text.
 */
package com.spire.pdf.packages;

public class ShiftsConverter extends BaseConverter<ContentMode>{
    
    /**
     * tryParse maps index 0 to ConsiderShifts and index 1 to DisregardShifts.
     */
    private static final KeywordTable keywords = new KeywordTable("consider-shifts", "disregard-shifts");

    @Override
    public boolean tryParseToken(final Token3 token, final ContentMode[] result) {
        boolean flag = true;
        switch (token.getKind()) {
            case 448: {
                result[0] = ContentMode.ConsiderShifts;
                break;
            }
            case 449: {
                result[0] = ContentMode.DisregardShifts;
                break;
            }
            default: {
                result[0] = ContentMode.fromValue(0L);
                flag = false;
                break;
            }
        }
        return flag;
    }

    @Override
    public boolean tryParse(final String value, final ContentMode[] result) {
        final int index = ShiftsConverter.keywords.indexOf(value.toLowerCase());
        switch (index) {
            case 0: {
                result[0] = ContentMode.ConsiderShifts;
                break;
            }
            case 1: {
                result[0] = ContentMode.DisregardShifts;
                break;
            }
            default: {
                throw new IllegalArgumentException(ValueKeys.decodeString(""));
            }
        }
        return true;
    }

    @Override
    public String format(final ContentMode value) {
        final String result;
        switch (value) {
            case ConsiderShifts: {
                result = "consider-shifts";
                break;
            }
            case DisregardShifts: {
                result = "disregard-shifts";
                break;
            }
            default: {
                throw new IllegalArgumentException("value");
            }
        }
        return result;
    }
    
}
