/*
 * Walks the cursor to the end. At each row end it moves to the next row and restarts row state. At
 * a flagged position whose flag is inactive it skips the label without processing pixels, and
 * otherwise it processes pixels.
 */
package com.spire.pdf.packages;

public class ScanlineLoop extends ScanlineBase
{
    public ScanlineLoop( int mode, Decoder decoder, Stream stream, ColorPair colors, Rectangle bounds )
    {
        super( mode, decoder, stream, colors, bounds.Clone() );
    }

    @Override
    public void processAll()
    {
        while ( cursor.hasMore() )
        {
            if ( cursor.isRowEnd() )
            {
                cursor.advanceRow();
                startRow();
            }

            if ( cursor.isFlagged() )
            {
                FlaggedString flagged = flagAt( index ).Clone();
                if ( !flagged.active )
                {
                    skipLabel( flagged.label );
                    continue;
                }
            }

            processPixels();
        }
    }
}
