/*
 * Builds a Base preset around a ByteSink sized by a fixed Size22 of 1024 by 384.
 */
package com.spire.pdf.packages;

public class WidePageSettings extends Base
{
    public WidePageSettings()
    {
        super(new ByteSink(new Size22(1024, 384)));
    }
}
