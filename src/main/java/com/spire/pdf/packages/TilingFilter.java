package com.spire.pdf.packages;

public class TilingFilter extends PixelSourceBase
{
    private final BitPacker tiler;
        
    public TilingFilter(TiffDirectory directory, int tileWidth, int tileHeight)
    {        
        super(directory, tileWidth, tileHeight); 
        
        tiler = createPacker(getPixelLayout(),tileWidth, tileHeight, getRowsPerStrip());
    }
         
    @Override
    public void processBlock(int[] data, Rectangle rect,DigestUpdater updater)
    {        
        if (data == null) 
        {
            return; 
        }
		
        tiler.unpack(data,updater);
    }
}
