package com.spire.pdf.packages;

public final class DefaultObjectFactory implements EncoderProvider
{
    @Override
    public Encoder createEncoder(AlgorithmIdentifier2 algId)
    {
        return new DefaultEncoder();
    }
}
