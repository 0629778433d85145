/*
 * Splits a string into tokens separated by delimiter characters, whitespace by default, and
 * exposes them through IEnumerator. position indexes the input char array and moves forward as
 * nextToken consumes delimiters and token characters. Running out of input is signalled by
 * CalendarException, which hasMoreTokens and countTokens catch after running nextToken ahead and
 * then restoring position. nextToken(String) also replaces the stored delimiter set for every
 * later call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class TokenScanner implements IEnumerator
{
	private long position=0;
	private boolean returnDelims = false;

	private char[] input = null;

	private String delimiters = " \t\n\r\f";

	public TokenScanner(String str)
	{
		input = str.toCharArray();
	}
	public TokenScanner(String str, String delim)
	{
		this(str);
		delimiters = delim;
	}
	public TokenScanner(String str, String delim, boolean returnDelims)
	{
		this(str, delim);
		this.returnDelims = returnDelims;
	}

	private String scanToken(char[] del)
	{
		String token = "";
		long saved = position;
		// Skips leading delimiters; reaching the end while skipping means only delimiters remain,
		// so position is restored and CalendarException is thrown. With input "a,,b" and delimiter
		// "," after "a", this skips to index 3 and returns "b".
		while (ArrayBase2.indexOfSegment(ArrayBase2.asVector(del),input[(int)position],0,del.length) != -1)
		{
			position++;
			if (position == input.length)
			{
				position = saved;
				throw new CalendarException();
			}
		}
		// Collects characters up to the next delimiter or the end of input, leaving position on
		// that delimiter.
		while (ArrayBase2.indexOfSegment(ArrayBase2.asVector(del),input[(int)position], 0, del.length) == -1)
		{
			token = StringUtils2.concatChar(token,input[(int)position]);

			position++;
			if(position == input.length)
				break;
		}
		return token;
	}

	public String nextToken(String delim)
	{

		delimiters = delim;

		// An empty string starts at its end, so the first call throws and hasMoreTokens reports
		// false.
		if(position == input.length)
			throw new CalendarException();

		if (ArrayBase2.indexOfObject(ArrayBase2.asVector(StringUtils2.toCharArray(delim)),input[(int)position]) != -1)
		{
			// With returnDelims set, the delimiter under position is itself the token and position
			// moves past it; otherwise scanToken skips it along with any delimiters that follow.
			if (returnDelims)
			{
				return (new StringBuilder().insert(0, "").append(input[(int)position++]).toString());
			}
			else
			{
				return scanToken(delim.toCharArray());
			}
		}
		else
		{
			return scanToken(delim.toCharArray());
		}
	}

	public String nextToken()
	{
		return nextToken(delimiters);
	}

	public boolean hasMoreTokens()
	{
		long saved = position;
		try
		{
			nextToken();
		}
		catch (CalendarException e)
		{
			return false;
		}
		finally
		{
			// Restores position on success as well as failure, so checking never consumes a token.
			position = saved;
		}
		return true;
	}

	public int countTokens()
	{
		long saved = position;
		int count=0;

		while(true)
		{
			count++;
			try
			{
				nextToken();
			}
			catch (CalendarException e)
			{
				break;
			}
		}

		position = saved;
		return count;
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	public boolean hasNext()
	{
		return hasMoreTokens();
	}

	public Object next()
	{
		return nextToken();
	}

	public void reset() {}

	/** The style tokens of a value's text. */
	public static TextRunEnumerator scan(String text)
	{
		// Builds a TokenEnumerator over text and wraps it in a TextRunEnumerator; no TokenScanner
		// state is involved.
		return new TextRunEnumerator(new TokenEnumerator(text));
	}
}
