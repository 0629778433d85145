/*
 * Decodes a JPEG source into one image, choosing a colour path from what its header segments say.
 * parseJpegMarkers scans the segments before the first start-of-frame marker, collecting ICC
 * profile chunks, the Adobe transform byte, density values and embedded properties. It then reads
 * the component count and decodes the stream again from offset 0 through the base class.
 * Three-component data with a profile, and most four-component data, go through readWithOptions,
 * which converts the raster either through a profile-driven colour conversion or by packing
 * integer pixels directly; other data is decoded by the base class unchanged. The result is built
 * once and cached. The passThrough flag decides whether the page queries answer from that cached
 * image or delegate to the base class; readRawWithoutSpecial clears the flag while it runs, and it
 * and reset set it back to true.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * The base class supplies the raster decoding used through super.readRaster and super.getPageBox;
 * this class overrides the page queries so a single decoded image answers them.
 */
public class JpegImageReader extends HandlerFactoryBase {

   private static final int SAMPLE_MAX = 255;
   private static final int TWO = 2;
   private static final int ONE = 1;
   private static final int THREE = 3;
   private static final String EMPTY = "";
   private static final int HALF_WORD_BITS = 16;
   /**
    * A 24-bit packed model: 16711680 is 0xFF0000 for red, 65280 is 0xFF00 for green and 255 is
    * 0xFF for blue, with no alpha mask.
    */
   private static BitfieldColorModel rgbModel = new BitfieldColorModel(24, 16711680, 65280, 255, 0);
   /**
    * Each table is indexed by a sample 0 to 255 that stands for the signed offset index minus 128;
    * initColorTables fills all four tables together.
    */
   private static final int[] CR_TO_R = new int[256];
   private static final int[] CB_TO_B = new int[256];
   private static final int[] CR_TO_G = new int[256];
   private static final int[] CB_TO_G = new int[256];
   /**
    * Filled on first use by getCachedEob and returned by every pass-through query after that.
    */
   private Image cachedResult;
   /**
    * When true, the overridden page queries answer from the cached image; readRawWithoutSpecial
    * sets it to false while the base class decodes, so those overrides delegate instead.
    */
   private boolean passThrough = true;
   /**
    * Set by setSource; parseJpegMarkers seeks it back to 0 before scanning and again before each
    * re-read.
    */
   public DataInput input = null;
   /**
    * Passed to parseJpegMarkers as toRgb; true picks YCC_TO_RGB wherever the code offers a choice
    * with YCBCR.
    */
   private boolean preferRgb = true;


   public JpegImageReader(PageSourceOptions options) {
      super(options);
   }

   /**
    * Stores the value most significant byte first, so 0x01020304 becomes the bytes 01 02 03 04;
    * the buffer needs four bytes from offset on.
    */
   private static void writeIntBigEndian(int value, byte[] buffer, int offset) {
      buffer[offset] = (byte)(value >> 24);
      buffer[offset + 1] = (byte)(value >> 16);
      buffer[offset + 2] = (byte)(value >> 8);
      buffer[offset + 3] = (byte)value;
   }

   /**
    * Renders a four-band raster into a new type-1 image by converting it from a LabColorSpace2
    * built on the profile into the image's own colour space. With no profile, one is loaded from a
    * bundled resource. A profile whose class is not 1 and whose header byte 64 is zero is patched
    * and rebuilt first, so the source space is made from the patched bytes.
    */
   private static Image buildEobWithTransform(KeyParams raster, ByteProvider profile) throws IOException {
      if(profile == null) {
         profile = ByteProvider.fromStream(ResourceFiles.resolve(StringDecoder18.decodeString(""), "").openStream());
      }

      if(profile.getProfileClass() != 1) {
         byte[] data = profile.getData();
         if(data[64] == 0) {
            // patch the device class field of the profile header
            writeIntBigEndian(1835955314, data, 12);
            profile = ByteProvider.fromData(data);
         }
      }

      LabColorSpace2 sourceSpace = new LabColorSpace2(profile);
      Image image = new Image(raster.getWidth(), raster.getHeight(), 1);
      BlockCallback target = image.getRaster();
      PixelArrayFactory targetSpace = image.getColorModel().getColorSpace();
      (new FunctionBlender(sourceSpace, targetSpace, null)).render(raster, target);
      return image;
   }

