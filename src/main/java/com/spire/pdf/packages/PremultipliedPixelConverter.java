package com.spire.pdf.packages;

public class PremultipliedPixelConverter extends RasterDecoder
{
    public final int bytesPerPixel;

    public PremultipliedPixelConverter(int bitsPerPixel, int j, int k, Rectangle rectangle)
    {
        super(bitsPerPixel, j, k, rectangle.Clone());
        bytesPerPixel = bitsPerPixel / 8;
    }
    
    // Reads CMYK plus alpha, divides the colour by alpha and writes ARGB pixels
    @Override
    public void unpackPixels(int[] buffer, int[] srcIdx, byte[] bytes, int startIdx, int endIdx, int pixelCount)
    {
        int pixelIndex = 0;
        while (pixelIndex < pixelCount)
        {
            byte alpha = bytes[startIdx + 4];
            if (alpha == 0)
            {
                buffer[srcIdx[0]++] = 0;
            } else
            {
                double scale = 255D / (alpha & 0xff);
                
                int cyan = bytes[startIdx] & 0xff;
                int magenta = bytes[startIdx + 1] & 0xff;
                int yellow = bytes[startIdx + 2] & 0xff;
                int black = bytes[startIdx + 3] & 0xff;
                int r = (int)(255D * scale * (1.0D - (double)cyan / 255D) * (1.0D - (double)black / 255D));
                int g = (int)(255D * scale * (1.0D - (double)magenta / 255D) * (1.0D - (double)black / 255D));
                int b = (int)(scale * 255D * (1.0D - (double)yellow / 255D) * (1.0D - (double)black / 255D));
                if (r > 255)
                    r = 255;
                if (g > 255)
                    g = 255;
                if (b > 255)
                    b = 255;
                buffer[srcIdx[0]++] = b & 0xff | (g & 0xff) << 8 | (r & 0xff) << 16 | (alpha & 0xff) << 24;
            }
            pixelIndex++;
            startIdx += bytesPerPixel;
        }
    }
}
