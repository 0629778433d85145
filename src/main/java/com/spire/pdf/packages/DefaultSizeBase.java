/*
 * Constructs its Base with a fixed Size3 built from 4 and 8.
 */
package com.spire.pdf.packages;

public class DefaultSizeBase extends Base
{
    public DefaultSizeBase() {
        super(new Size3(4, 8));
    }
}
