/*
 * Picks a pixel writer for a TIFF image directory from its sample layout, photometric value and
 * predictor. Single-sample images get a color palette, either from the directory or built here,
 * and a writer for 1, 4, 8 or 16 bits. Three samples need 8 bits each, and four or more need 8
 * bits in every sample. Predictor 2 picks a predictor-aware writer. Any other mix ends with an
 * exception that lists the bit depths.
 */
package com.spire.pdf.packages;

public abstract class RasterWriterFactory extends ImageObject
{


  public RasterWriterFactory(final TiffDirectory tiffImageDir, final int imageWidth, final int imageHeight)
  {
    super(tiffImageDir, imageWidth, imageHeight);
  }

  /**
   * Create image writer matching the samples, the photometric interpretation and the predictor of the image directory.
   *
   * @param tiffImageDir  image directory
   * @param imageWidth  output image width
   * @param imageHeight output image height
   * @param scanlineStride  stride passed on to the writer
   * @return component writer
   */
  public static BitPacker createWriter(final TiffDirectory tiffImageDir, final int imageWidth, final int imageHeight, final int scanlineStride)
  {
    BitPacker writer = null;

    int predictor = tiffImageDir.getPredictor();
    int[] bitsPerSample = tiffImageDir.getBitsPerSample();
    int bitsPerPixel = tiffImageDir.getBitsPerPixel();

    // Bit depths are required, since every later branch reads them.
    if (bitsPerSample == null)
      throw new ArgumentException(CryptoException3.decodeString(""));

    int photometric = tiffImageDir.getPhotometric();

    if (bitsPerSample.length == 1)
    {
      ColorPalette colorPalette = tiffImageDir.getColorPalette();
      // Photometric 3 uses the directory's palette, so that palette must be present.
      if (photometric == 3 && colorPalette == null)
        throw new ArgumentException(DhKeyInfoFactory.decodeString(""));

      if (photometric != 3)
      {
        switch (bitsPerSample[0])
        {
          case 1:
            // One-bit images get a two-entry palette whose order flips with photometric: value 1
            // puts black at index 0, and any other value puts white first.
            if (photometric != 1)
              colorPalette = new CodePointArray(new int[]{ColorInfo.WHITE.toArgb(), ColorInfo.BLACK.toArgb()});
            else
              colorPalette = new CodePointArray(new int[]{ColorInfo.BLACK.toArgb(), ColorInfo.WHITE.toArgb()});
            break;
          case 4:
            // These helpers get a flag that is true only for photometric 0.
            colorPalette = PaletteFactory.fourBitPalette(photometric == 0);
            break;
          case 8:
          case 16:
            colorPalette = PaletteFactory.eightBitPalette(photometric == 0);
            break;
        }
      }

      if (predictor == 2)
      {
        // Only the low 16 bits are compared. With predictor 2, a single-sample image gets a writer
        // only at 8 bits, and any other depth leaves writer null and leads to the exception below.
        switch (bitsPerSample[0] & 0xFFFF)
        {
          case 8:
            writer = new GrayPredictorWriter(imageWidth, imageHeight, colorPalette);
            break;
        }
      }
      else
      {
        switch (bitsPerSample[0])
        {
          case 1:
            writer = new BitPackingWriter(imageWidth, imageHeight, scanlineStride, colorPalette);
            break;
          case 4:
            writer = new BitPackingEncoder(imageWidth, imageHeight, scanlineStride, colorPalette);
            break;
          case 8:
            writer = new MappedByteWriter(imageWidth, imageHeight, scanlineStride, colorPalette);
            break;
          case 16:
            // At 16 bits, palette images and other images use different writers.
            if (photometric == 3)
              writer = new PaletteWriter16(imageWidth, imageHeight, scanlineStride, colorPalette);
            else
              writer = new GrayWriter16(imageWidth, imageHeight, scanlineStride, colorPalette);
            break;
        }
      }
    }
    else if (bitsPerSample.length == 3)
    {
      // Three-sample images get a writer only when all three depths are 8, for example RGB at
      // 8,8,8; 16,16,16 leaves writer null.
      if (((bitsPerSample[0] & 0xFFFF) == 8) && ((bitsPerSample[1] & 0xFFFF) == 8) && ((bitsPerSample[2] & 0xFFFF) == 8))
      {
        if (predictor == 2)
          writer = new RgbDeltaEncoder(imageWidth, imageHeight);
        else
          writer = new RgbWriter(imageWidth, imageHeight, scanlineStride);
      }
    }
    else if (bitsPerSample.length >= 4)
    {
      boolean valid = true;
      // The loop stops at the first sample whose low 16 bits are not 8. For example {8,8,8,8} with
      // predictor 1 gets a RowPixelWriter with 4 samples.
      for (int bps : bitsPerSample)
      {
        if ((bps & 0xFFFF) != 8)
        {
          valid = false;
          break;
        }
      }
      if (valid)
      {
        if (predictor == 2)
          writer = new MultiPredictorWriter(imageWidth, imageHeight, bitsPerPixel, bitsPerSample.length);
        else
          writer = new RowPixelWriter(imageWidth, imageHeight, scanlineStride, bitsPerSample.length, bitsPerPixel);
      }
    }

    // Builds the message from every bit depth with a separator between neighbours, then throws, so
    // the method never returns null.
    if (writer == null)
    {
      String message = CryptoException3.decodeString("");
      for (int i = 0; i < bitsPerSample.length; i++)
      {
        message = StringUtils2.concatObject(message, IntBoxing.boxInt(bitsPerSample[i]));
        if (i < bitsPerSample.length - 1)
          message = StringUtils2.concat(message, DhKeyInfoFactory.decodeString(""));
      }
      message = StringUtils2.concat(message, CryptoException3.decodeString(""));
      throw new InvalidStateException(message);
    }

    return writer;
  }
}
