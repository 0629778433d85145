/*
 * Chooses a raster decoder for one TIFF image directory and builds the color lookup tables that
 * the grayscale and palette decoders read. buildLookupTable makes that table and createDecoder
 * passes it on. Both must see the same directory, because the table's shape has to match the
 * decoder picked from bit depth and predictor: one row per byte value, or one flat row.
 * createDecoder dispatches on the photometric interpretation, then on sample widths, extra samples
 * and predictor. It falls back to DefaultDecoder when no branch fits, and every decoder it builds
 * receives the offsets given at construction.
 */
package com.spire.pdf.packages;

public abstract class ImageDecoderFactory {
   private final int componentCount;
   private final TiffDirectory imageInfo;
   /**
    * Pixel offsets handed unchanged to every decoder this factory creates.
    */
   private final int offsetX;
   private final int offsetY;

   /**
    * Checks run in order: null directory, then zero bits per pixel, then any planar configuration
    * other than 1 (TIFF chunky layout, samples interleaved per pixel).
    */
   public ImageDecoderFactory(TiffDirectory tiff, int offsetX, int offsetY) {
      if (tiff == null) {
         throw new NullValueException(PackBitsCodec.unmask(""));
      } else if (tiff.getBitsPerPixel() == 0) {
         throw new IllegalArgumentException(EntryListBuilder.unmaskString(""));
      } else if (tiff.getPlanarConfig() != 1) {
         throw new IllegalArgumentException(PackBitsCodec.unmask(""));
      } else {
         this.componentCount = tiff.getCompression();
         this.imageInfo = tiff;
         this.offsetX = offsetX;
         this.offsetY = offsetY;
      }
   }

