package com.spire.pdf.packages;

public class SimpleEncoder extends BaseStream2
{
    public SimpleEncoder()
    {
        super( (new IdeaEngine()));
    }
}
