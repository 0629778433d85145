/*
 * Abstract rectangle with four public int edges, set by the constructor or directly.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Visual;

public abstract class IntRect2
{
    public int left;

    public int top;

    public int right;

    public int bottom;

    @Override
    public String toString()
	{
        // Joins decoded labels with the edges in the order left, top, right, bottom.
        return TextDecoderB.decodeText( "") +
              left + Visual.decode( "") + top +
              TextDecoderB.decodeText( "") +
              right + Visual.decode( "") + bottom;
    }

    public IntRect2()
    {
    }

    public IntRect2(int left, int top, int right,
        int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
