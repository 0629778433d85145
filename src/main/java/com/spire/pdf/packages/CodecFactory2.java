/*
 * Builds Image objects for a numeric type code, and checks whether an image has one plain RGB
 * layout. createEncoder validates the size, looks up bands and a mandatory filter through Image2,
 * then dispatches on the code to a helper. Some helpers pair a ColorModel with its compatible
 * raster, two build indexed images over fixed lookup tables, and any unmatched code falls back to
 * a plain Image. No state is kept, so calls can come in any order.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public class CodecFactory2 {
   /**
    * Expected offsets for isPlainRgbImage: a sample model passes only when its offsets array is
    * empty.
    */
   public static final int[] EMPTY_INTS = new int[0];

   public static Image createBilevelEncoder(int width, int height) {
      ColorModel cm = new RgbColorModel();
      BlockCallback raster = cm.createCompatibleRaster(width, height);
      return new Image(cm, raster, false, null);
   }

   public static Image createEncoder(int width, int height, int type) {
      // Width and height must both be positive; a 0 by 10 request throws before any type lookup.
      if (width <= 0 || height <= 0) {
         throw new ArgumentException(RasterStrings.decode("") + width + FactoryStrings.decode("") + height + RasterStrings.decode(""));
      } else {
         // Both values are looked up for every type, but only the two predictor helpers and the
         // fallback use them.
         int bands = Image2.getBands(type);
         int mandatoryFilter = Image2.getMandatoryFilter(type);
         if (type == 1060876) {
            return createBilevelEncoder(width, height);
         } else if (type == 3424269) {
            return createHuffmanEncoder(width, height);
         } else if (type == 1851406) {
            return createRunLengthEncoder(width, height);
         } else if (type == 397319) {
            return createDictionaryEncoder(width, height);
         } else if (type == 139273) {
            return createSimpleEncoder1(width, height);
         } else if (type == 2498570) {
            return createSimpleEncoder6(width, height);
         } else if (type == 925707) {
            return createSimpleEncoder7(width, height);
         } else if (type == 198659) {
            return createPredictorEncoder256(width, height, bands, mandatoryFilter);
         } else {
            return type == 197634 ? createPredictorEncoder16(width, height, bands, mandatoryFilter) : new Image(width, height, bands);
         }
      }
   }

   public static Image createDictionaryEncoder(int width, int height) {
      // The masks split 16 bits into three 5-bit fields, 0x7C00, 0x03E0 and 0x001F, plus the top
      // bit 0x8000.
      ColorModel cm = new BitfieldColorModel(16, 31744, 992, 31, 32768);
      BlockCallback raster = cm.createCompatibleRaster(width, height);
      return new Image(cm, raster, false, null);
   }

   public static Image createRunLengthEncoder(int width, int height) {
      ColorModel cm = new PassThroughStream();
      BlockCallback raster = cm.createCompatibleRaster(width, height);
      return new Image(cm, raster, false, null);
   }

   public static boolean isPlainRgbImage(Image img) {
      // Requires type 0, a ColorSpaceRgb model with four 8-bit components and transfer type 0, and
      // a ComponentSampleModel of data type 0 with empty offsets; any other model class gives
      // false before any cast.
      if (img.getType() == 0 && img.getColorModel() instanceof ColorSpaceRgb && img.getSampleModel() instanceof ComponentSampleModel) {
         ColorSpaceRgb cm = (ColorSpaceRgb)img.getColorModel();
         ComponentSampleModel sm = (ComponentSampleModel)img.getSampleModel();
         return cm.getNumComponents() == 4 && Arrays.equals(cm.getComponentSizes(), new int[]{8, 8, 8, 8}) && cm.getTransferType() == 0 && sm.getDataType() == 0 && Arrays.equals(sm.getOffsets(), EMPTY_INTS);
      } else {
         return false;
      }
   }

   public static Image createPredictorEncoder256(int width, int height, int numDataElements, int mandatoryFilter) {
      // Same as createPredictorEncoder16, but with 256 entries from TABLE_256 rather than 16 from
      // TABLE_16.
      return new Image(width, height, numDataElements, new IndexedImage(mandatoryFilter, 256, LookupTables.TABLE_256, 0, true, -1, 0));
   }

   public static Image createPredictorEncoder16(int width, int height, int numDataElements, int mandatoryFilter) {
      return new Image(width, height, numDataElements, new IndexedImage(mandatoryFilter, 16, LookupTables.TABLE_16, 0, true, -1, 0));
   }

   public static Image createHuffmanEncoder(int width, int height) {
      ColorModel cm = new CompactPixelCodec();
      BlockCallback raster = cm.createCompatibleRaster(width, height);
      return new Image(cm, raster, false, null);
   }

   /**
    * These three helpers pass a fixed third argument instead of the bands looked up in
    * createEncoder.
    */
   private static Image createSimpleEncoder1(int width, int height) {
      return new Image(width, height, 1);
   }

   private static Image createSimpleEncoder6(int width, int height) {
      return new Image(width, height, 6);
   }

   private static Image createSimpleEncoder7(int width, int height) {
      return new Image(width, height, 7);
   }
}