   /**
    * Converts each pixel's first three samples from YCbCr to RGB and stores 255 minus each result,
    * leaving the fourth sample as it is. Rows are read at four samples per pixel, so the raster
    * must have four bands. Each constant folds in the 128 chroma offset and a +0.5 rounding bias
    * before truncation: for Y, Cb and Cr all 128, red is 128 + 179.456 - 178.956 = 128.5, which
    * truncates to 128 and is stored as 127.
    */
   private static void invertYccInPlace(BlockCallback raster) {
      int height = raster.getHeight();
      int width = raster.getWidth();
      int rowLength = width * 4;
      int[] row = new int[rowLength];

      for(int y = 0; y < height; ++y) {
         raster.getPixels(0, y, width, 1, row);

         for(int index = 0; index < row.length; index += 4) {
            int luma = row[index];
            int cb = row[index + 1];
            int cr = row[index + 2];
            int red = (int)((double)luma + 1.402D * (double)cr - 178.95599999999999D);
            int green = (int)((double)luma - 0.34414D * (double)cb - 0.71414D * (double)cr + 135.95984D);
            int blue = (int)(1.772D * (double)cb + (double)luma - 226.31600000000001D);
            // Clamping before inverting keeps every stored value within 0 to 255.
            if(red < 0) {
               red = 0;
            } else if(red > 255) {
               red = 255;
            }

            if(green < 0) {
               green = 0;
            } else if(green > 255) {
               green = 255;
            }

            if(blue < 0) {
               blue = 0;
            } else if(blue > 255) {
               blue = 255;
            }

            row[index] = 255 - red;
            row[index + 1] = 255 - green;
            row[index + 2] = 255 - blue;
         }

         raster.setPixels(0, y, width, 1, row);
      }

   }

   // Fixed-point lookup tables for the YCC to RGB conversion
   private static synchronized void initColorTables() {
      // Once filled, CR_TO_R[0] is -179: 91881.972 × -128 + 32768 = -11728124.4, cast to
      // -11728124, and shifting right by 16 floors it to -179. A zero therefore means the tables
      // are still empty, and the synchronized method keeps two threads from filling them at once.
      if(CR_TO_R[0] == 0) {
         int index = 0;

         // value runs from -128 to 127 alongside index 0 to 255. The factors are the conversion
         // coefficients scaled by 65536 (91881.972/65536 ≈ 1.402, 116130.292/65536 ≈ 1.772,
         // 46802/65536 ≈ 0.71414, 22554/65536 ≈ 0.34414). The red and blue entries are shifted
         // back to whole units here. The two green entries stay scaled, with the 32768 rounding
         // half kept in CB_TO_G, so callers add the two green entries and shift once.
         for(int value = -128; index <= 255; ++index) {
            CR_TO_R[index] = (int)(91881.972D * (double)value + 32768) >> 16;
            CB_TO_B[index] = (int)(116130.292D * (double)value + 32768) >> 16;
            CR_TO_G[index] = -46802 * value;
            CB_TO_G[index] = 32768 + value * -22554;
            ++value;
         }
      }

   }

   /**
    * Does the same per-pixel conversion and inversion as invertYccInPlace, but returns the raster
    * it was given. That raster is modified, so readWithOptions passes in a writable copy and the
    * decoded raster stays unchanged.
    */
   private static BlockCallback invertYccCopy(BlockCallback raster) {
      int height = raster.getHeight();
      int width = raster.getWidth();
      int rowLength = width * 4;
      int[] row = new int[rowLength];

      for(int y = 0; y < height; ++y) {
         raster.getPixels(0, y, width, 1, row);

         for(int index = 0; index < row.length; index += 4) {
            int luma = row[index];
            int cb = row[index + 1];
            int cr = row[index + 2];
            int red = (int)((double)luma + 1.402D * (double)cr - 178.95599999999999D);
            int green = (int)((double)luma - 0.34414D * (double)cb - 0.71414D * (double)cr + 135.95984D);
            int blue = (int)(1.772D * (double)cb + (double)luma - 226.31600000000001D);
            if(red < 0) {
               red = 0;
            } else if(red > 255) {
               red = 255;
            }

            if(green < 0) {
               green = 0;
            } else if(green > 255) {
               green = 255;
            }

            if(blue < 0) {
               blue = 0;
            } else if(blue > 255) {
               blue = 255;
            }

            row[index] = 255 - red;
            row[index + 1] = 255 - green;
            row[index + 2] = 255 - blue;
         }

         raster.setPixels(0, y, width, 1, row);
      }

      return raster;
   }

