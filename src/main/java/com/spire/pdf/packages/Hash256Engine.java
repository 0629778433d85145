/*
 * Sets up the Base with a ByteSink over a ByteArray of 256.
 */
package com.spire.pdf.packages;

public class Hash256Engine extends Base
{
    public Hash256Engine()
    {
        super(new ByteSink(new ByteArray(256)));
    }
}
