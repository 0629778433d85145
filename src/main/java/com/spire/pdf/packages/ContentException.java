/*
 * A checked exception that keeps a message and a PdfSigner as its inner error, returned by
 * getInnerError, plus two static string helpers.
 */
package com.spire.pdf.packages;

public class ContentException extends Exception
{
    private PdfSigner innerError;

    public ContentException(String message, PdfSigner innerError)
    {
        super(message);
        this.innerError = innerError;
    }
    
    
    /**
     * Walks from the last character down in pairs, XORing the char at i with 29 and the one before
     * it with 64. For a three-char string, indexes 2 and 0 get 29 and index 1 gets 64, so the last
     * char always gets 29. A non-String argument fails the cast.
     */
    public static String xorText(Object obj){
    	String s = (String)obj;
    	char[] array = new char[s.length()];
    	for(int i = array.length-1; i >=0; i--){
    		array[i] = (char)(s.charAt(i) ^ 29);
    		
    		// This decrement plus the loop's own moves two positions per pass; the else branch
    		// stops once the pair runs past index 0.
    		i--;
    		
    		if(i >= 0){
    			char x = s.charAt(i);
    			array[i] = (char)(x ^ 64);
    		}
    		else{
    			break;
    		}
    	}
    	return new String(array);
    }

    public PdfSigner getInnerError()
    {
        return innerError;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }
}
