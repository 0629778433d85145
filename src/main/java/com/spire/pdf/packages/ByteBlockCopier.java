package com.spire.pdf.packages;

public class ByteBlockCopier extends BlockWriter
{
    
    public ByteBlockCopier( PdfBitmap4 dBlock,
         BlockLayout source,  BlockOptions param)
    {
        super(dBlock, source, param);
    }
    
    
    
    @Override
    public void copyBlocks()
    {

        byte[] inData = getSourceBytes();

        byte[] outData = ((ChunkedByteBuffer2)getDestination()).getFirstChunk();
        
        final int outLineStride = getLayout().getStride();

        int sourceOffset = 0;

        int outIndex = this.startColumn + this.startRow * outLineStride;

        final int width = this.blockBytes;

        for (int row = 0; row < this.blockCount; row++)
        {

            System.arraycopy(inData, sourceOffset, outData, outIndex, width);
            
            outIndex += outLineStride;
            sourceOffset += width + this.sourceStride;
        }
    }



    @Override
    public int mapByte(int value)
    {
        return LookupTables.table[value & 0xff];
    }
}
