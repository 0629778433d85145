package com.spire.pdf.packages;

public class DefaultEncoder extends BaseStream2
{
    public DefaultEncoder()
    {
        super(new KFa());
    }
}
