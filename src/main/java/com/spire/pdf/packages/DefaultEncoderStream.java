/*
 * A CodecFilter preset built over a new BlockCipherEngine with its default construction.
 */
package com.spire.pdf.packages;

public class DefaultEncoderStream  extends CodecFilter
{
    public DefaultEncoderStream()
    {
        super(new BlockCipherEngine());
    }
}
