/*
 * Holds the generic CFF parse error message and a routine that XORs each character of a string
 * with one of two alternating values.
 */
package com.spire.pdf.packages;

public class CffFontStrings
{
    public static final String CFF_PARSE_ERROR = "Unexpected CFF font parsing error.";

    /**
     * Decodes encrypted string.
     * 
     * @param source The encrypted string.
     * 
     * @return Decrypted string.
     */
    public static String decode(Object source)
    {
        char[] result = new char[((String)source).length()];
        int index = ((String)source).length()-1;

        // Walks from the last index down, using 0x1d and 0x52 in turn. For length 3, indices 2 and
        // 0 use 0x1d and index 1 uses 0x52.
        while (index >= 0) {

            result[index] = (char)(((String)source).charAt(index) ^ 0x1d);
            index--;

            if (index >= 0)
                result[index] = (char)(((String)source).charAt(index) ^ 0x52);
            else
                break;

            index--;
        }

        return new String(result);
    }

}
