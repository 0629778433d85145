/*
 * Chooses the TileDecoder that converts a rectangle of pixels from one PixelFormat to another,
 * keyed on each format's variant number and bits per pixel. createConverter first checks an
 * alpha-buffer case, then a straight row copy when both formats share a variant and
 * isPaletteCompatible agrees. Otherwise it branches on the source variant and then on the
 * destination variant and bit depth, and throws NotImplementedException for pairs it has no
 * converter for. isPaletteCompatible and isPaletteEqual decide, in transform mode 1, whether two
 * palettes give each index the same entry. All methods are static and the class keeps no state.
 * createConverter calls neither decode nor decodeStringTable.
 */
package com.spire.pdf.packages;

public class ImageConverterFactory {
    /**
     * Decides whether pixels can move between the two formats without remapping. createConverter
     * asks this before any format-specific converter, and again for source variant 1.
     */
    private static boolean isPaletteCompatible(ColorPalette srcPalette, ColorPalette dstPalette, int transformMode, int srcBits, int dstBits) {
        // Only mode 1 compares palettes. Any other mode needs equal bit depths, and mode 2 always
        // returns false.
        if (transformMode == 1) {
            // A depth of 8 bits or less means the pixels are palette indices, so that side must
            // have a palette before isPaletteEqual reads its entries.
            if (srcBits <= 8 && srcPalette == null) {
                throw new NullValueException(PdfDocumentReader2.decodeString(""), HandlerFactory2.unscramble(""));
            } else if (dstBits <= 8 && dstPalette == null) {
                throw new NullValueException(PdfDocumentReader2.decodeString(""), HandlerFactory2.unscramble(""));
            } else {
                return isPaletteEqual(srcPalette, dstPalette, srcBits, dstBits);
            }
        }
        // Example: in mode 0, 24 bits to 24 bits returns true. 24 to 32 returns false, and so does
        // 24 to 24 in mode 2.
        if (srcBits != dstBits || transformMode == 2) {
            return false;
        }
        return true;
    }

