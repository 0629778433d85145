/*
 * Checked exception that stores its cause in its own public field instead of passing it to the
 * superclass, so getCause and getWrappedException both read that field; the message-only
 * constructor leaves it null.
 */
package com.spire.pdf.packages;

public class ChainedException extends Exception
{
	public Throwable cause;

	public ChainedException(String message)
	{
		super(message);
	}

	public ChainedException(String message, Throwable cause)
	{
		super(message);
		this.cause = cause;
	}

	@Override
	public Throwable getCause()
	{
		return cause;
	}

	public Exception getWrappedException()
	{
		return (Exception) cause;
	}
	
	// Walks the string from the end, XOR-ing characters alternately with 0xf and 0x38.
	public static String decodeString(Object param) {
		String str = (String) param;
		char[] chars = new char[str.length( )];
		for ( int i = str.length( ) - 1; i >= 0; i -= 2 ) {
			chars[i] = ( char ) ( str.charAt( i ) ^ 0xf );
			if ( i - 1 < 0 ) {
				break;
			}
			chars[i - 1] = ( char ) ( str.charAt( i - 1 ) ^ 0x38 );
		}
		return new String( chars );
	}
}