   /**
    * Always asks for inverted output. That flag reaches createRasterEob only on the YCC_TO_RGB
    * path, and matters there only when no profile is given.
    */
   private Image readWithColorSpace(InputStream stream, ByteProvider profile, ColorConversion conversion) throws IOException {
      return this.readWithOptions(stream, profile, conversion, true);
   }

   /**
    * Only index 0 or a negative index passes; any index above 0 throws, because pass-through mode
    * exposes a single image.
    */
   private void checkNoSkip(int index) {
      if(index > 0) {
         throw new IndexOutOfBoundsException(StringUnscrambler.unscramble(""));
      }
   }

   /**
    * With a profile, the raster is rendered through the profile-driven conversion into a type-1
    * image, and inverted is ignored. Without a profile, the fourth channel is added to each of the
    * first three, each sum is capped at 255, and red, green and blue are packed into one 24-bit
    * pixel, each complemented when inverted is set.
    */
   private static Image createRasterEob(KeyParams raster, ByteProvider profile, boolean inverted) {
      int width = raster.getWidth();
      int height = raster.getHeight();

      Image image;
      if(profile != null) {
         LabColorSpace2 sourceSpace = new LabColorSpace2(profile);
         image = new Image(width, height, ONE);
         BlockCallback target = image.getRaster();
         PixelArrayFactory targetSpace = image.getColorModel().getColorSpace();
         (new FunctionBlender(sourceSpace, targetSpace, null)).render(raster, target);
      } else {
         int[] pixels = new int[width * height];
         int[][] channels = splitChannels(raster, width, height, inverted);
         int index = 0;

         for(int count = channels[0].length; index < count; ++index) {
            int black = channels[THREE][index];
            if(inverted) {
               // Subtraction binds tighter than <<, so each field is (255 - capped sum) shifted
               // into place. Samples 100, 50 and 0 with a fourth of 30 give sums of 130, 80 and
               // 30, stored as 125, 175 and 225, which is 0x7DAFE1.
               pixels[index] = 255 - Math.min(255, channels[0][index] + black) << HALF_WORD_BITS | 255 - Math.min(255, channels[1][index] + black) << 8 | 255 - Math.min(255, black + channels[TWO][index]);
            } else {
               pixels[index] = Math.min(255, channels[0][index] + black) << HALF_WORD_BITS | Math.min(255, channels[1][index] + black) << 8 | Math.min(255, black + channels[TWO][index]);
            }
         }

         // One int per pixel, with the scanline stride equal to the width.
         BlockCallback packed = KeyParams.createPackedRaster(new IntBandRaster(pixels, pixels.length), width, height, width, new int[]{}, null);
         BitfieldColorModel model = new BitfieldColorModel(PixelArrayFactory.ofType(1000), 24, 16711680, 65280, 255, 0, false, THREE);
         image = new Image(model, packed, true, null);
      }

      return image;
   }

   /**
    * Tries the base-class decode first, and reads and converts the raw raster itself only when
    * that throws PdfIoException2. mode is 3 only for transform 2, which adds the YCbCr inversion
    * step. The single call in parseJpegMarkers passes a transform other than 2, so that call skips
    * the step. Passing null selects the bundled default profile.
    */
   private Image readFallback(boolean invert, int transform) throws IOException {
       int mode;
       BlockCallback raster;
       Image image;
       try {
           image = super.getPageBox(0, null);
       } catch (PdfIoException2 e) {
           mode = transform == TWO?THREE:TWO;
           // The cast requires the base class to return a writable raster, because both inversions
           // below write back into it.
           raster = (BlockCallback)super.readRaster(0, null);
           if(mode == THREE) {
              invertYccInPlace(raster);
           }
   
           if(invert) {
              invertAllChannels(raster);
           }
   
           image = buildEobWithTransform(raster, null);
       }

      return image;
   }

