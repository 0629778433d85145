/*
 * Exception carrying, besides the message and optional inner exception, a separate detail string
 * that stays null unless the two-string constructor sets it.
 */
package com.spire.pdf.packages;

@TypeMarker
public class DetailedException extends PdfException2
{

	private String detail;
	
	public DetailedException()
	{
		super(ExceptionMessages.decode(""));
	}

	public DetailedException(String message)
	{
		
		super(message);
	}

	public DetailedException(String message, com.spire.ms.System.Exception innerException)
	{
		
		super(message, innerException);

	}


	public DetailedException(String message, String detail)
	{
		this(message);
		this.detail = detail;
	}

	public String getDetail()
	{
		return detail;
	}

}
