/*
 * Defines six integer codes, 0 to 5, with static lookups between a code and a string. The strings
 * come from HtmlConvertOptions.decodeString and ByteList.decodeText. toLabel and toAltLabel go
 * from code to string, fromLabel goes back from string to code, and values lists the codes. The
 * class cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class ModeCodes5
{
    public static final int MODE_ZERO = 0;
    
    public static final int MODE_ONE = 1;
    
    public static final int MODE_TWO = 2;
    
    public static final int MODE_THREE = 3;
    
    public static final int MODE_FOUR = 4;
    
    public static final int MODE_FIVE = 5;
    
    private ModeCodes5()
    {
    }
    
    /**
     * Codes 0, 2 and 4 take their string from HtmlConvertOptions.decodeString, and 1 and 3 from
     * ByteList.decodeText. Any other value, including MODE_FIVE, takes the default branch and
     * never throws.
     */
    public static String toLabel(int v)
    {
        String rv;
        switch (v)
        {
            case 0 :
                rv = HtmlConvertOptions.decodeString("");
                break;
            case 1 :
                rv = ByteList.decodeText("");
                break;
            case 2 :
                rv = HtmlConvertOptions.decodeString("");
                break;
            case 3 :
                rv = ByteList.decodeText("");
                break;
            case 4 :
                rv = HtmlConvertOptions.decodeString("");
                break;
            default :
                rv = ByteList.decodeText("");
                break;
        }
        return rv;
    }
    
    /**
     * Has the same branch structure as toLabel, with the same fall-through for unknown codes.
     */
    public static String toAltLabel(int v)
    {
        String rv;
        switch (v)
        {
            case 0 :
                rv = HtmlConvertOptions.decodeString("");
                break;
            case 1 :
                rv = ByteList.decodeText("");
                break;
            case 2 :
                rv = HtmlConvertOptions.decodeString("");
                break;
            case 3 :
                rv = ByteList.decodeText("");
                break;
            case 4 :
                rv = HtmlConvertOptions.decodeString("");
                break;
            default :
                rv = ByteList.decodeText("");
                break;
        }
        return rv;
    }
    
    /**
     * Builds a new array on every call, so callers may change it freely. It holds MODE_ZERO to
     * MODE_FOUR in order, with MODE_FIVE not included.
     */
    public static int[] values()
    {
        return new int[]{MODE_ZERO, MODE_ONE, MODE_TWO, MODE_THREE, MODE_FOUR};
    }
    
    /**
     * The tests run in order and the first match wins. v is only passed to equals, so a null v
     * matches nothing. Any string that matches no test reaches the IllegalArgumentException.
     */
    public static int fromLabel(String v)
    {
        int rv;
        if (HtmlConvertOptions.decodeString("").equals(v))
        {
            rv = MODE_ZERO;
        }
        else if (ByteList.decodeText("").equals(v))
        {
            rv = MODE_ONE;
        }
        else if (HtmlConvertOptions.decodeString("").equals(v))
        {
            rv = MODE_TWO;
        }
        else if (ByteList.decodeText("").equals(v))
        {
            rv = MODE_THREE;
        }
        else if (HtmlConvertOptions.decodeString("").equals(v))
        {
            rv = MODE_FOUR;
        }
        else
        {
            throw new IllegalArgumentException(ByteList.decodeText(""));
        }
        return rv;
    }
}
