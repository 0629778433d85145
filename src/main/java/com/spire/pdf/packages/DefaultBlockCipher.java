/*
 * Gives the base cipher adapter a VmpcEngine and the value 16.
 */
package com.spire.pdf.packages;

public class DefaultBlockCipher extends CipherSpiAdapter2
{
    public DefaultBlockCipher() {
        super(new VmpcEngine(), 16);
    }
}
