/*
 * A CodecFilter preset whose engine is a BlockCipherCore wrapped around a new AesEngine.
 */
package com.spire.pdf.packages;

public class DefaultCodecStream extends CodecFilter
{
    public DefaultCodecStream()
    {
        super(new BlockCipherCore(new AesEngine()));
    }
}
