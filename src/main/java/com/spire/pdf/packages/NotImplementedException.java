/*
 * Signals an operation the program does not support. The no-argument form carries a fixed English
 * message, while the other forms pass the caller's message, and optionally a cause, to
 * PdfException2.
 */
package com.spire.pdf.packages;

public class NotImplementedException extends PdfException2 {

	private static final long SERIAL_VERSION = 9058405329200982971L;

	private final static String EXCEPTION_KEY = "Arg_NotImplementedException";
    private final static String DEFAULT_MESSAGE = "The method or operation is not implemented";

    public NotImplementedException() {
        super(DEFAULT_MESSAGE);
    }

    public NotImplementedException(String message) {
        super(message);
    }

    public NotImplementedException(String message, Throwable exception) {
        super(message, exception);
    }
}
