/*
 * Raster writer that builds one BitPacker from the directory, tile size and rows per strip, and
 * passes each non-null pixel array to it for unpacking with the given updater.
 */
package com.spire.pdf.packages;

public class TilingFilter extends RasterWriterFactory
{
    private final BitPacker tiler;
        
    public TilingFilter(TiffDirectory directory, int tileWidth, int tileHeight)
    {        
        super(directory, tileWidth, tileHeight); 
        
        tiler = createWriter(getDirectory(),tileWidth, tileHeight, getRowsPerStrip());
    }
         
    @Override
    public void encodeImage(int[] data, Rectangle rect,DigestUpdater updater)
    {        
        // Null data returns at once and leaves the updater untouched.
        if (data == null) 
        {
            return; 
        }
		
        tiler.unpack(data,updater);
    }
}
