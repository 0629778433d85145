/*
 * Reads a JPEG byte stream into a JpegImage: parseImage walks the marker segments up to the start
 * of scan, gathering the frame header, JFIF, Adobe and APP2 data, a comment and an Exif thumbnail
 * into an ImageDecodeResult, and buildImage copies that result onto a new image. skipSegment and
 * readExifThumbnail consume segment bodies from the ByteStreamReader that the decoder's frame
 * exposes, and expect it to sit just after a marker code. findEndMarker and readMarker instead
 * scan an ExifSerializer byte by byte.
 */
package com.spire.pdf.packages;

/**
 * JPEG图像解析器
 */
public class JpegParser implements ImageParser {
    /**
     * A segment length counts its own two bytes, so only length - 2 bytes remain; when readShort
     * reports failure nothing is skipped.
     */
    public static void skipSegment(ByteStreamReader reader) {
        int[] length = {0};
        if (reader.readShort(length)) {
            reader.skipBytes(length[0] - 2);
        }
    }

    /**
     * The result's owner attaches the new image before the image attributes, Exif source data and
     * title are copied across.
     */
    public static JpegImage buildImage(ExifSerializer stream, ColorPair colorProfile) {
        ImageDecodeResult result = parseImage(stream, colorProfile);
        JpegImage image = new JpegImage(result.getWidth(), result.getHeight(), result.getPixelFormat(), result.getOwner());
        image.setImageRef(result.getImageRef());
        image.setThumbnail(result.getThumbnailSource());
        result.getOwner().attach(image);
        image.setImageAttributes(result.getImageAttributes());
        image.setSourceData(result.getSourceData());
        image.setTitle(result.getTag());
        return image;
    }

    /**
     * Buffers the whole APP1 body in memory, then checks its first six bytes against a fixed
     * prefix; only a match is passed to the TIFF reader.
     */
    public static TiffImage readExifThumbnail(ByteStreamReader reader) {
        int[] array = {0};
        reader.readShort(array);
        int length = array[0] - 2;
        ByteArrayStream dataStream = new ByteArrayStream();
        int remaining = length;
        // Loops because readBytes may return fewer bytes than requested; running out of data
        // raises JpegFormatException instead of looping forever.
        while (remaining > 0) {
            byte[] buffer = new byte[length];
            if (!reader.ensureData()) {
                throw new JpegFormatException(Polynomial.decodeString(""), new PdfRuntimeException6(Matrix.decode("")));
            }
            int value = reader.readBytes(buffer, remaining);
            dataStream.write(buffer, 0, value);
            remaining -= value;
        }
        // Seeks the buffered copy back to offset 0 so the header check and the TIFF reader start
        // at its beginning.
        dataStream.readFrom(0L, 0);
        byte[] headBuffer = new byte[6];
        dataStream.read(headBuffer, 0, headBuffer.length);
        boolean startsWith = StringUtils2.startsWithInvariant(CodePageEncoding.utf8Bom().decodeRangeToString(headBuffer, 0, headBuffer.length), Polynomial.decodeString(""));
        TiffImage result = null;
        if(startsWith) {
            try{
                PrimitiveStream tiffStream = PageTreeLoader.readTiff(new SeekableSource(dataStream));
                result = PageTreeLoader.readImageDirectory(tiffStream);
                result.setLoaderAttached(TypeUtil.isInstance(tiffStream, SwappedPrimitiveStream.class));
            }catch(RuntimeException exception){
                result = null;
            }
        }
        return result;
    }

    /**
     * Returns true once the 0xDA (-38) start-of-scan marker is read; every other marker is taken
     * to carry a big-endian two-byte length that includes itself, and its body is skipped.
     */
    public static boolean findEndMarker(ExifSerializer stream) {
        while (stream.getLength() < stream.getSize()) {
            byte marker = readMarker(stream);
            if (marker == -38) return true;
            int length = (stream.read() << 8 | stream.read()) - 2;
            stream.readFrom(length, 1);
        }
        return false;
    }