   /**
    * Handles photometric 0, 1 and 3. With predictor 2, or a depth outside 1, 2, 4, 8 and 16, only
    * lookup[0] is used, which matches the single-row table built for those cases. Otherwise the
    * whole per-byte or per-word table is passed on.
    */
   private StreamSink buildDecoder(TiffDirectory tiff, int[][] lookup, Rectangle clip) {
      if (lookup == null) {
         throw new NullValueException(EntryListBuilder.unmaskString(""));
      } else {
         RasterDecoder decoder;
         // At 16 bits, predictor 2 (TIFF horizontal differencing) gets the flat ramp; otherwise
         // the decoder gets a table with one entry per 16-bit word.
         if (tiff.getBitsPerPixel() == 16) {
            if (tiff.getPredictor() == 2) {
               decoder = new DeltaDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, lookup[0], clip.Clone());
            } else {
               decoder = new Bit16TableDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, lookup, clip.Clone());
            }
         } else if (tiff.getBitsPerPixel() != 1 && tiff.getBitsPerPixel() != 2 && tiff.getBitsPerPixel() != 4 && tiff.getBitsPerPixel() != 8) {
            // Other depths, such as 12, need exactly one sample per pixel; any other count throws
            // InvalidStateException with the count in its message.
            int[] bitsPerSample = tiff.getBitsPerSample();
            if (bitsPerSample.length != 1) {
               throw new InvalidStateException(StringUtils2.concatObjects(PackBitsCodec.unmask(""), Integer.valueOf(bitsPerSample.length), EntryListBuilder.unmaskString("")));
            }

            ColorMapper colorMapper = this.createColorSpace(tiff, bitsPerSample, new double[]{1.0});
            decoder = new LookupDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, lookup[0], clip.Clone(), colorMapper);
         } else if (tiff.getPredictor() == 2) {
            decoder = new SingleTableDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, lookup[0], clip.Clone());
         } else {
            decoder = new IndexedUnpacker(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, lookup, clip.Clone());
         }

         return decoder;
      }
   }

   /**
    * Photometric 0 and 1 get a gray ramp and 3 gets the palette. Values 2, 5, 8 and any other
    * value yield null, because createDecoder passes no table to the decoders used for them.
    */
   public static int[][] buildLookupTable(TiffDirectory tiff) {
      Object table = null;
      switch (tiff.getPhotometric()) {
         case 0:
         case 1:
            table = buildSampleTable(tiff);
            break;
         case 3:
            table = buildIndexedTable(tiff);
            break;
         case 2:
         case 5:
         case 8:
            table = null;
      }

      return (int[][])table;
   }

   /**
    * Factor that maps each channel's maximum to 255, computed as 255 / (2^bits - 1); for example,
    * 4 bits gives 255 / 15 = 17, so sample 15 becomes 255.
    */
   private double[] computeScales(int[] bps) {
      double[] scales = new double[bps.length];

      for (int index = 0; index < scales.length; index++) {
         double maxValue = PdfMath.powDouble(2.0, bps[index]) - 1.0;
         scales[index] = 255.0 / maxValue;
      }

      return scales;
   }

   /**
    * Builds opaque gray colors for all 2^bits levels. For a predictor other than 2 and a depth of
    * 1, 2, 4, 8 or 16, it expands them into one row per possible byte (or per word at depth 16);
    * otherwise the ramp is the only row.
    */
   private static int[][] buildSampleTable(TiffDirectory tiff) {
      int bitsPerPixel = tiff.getBitsPerPixel();
      int levels = (int)PdfMath.powDouble(2.0, (double)bitsPerPixel);
      // Integer division gives 1 at 8 bits and 0 above 8 until depth 16 overrides it; those other
      // depths take the single-row path, so the 0 is never used.
      int samplesPerByte = 8 / bitsPerPixel;
      double scale = 1.0;
      int tableSize = 256;
      int sampleBits = 8;
      int start = 255;
      // At 16 bits the levels run over 0 to 65535 and are divided by 257 to reach 0 to 255, since
      // 65535 / 257 = 255 exactly; a start of 65536 still rounds to 255.
      if (bitsPerPixel == 16) {
         scale = 257.0;
         samplesPerByte = 1;
         tableSize = 65536;
         sampleBits = 16;
         start = 65536;
      }

      int[] grayColors = new int[levels];
      // The ramp descends from start by default (photometric 0) and ascends from 0 for photometric
      // 1. For example, at 2 bits the step is 85, so photometric 1 gives grays 0, 85, 170, 255 and
      // photometric 0 gives 255, 170, 85, 0.
      double step = -(255.0 * scale) / (double)(levels - 1);
      if (tiff.getPhotometric() == 1) {
         start = 0;
         step *= -1.0;
      }

      double value = (double)start;

      for (int index = 0; index < levels; value += step) {
         double scaled = value / scale;
         int gray = (int)(scaled + 0.5);
         // Packs the gray into an ARGB int with 0xFF alpha in the top byte; for example, gray 128
         // gives 0xFF808080.
         grayColors[index] = -16777216 | gray << 16 | gray << 8 | gray;
         ++index;
      }

      int predictor = tiff.getPredictor();
      boolean packedDepth = bitsPerPixel == 1 || bitsPerPixel == 2 || bitsPerPixel == 4 || bitsPerPixel == 8 || bitsPerPixel == 16;
      int[][] table;
      if (predictor != 2 && packedDepth) {
         table = new int[tableSize][];
         int mask = (1 << bitsPerPixel) - 1;

         // every possible byte (or 16-bit word) value maps to the colors of the samples packed in it
         for (int byteValue = 0; byteValue < tableSize; byteValue++) {
            table[byteValue] = new int[samplesPerByte];

            for (int sample = 0; sample < samplesPerByte; sample++) {
               int[] row = table[byteValue];
               // Sample i is read most significant first. For example, at 2 bits the byte 0xD2 (11
               // 01 00 10) maps to levels 3, 1, 0, 2.
               int color = grayColors[byteValue >> sampleBits - (sample + 1) * bitsPerPixel & mask];
               row[sample] = color;
            }
         }
      } else {
         // Predictor 2 and depths outside the packed set get only the ramp, which buildDecoder
         // reads as lookup[0].
         table = new int[][]{grayColors};
      }

      return table;
   }

   /**
    * Used for photometric 8, and needs at least three samples and no extra samples. 8-bit channels
    * with a whole-byte depth of at least 24 get a fixed-layout decoder; other widths get a
    * ColorMapper scaled by computeScales. It returns null when the sample checks fail, and
    * createDecoder then falls back to DefaultDecoder.
    */
   private StreamSink createRgbDecoder(TiffDirectory tiff, Rectangle clip) {
      RasterDecoder decoder = null;
      int[] bitsPerSample = tiff.getBitsPerSample();
      if (bitsPerSample.length >= 3 && tiff.getExtraSamples() == 0) {
         int bpp = tiff.getBitsPerPixel();
         // Each width is masked to its low 16 bits before being compared with 8.
         if (bpp >= 24 && bpp % 8 == 0 && (bitsPerSample[0] & '\uffff') == 8 && (bitsPerSample[1] & '\uffff') == 8 && (bitsPerSample[2] & '\uffff') == 8) {
            if (tiff.getPredictor() == 2) {
               decoder = new PixelRowDecoder2(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, clip.Clone());
            } else {
               decoder = new LabPixelConverter(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, clip.Clone());
            }
         } else {
            ColorMapper colorMapper = this.createColorSpace(tiff, bitsPerSample, this.computeScales(bitsPerSample));
            decoder = new LabColorTransform(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, clip.Clone(), colorMapper);
         }
      }

      return decoder;
   }

   /**
    * Used for photometric 2 and branches on the extra-sample value. Values 1 and 2 with four or
    * more samples select their own decoder families. Any other case with three or more samples is
    * read as three-channel color, so value 1 with only three samples also lands there. With fewer
    * than three samples the result is null.
    */
   private StreamSink createRgbaDecoder(TiffDirectory tiff, Rectangle layout) {
      Object decoder = null;
      int[] bitsPerSample = tiff.getBitsPerSample();
      int bpp = tiff.getBitsPerPixel();
      if (tiff.getExtraSamples() == 1 && bitsPerSample.length >= 4) {
         if (bpp >= 32 && bpp % 8 == 0 && (bitsPerSample[0] & '\uffff') == 8 && (bitsPerSample[1] & '\uffff') == 8 && (bitsPerSample[2] & '\uffff') == 8 && (bitsPerSample[3] & '\uffff') == 8) {
            if (tiff.getPredictor() == 2) {
               decoder = new DeltaRgbaDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, layout.Clone());
            } else {
               decoder = new RgbaDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, layout.Clone());
            }
         } else {
            ColorMapper colorMapper = this.createColorSpace(tiff, bitsPerSample, this.computeScales(bitsPerSample));
            decoder = new DecodedPixelSource(bpp, this.offsetX, this.offsetY, layout.Clone(), colorMapper);
         }
      } else if (bitsPerSample.length >= 4 && tiff.getExtraSamples() == 2) {
         if (bpp >= 32 && bpp % 8 == 0 && (bitsPerSample[0] & '\uffff') == 8 && (bitsPerSample[1] & '\uffff') == 8 && (bitsPerSample[2] & '\uffff') == 8 && (bitsPerSample[3] & '\uffff') == 8) {
            if (tiff.getPredictor() == 2) {
               decoder = new DeltaRgb32Decoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, layout.Clone());
            } else {
               decoder = new Rgb32Reader(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, layout.Clone());
            }
         } else {
            ColorMapper colorMapper = this.createColorSpace(tiff, bitsPerSample, this.computeScales(bitsPerSample));
            decoder = new PaletteAlphaDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, layout.Clone(), colorMapper);
         }
      } else if (bitsPerSample.length >= 3) {
         if (bpp >= 24 && bpp % 8 == 0 && (bitsPerSample[0] & '\uffff') == 8 && (bitsPerSample[1] & '\uffff') == 8 && (bitsPerSample[2] & '\uffff') == 8) {
            if (tiff.getPredictor() == 2) {
               decoder = new DeltaRgbDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, layout.Clone());
            } else {
               decoder = new RgbDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, layout.Clone());
            }
         } else {
            ColorMapper colorMapper = this.createColorSpace(tiff, bitsPerSample, this.computeScales(bitsPerSample));
            decoder = new PaletteRgbDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, layout.Clone(), colorMapper);
         }
      }

      return (StreamSink)decoder;
   }

   /**
    * Returns rows per strip bounded by the image length, reading both tags as unsigned 32-bit
    * values and clamping rows per strip at Integer.MAX_VALUE. For example, length 100 with 16 rows
    * per strip gives 16, while 0 or 4294967295 rows per strip gives 100.
    */
   public static int computeLength(TiffDirectory tiff) {
      int imageLength = (int)(tiff.getImageLength() & 4294967295L);
      long rowsPerStrip = tiff.getRowsPerStrip();
      int stripRows;
      int limit;
      if ((rowsPerStrip & 4294967295L) > 2147483647L) {
         stripRows = 2147483647;
         limit = 2147483647;
      } else {
         stripRows = (int)(rowsPerStrip & 4294967295L);
         limit = stripRows;
      }

      return limit != 0 && stripRows <= imageLength ? stripRows : imageLength;
   }

   /**
    * Same table layout as buildSampleTable, but filled with the directory's palette colors. The
    * palette must exist and hold exactly 2^bits entries, for example 256 at 8 bits, or an
    * InvalidStateException is thrown.
    */
   public static int[][] buildIndexedTable(TiffDirectory info) {
      int bitsPerPixel = info.getBitsPerPixel();
      int paletteSize = (int)PdfMath.powDouble(2.0, (double)bitsPerPixel);
      int samplesPerByte = 8 / bitsPerPixel;
      int tableSize = 256;
      int sampleBits = 8;
      if (bitsPerPixel == 16) {
         samplesPerByte = 1;
         tableSize = 65536;
         sampleBits = 16;
      }

      int predictor = info.getPredictor();
      ColorPalette palette = info.getColorPalette();
      if (palette == null) {
         throw new InvalidStateException(EntryListBuilder.unmaskString(""));
      } else if (palette.getCount() != paletteSize) {
         throw new InvalidStateException(PackBitsCodec.unmask(""));
      } else {
         int[] colors = palette.getValues();
         boolean packedDepth = bitsPerPixel == 1 || bitsPerPixel == 2 || bitsPerPixel == 4 || bitsPerPixel == 8 || bitsPerPixel == 16;
         int[][] table;
         if (predictor != 2 && packedDepth) {
            table = new int[tableSize][];
            int mask = (1 << bitsPerPixel) - 1;

            // every possible byte (or 16-bit word) value maps to the palette colors of the samples packed in it
            for (int byteValue = 0; byteValue < tableSize; byteValue++) {
               table[byteValue] = new int[samplesPerByte];

               for (int sample = 0; sample < samplesPerByte; sample++) {
                  int[] row = table[byteValue];
                  int color = colors[byteValue >> sampleBits - (sample + 1) * bitsPerPixel & mask];
                  row[sample] = color;
               }
            }
         } else {
            // The single-row form copies the palette entry by entry.
            table = new int[][]{new int[paletteSize]};

            for (int index = 0; index < paletteSize; index++) {
               int[] row = table[0];
               int color = colors[index];
               row[index] = color;
            }
         }

         return table;
      }
   }

   /**
    * Used for photometric 5 without ink names. With extra-sample value 1, only the 8-bit
    * whole-byte layout of at least 32 bits is handled, and anything else returns null so
    * DefaultDecoder is used. With value 0 and at least four samples, the non-predicted 8-bit path
    * also receives the directory's ICC profile.
    */
   private StreamSink createCmykDecoder(TiffDirectory info, Rectangle clip) {
      RasterDecoder decoder = null;
      int[] bitsPerSample = info.getBitsPerSample();
      if (info.getExtraSamples() == 1 && ArrayBase2.asVector(bitsPerSample).getLength() >= 4) {
         int bpp = info.getBitsPerPixel();
         if (bpp >= 32 && bpp % 8 == 0 && (bitsPerSample[0] & '\uffff') == 8 && (bitsPerSample[1] & '\uffff') == 8 && (bitsPerSample[2] & '\uffff') == 8 && (bitsPerSample[3] & '\uffff') == 8) {
            if (info.getPredictor() == 2) {
               decoder = new CmykToArgbConverter(info.getBitsPerPixel(), this.offsetX, this.offsetY, clip.Clone());
            } else {
               decoder = new PremultipliedPixelConverter(info.getBitsPerPixel(), this.offsetX, this.offsetY, clip.Clone());
            }
         }
      } else if (bitsPerSample.length >= 4 && info.getExtraSamples() == 0) {
         int bpp = info.getBitsPerPixel();
         if (bpp >= 32 && bpp % 8 == 0 && (bitsPerSample[0] & '\uffff') == 8 && (bitsPerSample[1] & '\uffff') == 8 && (bitsPerSample[2] & '\uffff') == 8 && (bitsPerSample[3] & '\uffff') == 8) {
            if (info.getPredictor() == 2) {
               decoder = new AlphaBlendProcessor(info.getBitsPerPixel(), this.offsetX, this.offsetY, clip.Clone());
            } else {
               decoder = new IccAlphaDecoder(info.getBitsPerPixel(), this.offsetX, this.offsetY, clip.Clone(), info.getIccProfile());
            }
         } else {
            ColorMapper colorMapper2 = this.createColorSpace(info, bitsPerSample, this.computeScales(bitsPerSample));
            decoder = new CmykPaletteDecoder(info.getBitsPerPixel(), this.offsetX, this.offsetY, clip.Clone(), colorMapper2);
         }
      }

      return decoder;
   }

   /**
    * Predictor 2 selects IntColorMapper and any other predictor ScaledColorMapper; both receive
    * the per-channel widths and scales.
    */
   private ColorMapper createColorSpace(TiffDirectory tiff, int[] bitsPerSample, double[] scales) {
      Object mapper = null;
      if (tiff.getPredictor() == 2) {
         mapper = new IntColorMapper(bitsPerSample, scales);
      } else {
         mapper = new ScaledColorMapper(bitsPerSample, scales);
      }

      return (ColorMapper)mapper;
   }

   /**
    * Replaces count bytes from offset in place with their entries in InverseTables.INVERSE_TABLE.
    * Each byte is masked to 0 to 255 first, so negative Java bytes index correctly, and a count of
    * 0 or less changes nothing.
    */
   public static void applyInverseTable(byte[] data, int offset, int count) {
      for(; count-- > 0; ++offset) {
         data[offset] = InverseTables.INVERSE_TABLE[data[offset] & 255];
      }

   }

   public int getOffsetY() {
      return this.offsetY;
   }

   public int getOffsetX() {
      return this.offsetX;
   }

   /**
    * Recomputed from the stored directory on each call.
    */
   public int getLength() {
      return computeLength(this.imageInfo);
   }

   public int getComponentCount() {
      return this.componentCount;
   }

   /**
    * Photometric 0, 1 and 3 use the lookup table and fall through into the break shared by 4, 6, 7
    * and unknown values, which build nothing. Photometric 5 with ink names also builds nothing.
    * Every null, including one from the RGB, RGBA or CMYK helpers, is replaced by DefaultDecoder,
    * so the result is never null.
    */
   public StreamSink createDecoder(TiffDirectory tiff, int[][] lookup, Rectangle clip) {
      Object decoder = null;
      switch (tiff.getPhotometric()) {
         case 0:
         case 1:
         case 3:
            decoder = this.buildDecoder(tiff, lookup, clip.Clone());
         case 4:
         case 6:
         case 7:
         default:
            break;
         case 2:
            decoder = this.createRgbaDecoder(tiff, clip.Clone());
            break;
         case 5:
            if (tiff.getInkNames() == null) {
               decoder = this.createCmykDecoder(tiff, clip.Clone());
            }
            break;
         case 8:
            decoder = this.createRgbDecoder(tiff, clip.Clone());
      }

      if (decoder == null) {
         decoder = new DefaultDecoder(tiff.getBitsPerPixel(), this.offsetX, this.offsetY, clip.Clone());
      }

      return (StreamSink)decoder;
   }

   public TiffDirectory getImageInfo() {
      return this.imageInfo;
   }
}