   /**
    * Needs input to be set. Properties collected here are attached to whichever image the branches
    * below produce. Because the method seeks input to 0 several times, it relies on nothing else
    * moving that stream while it runs.
    */
   private Image parseJpegMarkers(boolean toRgb) throws IOException {
      int transform = 0;
      boolean adobeFound = false;
      Hashtable properties = new Hashtable();
      this.input.seek(0L);
      ByteArrayOutputStream iccData = new ByteArrayOutputStream();
      JpegMarkerReader reader = new JpegMarkerReader(new DataInputStreamAdapter(this.input));

      JpegSegment segment;
      JpegSegment current;
      // walk the segments up to the first start-of-frame marker
      for(current = segment = reader.nextSegment(); current != null && (65472 > segment.marker || segment.marker > 65475) && (65477 > segment.marker || segment.marker > 65479) && (65481 > segment.marker || segment.marker > 65483) && (65485 > segment.marker || segment.marker > 65487); current = segment = reader.nextSegment()) {
         byte[] buffer;
         if(segment.marker == 65506) {
            // APP2: collect embedded ICC profile data
            if(segment.length >= 26) {
               DataInputStream data = new DataInputStream(reader);
               // Chunks that match the 12-byte signature are appended to iccData in the order they
               // appear in the file. Two bytes after the signature are skipped, and the rest is
               // copied in 512-byte pieces until read returns -1.
               if(data.readLong() == 5279137264856878918L && data.readInt() == 1229735168) {
                  data.skipBytes(2);
                  buffer = new byte['\u0200'];
                  int read = data.read(buffer);

                  while(read != -1) {
                     iccData.write(buffer, 0, read);
                     read = data.read(buffer);
                  }
               }
            }
         } else if(segment.marker == 65518) {
            // APP14: Adobe segment carrying the color transform
            if(segment.length == 12) {
               DataInputStream data = new DataInputStream(reader);
               // After the six bytes checked here, one byte and two 16-bit fields are skipped, and
               // the next byte is the transform. adobeFound records that the segment was present
               // even when the transform is 0.
               if(data.readInt() == 1097101154L && data.readUnsignedShort() == 25856) {
                  data.readUnsignedByte();
                  data.readUnsignedShort();
                  data.readUnsignedShort();
                  transform = data.readUnsignedByte();
                  adobeFound = true;
               }
            }
         } else if(segment.marker == 65504) {
            // APP0: pixel density
            if(segment.length == 14) {
               DataInputStream data = new DataInputStream(reader);
               buffer = new byte[]{};
               byte first = data.readByte();
               byte second = data.readByte();
               byte third = data.readByte();
               byte fourth = data.readByte();
               byte fifth = data.readByte();
               if(first == buffer[0] && second == buffer[1] && third == buffer[2] && fourth == buffer[3] && fifth == buffer[4]) {
                  data.readShort();
                  byte units = data.readByte();
                  short densityX = data.readShort();
                  short densityY = data.readShort();
                  // Unit 1 stores the densities as they are. Unit 2, per centimetre in JFIF, is
                  // scaled by 2.54 and truncated, so 118 becomes 299.72 and then 299. Any other
                  // unit adds nothing.
                  if(units == 1) {
                     properties.put(StringUnscrambler.unscramble(""), Float.valueOf((float)Integer.valueOf((int)densityX).intValue()));
                     properties.put(StringDecoder18.decodeString(""), Float.valueOf((float)Integer.valueOf((int)densityY).intValue()));
                  } else if(units == 2) {
                     properties.put(StringUnscrambler.unscramble(""), Float.valueOf((float)((int)((float)densityX * 2.54F))));
                     properties.put(StringDecoder18.decodeString(""), Float.valueOf((float)((int)((float)densityY * 2.54F))));
                  }
               }
            }
         } else if(segment.marker == 65505 && segment.length > 0) {
            // APP1: read properties from the embedded data
            long segmentOffset = segment.offset;
            DataInputStream data = new DataInputStream(reader);
            byte[] signature = new byte[]{};
            byte first = data.readByte();
            byte second = data.readByte();
            byte third = data.readByte();
            byte fourth = data.readByte();
            if(first == signature[0] && second == signature[1] && third == signature[2] && fourth == signature[3]) {
               data.skipBytes(2);
               long dataOffset = segmentOffset + 6L;
               // The payload is sized from segment.length; a single read may fill fewer bytes, and
               // the rest of the array then stays zero.
               byte[] payload = new byte[segment.length];
               data.read(payload);

               try {
                  ByteArrayStream payloadStream = new ByteArrayStream(payload);
                  PdfPageSource source = PdfPageSource.createEmpty();
                  source.setSource(payloadStream);
                  // The payload is parsed as its own source and only image 0 is read; a value
                  // equal to Image.encryptionKey is not copied.
                  Image embedded = source.readImage(0);
                  if(embedded != null) {
                     if(!embedded.getProperty(StringUnscrambler.unscramble("")).equals(Image.encryptionKey)) {
                        properties.put(StringDecoder18.decodeString(""), embedded.getProperty(StringUnscrambler.unscramble("")));
                     }

                     if(!embedded.getProperty(StringDecoder18.decodeString("")).equals(Image.encryptionKey)) {
                        properties.put(StringUnscrambler.unscramble(""), embedded.getProperty(StringDecoder18.decodeString("")));
                     }
                  }
               } catch (RuntimeException e) {
                  ;
               }
            }
         }
      }

      int componentCount;
      if(current == null) {
         componentCount = 0;
      } else {
         // The reader is now inside the start-of-frame segment: a precision byte and two 16-bit
         // size fields are skipped, then the component count is read.
         DataInputStream frame = new DataInputStream(reader);
         frame.readUnsignedByte();
         frame.readUnsignedShort();
         frame.readUnsignedShort();
         componentCount = frame.readUnsignedByte();
      }

      byte[] iccBytes = iccData.toByteArray();
      // Returns null for an empty buffer, and also for a profile that fails to parse.
      ByteProvider profile = this.parseIccProfile(iccBytes);
      iccData.close();
      Image result;
      // Each branch seeks back to 0 because the scan above has already consumed the stream.
      if(componentCount != 4) {
         this.input.seek(0L);
         // Three components with a profile take the table-based YCC path with no profile passed
         // on. Every other count except 4, including 0 when no frame marker was found, is decoded
         // by the base class.
         if(componentCount == 3 && profile != null) {
            result = this.readWithOptions(new DataInputStreamAdapter(this.input), null, toRgb?ColorConversion.YCC_TO_RGB:ColorConversion.YCBCR, false);
         } else {
            result = this.readRawWithoutSpecial(this.input);
         }
      } else {
         // An Adobe segment with any transform other than 2 returns early through readFallback,
         // with full inversion.
         if(adobeFound && transform != 2) {
            this.input.seek(0L);
            Image fallback = this.readFallback(true, transform);
            return new Image(fallback.getColorModel(), fallback.getRaster(), fallback.isAlphaPremultiplied(), properties);
         }

         if(profile == null) {
            profile = ByteProvider.fromStream(ResourceFiles.resolve(StringUnscrambler.unscramble(""), "").openStream());
         }

         // transform is 2 when an Adobe segment set it and 0 when there was none; 0 takes the
         // default branch with YCC_TO_RGB.
         switch (transform){
            case 1 :
               throw new IOException(StringDecoder18.decodeString(""));
            case 2 :
               this.input.seek(0L);
               result = this.readWithColorSpace(new DataInputStreamAdapter(this.input), profile, toRgb?ColorConversion.YCC_TO_RGB:ColorConversion.YCBCR);
               break;
            default:
               this.input.seek(0L);
               result = this.readWithColorSpace(new DataInputStreamAdapter(this.input), profile, ColorConversion.YCC_TO_RGB);
               break;
         }
      }

      // The colour model and raster are wrapped again so the collected properties travel with the
      // image.
      return new Image(result.getColorModel(), result.getRaster(), result.isAlphaPremultiplied(), properties);
   }

