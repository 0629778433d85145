/*
 * Builds its Base from a new ByteSink over a Size22 of 1024 and 1024.
 */
package com.spire.pdf.packages;

public class FixedSizeBuffer extends Base 
{

    public FixedSizeBuffer() 
    {
        super(new ByteSink(new Size22(1024, 1024)));
    }

	
}
