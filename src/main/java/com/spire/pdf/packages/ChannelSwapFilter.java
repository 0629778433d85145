/*
 * Decodes tiles of three-byte pixels by copying them into a destination buffer with each pixel's
 * byte order reversed, while all setup is passed to TileDecoder.
 */
package com.spire.pdf.packages;

public class ChannelSwapFilter extends TileDecoder
{
   private static final int CHANNEL_COUNT = 3;

   public ChannelSwapFilter(int originX, int originY, int index, PixelFormat source, Rectangle region, 
		PixelFormat target, int stride)
   {
       super(originX, originY, index, source, ((Rectangle) region).Clone(), target, stride);
   }

   // copies three-byte pixels row by row, swapping the first and third byte of each
   @Override
   public void decodeRow(byte[] source, int srcOffset, int reserved, int width, int height, byte[] data, int dstOffset, int dstStride)
   {
       for(int row = 0; row < height; row++)
       {
           // Source rows sit rowBytes apart, an inherited stride, and destination rows sit
           // dstStride apart, so either side may have bytes past width times three that are left
           // alone.
           int index = srcOffset + rowBytes * row;
           int y = row * dstStride + dstOffset;

           for(int col = 0; col < width; col++)
           {
               byte val2 = source[index++];
               byte val3 = source[index++];
               byte val4 = source[index++];

               // Source bytes 10, 20, 30 land as 30, 20, 10, and the middle byte keeps its place.
               data[y++] = val4;
               data[y++] = val3;
               data[y++] = val2;
           }

       }

   }
}
