/*
 * Holds a settable SignatureOptions reference and offers a static text decoder.
 */
package com.spire.pdf.packages;

public class DocumentReference2
{
    public SignatureOptions document = null;

    public void setDocument(SignatureOptions value)
    {
        document = value;
    }

    public DocumentReference2()
    {

    }

    /**
     * Walks from the last character backward, XORing it with 0x18 and the one before it with 0x71
     * in turn, so the output is as long as the input; a non-String argument fails the cast.
     */
    public static String decode(Object stringObj)
    {
        String aString = (String)stringObj;
        int len = aString.length();
        char out[] = new char[len];
        len--;
        for (int j = len; j >= 0;)
 	    {
            char c = aString.charAt(j--);
            out[j + 1] = (char)(c ^ 0x18);
            if (j >= 0)
            {
                c = aString.charAt(j--);
	            out[j + 1] = (char)(c ^ 0x71);
            }
        }

        return new String(out);
    }
}