    // Undoes the string obfuscation: characters are XORed from the end with alternating keys.
    public static String decode(Object encoded) {
        // The cast throws ClassCastException for a non-String argument, and a null argument fails
        // at length().
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        // Walks down from the last index two characters per pass. The last character and every
        // second one before it are XORed with 0x7a, and the character just below each of those
        // with 0x49.
        int i = length - 1;
        while (i >= 0) {
            char current = text.charAt(i);
            int next = i - 1;
            chars[i] = (char) (current ^ 0x7a);
            // With an odd length, index 0 is the last character handled in the 0x7a step and next
            // becomes -1, so the loop stops here. With an even length, index 0 is filled by the
            // 0x49 step, i drops to -1 and the while condition ends the loop.
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x49);
        }
        return new String(chars);
    }

    /**
     * Returns a new converter for the given size, strides and source rectangle, or throws. Only
     * paths into palette-aware converters use the palettes, transformMode, transform and
     * bufferSize2, and only the mode-2 path uses alphaBuffer. Branch order matters: a pair that
     * passes an earlier test never reaches a later, more specific one.
     */
    public static TileDecoder createConverter(int width, int height, int srcStride, ColorPalette srcPalette, PixelFormat srcFormat, Rectangle sourceRegion, ColorPalette dstPalette, PixelFormat dstFormat, int dstStride, int transformMode, ColorTransform transform, AlphaChannel alphaBuffer, int bufferSize2) {
        // Assigned exactly once on each non-throwing path. Every branch that picks no converter
        // throws instead, so the return at the end always has a value.
        TileDecoder imageConverter;
        // Computed once because isPaletteCompatible and the variant-1 branch compare these depths
        // repeatedly.
        int srcBits = srcFormat.getBitsPerPixel();
        int dstBits = dstFormat.getBitsPerPixel();
        // Mode 2 with an alpha buffer goes to IndexedAlphaConverter before any format check,
        // whatever the two variants are.
        if (transformMode == 2 && alphaBuffer != null) {
            imageConverter = new IndexedAlphaConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, alphaBuffer);
        } else if (srcFormat.getVariant() == dstFormat.getVariant() && isPaletteCompatible(srcPalette, dstPalette, transformMode, srcBits, dstBits)) {
            imageConverter = new PackedRowCopier(width, height, srcStride, sourceRegion.Clone(), dstStride, srcFormat);
        } else if (srcFormat.getVariant() == 0) {
            // Each test in this chain pairs a destination variant and depth with a source depth.
            // The first match wins, so a more general test placed earlier would hide the later
            // ones.
            if (dstFormat.getVariant() == 4) {
                imageConverter = new CmykToRgbConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 0 && dstFormat.getBitsPerPixel() == 16) {
                imageConverter = new Gray16ToRgbConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 3 && srcFormat.getBitsPerPixel() == 8) {
                imageConverter = new PaddedTransform(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getBitsPerPixel() == 24 && dstFormat.getVariant() == 1 && srcFormat.getBitsPerPixel() == 8) {
                imageConverter = new PixelDoubler(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getBitsPerPixel() == 32 && dstFormat.getVariant() == 1 && srcFormat.getBitsPerPixel() == 8) {
                imageConverter = new TripleSampler(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 2 && dstFormat.getBitsPerPixel() == 32 && srcFormat.getBitsPerPixel() == 8) {
                imageConverter = new RgbaExpander(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (srcFormat.getBitsPerPixel() == 16) {
                if (dstFormat.getVariant() == 3) {
                    imageConverter = new Rgb16ToRgb24Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else if (dstFormat.getBitsPerPixel() == 24 && dstFormat.getVariant() == 1) {
                    imageConverter = new ReplicatingCopier(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else if (dstFormat.getBitsPerPixel() == 32 && dstFormat.getVariant() == 1) {
                    imageConverter = new Rgb16ToRgb32Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else if (dstFormat.getBitsPerPixel() == 16 && dstFormat.getVariant() == 1) {
                    imageConverter = new Gray8ToRgb555Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else if (dstFormat.getVariant() == 2 && dstFormat.getBitsPerPixel() == 32) {
                    imageConverter = new ExpandToRgbaFilter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else if (dstFormat.getVariant() == 2 && dstFormat.getBitsPerPixel() == 24) {
                    imageConverter = new ReplicatingCopier(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else if (dstFormat.getBitsPerPixel() == 8) {
                    imageConverter = new StridedByteFilter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else {
                    // The message is built with StringUtils2.format from a looked-up pattern and
                    // both formats, so the exception names the unsupported pair.
                    throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
                }
            } else {
                throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
            }
        } else if (srcFormat.getVariant() == 3) {
            if (dstFormat.getBitsPerPixel() == 24 && dstFormat.getVariant() == 2) {
                imageConverter = new Indexed24ToRgb16Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getBitsPerPixel() == 32 && dstFormat.getVariant() == 2) {
                imageConverter = new YCbCrConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getBitsPerPixel() == 24 && dstFormat.getVariant() == 1) {
                imageConverter = new Indexed24ToRgb24Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getBitsPerPixel() == 16 && dstFormat.getVariant() == 1) {
                imageConverter = new Rgb555Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getBitsPerPixel() == 32 && dstFormat.getVariant() == 1) {
                imageConverter = new YCbCrConverter2(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 4) {
                imageConverter = new YccToRgbConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 0 && dstFormat.getBitsPerPixel() == 8) {
                imageConverter = new Indexed8ToGrayConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 0 && dstFormat.getBitsPerPixel() == 16) {
                imageConverter = new Indexed16ToGrayConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getBitsPerPixel() == 8) {
                // The only converter in this branch that gets the destination palette and
                // bufferSize2, for any 8-bit destination not already matched as variant 0.
                imageConverter = new YCbCrPixelConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, dstPalette, bufferSize2);
            } else {
                throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
            }
        } else if (srcFormat.getVariant() == 4) {
            if (dstFormat.getVariant() == 1 && dstFormat.getBitsPerPixel() == 24) {
                imageConverter = new MultiplyBlendFilter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 1 && dstFormat.getBitsPerPixel() == 16) {
                imageConverter = new Rgba8888ToRgb555Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 1 && dstFormat.getBitsPerPixel() == 32) {
                imageConverter = new Gray32ToRgb24Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 2 && dstFormat.getBitsPerPixel() == 32) {
                imageConverter = new CmykToRgbConverter2(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 2 && dstFormat.getBitsPerPixel() == 24) {
                imageConverter = new Gray24ToRgb32Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 0 && dstFormat.getBitsPerPixel() == 16) {
                imageConverter = new GrayscaleFilter3(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 0 && dstFormat.getBitsPerPixel() == 8) {
                imageConverter = new Gray8ToGray16Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 3) {
                imageConverter = new GrayToIndexedConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else {
                throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
            }
        } else if (srcFormat.getVariant() == 0) {
            if ((dstFormat.getVariant() == 1 || dstFormat.getVariant() == 2) && dstFormat.getBitsPerPixel() == 24) {
                imageConverter = new PixelDoubler(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if ((dstFormat.getVariant() == 1 || dstFormat.getVariant() == 2) && dstFormat.getBitsPerPixel() == 32) {
                imageConverter = new TripleSampler(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else if (dstFormat.getVariant() == 3) {
                imageConverter = new PaddedTransform(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else {
                throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
            }
        } else if (srcFormat.getVariant() == 5) {
            if (dstFormat.getVariant() == 4) {
                imageConverter = new YuvRgbDecoder(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
            } else {
                throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
            }
        } else if (srcFormat.getVariant() == 2) {
            switch (srcFormat.getBitsPerPixel()) {
                case 24:
                    // Example: a 24-bit source with a 16-bit variant-0 destination hits the
                    // default below and throws. Destination variants 3 and 4 take one converter
                    // whatever their depth.
                    switch (dstFormat.getVariant()) {
                        case 0:
                            switch (dstFormat.getBitsPerPixel()) {
                                case 8:
                                    imageConverter = new GrayscaleConverter3(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                case 16:
                                    imageConverter = new LuminanceConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                default:
                                    throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
                            }
                            break;
                        case 1:
                            switch (dstFormat.getBitsPerPixel()) {
                                case 16:
                                    imageConverter = new Rgb24ToRgb16AlphaConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                case 24:
                                    imageConverter = new ChannelSwapFilter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                case 32:
                                    imageConverter = new PixelConverter2(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                default:
                                    throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
                            }
                            break;
                        // A 24-bit variant-2 destination never gets here outside mode 2, because
                        // equal depth and variant already chose PackedRowCopier. Only 32 bits is
                        // handled in this case.
                        case 2:
                            switch (dstFormat.getBitsPerPixel()) {
                                case 32:
                                    imageConverter = new AlphaInterleaveExpander(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                default:
                                    throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
                            }
                            break;
                        case 3:
                            imageConverter = new Rgb32ToGrayConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                            break;
                        case 4:
                            imageConverter = new ColorBlendTransform(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                            break;
                        default:
                            throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
                    }
                    break;
                // Mirrors the 24-bit case, but a variant-1 destination can also be 8 bits. That
                // depth goes to BlockPacker, which takes the destination palette and bufferSize2.
                case 32:
                    switch (dstFormat.getVariant()) {
                        case 0:
                            switch (dstFormat.getBitsPerPixel()) {
                                case 8:
                                    imageConverter = new Rgb32ToRgb8Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                case 16:
                                    imageConverter = new RgbToGrayFilter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                default:
                                    throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
                            }
                            break;
                        case 1:
                            switch (dstFormat.getBitsPerPixel()) {
                                case 8:
                                    imageConverter = new BlockPacker(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, dstPalette, bufferSize2);
                                    break;
                                case 16:
                                    imageConverter = new Rgb555PixelConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                case 24:
                                    imageConverter = new PixelSwapper(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                case 32:
                                    imageConverter = new Rgb32ToRgb32AlphaConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                default:
                                    throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
                            }
                            break;
                        // Only the 24-bit destination is handled. Example: 32-bit variant 2 to
                        // 32-bit variant 2 in mode 2, with alphaBuffer null, falls to the default
                        // and throws.
                        case 2:
                            switch (dstFormat.getBitsPerPixel()) {
                                case 24:
                                    imageConverter = new RgbPixelRowCopier(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                    break;
                                default:
                                    throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
                            }
                            break;
                        case 3:
                            imageConverter = new Rgb32ToGray32Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                            break;
                        case 4:
                            imageConverter = new Cmyk8ToRgb8Transform(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                            break;
                        default:
                            throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
                    }
                    break;
                default:
                    throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
            }
        } else if (srcFormat.getVariant() == 1) {
            if (isPaletteCompatible(srcPalette, dstPalette, transformMode, srcBits, dstBits) && dstFormat.getVariant() == 1) {
                imageConverter = new PackedRowCopier(width, height, srcStride, sourceRegion.Clone(), dstStride, srcFormat);
            } else if (transformMode != 2 && dstBits <= 8 && bufferSize2 >= (int) PdfMath.pow(2.0, dstBits)) {
                throw new CalendarException(HandlerFactory2.unscramble(""), StringUtils2.concatObjects(PdfDocumentReader2.decodeString(""), dstFormat, HandlerFactory2.unscramble("")));
            } else if (srcBits == 16) {
                if (dstBits <= 8) {
                    imageConverter = new Rgb555Packer(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, dstPalette, bufferSize2);
                } else if (dstBits == 24) {
                    imageConverter = new Rgb16Decoder(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else {
                    imageConverter = new Gray16ToRgb32Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                }
            } else if (srcBits == 24) {
                // Depths without a dedicated variant-1 converter fall to the switch on destination
                // variant below.
                if (dstBits <= 8 && dstFormat.getVariant() == 1) {
                    imageConverter = new Gray24ToIndexedConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, dstPalette, bufferSize2);
                } else if (dstBits == 16 && dstFormat.getVariant() == 1) {
                    imageConverter = new Gray16ToIndexedConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else if (dstBits == 32 && dstFormat.getVariant() == 1) {
                    imageConverter = new Gray32ToIndexedConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else {
                    switch (dstFormat.getVariant()) {
                        case 0:
                            imageConverter = new GrayscaleImageFilter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                            break;
                        case 2:
                            // Each inner branch ends in a break or a throw, so control never falls
                            // through into case 3.
                            if (dstFormat.getBitsPerPixel() == 24) {
                                imageConverter = new ChannelSwapFilter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                break;
                            } else if (dstFormat.getBitsPerPixel() == 32) {
                                imageConverter = new Gray24ToRgb32ClampConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                break;
                            } else {
                                throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
                            }
                        case 3:
                            imageConverter = new Gray24ToIndexedClampConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                            break;
                        case 4:
                            imageConverter = new Gray24ToGray16Converter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                            break;
                        default:
                            throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
                    }
                }
            } else if (srcBits == 32) {
                if (dstBits <= 8 && dstFormat.getVariant() == 1) {
                    imageConverter = new BlockPacker(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, dstPalette, bufferSize2);
                } else if (dstBits == 16 && dstFormat.getVariant() == 1) {
                    imageConverter = new Gray32ToRgb16AlphaConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else if (dstBits == 24 && dstFormat.getVariant() == 1) {
                    imageConverter = new ImageRowCopier(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                } else {
                    switch (dstFormat.getVariant()) {
                        case 0:
                            imageConverter = new Gray32ToGrayConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                            break;
                        case 2:
                            if (dstFormat.getBitsPerPixel() == 24) {
                                imageConverter = new PixelSwapper(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                break;
                            } else if (dstFormat.getBitsPerPixel() == 32) {
                                imageConverter = new Rgb32ToRgb32AlphaConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                                break;
                            } else {
                                throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
                            }
                        case 3:
                            imageConverter = new Gray32ToIndexedAlphaConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                            break;
                        case 4:
                            imageConverter = new CmykToRgbConverter3(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride);
                            break;
                        default:
                            throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
                    }
                }
            } else if (srcBits == dstBits) {
                imageConverter = new BitPackedLookupCodec(width, height, srcStride, srcPalette, srcFormat, sourceRegion.Clone(), dstStride, dstPalette, srcFormat, transformMode, transform, bufferSize2);
            } else if (srcBits > dstBits) {
                imageConverter = new BitPackedRowFilter(width, height, srcStride, srcPalette, srcFormat, sourceRegion.Clone(), dstStride, dstPalette, dstFormat, transformMode, transform, bufferSize2);
            } else if (srcBits <= 8 && dstBits <= 8) {
                imageConverter = new BitPackedLookupCodec(width, height, srcStride, srcPalette, srcFormat, sourceRegion.Clone(), dstStride, dstPalette, dstFormat, transformMode, transform, bufferSize2);
            } else if (dstBits == 16) {
                switch (dstFormat.getVariant()) {
                    case 0:
                        imageConverter = new GrayscaleRowBuilder(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, srcPalette);
                        break;
                    case 1:
                        imageConverter = new Depth16IndexedConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, srcPalette);
                        break;
                    default:
                        throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
                }
            } else if (dstBits == 24) {
                switch (dstFormat.getVariant()) {
                    case 1:
                        imageConverter = new PackedEntryTable(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, srcPalette);
                        break;
                    case 2:
                        imageConverter = new LookupTableBuilder(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, srcPalette);
                        break;
                    default:
                        throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
                }
            } else {
                switch (dstFormat.getVariant()) {
                    case 1:
                        imageConverter = new DepthOtherPaletteConverter(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, srcPalette);
                        break;
                    case 2:
                        imageConverter = new ExpandedTables(width, height, srcStride, srcFormat, sourceRegion.Clone(), dstFormat, dstStride, srcPalette);
                        break;
                    default:
                        throw new NotImplementedException(StringUtils2.format(PdfDocumentReader2.decodeString(""), srcFormat, dstFormat));
                }
            }
        } else {
            throw new NotImplementedException(StringUtils2.format(HandlerFactory2.unscramble(""), srcFormat, dstFormat));
        }
        // Only non-throwing paths reach this line, and each has assigned a freshly constructed
        // converter.
        return imageConverter;
    }

    /**
     * Returns true when the depths match and, for 8 bits or less, every source palette index maps
     * to the same index in the destination palette. Above 8 bits, only the depths are compared.
     */
    private static boolean isPaletteEqual(ColorPalette srcPalette, ColorPalette dstPalette, int srcBits, int dstBits) {
        boolean equal;
        if (srcBits == dstBits && srcBits <= 8) {
            // When isSameObject reports the two palettes as the same, the entry-by-entry
            // comparison is skipped.
            equal = ObjectUtils.isSameObject(srcPalette, dstPalette);
            if (!equal) {
                int[] srcEntries = srcPalette.getEntries();
                int[] dstEntries = dstPalette.getEntries();
                // Only the first 2^bits entries can be addressed by an index of this depth.
                // Example: 4 bits gives 16, so a 20-entry palette counts as 16 and a 10-entry
                // palette as 10.
                int srcColors = (int) PdfMath.pow(2.0, srcBits);
                int dstColors = (int) PdfMath.pow(2.0, dstBits);
                int srcCount = PdfMath.minInt(srcEntries.length, srcColors);
                int dstCount = PdfMath.minInt(dstEntries.length, dstColors);
                // A destination with fewer usable entries cannot hold every source index. Example:
                // source count 16 and destination count 10 gives false.
                if (dstCount < srcCount) {
                    equal = false;
                } else {
                    // In this branch dstCount is at least srcCount, so the loop always covers
                    // every usable source entry.
                    int commonCount = PdfMath.minInt(srcCount, dstCount);
                    equal = true;
                    for (int i = 0; i < commonCount; i++) {
                        // Each source colour must be found at its own index in the destination. A
                        // colour found elsewhere, or missing, makes the palettes unequal and stops
                        // the scan.
                        if (dstPalette.indexOfEntry(srcEntries[i]) != i) {
                            equal = false;
                            break;
                        }
                    }
                }
            }
        } else {
            // Palettes play no part above 8 bits or when the depths differ. Example: 8 and 8 bits
            // with palettes already checked gives true above, while 16 and 16 gives true here.
            equal = srcBits == dstBits;
        }
        return equal;
    }

    /**
     * Returns its argument unchanged, with no lookup or transformation.
     */
    public static String decodeStringTable(String value) {
        return value;
    }
}
