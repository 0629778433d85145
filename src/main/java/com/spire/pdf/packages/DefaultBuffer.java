/*
 * A SizedBuffer2 built with the constant 160 passed to its constructor.
 */
package com.spire.pdf.packages;

public class DefaultBuffer extends SizedBuffer2
{
    public DefaultBuffer()
    {
        super(160);
    }
}
