package com.spire.pdf.packages;

public class DefaultEncoderStream  extends BaseStream2
{
    public DefaultEncoderStream()
    {
        super(new BlockCipherEngine());
    }
}
