/*
 * Static factories that pair a color model with a ChannelLayout in a ResourceRef, or build indexed
 * palettes from red, green, blue and optional alpha tables through ResourceRef.fromPalette.
 * createRamp supplies the evenly spaced table that the mask and ramp factories use for all three
 * color channels. The two instance methods map algorithm identifiers, and createAlgorithmId goes
 * through the overridable normalize.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public class CodecFactory {
   /**
    * Channel indexes 0 to 3, used as the layout indexes by both the plain and the pair codec.
    */
   public static final int[] INDEX_VALUES = new int[]{0, 1, 2, 3};
   public static final int DEFAULT_DEPTH = 4;

   public static ResourceRef createPlainCodec() {
      // The plain and pair codecs use the same four-channel layout and differ only in the color
      // space handed to ColorSpaceRgb.
      return new ResourceRef(new ColorSpaceRgb(CmykColorSpace.getInstance(), false, false, 1, 0), new ChannelLayout(0, 1, 1, 4, 4, INDEX_VALUES));
   }

   public static ResourceRef createPairCodec(TransformWrapper first, TransformWrapper second) {
      return new ResourceRef(new ColorSpaceRgb(new ColorSpaceConverter(first, second), false, false, 1, 0), new ChannelLayout(0, 1, 1, 4, 4, INDEX_VALUES));
   }

   /**
    * Every palette entry is opaque (alpha byte -1, that is 0xFF) except transparentIndex.
    * transparentIndex must lie between 0 and 2^bits - 1, or the store throws
    * ArrayIndexOutOfBoundsException.
    */
   public static ResourceRef createMaskTable(int bits, int transparentIndex) {
      int size = 1 << bits;
      byte[] alpha = new byte[size];
      Arrays.fill(alpha, 0, size, (byte)-1);
      alpha[transparentIndex] = 0;
      byte[] ramp = createRamp(bits);
      // The last fromPalette argument is 1 only for depths above 8 bits.
      int wide;
      if (bits > 8) {
         wide = 1;
      } else {
         wide = 0;
      }

      return ResourceRef.fromPalette(ramp, ramp, ramp, alpha, bits, wide);
   }

   public static ResourceRef createGrayCodec() {
      return new ResourceRef(new CompactPixelCodec(), new ChannelLayout(1, 1, 1, 4, 4, CompactPixelCodec.CHANNEL_INDEXES));
   }

   public static ResourceRef createFromTables(int bits, byte[] red, byte[] green, byte[] blue) {
      // Only depths 1, 4 and 8 are accepted; any other value throws CalendarException with bits
      // appended to the message.
      if (bits != 1 && bits != 4 && bits != 8) {
         throw new CalendarException(new StringBuilder().insert(0, PaletteStrings.decode("")).append(bits).toString());
      } else {
         int size = 1 << bits;
         byte[] redTable = red;
         // Arrays.copyOf zero-pads a short table to 2^bits entries; a longer table is kept whole
         // here and handled below.
         if (red.length < size) {
            redTable = Arrays.copyOf(red, size);
         }

         byte[] greenTable = green;
         if (green.length < size) {
            greenTable = Arrays.copyOf(green, size);
         }

         byte[] blueTable = blue;
         if (blue.length < size) {
            blueTable = Arrays.copyOf(blue, size);
         }

         int max = Math.max(redTable.length, greenTable.length);
         max = Math.max(max, blueTable.length);
         // longer tables pick the depth that matches their length, otherwise they are cut down
         if (max > 1 << bits) {
            // With bits 4 and 256-entry tables, bits switches to 8 and the tables are kept. With
            // bits 4 and three 20-entry tables, the default branch keeps only the first 16 entries
            // of each table.
            switch(max) {
            case 2:
               bits = 1;
               break;
            case 4:
               bits = 2;
               break;
            case 16:
               bits = 4;
               break;
            case 256:
               bits = 8;
               break;
            default:
               redTable = new byte[1 << bits];
               System.arraycopy(red, 0, redTable, 0, redTable.length);
               greenTable = new byte[1 << bits];
               System.arraycopy(green, 0, greenTable, 0, greenTable.length);
               blueTable = new byte[1 << bits];
               System.arraycopy(blue, 0, blueTable, 0, blueTable.length);
            }
         }

         return ResourceRef.fromPalette(redTable, greenTable, blueTable, (byte[])null, bits, 0);
      }
   }

   public static ResourceRef createOffsetCodec() {
      return new ResourceRef(new PassThroughStream(), new ChannelLayout(1, 1, 1, 4, 4, CompactPixelCodec.CHANNEL_INDEXES));
   }

   /**
    * Spreads 2^bits levels evenly over 0 to 255 using integer division; bits 2 gives 0, 85, 170,
    * 255. bits must be at least 1: with 0 the divisor size - 1 is zero and the division throws
    * ArithmeticException.
    */
   public static byte[] createRamp(int bits) {
      int size = 1 << bits;
      byte[] ramp = new byte[size];
      int i = 0;

      for(int level = 0; i < size; ++level) {
         ramp[i] = (byte)(level * 255 / (size - 1));
         ++i;
      }

      return ramp;
   }

   public static ResourceRef createRampTable(int bits) {
      byte[] ramp = createRamp(bits);
      int wide;
      if (bits > 8) {
         wide = 1;
      } else {
         wide = 0;
      }

      return ResourceRef.fromPalette(ramp, ramp, ramp, (byte[])null, bits, wide);
   }

   public static ResourceRef createRgbCodec() {
      return new ResourceRef(new RgbColorModel(), new ChannelLayout(1, 1, 1, 3, 3, RgbColorModel.COLOR_INDICES));
   }

   /** The algorithm identifier to use in place of the given one; by default the same one. */
   public NameValuePair2 normalize(NameValuePair2 id) {
      return id;
   }

   /** The signature encryption algorithm identifier recorded for the given signature algorithm. */
   public AlgorithmIdentifier2 createAlgorithmId(NameValuePair2 id) {
      // This compiles only because NameValuePair2 is assignable to AlgorithmIdentifier2; a
      // subclass that overrides normalize changes what is returned here.
      return normalize(id);
   }
}
