/*
 * Maps the byte codes 39, 40 and 41 (ASCII single quote, open and close parenthesis) to decoded
 * string forms and parses those forms back to codes.
 */
package com.spire.pdf.packages;

/**
 * Byte codes of the known delimiters and their string forms.
 */
public final class DelimiterCodes
{
	public static final byte SINGLE_QUOTE = 39;
	public static final byte OPEN_PAREN = 40;
	public static final byte CLOSE_PAREN = 41;
  
	/**
     * Number of known delimiters.
     */
    public static final int COUNT = 3;
    
	/**
	 * Any byte other than the three codes falls through to the last branch instead of failing.
	 */
	public static String delimiterToString(byte delimiter)
	{
		return 39 == delimiter ?
			Names.decode("") :
			41 == delimiter ?
				TextKeyA.decodeString(
		  ""        ) :
				40 == delimiter ?
					Names.decode(
		  ""         ) :
					TextKeyA.decodeString(
			""            );
	}
  
	public static String delimiterToAlias(byte delimiter)
	{
		return 39 == delimiter ?
			Names.decode("") :
			41 == delimiter ?
				TextKeyA.decodeString(
		  ""        ) :
				40 == delimiter ?
					Names.decode(
		  ""         ) :
					TextKeyA.decodeString(
			""            );
	}
  
	/**
	 * Returns a new zero-length array on each call.
	 */
	public static byte[] emptyBytes()
	{
		return new byte[] {};
	}
  
	/**
	 * Not instantiable.
	 */
	private DelimiterCodes()
	{}

	/**
	 * Throws IllegalArgumentException when the string matches none of the three forms.
	 */
	public static byte parseDelimiter(String code)
	{
		byte delim;
    
		if(Names.decode("").equals(code))
			delim = 39;
		else if(TextKeyA.decodeString("").equals(code))
			delim = (byte) 41;
		else if(Names.decode("").equals(code))
			delim = 40;
		else
			throw new IllegalArgumentException(TextKeyA.decodeString(""));
    
		return delim;
	}
}
