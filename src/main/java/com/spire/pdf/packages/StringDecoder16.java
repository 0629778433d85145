/*
 * Non-instantiable holder of one static routine that XORs each character with one of two
 * alternating values and returns a new string of the same length.
 */
package com.spire.pdf.packages;

public class StringDecoder16 
{
   
    /*  Not instantiable. */
    
    private StringDecoder16 ()
    {
    }

    /*
     * Decodes encrypted string.
     * 
     * @param source The encrypted string.
     * 
     * @return Decrypted string.
     */
    
    public static String decode (Object source)
    {
        char[] result = new char[((String)source).length()];
        int index = ((String)source).length()-1;

        // Pairs run backwards from the end: the last character uses 0x3c and the one before it
        // 0x6c. For length 4, indices 3 and 1 get 0x3c, and indices 2 and 0 get 0x6c.
        while (index >= 0) {

            result[index] = (char)(((String)source).charAt(index) ^ 0x3c);
            index--;

            if (index >= 0)
                result[index] = (char)(((String)source).charAt(index) ^ 0x6c);
            else
                break;

            index--;
        }

        return new String (result);
    }

    
}