    /**
     * Skips bytes up to a 0xFF, then any run of 0xFF fill bytes; the first non-0xFF byte is the
     * marker code. Returns -1 at end of stream or when MarkerCode defines no constant for the
     * code.
     */
    public static byte readMarker(ExifSerializer stream) {
        byte[] buffer = {0};
        boolean flag = !readByte(stream, buffer);
        byte marker = buffer[0];
        if (flag) return -1;
        while ((marker & 0xFF) != 0xFF) {
            flag = !readByte(stream, buffer);
            marker = buffer[0];
            if (flag) return -1;
        }
        do {
            buffer[0] = marker;
            flag = !readByte(stream, buffer);
            marker = buffer[0];
            if (flag) return -1;
        } while ((marker & 0xFF) == 0xFF);
        if (!TypeRegistry4.isDefined(TypeUtil.classToken(MarkerCode.class), TypeUtil.toEnumKey(marker)))
            marker = -1;
        return marker;
    }

    /**
     * Consumes the first two bytes of the stream.
     */
    public static boolean isJpegStart(ExifSerializer stream) {
        int magicByte = stream.read();
        int eoiByte = stream.read();
        return magicByte == 0xFF || eoiByte == 0xD8;
    }

    /**
     * Stores the byte and returns true, or stores 0 and returns false when read() signals end of
     * stream with -1.
     */
    private static boolean readByte(ExifSerializer stream, byte[] buffer) {
        boolean flag = false;
        int value = stream.read();
        if (value == -1) {
            buffer[0] = 0;
        } else {
            buffer[0] = (byte) value;
            flag = true;
        }
        return flag;
    }

    /**
     * One component gives 0; four give 4, or 5 when an Adobe segment has any transform flag other
     * than 0; three give 3 by default. With three components and no JFIF header, an Adobe flag of
     * 0 gives 1, and without an Adobe segment the component IDs 'R', 'G', 'B' (82, 71, 66) give 2.
     * Any other count is rejected as unsupported.
     */
    private static int resolveComponentType(PartInfo reader, AdobeSegment segment, ImageSettings header) {
        int componentType = 3;
        switch (reader.getComponents().length) {
            case 3:
                if (header == null) {
                    if (segment != null) {
                        componentType = (segment.getTransformFlag() & 0xFF) != 0 ? 3 : 1;
                    } else if ((reader.getComponents()[0].getValue() & 0xFF) == 82 &&
                            (reader.getComponents()[1].getValue() & 0xFF) == 71 &&
                            (reader.getComponents()[2].getValue() & 0xFF) == 66) {
                        componentType = 2;
                    } else {
                        componentType = 3;
                    }
                }
                break;

            case 4:
                if (segment != null) {
                    switch (segment.getTransformFlag()) {
                        case 0:
                            componentType = 4;
                            break;

                        case 2:
                            componentType = 5;
                            break;

                        default:
                            componentType = 5;
                            break;
                    }
                } else {
                    componentType = 4;
                }
                break;

            case 1:
                componentType = 0;
                break;

            default:
                throw new UnsupportedFeatureException(Polynomial.decodeString(""));
        }
        return componentType;
    }

