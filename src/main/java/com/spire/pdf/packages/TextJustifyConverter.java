package com.spire.pdf.packages;

/*
 * Converts text-justify values between strings, tokens and ItemType values.
 */
public class TextJustifyConverter extends BaseConverter<ItemType>
{
    /*
     * The text-justify keywords, in the order of their ItemType values.
     */
    private final static KeywordTable JUSTIFY_KEYWORDS =
            new KeywordTable("auto", "none", "inter-word", 
                             "inter-ideograph", "inter-cluster", "distribute", "kashida");

    /*
     * Converts a string to its ItemType value.
     *
     * @param value The string value to be converted.
     * @param result The converted value.
     * return Returns <code>true</code>; unknown values throw.
     */
    @Override
    public boolean parseString(String value, ItemType[] result)
    {
        switch (JUSTIFY_KEYWORDS.indexOf(value.toLowerCase())) {
            case 0:
                result[0] = ItemType.AUTO;
                break;

            case 1:
                result[0] = ItemType.None;
                break;

            case 2:
                result[0] = ItemType.INTER_WORD;
                break;

            case 3:
                result[0] = ItemType.INTER_IDEOGRAPH;
                break;

            case 4:
                result[0] = ItemType.INTER_CLUSTER;
                break;

            case 5:
                result[0] = ItemType.DISTRIBUTE;
                break;

           case 6:
                result[0] = ItemType.KASHIDA;
                break;

            default:
                throw new IllegalArgumentException("value");
        }

        return true;
    }

    /*
     * Converts a token to its ItemType value.
     *
     * @param value The token to be converted.
     * @param result The converted value.
     * return Returns <code>true</code> if the conversion was successful,
     *         <code>false</code> otherwise.
     */
    @Override
    public boolean parseToken(Token3 value, ItemType[] result)
    {
        boolean retVal = true;

        switch (value.getType())
        {
            case 97:
                result[0] = ItemType.AUTO;
                break;

            case 70:
                result[0] = ItemType.None;
                break;

            case 294:
                result[0] = ItemType.INTER_WORD;
                break;

            case 295:
                result[0] = ItemType.INTER_IDEOGRAPH;
                break;

            case 296:
                result[0] = ItemType.INTER_CLUSTER;
                break;

            case 297:
                result[0] = ItemType.DISTRIBUTE;
                break;

            case 298:
                result[0] = ItemType.KASHIDA;
                break;

            default:
                result[0] = ItemType.AUTO;
                retVal = false;
                break;
        }

        return retVal;
    }

    /*
     * Converts an ItemType value to its CSS representation.
     *
     * @param value The value to be converted.
     * @return The corresponding CSS keyword.
     */
    @Override
    public String toCssString(ItemType value)
    {
        String retVal = null;

        switch (value)
        {
            case AUTO:
                retVal = "auto";
                break;

            case None:
                retVal = "none";
                break;

            case INTER_WORD:
                retVal = "inter-word";
                break;

            case INTER_IDEOGRAPH:
                retVal = "inter-ideograph";
                break;

            case INTER_CLUSTER:
                retVal = "inter-cluster";
                break;

            case DISTRIBUTE:
                retVal = "distribute";
                break;

            case KASHIDA:
                retVal = "kashida";
                break;

            default:
                throw new IllegalArgumentException("value");
        }

        return retVal;
    }
}
