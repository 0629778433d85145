/*
 * Abstract base that passes its rectangle and pixel sink unchanged to RunEncoder and adds no
 * behaviour of its own.
 */
package com.spire.pdf.packages;

public abstract class LayoutBlock extends RunEncoder
{

    public LayoutBlock(int x, int y, int width, int height, PixelSink sink)
    {
        super(x,y,width,height,sink);
    }    
    
}
