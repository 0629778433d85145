/*
 * A CodecFilter built over a new ContextFactory, with no behavior of its own.
 */
package com.spire.pdf.packages;

public class DefaultWrapper2 extends CodecFilter
{
    public DefaultWrapper2()
    {
        super(new ContextFactory());
    }
}
