/*
 * Sets up KeyGeneratorImpl with a fixed name, the value 128 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class StandardFilterSpec extends KeyGeneratorImpl
{

    public StandardFilterSpec()
    {
        super(MessageText2.decode(""), 128, new KeyGeneratorBase());
    }
}
