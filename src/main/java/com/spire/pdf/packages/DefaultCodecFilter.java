/*
 * A CodecFilter built with a new XteaEngine for each instance.
 */
package com.spire.pdf.packages;

public class DefaultCodecFilter extends CodecFilter
{
    public DefaultCodecFilter() 
    {
    	super(new XteaEngine());
    }
}
