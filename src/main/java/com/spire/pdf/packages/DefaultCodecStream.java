package com.spire.pdf.packages;

public class DefaultCodecStream extends BaseStream2
{
    public DefaultCodecStream()
    {
        super(new BlockCipherCore(new AesEngine()));
    }
}
