/*
 * Chooses the bitmap packer for a pixel format. The format's kind selects a concrete
 * BitmapPackerBase subclass, each built from the same bitmap, layout and draw options. Some kinds
 * consult the bitmap's render context to pick between two classes, and an unknown kind throws
 * ArgumentException.
 */
package com.spire.pdf.packages;

public class HandlerFactory2
{
  // Reverses the alternating-key XOR applied to the string, walking from the end
  public static String unscramble(Object paramObject)
  {
    String str = (String)paramObject;
    char[] arrayOfChar = new char[str.length()];
    int i = arrayOfChar.length - 1;
    while (i >= 0) {
      int j = str.charAt(i);
      int k = i - 1;
      // In a four-character string, positions 3 and 1 use key 0x1C, and positions 2 and 0 use
      // 0x5A.
      arrayOfChar[i] = (char)(j ^ 0x1C);
      if (k < 0)
        break;
      i = k - 1;
      arrayOfChar[k] = (char)(str.charAt(k) ^ 0x5A);
    }
    return new String(arrayOfChar);
  }

  public BitmapPackerBase createHandler(PdfBitmap4 paramPdfBitmap, BlockLayout paramPdfPixelFormat, BlockOptions paramDrawOptions)
  {
    BitmapPackerBase localObject;
    // Every case assigns a newly built handler and breaks, and the default throws, so null is
    // never returned.
    switch(paramPdfPixelFormat.getKind())
    {
    case 2498570:
    case 139273:
    case 925707:
      // These three kinds share one rule: preference level 0 selects ArgbReader, and any other
      // level selects PixelConverter3.
      if (paramPdfBitmap.getRenderContext().getOptions().getPreferences().getLevel() == 0)
        localObject = new ArgbReader(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      else
        localObject = new PixelConverter3(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 8207:
      // The choice depends on the runtime class of the settings' transform.
      if ((paramPdfBitmap.getRenderContext().getSettings().getTransform() instanceof ProxyCopyPixelInfo))
        localObject = new ImageCopyFilter(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      else
        localObject = new RgbaPixelBuffer(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 1060876:
      localObject = new ColorBlockWriter(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 3424269:
      localObject = new DefaultBlockWriter(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 135173:
      localObject = new DirectBlockWriter(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 135174:
      localObject = new FontMapper(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 137224:
      localObject = new RgbRegionCopier(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 1851406:
      localObject = new ColorDecoder(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 196865:
      localObject = new BitonalImage(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 198659:
      localObject = new ByteBlockCopier(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 397319:
      localObject = new ImageSampleFilter(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 197634:
      localObject = new InterleavedBlockWriter(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    case 1052676:
      localObject = new PaletteBlockWriter(paramPdfBitmap, paramPdfPixelFormat, paramDrawOptions);
      break;
    default:
      throw new ArgumentException(TaggedInt.decodeString(""));
    }
    return localObject;
  }

    public static String decode(String value) {
        // Returns its argument as given.
        return value;
    }
}
