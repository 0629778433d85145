package com.spire.pdf.packages;

@MarkerAnnotation
public class OverflowException extends ArithmeticException{

	private static final String defaultMessage = "Overflow or underflow in the arithmetic operation.";
	
	/** Creates an OverflowException with default message */
    public OverflowException()
    {
        super(defaultMessage);
    }
    
    /** Creates an OverflowException with the specified message */
    public OverflowException(String message)
    {
        super(message);
    }
    
    /** Creates an OverflowException with message and inner exception */
    public OverflowException(String message, Throwable cause)
    {
    	super(message);
    	super.initCause(cause);
    }
    
    /** Returns the cause <c>Throwable</c> of this exception */
    public Throwable getWrappedThrowable()
    {
    	return this.getCause();
    }
    
    /** Decodes a string by XOR-ing its characters from the end, alternating the keys 'h' and 'p' */
    public static String unscramble(Object s)
    {
    	String input = (String) s;
		int first = 'p';
	    int second = 'h';
	    int length = input.length();
	    int offset = length - 1;
	    char[] outputChars = new char[length];

	    while (offset >= 0) {
	        outputChars[offset] = (char) (input.charAt(offset) ^ second);
	        offset--;
	        if (offset < 0) {
	            break;
	        }
	        outputChars[offset] = (char) (input.charAt(offset) ^ first);
	        offset--;
	    }

	    return new String(outputChars);
    }
}
