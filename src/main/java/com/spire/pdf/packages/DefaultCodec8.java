/*
 * Key generator built with the argument 256 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultCodec8 extends KeyGeneratorImpl{
public DefaultCodec8()
{
    super(ChainedIOException.decodeString(""),256,new KeyGeneratorBase());
}
}