   /**
    * Returns four arrays of width×height samples in row order. A raster with only three bands gets
    * a synthetic fourth band: 0 when inverted, 255 otherwise.
    */
   private static int[][] splitChannels(KeyParams raster, int width, int height, boolean inverted) {
      int[] first = raster.getSamples(0, 0, width, height, 0, (int[])null);
      int[] second = raster.getSamples(0, 0, width, height, 1, (int[])null);
      int[] third = raster.getSamples(0, 0, width, height, TWO, (int[])null);
      int[] fourth;
      if(raster.getNumBands() > THREE) {
         fourth = raster.getSamples(0, 0, width, height, THREE, (int[])null);
      } else {
         fourth = new int[width * height];

         for(int index = 0; index < fourth.length; ++index) {
            fourth[index] = inverted?0:255;
         }
      }

      return new int[][]{first, second, third, fourth};
   }

   /**
    * Complements the first three samples, converts them through the lookup tables, then
    * complements the red, green and blue results. The three complemented bytes are packed into
    * bits 24–31, 16–23 and 8–15, with 255 minus the fourth sample in bits 0–7. Samples of 127
    * become 128, every table term at 128 is 0, so each channel ends up as 255 - 128 = 127.
    */
   private static KeyParams convertYcckToRgbRaster(KeyParams raster) {
      initColorTables();
      int width = raster.getWidth();
      int height = raster.getHeight();
      int[][] channels = splitChannelsNoInvert(raster, width, height);
      int[] pixels = new int[channels[0].length];
      int index = 0;

      for(int count = channels[0].length; index < count; ++index) {
         int luma = 255 - channels[0][index];
         int cb = 255 - channels[1][index];
         int cr = 255 - channels[TWO][index];
         int cyan = 255 - (luma + CR_TO_R[cr]);
         // + binds tighter than >>, so the two scaled green terms are summed before a single shift
         // by 16.
         int magenta = 255 - (luma + (CB_TO_G[cb] + CR_TO_G[cr] >> 16));
         int yellow = 255 - (luma + CB_TO_B[cb]);
         if(cyan < 0) {
            cyan = 0;
         } else if(cyan > 255) {
            cyan = 255;
         }

         if(magenta < 0) {
            magenta = 0;
         } else if(magenta > 255) {
            magenta = 255;
         }

         if(yellow < 0) {
            yellow = 0;
         } else if(yellow > 255) {
            yellow = 255;
         }

         // A value of 128 or more shifted left by 24 sets the sign bit; only the bit pattern
         // matters in the packed raster.
         pixels[index] = cyan << 24 | magenta << HALF_WORD_BITS | yellow << 8 | 255 - channels[THREE][index];
      }

      return KeyParams.createPackedRaster(new IntBandRaster(pixels, pixels.length), width, height, width, new int[]{}, null);
   }

