package com.spire.pdf.packages;

public class StandardFilterSpec extends ElementBase
{

    public StandardFilterSpec()
    {
        super(MessageText2.decode(""), 128, new KeyGeneratorBase());
    }
}
