package com.spire.pdf.packages;

/**
 * <para>
 * Contains the copy of EnumConverter for fonts.
 * </para>
 */
public class FontWeightConverter extends BaseConverter<RenderMode> {
    private static final KeywordTable WEIGHT_NAMES = new KeywordTable(
                       "bold",
                       "bolder",
                       "lighter",
                       "normal"
   );
     /**
     * Parses the string text and converts it to Weight. Returns a static
     * font weight based on the text value
     * @param text text to convert to weight.
     * @param out the weight.
     * @return  true if conversion is successful.
     */
    @Override
    public boolean parseValue(String text, RenderMode[] out) {
       switch (WEIGHT_NAMES.indexOf(text.toLowerCase())) {
            case 0: out[0] = RenderMode.BOLD; return true;
            case 1: out[0] = RenderMode.BOLDER; return true;
            case 2: out[0] = RenderMode.LIGHTER; return true;
            case 3: out[0] = RenderMode.Normal; return true;
            default: throw new IllegalArgumentException(StringDecoder2.decodeString(""));
        }}
    /**
     * Checks the current token type. Return the token
     * value based on the token type.
     * @return true if token returns a font weight otherwise false.
     */
    @Override
    public boolean readValue(Token3 token, RenderMode[] out) {
        switch (token.getType()) {
            case 152:
                out[0] = RenderMode.BOLD;
                return true;
            case 153:
                out[0] = RenderMode.BOLDER;
                return true;
            case 154:
                out[0] = RenderMode.LIGHTER;
                return true;
            case 103:
                out[0] = RenderMode.Normal;
                return true;
            default:
                out[0] = RenderMode.Normal;
                return false;
        }
    } /// Formats the font weight in to a string representation value.
   @Override
   public String formatValue(RenderMode value) {
        switch(value){
            case BOLD: return "bold";
            case BOLDER: return "bolder";
            case LIGHTER: return "lighter";
            case Normal: return "normal";
            default:throw new IllegalArgumentException("value");
        }} }
