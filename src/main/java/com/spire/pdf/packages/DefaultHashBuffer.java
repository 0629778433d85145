/*
 * Fixes the codec filter's setup to a block cipher core over the block cipher engine, with the
 * value 64.
 */
package com.spire.pdf.packages;

public class DefaultHashBuffer extends CodecFilter
{
    public DefaultHashBuffer()
    {
        super(new BlockCipherCore(new BlockCipherEngine()), 64);
    }
}
