/*
 * An abstract base whose subclasses put their items into a given ArrayList through fillList; it
 * also offers a static string decoder shared by its callers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public abstract class TypeHandler2 {
    
	// Decodes from the end: the last char is XORed with 118, the one before with 123, alternating
	public static String decodeString(Object obj) {
	    	String encodedString = (String) obj;
	         
	         int theLength = encodedString.length();
	         char[] decodedString = new char[theLength];
	         
	         // For four chars, indexes 3 and 1 use 118, and indexes 2 and 0 use 123; the output
	         // length always equals the input length.
	         int index = theLength - 1;
			 for(;index >= 0;) {
	        	 int intValue = encodedString.charAt(index);
	             
	             intValue ^= 118;
	             
	             decodedString[index] = (char)intValue; 
	              index--;
	               if(index < 0) {
	            	   break;
	               }
	               intValue = encodedString.charAt(index);
	               
	               intValue ^= 123;
	               decodedString[index] = (char)intValue; 
	               index--;
	         }
		return new String(decodedString);
	}

    public abstract void fillList(final ArrayList list);
}
