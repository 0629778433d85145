/*
 * Encodes an image as 24-bit pixel rows, written from the bottom row up. Each pixel takes three
 * bytes, lowest byte first, and each row is padded with zero bytes.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class RgbImageEncoder extends PixelEncoder
{
    @Override
    public int getWidth()
    {
        return 24;
    }

    @Override
    public int getHeight()
    {
        return 0;
    }

    @Override
    public byte[] toBytes(Image image)
    {
        int w = image.getWidth();
        int h = image.getHeight();

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int bytesWritten = 0;
        
        for (int y = h - 1; y >= 0; y--)
        {
            for (int x = 0; x < w; x++)
            {
                int rgb = image.getPixel(x, y) & 0x00ffffff;

                // The bytes go out low, middle, high, so a 0xRRGGBB pixel comes out as blue,
                // green, red.
                output.write((rgb >> 0) & 0x000000ff);
                output.write((rgb >> 8) & 0x000000ff);
                output.write((rgb >> 16) & 0x000000ff);
                
                bytesWritten += 3;
            }
            
            // pad each row to a multiple of four bytes
            while (bytesWritten % 4 != 0) 
        	{
        		// bytesWritten counts the whole output, but every earlier row ended on a multiple
        		// of four, so this pads only the current row. A 5-pixel row is 15 bytes and gets
        		// one zero byte.
        		++bytesWritten;
        		output.write(0);
        	}
        }

        return output.toByteArray();
    }
	
	@Override
	public void writeTo (EndianOutputStream output) throws IOException
	{
	}
}
