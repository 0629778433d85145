package com.spire.pdf.packages;

public class SimpleEncoder extends CodecFilter
{
    public SimpleEncoder()
    {
        super( (new IdeaEngine()));
    }
}
