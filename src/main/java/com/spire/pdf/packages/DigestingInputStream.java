/*
 * Wraps an input stream so that every byte a read returns is also fed to the digest, in the order
 * read, so the digest covers exactly the data the caller consumed. The class also carries a static
 * string decoder.
 */
package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DigestingInputStream extends FilterInputStream
{
	public BlockCipher digest;

    public DigestingInputStream(InputStream stream, BlockCipher digest)
    {
        super(stream);

        this.digest = digest;
    }

    public BlockCipher getDigest()
    {
        return digest;
    }

    @Override
    public int read()
        throws IOException
    {
        int b = in.read();

        // End of stream (-1) is returned without touching the digest.
        if (b >= 0)
        {
            digest.update((byte)b);
        }

        return b;
    }

    @Override
    public int read(byte[] b, int off, int len)
        throws IOException
    {
        int n = in.read(b, off, len);

        // Only the n bytes actually read, starting at off, are fed; a count of 0 or -1 feeds
        // nothing.
        if (n > 0)
        {
            digest.update(b, off, n);
        }

        return n;
    }

    // Decodes from the end: the last char is XORed with 49, the one before with 50, alternating
    public static String decodeString(Object obj) {
	    	String encodedString = (String) obj;
	         
	         int theLength = encodedString.length();
	         char[] decodedString = new char[theLength];
	         
	         // For three chars, index 2 gets 49, index 1 gets 50 and index 0 gets 49 again;
	         // applying the same masks again restores the input.
	         int index = theLength - 1;
			 for(;index >= 0;) {
	        	 int intValue = encodedString.charAt(index);
	             
	             intValue ^= 49;
	             
	             decodedString[index] = (char)intValue; 
	              index--;
	               if(index < 0) {
	            	   break;
	               }
	               intValue = encodedString.charAt(index);
	               
	               intValue ^= 50;
	               decodedString[index] = (char)intValue; 
	               index--;
	         }
		return new String(decodedString);
	}
}
