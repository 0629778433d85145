package com.spire.pdf.packages;

public class DefaultPageSetup extends Base{
    public DefaultPageSetup()
    {
        super(new ByteSink(new Buffer2(512,384)));
    }


}
