/*
 * Copies a block of 8-bit samples row by row into the first chunk of the image raster, with its
 * top-left corner at originX, originY.
 */
package com.spire.pdf.packages;

public class ByteBlockCopier extends BlockWriter
{
    
    public ByteBlockCopier( PdfBitmap4 dBlock,
         BlockLayout source,  BlockOptions param)
    {
        super(dBlock, source, param);
    }
    
    
    
    @Override
    public void writeRaster()
    {

        byte[] inData = getData();

        byte[] outData = ((ChunkedByteBuffer2)getRasterBuffer()).getFirstChunk();
        
        final int outLineStride = getImage().getWidth();

        int sourceOffset = 0;

        // The start index is originY full image rows plus originX; for example, image width 100
        // and origin (5, 3) give 305.
        int outIndex = this.originX + this.originY * outLineStride;

        final int width = this.nestingDepth;

        for (int row = 0; row < this.height; row++)
        {

            System.arraycopy(inData, sourceOffset, outData, outIndex, width);
            
            outIndex += outLineStride;
            // Each source row is nestingDepth bytes followed by operandCount bytes that are
            // skipped; width 8 and operandCount 2 put the rows at offsets 0, 10 and 20.
            sourceOffset += width + this.operandCount;
        }
    }



    @Override
    public int mapByte(int value)
    {
        // Only the low 8 bits index the table, so -1 and 255 read the same entry.
        return LookupTables.table[value & 0xff];
    }
}
