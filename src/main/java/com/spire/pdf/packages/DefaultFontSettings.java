/*
 * Configures the base key factory with fixed settings through its no-argument constructor.
 */
package com.spire.pdf.packages;

public class DefaultFontSettings extends PbeKeyFactory2
{

    public DefaultFontSettings()
    {
        super(StringDecoder2.decode(""), Config2.ALGORITHM, true, 0, 5, 64, 64);
    }
}
