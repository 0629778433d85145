/*
 * Picks the decoder class by lookup-table type and passes all four bytes through unchanged.
 */
package com.spire.pdf.packages;

public class PixelBlockFactory
{

    public static PixelBlockDecoder create(byte lutType, byte writer0, byte writer1, byte writerAlpha)
    {
        PixelBlockDecoder pixelBlockDecoder;

        // Type 3 gives the base PixelBlockDecoder and type 4 gives TrilinearLut; every other value
        // throws UnsupportedFeatureException.
        switch (lutType)
        {
            case 3:
                pixelBlockDecoder = new PixelBlockDecoder(lutType, writer0, writer1, writerAlpha);
                break;
            case 4:
                pixelBlockDecoder = new TrilinearLut(lutType, writer0, writer1, writerAlpha);
                break;
            default:
                throw new UnsupportedFeatureException(MessageDecoder.decodeString(""));
        }

        return pixelBlockDecoder;
    }
}
