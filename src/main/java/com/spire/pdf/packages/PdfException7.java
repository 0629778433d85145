/*
 * Exception with a lazily created ExceptionContext. The no-argument constructor uses a fixed
 * decoded message, and rejectOperation always throws MethodNotImplementedException.
 */
package com.spire.pdf.packages;

public final class PdfException7 extends PdfException2
{

	private ExceptionContext context;

	public PdfException7()
	{
		super(LabelDecoder.decode(""));
	}

	public PdfException7(String message)
	{
		super(message);
	}

	public PdfException7(String message, Exception cause)
	{
		super(message, cause);
	}


	public ExceptionContext getContext()
	{
		if (context == null) {
			context = new ExceptionContext();
		}
		return context;
	}

	public void rejectOperation(SerializationInfo info, TaggedValue4 context) {
		throw new MethodNotImplementedException();
	}
}
