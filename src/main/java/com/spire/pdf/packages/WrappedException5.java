/*
 * Wraps a throwable in an unchecked exception whose message is the cause's toString() and whose
 * getCause() returns the stored cause.
 */
package com.spire.pdf.packages;

public class WrappedException5 extends RuntimeException
{
    private Throwable cause;
    
    public WrappedException5(Throwable cause)
    {
    	// A null cause throws NullPointerException here, before anything is stored.
    	super(cause.toString());
    	
    	this.cause = cause;
    }
    
    @Override
    public Throwable getCause()
    {
    	return cause;
    }
}
