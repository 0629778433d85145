/*
 * A CipherAdapter built over a BlockCipherCore, with fixed arguments 2, 1, 192 and 64.
 */
package com.spire.pdf.packages;

public class DefaultCipherConfig extends CipherAdapter
{
    public DefaultCipherConfig()
    {
        super(new BlockCipherCore(new CipherKeySpec()),
                2, 1, 192, 64);
    }
}