   /**
    * Non-inverted split, so a missing fourth band is filled with 255.
    */
   private static int[][] splitChannelsNoInvert(KeyParams raster, int width, int height) {
      return splitChannels(raster, width, height, false);
   }

   /**
    * Calls createRasterEob with inverted set; the flag only matters when profile is null.
    */
   private static Image createInvertedEob(KeyParams raster, ByteProvider profile) {
      return createRasterEob(raster, profile, true);
   }

   /**
    * Replaces every sample in every band with 255 minus itself, so 30 becomes 225. Rows are read
    * at four samples per pixel, so the raster must have four bands.
    */
   private static void invertAllChannels(BlockCallback raster) {
      int height = raster.getHeight();
      int width = raster.getWidth();
      int rowLength = width * 4;
      int[] row = new int[rowLength];

      for(int y = 0; y < height; ++y) {
         raster.getPixels(0, y, width, 1, row);

         for(int index = 0; index < row.length; ++index) {
            row[index] = 255 - row[index];
         }

         raster.setPixels(0, y, width, 1, row);
      }

   }

   /**
    * Any exception while parsing is logged and swallowed. Callers then either load the bundled
    * profile or skip the profile path.
    */
   private ByteProvider parseIccProfile(byte[] data) {
      ByteProvider profile = null;
      if(data.length > 0) {
         try {
            profile = ByteProvider.fromStream(new ByteArrayInputStream(data));
         } catch (Exception e) {
            Diagnostics2.logThrowable(e);
         }
      }

      return profile;
   }

   /**
    * Points the base class at stream just long enough to decode one raster, and restores the
    * previous source in finally even when decoding fails. A stream that is not already a DataInput
    * is wrapped first. The raster is then converted by the chosen method, and a conversion not
    * listed yields null.
    */
   private Image readWithOptions(InputStream stream, ByteProvider profile, ColorConversion conversion, boolean inverted) throws IOException {
      DataInput source = stream instanceof DataInput?(DataInput)stream: ImageEncoder.wrap(stream);
      DataInput previous = (DataInput)super.getSource();
      super.setSource(source);

      KeyParams raster;
      try {
         raster = super.readRaster(0, null);
      } finally {
         super.setSource(previous);
      }

      Object image;
      switch (conversion){
         case RAW :
            image = createRawEob(raster, profile);
            break;
         case YCC_TO_RGB :
            image = createRasterEob(convertYcckToRgbRaster(raster), profile, inverted);
            break;
         case YCBCR :
            image = createYcbcrEob(raster, profile);
            break;
         case INVERTED :
            // Converts a writable copy, so the raster just decoded is not altered.
            image = createInvertedEob(invertYccCopy(raster.createWritableCopy()), profile);
            break;
         default:
            image = null;
      }

      return (Image)image;
   }

   /**
    * Decodes through the base class's own getPageBox. passThrough is false during the decode, so
    * any call that reaches this class's overrides is delegated rather than answered from a cache
    * that is still being built. The finally block restores both the flag and the previous source.
    */
   private Image readRawWithoutSpecial(DataInput source) throws IOException {
      DataInput previous = (DataInput)super.getSource();
      super.setSource(source);

      Image image;
      try {
         this.passThrough = false;
         image = super.getPageBox(0, null);
      } finally {
         super.setSource(previous);
         this.passThrough = true;
      }

      return image;
   }

