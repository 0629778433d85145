/*
 * Base set up with a ByteSink over a 512 by 384 Size22.
 */
package com.spire.pdf.packages;

public class DefaultPageSetup extends Base{
    public DefaultPageSetup()
    {
        super(new ByteSink(new Size22(512, 384)));
    }


}
