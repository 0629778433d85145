/*
 * Converts between ColorSpaces constants and keyword text or lexer tokens for BaseConverter.
 * parseValue lowercases the input and maps the keyword table's lookup position n to CS_n for n
 * from 0 to 19. formatValue goes the other way, giving one decoded or literal string per constant.
 * convertToken maps numeric token type codes to constants. KEYWORD_TABLE is built once in the
 * static initializer and shared by every instance, so its entry order is tied to the case numbers
 * in parseValue.
 */
package com.spire.pdf.packages;

public class FieldTypeConverter extends BaseConverter<ColorSpaces> {
    /**
     * Twenty entries in a fixed order. parseValue reads position n as CS_n, so reordering or
     * inserting an entry silently changes which constant a keyword parses to.
     */
    private final static AnnotationTypeTable KEYWORD_TABLE;

    static {
        KEYWORD_TABLE
            = new AnnotationTypeTable(
                KeyStringsC.decodeString(""),
                ObjectIndex.decodeString(""),
                KeyStringsC.decodeString(""),
                "",
                ObjectIndex.decodeString(""),
                "",
                KeyStringsC.decodeString(""),
                ObjectIndex.decodeString(""),
                KeyStringsC.decodeString(""),
                ObjectIndex.decodeString(""),
                KeyStringsC.decodeString(""),
                ObjectIndex.decodeString(""),
                "",
                KeyStringsC.decodeString(""),
                ObjectIndex.decodeString(""),
                KeyStringsC.decodeString(""),
                ObjectIndex.decodeString(""),
                KeyStringsC.decodeString(""),
                "",
                "");
    }

    @Override
    public boolean parseValue(String source, ColorSpaces[] result) {
        // Matching lowercases only the input before lookup. A null source throws
        // NullPointerException here, before the switch runs.
        switch (KEYWORD_TABLE.lookup(source.toLowerCase())) {
            case 0:  result[0] = ColorSpaces.CS_0;  break;
            case 1:  result[0] = ColorSpaces.CS_1;  break;
            case 2:  result[0] = ColorSpaces.CS_2;  break;
            case 3:  result[0] = ColorSpaces.CS_3;  break;
            case 4:  result[0] = ColorSpaces.CS_4;  break;
            case 5:  result[0] = ColorSpaces.CS_5;  break;
            case 6:  result[0] = ColorSpaces.CS_6;  break;
            case 7:  result[0] = ColorSpaces.CS_7;  break;
            case 8:  result[0] = ColorSpaces.CS_8;  break;
            case 9:  result[0] = ColorSpaces.CS_9;  break;
            case 10: result[0] = ColorSpaces.CS_10; break;
            case 11: result[0] = ColorSpaces.CS_11; break;
            case 12: result[0] = ColorSpaces.CS_12; break;
            case 13: result[0] = ColorSpaces.CS_13; break;
            case 14: result[0] = ColorSpaces.CS_14; break;
            case 15: result[0] = ColorSpaces.CS_15; break;
            case 16: result[0] = ColorSpaces.CS_16; break;
            case 17: result[0] = ColorSpaces.CS_17; break;
            case 18: result[0] = ColorSpaces.CS_18; break;
            case 19: result[0] = ColorSpaces.CS_19; break;
            // Any other index returned by lookup throws instead of returning false. So whenever
            // this method returns, the result is true and result[0] has been written.
            default: throw new IllegalArgumentException(ObjectIndex.decodeString(""));
        }
        return true;
    }

    @Override
    public String formatValue(ColorSpaces value) {
        String enumKey;
        // Switching on an enum dereferences it, so a null value throws NullPointerException before
        // any case is tried.
        switch (value) {
            case CS_0:  enumKey = KeyStringsC.decodeString("");  break;
            case CS_1:  enumKey = ObjectIndex.decodeString("");  break;
            case CS_2:  enumKey = KeyStringsC.decodeString("");  break;
            case CS_3:  enumKey = "";   break;
            case CS_4:  enumKey = ObjectIndex.decodeString("");  break;
            case CS_5:  enumKey = "";   break;
            case CS_6:  enumKey = KeyStringsC.decodeString("");  break;
            case CS_7:  enumKey = ObjectIndex.decodeString("");  break;
            case CS_8:  enumKey = KeyStringsC.decodeString("");  break;
            case CS_9:  enumKey = ObjectIndex.decodeString("");  break;
            case CS_10: enumKey = KeyStringsC.decodeString("");  break;
            case CS_11: enumKey = ObjectIndex.decodeString("");  break;
            case CS_12: enumKey = "";    break;
            case CS_13: enumKey = KeyStringsC.decodeString("");  break;
            case CS_14: enumKey = ObjectIndex.decodeString("");  break;
            case CS_15: enumKey = KeyStringsC.decodeString("");  break;
            case CS_16: enumKey = ObjectIndex.decodeString(""); break;
            case CS_17: enumKey = KeyStringsC.decodeString("");  break;
            case CS_18: enumKey = "";   break;
            case CS_19: enumKey = "";  break;
            // Reached only for a ColorSpaces constant that has no case above.
            default:   throw new IllegalArgumentException("");
        }
        return enumKey;
    }

    @Override
    public boolean convertToken(Token3 token, ColorSpaces[] result) {
        boolean success = true;
        // Codes 51 to 65 map in order to CS_0 through CS_14, then 362 to CS_15, 363 to CS_16, 429
        // to CS_17 and 67 to CS_18. CS_19 has no token code, so parseValue can produce it but this
        // method never does.
        switch (token.getType()) {
            case 51:  result[0] = ColorSpaces.CS_0;  break;
            case 52:  result[0] = ColorSpaces.CS_1;  break;
            case 53:  result[0] = ColorSpaces.CS_2;  break;
            case 54:  result[0] = ColorSpaces.CS_3;  break;
            case 55:  result[0] = ColorSpaces.CS_4;  break;
            case 56:  result[0] = ColorSpaces.CS_5;  break;
            case 57:  result[0] = ColorSpaces.CS_6;  break;
            case 58:  result[0] = ColorSpaces.CS_7;  break;
            case 59:  result[0] = ColorSpaces.CS_8;  break;
            case 60:  result[0] = ColorSpaces.CS_9;  break;
            case 61:  result[0] = ColorSpaces.CS_10; break;
            case 62:  result[0] = ColorSpaces.CS_11; break;
            case 63:  result[0] = ColorSpaces.CS_12; break;
            case 64:  result[0] = ColorSpaces.CS_13; break;
            case 65:  result[0] = ColorSpaces.CS_14; break;
            case 362: result[0] = ColorSpaces.CS_15; break;
            case 363: result[0] = ColorSpaces.CS_16; break;
            case 429: result[0] = ColorSpaces.CS_17; break;
            case 67:  result[0] = ColorSpaces.CS_18; break;
            // An unknown code still writes CS_2 into result[0] but reports false. For example,
            // type 66 leaves CS_2 in the slot and returns false, so callers must check the return
            // before using the slot.
            default:  result[0] = ColorSpaces.CS_2;  success = false;  break;
        }
        return success;
    }
}
