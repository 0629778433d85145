/*
 * Creates a StreamWriterBase set up with a new DesedeKeyWrapper.
 */
package com.spire.pdf.packages;

public class DefaultWriter2 extends StreamWriterBase {
    public DefaultWriter2()
    {
        super(new DesedeKeyWrapper());
    }
}
