/*
 * Binds CipherSpiAdapter2 to a new AeadEngine with the argument 8.
 */
package com.spire.pdf.packages;

public class DefaultStreamFilter extends CipherSpiAdapter2
{
    public DefaultStreamFilter()
    {
    	super(new AeadEngine(), 8);
    }

}
