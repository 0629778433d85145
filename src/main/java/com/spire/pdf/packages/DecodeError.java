package com.spire.pdf.packages;

public class DecodeError extends Error
{
	private static final long serialVersionUID = -1819846354050686206L;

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