    /**
     * Seeks to the start and checks the signature, then reads one marker per pass until start of
     * scan; each case must consume its whole segment so the next read lands on a marker.
     */
    public static ImageDecodeResult parseImage(ExifSerializer stream, ColorPair colorProfile) {
        ImageDecodeResult result = new ImageDecodeResult();
        KeyStringsA layoutBuilder = new KeyStringsA();
        stream.readFrom(0L, 0);
        if (!isJpegStart(stream))
            throw new JpegFormatException(Matrix.decode(""), new PdfRuntimeException6(Polynomial.decodeString("")));
        JpegDecoder decoder = new JpegDecoder();
        decoder.setFrame(new LayoutState2(stream));
        if (TypeUtil.isInstance(colorProfile, JpegDecodeOptions.class))
            decoder.getFrame().setTextStyle(TypeUtil.cast(colorProfile, JpegDecodeOptions.class));
        decoder.getFrame().setPageLayout(layoutBuilder.createLayout());
        decoder.setPosition(stream.getLength());
        ImageSettings jfifHeader = null;
        AdobeSegment adobeSegment = null;
        char[] chars = null;
        TiffImage exifImage = null;
        boolean breakDecode = false, readExif = false, readJfif = false;
        while (!breakDecode) {
            byte code = decoder.getFrame().getGraphicsState().readMarkerByte();
            switch (code) {
                case -1:
                    skipSegment(decoder.getFrame().getGraphicsState());
                    break;
                // 0xEE (-18), the Adobe APP14 segment: its transform flag only affects
                // resolveComponentType if it comes before the frame header.
                case -18:
                    adobeSegment = AdobeSegment.read(decoder.getFrame().getGraphicsState());
                    break;
                case -17:
                    skipSegment(decoder.getFrame().getGraphicsState());
                    break;
                // 0xC3, 0xC5-0xC7 and 0xC9-0xCF, the frame types other than 0xC0-0xC2, are all
                // rejected.
                case -61:
                case -59:
                case -58:
                case -57:
                case -55:
                case -54:
                case -53:
                case -51:
                case -50:
                case -49:
                    throw new UnsupportedFeatureException(StringUtils2.format(Matrix.decode(""), code));
                case -64:
                case -63:
                case -62:
                    // 0xC0 and 0xC1 are both parsed with code -64; only 0xC2 keeps its own code.
                    int ecode = -64;
                    if (code == -62)
                        ecode = -62;
                    PartInfo reader = PartInfo.parse(decoder.getFrame().getGraphicsState(), (byte) ecode);
                    result.addComponent(reader);
                    int componentType = 0;
                    // A colour mode from JpegDecodeOptions overrides detection: modes 0-4 map to
                    // types 0, 3, 4, 5 and 2, and any other mode to 1.
                    if (TypeUtil.isInstance(colorProfile, JpegDecodeOptions.class)) {
                        switch (TypeUtil.cast(colorProfile, JpegDecodeOptions.class).getColorMode()) {
                            case 0:
                                componentType = 0;
                                break;
                            case 1:
                                componentType = 3;
                                break;
                            case 2:
                                componentType = 4;
                                break;
                            case 3:
                                componentType = 5;
                                break;
                            case 4:
                                componentType = 2;
                                break;
                            default:
                                componentType = 1;
                                break;
                        }
                    } else componentType = resolveComponentType(reader, adobeSegment, jfifHeader);
                    PixelFormat format = null;
                    // Types 1 and 2 share one RGB format and are both stored as 1, so the result
                    // never reports 2.
                    switch (componentType) {
                        case 0:
                            format = PixelFormat.createGray8Variant0();
                            break;
                        case 1:
                            format = PixelFormat.createRgb888Variant2();
                            componentType = 1;
                            break;
                        case 2:
                            format = PixelFormat.createRgb888Variant2();
                            componentType = 1;
                            break;
                        case 3:
                            format = PixelFormat.createRgb888Variant3();
                            break;
                        case 4:
                            format = PixelFormat.createRgba8888Variant4();
                            break;
                        case 5:
                            format = PixelFormat.createRgba8888Variant5();
                            break;
                        default:
                            throw new CalendarException();
                    }
                    result.setComponentCount(componentType);
                    decoder.setMode(componentType);
                    decoder.setResources(new ContextSettings());
                    decoder.getResources().setMode(null);
                    decoder.getResources().setLength(0);
                    decoder.getResources().setTable(null);
                    // Precision times component count times height, each read unsigned; e.g. 8
                    // bits, 3 components and 100 rows give 2400.
                    decoder.getResources().setOffset((reader.getPrecision() & 0xFF) * reader.getComponents().length * (reader.getHeight() & 0xFFFF));
                    decoder.getResources().setConverter(format);
                    decoder.getFrame().setResources(reader);
                    result.setHeight(reader.getHeight() & 0xFFFF);
                    result.setWidth(reader.getWidth() & 0xFFFF);
                    result.setScanDecoder(new ScanDecoder(decoder));
                    // When the frame's page layout holds data, it is rewound and wrapped as the
                    // thumbnail transform, and an sRGB profile is set.
                    if (decoder.getFrame().getPageLayout().getSize() > 0L) {
                        decoder.getFrame().getPageLayout().readFrom(0L, 0);
                        TransformWrapper tWapper = new TransformWrapper(decoder.getFrame().getPageLayout());
                        result.setThumbnailTransform(tWapper);
                        result.setColorProfile(IccProfiles.createSrgbProfile());
                    }
                    break;
                // 0xD9 (-39), end of image, reached before any start of scan is a format error.
                case -39:
                    throw new JpegFormatException(Matrix.decode(""), new PdfRuntimeException6(Polynomial.decodeString("")));
                // 0xFE (-2), a comment: a length below 2 is rejected, each remaining byte becomes
                // one char, and the last comment read becomes the title.
                case -2:
                    int[] sbuffer = {0};
                    decoder.getFrame().getGraphicsState().readShort(sbuffer);
                    int length = sbuffer[0] - 2;
                    if (length < 0)
                        throw new JpegFormatException(Matrix.decode(""), new PdfRuntimeException6(Polynomial.decodeString("")));
                    chars = new char[length];
                    int i = 0, index = 0;
                    while (i < length) {
                        int[] buffer = {0};
                        decoder.getFrame().getGraphicsState().readUnsignedByte(buffer);
                        char c = (char) buffer[0];
                        i += 1;
                        chars[index++] = c;
                    }
                    break;
                case -38:
                    breakDecode = true;
                    break;
                // Only the first 0xE0 (APP0) segment is parsed as the JFIF header; later ones are
                // skipped.
                case -32:
                    if (!readJfif) {
                        jfifHeader = ImageSettings.read(decoder.getFrame().getGraphicsState());
                        readJfif = true;
                    } else skipSegment(decoder.getFrame().getGraphicsState());
                    break;
                // 0xE1 (APP1): readExif stays false until a thumbnail is found, so later APP1
                // segments are still tried; a RuntimeException is swallowed, and the finally block
                // still updates readExif.
                case -31:
                    try {
                        if (!readExif)
                            exifImage = readExifThumbnail(decoder.getFrame().getGraphicsState());
                        else
                            skipSegment(decoder.getFrame().getGraphicsState());
                        readExif = exifImage != null;
                    } catch (RuntimeException ex) {
                    } catch (Throwable throwable){
                        throw throwable;
                    } finally {
                        readExif = exifImage != null;
                    }
                    break;
                // 0xE2 (-30) segments go to the layout builder, whose layout the frame received
                // before the loop.
                case -30:
                    layoutBuilder.readSegment(decoder.getFrame().getGraphicsState());
                    break;
                default:
                    skipSegment(decoder.getFrame().getGraphicsState());
                    break;
            }
        }
        result.setImageSettings(jfifHeader);
        result.setSourceData(exifImage);
        result.setTitle(StringUtils2.charsToString(chars));
        return result;
    }

    /**
     * Implements ImageParser by delegating to buildImage.
     */
    @Override
    public AbstractDrawable parse(ExifSerializer stream, ColorPair textStyle) {
        return buildImage(stream, textStyle);
    }

    private ImageSettings jfif;

    public ImageSettings getJfif() {
        return jfif;
    }

    public void setJfif(ImageSettings jfif) {
        this.jfif = jfif;
    }
}
