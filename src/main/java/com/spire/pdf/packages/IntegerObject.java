/*
 * Thin subclass of IntegerValue that only forwards a long, a BigInteger or a byte array to its
 * constructors.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class IntegerObject extends IntegerValue{


	public IntegerObject(
	        long value)
	    {
	        super(value);
	    }

	    public IntegerObject(
	        BigInteger value)
	    {
	        super(value);
	    }

	    public IntegerObject(
	        byte[]  bytes)
	    {
	    	super(bytes, true);
	    }
}
