/*
 * Holds a width-by-height ARGB pixel surface that subclasses fill row by row through renderLine.
 * The pixels live in exactly one of three stores, chosen at construction: an int array, a byte
 * array with four bytes per pixel, or a temporary stream block. The constructor picks the store
 * from RasterGraphics' current quality and falls back when an array cannot be allocated. setPixel
 * then writes into whichever store is non-null, and disposeManaged releases the stream block.
 */
package com.spire.pdf.packages;

public abstract class AbstractPixelBuffer extends DisposableBase implements RowSink
{
	private ExifSerializer buffer = null;
    private int[] intPixels = null;
    private byte[] bytePixels = null;
    
    private final int width;
    private final int height;

    public AbstractPixelBuffer(int w, int h)
    {
        this.width = w;
        this.height = h;
        int pixelCount = w * h;
        // Quality 0 tries an int array first; any other quality, or a failed allocation, moves on
        // to the byte-based stores.
        if (RasterGraphics.getCurrentQuality() == 0) 
        {
            intPixels = allocIntArray(pixelCount);
        }
        if (intPixels == null) 
        {
            // Four bytes per pixel, so a 100 by 50 surface needs 20000 bytes; the count is int
            // arithmetic, so w*h*4 must fit in an int.
            int byteCount = pixelCount * 4;
            if (RasterGraphics.getCurrentQuality() == 1) 
            {
                bytePixels = allocByteArray(byteCount);
            }
            // Reached when quality is neither 0 nor 1 or the arrays could not be allocated; the
            // block is opened here so setPixel can write to it at once.
            if (bytePixels == null) 
            {
                this.buffer = TempStreamManager.createBlock(byteCount);
                this.buffer.open();
            }
        }
    }
    
    /**
     * Returns null instead of throwing when the heap cannot hold the array, letting the
     * constructor fall back to another store.
     */
    private static int[] allocIntArray(int size) 
    {
        int[] a;
        try
        {
            a = new int[size];
        }
        catch(OutOfMemoryError ex)
        {
            a = null;
        }
        return a;
    }
    private static byte[] allocByteArray(int size) 
    {
        byte[] a;
        try
        {
            a = new byte[size];
        }
        catch(OutOfMemoryError ex)
        {
            a = null;
        }
        return a;
    }
    public ExifSerializer getBuffer() 
    {
        return buffer;
    }
    
    @Override
    public void disposeManaged() 
    {
        // Only the stream block holds a resource to release; the arrays are left to garbage
        // collection.
        if (buffer != null) 
        {
            buffer.dispose();
        }
        super.disposeManaged();
    }

	@Override
	public abstract  void renderLine(Rectangle clip, int[] line, IntPoint4 lineSize, IntPoint4 maskLineSize);
	
	public byte[] getByteArray() {
		return bytePixels;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public int[] getIntArray() {
		return intPixels;
	}

	/** Stores the pixel at the index, in whichever of the three stores the buffer holds. */
	protected void setPixel(int index, int argb) {
		if (intPixels != null) {
			intPixels[index] = argb;
		} else if (bytePixels != null) {
			ByteUtils.putInt(argb, bytePixels, index * 4);
		} else {
			buffer.readFrom(index * 4, 0);
			buffer.write(ByteConverter2.intToBytes(argb), 0, 4);
		}
	}

}
