package com.spire.pdf.packages;

public class DecodeError extends Error
{
	private static final long serialVersionUID = -1819846354050686206L;

	/** A stream that uses a feature the decoder does not support. */
	public static final DecodeError UNSUPPORTED = new DecodeError("Unsupported feature");
	/** A stream whose coding mode is not valid. */
	public static final DecodeError INVALID_MODE = new DecodeError("Invalid coding mode");

	public DecodeError(String message)
	{
		super(message);
	}

	public static String decode(Object input)
	{
		String s =  (String)input;
		char[] charArr= new char[s.length()];

		for (int i = charArr.length-1; i >= 0; )
		{
			char c=s.charAt(i);

			c=(char) (c^ 35);
			charArr[i--]=c;

			if(i<0)
			{
				break;
			}

			c=s.charAt(i);
			c=(char) (c^ 95);
			charArr[i--]=c;
		}
		return new String(charArr);
	}
}
