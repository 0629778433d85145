/*
 * Cipher adapter preset to an XSalsa20 engine and the superclass value 24.
 */
package com.spire.pdf.packages;

public class DefaultSizedSink extends CipherSpiAdapter2
{
    public DefaultSizedSink()
    {
        super(new XSalsa20Engine(), 24);
    }
}