   /**
    * Parses on first use and keeps the result; reset restores passThrough but does not clear this
    * cache.
    */
   private Image getCachedEob() throws IOException {
      if(this.cachedResult == null) {
         this.cachedResult = this.parseJpegMarkers(this.preferRgb);
      }

      return this.cachedResult;
   }

   /**
    * With a profile, the raster goes through the lookup tables and is then rendered through the
    * profile. Without one, YCbCr is converted to RGB in float, the fourth sample is subtracted
    * from each channel, and each channel is rounded and clamped. Y 200 with Cb and Cr 128 and a
    * fourth of 50 gives 150 for every channel, packed as 0x969696.
    */
   private static Image createYcbcrEob(KeyParams raster, ByteProvider profile) {
      Object image;
      if(profile != null) {
         KeyParams converted = convertYccToRgbRaster(raster);
         image = createInvertedEob(converted, profile);
      } else {
         int width = raster.getWidth();
         int height = raster.getHeight();
         int[] pixels = new int[width * height];
         int[][] channels = splitChannelsNoInvert(raster, width, height);
         int index = 0;

         for(int count = channels[0].length; index < count; ++index) {
            float black = (float)channels[THREE][index];
            float luma = (float)channels[0][index];
            float cb = (float)channels[1][index];
            float cr = (float)channels[TWO][index];
            float red = luma + 1.402F * (cr - 128.0F) - black;
            float green = luma - 0.34414F * (cb - 128.0F) - (cr - 128.0F) * 0.71414F - black;
            float blue = luma + (cb - 128.0F) * 1.772F - black;
            if(red < 0.0F) {
               red = 0.0F;
            } else if(red > 255.0F) {
               red = 255.0F;
            } else {
               // Adding 0.5 and truncating rounds in-range values to the nearest whole number;
               // out-of-range values are clamped instead.
               red = (float)((int)(0.5F + red));
            }

            if(green < 0.0F) {
               green = 0.0F;
            } else if(green > 255.0F) {
               green = 255.0F;
            } else {
               green = (float)((int)(0.5F + green));
            }

            if(blue < 0.0F) {
               blue = 0.0F;
            } else if(blue > 255.0F) {
               blue = 255.0F;
            } else {
               blue = (float)((int)(0.5F + blue));
            }

            pixels[index] = ((int)red & 255) << HALF_WORD_BITS | ((int)green & 255) << 8 | (int)blue & 255;
         }

         BlockCallback packed = KeyParams.createPackedRaster(new IntBandRaster(pixels, pixels.length), width, height, width, new int[]{}, null);
         PixelArrayFactory colorSpace = PixelArrayFactory.ofType(1000);
         BitfieldColorModel model = new BitfieldColorModel(colorSpace, 24, 16711680, 65280, 255, 0, false, THREE);
         image = new Image(model, packed, true, null);
      }

      return (Image)image;
   }

   /**
    * Writes four arrays of width×height samples into bands 0 to 3 of a writable copy, leaving the
    * given raster untouched.
    */
   private static KeyParams writeChannels(KeyParams raster, int[][] channels, int width, int height) {
      BlockCallback copy = raster.createWritableCopy();
      copy.setSamples(0, 0, width, height, 0, channels[0]);
      copy.setSamples(0, 0, width, height, 1, channels[1]);
      copy.setSamples(0, 0, width, height, 2, channels[TWO]);
      copy.setSamples(0, 0, width, height, THREE, channels[THREE]);
      return copy;
   }

   /**
    * The else branch packs the fourth sample into bits 24–31 and the first three into bits 16–23,
    * 8–15 and 0–7 without converting them. The model reads bits 24–31 as alpha, since -16777216 is
    * 0xFF000000.
    */
   private static Image createRawEob(KeyParams raster, ByteProvider profile) {
      int width = raster.getWidth();
      int height = raster.getHeight();
      Object image;
      if(null != null) {
         LabColorSpace2 sourceSpace = new LabColorSpace2(null);
         image = new Image(width, height, ONE);
         BlockCallback target = ((Image)image).getRaster();
         PixelArrayFactory targetSpace = ((Image)image).getColorModel().getColorSpace();
         (new FunctionBlender(sourceSpace, targetSpace, null)).render(raster, target);
      } else {
         int[] pixels = new int[width * height];
         int[][] channels = splitChannelsNoInvert(raster, width, height);
         int index = 0;

         for(int count = channels[0].length; index < count; ++index) {
            pixels[index] = channels[THREE][index] << 24 | channels[0][index] << HALF_WORD_BITS | channels[1][index] << 8 | channels[TWO][index];
         }

         BlockCallback packed = KeyParams.createPackedRaster(new IntBandRaster(pixels, pixels.length), width, height, width, new int[]{}, null);
         BitfieldColorModel model = new BitfieldColorModel(PixelArrayFactory.ofType(1000), 32, 16711680, 65280, 255, -16777216, false, THREE);
         image = new Image(model, packed, true, null);
      }

      return (Image)image;
   }

