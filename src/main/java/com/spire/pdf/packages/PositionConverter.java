/*
 * Converts EncodingMode2 values to and from the keywords auto, start, end and none, and from token
 * types. toName and fromName are inverses. fromName matches case-insensitively through the keyword
 * table's index, so the table's order must match its case labels. fromCode signals failure by
 * returning false with AUTO stored, while fromName throws on an unknown word.
 */
package com.spire.pdf.packages;

public class PositionConverter extends BaseConverter<EncodingMode2>{

    private static final KeywordTable KEYWORDS = new
            KeywordTable("auto","start","end","none");

    @Override
    public String toName(EncodingMode2 value) {
        switch(value) {
            case AUTO: return "auto";
            case START: return "start";
            case END: return "end";
            case None: return "none";
            default: throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean fromCode(Token3 token, EncodingMode2[] value) {
        boolean result = true;
        switch (token.getType()) {
            case 97:
                value[0] = EncodingMode2.AUTO;
                break;
            case 293:
                value[0] = EncodingMode2.START;
                break;
            case 292:
                value[0] = EncodingMode2.END;
                break;
            case 70:
                value[0] = EncodingMode2.None;
                break;
            default:
                value[0] = EncodingMode2.AUTO;
                result = false;
                break;
        }
        return result;
    }

    @Override
    public boolean fromName(String sName, EncodingMode2[] value) {
        // Lowercasing first makes the match case-insensitive; a null name throws
        // NullPointerException.
        switch(KEYWORDS.indexOf(sName.toLowerCase())) {
            case 0: value[0] = EncodingMode2.AUTO; break;
            case 1: value[0] = EncodingMode2.START; break;
            case 2: value[0] = EncodingMode2.END; break;
            case 3: value[0] = EncodingMode2.None; break;
            default: throw new IllegalArgumentException(GraphicsStyle.decodeString(""));
        }
        return true;
    }
}
