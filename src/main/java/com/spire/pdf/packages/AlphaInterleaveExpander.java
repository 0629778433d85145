/*
 * Turns rows of three-byte pixels into rows of four-byte pixels by copying the three bytes and
 * adding a fixed 0xff alpha byte. The constructor hands all its settings to the TileDecoder
 * superclass, passing a clone of the rectangle.
 */
package com.spire.pdf.packages;

public class AlphaInterleaveExpander extends TileDecoder
{
    private static final int SOURCE_CHANNELS = 3;
    
    public AlphaInterleaveExpander(int rotation,
            int sourceComponent,
            int destComponent,
            PixelFormat sourceFormat,
            Rectangle currentRect,
            PixelFormat destFormat,
            int destAlpha)
    {
        super(rotation, sourceComponent, destComponent,
                sourceFormat, currentRect.Clone(), destFormat,
                destAlpha);
    }
    
    // Copies three source bytes per pixel and appends an opaque alpha byte.
    @Override
    public void decodeRow(byte[] src,
            int srcOffset,
            int skipRows,
            int width,
            int rows,
            byte[] dst,
            int dstOffset,
            int scale)
    {
        for (int y = 0; y < rows; ++y)
        {
            // The source stride is the inherited rowBytes, not width times three, so any row
            // padding in the source is skipped.
            int srcRow = srcOffset + y * this.rowBytes;
            // The destination stride is scale; with width 2 the inner loop reads 6 source bytes
            // and writes 8 destination bytes per row.
            int dstRow = dstOffset + y * scale;
            
            for (int x = 0; x < width; ++x)
            {
                dst[dstRow++] = src[srcRow++];
                dst[dstRow++] = src[srcRow++];
                dst[dstRow++] = src[srcRow++];
                dst[dstRow++] = (byte) 0xff;
            }
        }
    }
}
