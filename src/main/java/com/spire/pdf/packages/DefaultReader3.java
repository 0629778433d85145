/*
 * Supplies StreamBase with a CbcMac built over a new BlockEngine.
 */
package com.spire.pdf.packages;

public class DefaultReader3 extends StreamBase
{
    public DefaultReader3()
    {
        super(new CbcMac(new BlockEngine()));
    }
}
