package com.spire.pdf.packages;

public class DefaultSource extends Base
{
    public DefaultSource()
    {
        super(new BlockMac(new BaseProvider()));
    }
}
