/*
 * Stores one integer state, zero until set, and leaves apply on a canvas and point to subclasses.
 */
package com.spire.pdf.packages;

public abstract class AbstractStateHolder
{
    private int state;

    public abstract void apply( PdfCanvas2 canvas, Point4 point );

    public int getState()
    {
        return state;
    }

    public void setState( int state )
    {
        this.state = state;
    }
}