   /**
    * Uses the same table conversion as convertYcckToRgbRaster, but takes the first three samples
    * as they are and keeps the fourth sample unchanged in the low byte. Samples of 128 give 255 -
    * 128 = 127 in each of the top three bytes.
    */
   private static KeyParams convertYccToRgbRaster(KeyParams raster) {
      initColorTables();
      int width = raster.getWidth();
      int height = raster.getHeight();
      int[][] channels = splitChannelsNoInvert(raster, width, height);
      int[] pixels = new int[channels[0].length];
      int index = 0;

      for(int count = channels[0].length; index < count; ++index) {
         int luma = channels[0][index];
         int cb = channels[1][index];
         int cr = channels[TWO][index];
         int cyan = 255 - (luma + CR_TO_R[cr]);
         int magenta = 255 - (luma + (CB_TO_G[cb] + CR_TO_G[cr] >> 16));
         int yellow = 255 - (luma + CB_TO_B[cb]);
         if(cyan < 0) {
            cyan = 0;
         } else if(cyan > 255) {
            cyan = 255;
         }

         if(magenta < 0) {
            magenta = 0;
         } else if(magenta > 255) {
            magenta = 255;
         }

         if(yellow < 0) {
            yellow = 0;
         } else if(yellow > 255) {
            yellow = 255;
         }

         pixels[index] = cyan << 24 | magenta << HALF_WORD_BITS | yellow << 8 | channels[THREE][index];
      }

      return KeyParams.createPackedRaster(new IntBandRaster(pixels, pixels.length), width, height, width, new int[]{}, null);
   }

   /**
    * Restores pass-through mode after the base-class reset.
    */
   @Override
   public void reset() {
      super.reset();
      this.passThrough = true;
   }

   /**
    * In pass-through mode this reports one page whatever allowSearch is.
    */
   @Override
   public int pageCount(boolean allowSearch) throws IOException {
      return this.passThrough?1:super.pageCount(allowSearch);
   }

   /**
    * No page entry is exposed in pass-through mode.
    */
   @Override
   public ElementBase getPageEntry(int page) throws IOException {
      return this.passThrough?null:super.getPageEntry(page);
   }

   @Override
   public ElementBase getRootEntry() throws IOException {
      return this.passThrough?null:super.getRootEntry();
   }

   /**
    * In pass-through mode this decodes the image if it is not cached yet and returns its width.
    */
   @Override
   public int getPageSize(int page) throws IOException {
      return this.passThrough?this.getCachedEob().getWidth():super.getPageSize(page);
   }

   /**
    * In pass-through mode every call returns the same cached instance, and options is ignored.
    */
   @Override
   public Image getPageBox(int page, RenderOptions options) throws IOException {
      Image image;
      if(this.passThrough) {
         this.checkNoSkip(page);
         image = this.getCachedEob();
      } else {
         image = super.getPageBox(page, options);
      }

      return image;
   }

   /**
    * The base class takes the source first. The source is then cast to DataInput for marker
    * scanning, so a source of any other type throws ClassCastException after the base already
    * holds it.
    */
   @Override
   public void setSource(Object source, boolean seekForwardOnly, boolean ignoreMetadata) {
      super.setSource(source, seekForwardOnly, ignoreMetadata);
      this.input = (DataInput)source;
   }

   /**
    * Returns the decoded image's height, decoding it on the first call.
    */
   @Override
   public int getPageDepth(int page) throws IOException {
      return this.passThrough?this.getCachedEob().getHeight():super.getPageDepth(page);
   }

   /**
    * Decodes first so a decoding failure surfaces here, then offers a single image type.
    */
   @Override
   public Iterator<TextRun5> getPageIterator(int page) throws IOException {
      Iterator iterator;
      if(this.passThrough) {
         this.getCachedEob();
         LinkedList list = new LinkedList();
         list.add(TextRun5.fromImageType(1)); // packed RGB, as rgbModel's masks lay it out
         iterator = list.iterator();
      } else {
         iterator = super.getPageIterator(page);
      }

      return iterator;
   }

}
