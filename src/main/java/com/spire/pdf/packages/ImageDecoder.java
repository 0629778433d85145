/*
 * Has two roles. An instance decodes a clipped region of a strip-based image and hands the pixels
 * row by row to a RowSink. The constructor builds a Decoder and a Stream from the visit node and
 * picks a PixelDecoder by component count; render then decodes a clip and dispatches a RowVisitor
 * over it. The static helpers sniff the format of a byte array or stream from its header bytes and
 * read width, height and resolution for each format. detectFormatOfStream tries each signature
 * check in a fixed order from the same start position, and readInfoByType runs the matching reader
 * and restores the position.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ImageDecoder implements PayloadProcessor {
    private final RowSink target;
    private final PixelDecoder decoder;

    /**
     * Every consumer receives the result of clip.copy() rather than clip itself, and the vertical
     * start comes from imageLoader.getRowOffset applied to the clip's y.
     */
    public ImageDecoder(DeferredVisitNode visitNode, PrimitiveStream primitiveStream, RowSink target, Rectangle clip) {
        this.target = target;

        final long[] imageSizes = visitNode.getImageInfo().getStripByteCounts();
        final int componentCount = visitNode.getLength();

        // The Decoder gets the source, the image info, the node's vertical offset, the strip count
        // (the length of the strip byte counts) and the component count.
        final Decoder imageLoader = new Decoder(primitiveStream.getSource(), visitNode.getImageInfo(), visitNode.getOffsetY(), imageSizes.length, componentCount);

        final int offsetY = imageLoader.getRowOffset(clip.getY());
        // The final flag is true only when the photometric value is 0.
        final Stream stream = new Stream(clip.copy(), visitNode.getOffsetX(), offsetY, visitNode.getImageInfo().getPhotometric() == 0);

        final ColorPair colorDepth = DeferredVisitNode.getHandler(visitNode);

        // Counts 2 and 4 each map to one decoder. For 3, the T4 options decide: value 2 set
        // throws, else value 1 set selects StreamDecoder2, else ScanlineLoop. For example, flags 3
        // throws because the value-2 bit is tested first.
        switch (visitNode.getComponentCount()) {
            case 2:
                decoder = new SimpleDecoder(visitNode.getOffsetX(), imageLoader, stream, colorDepth, clip.copy());
                break;

            case 3:
                long flags = visitNode.getImageInfo().getT4Options();

                if ((flags & 2L) == 2L) {
                    throw new PdfErrorException(ArrayUtils6.decodeString(""));
                } else if ((flags & 1L) == 1L) {
                    decoder = new StreamDecoder2(visitNode.getOffsetX(), imageLoader, stream, colorDepth, clip.copy());

                } else {
                    decoder = new ScanlineLoop(visitNode.getOffsetX(), imageLoader, stream, colorDepth, clip.copy());
                }

                break;

            case 4:
                decoder = new LoopingPathDecoder(visitNode.getOffsetX(), imageLoader, stream, colorDepth, clip.copy());
                break;

            default:
                // Any other component count throws, with its ProtocolCodes name in the message.
                throw new PdfErrorException(StringUtils2.concatAll(Stopwatch.decodeString(""), TypeRegistry4.getName(ProtocolCodes.class, visitNode.getComponentCount()), ArrayUtils6.decodeString("")));
        }
    }

    @Override
    public void render(Rectangle clip) {
        int length = clip.getWidth() * clip.getHeight();

        if (DeferredVisitNode.getSharedDepth() > 0 && length > DeferredVisitNode.getSharedDepth()) {
            throw new MemoryExhaustedError();
        }

        final int[] source = decoder.decode(clip.copy());

        RowVisitor visitor = new RowVisitor(source, target, clip.copy());
        TraversalDispatcher.dispatch(clip.copy(), visitor);
    }

    private ImageDecoder() {
        this.target = null;
        this.decoder = null;
    }

    /**
     * Inches in one meter (1 / 0.0254); dividing pixels per meter by it gives dots per inch.
     */
    private static final double INCHES_PER_METER = 39.37007874015748;
    /**
     * indexOf on a chunk type gives the case that readPngInfo switches on: 0, 1 or 2 are handled,
     * and other results fall into the default branch.
     */
    private static final KeywordTable CHUNK_LOOKUP = new KeywordTable("", "", "");
    public static final int DEFAULT_DPI = 300;
    /**
     * Same value as the literal 96 used by setResolutionOrDefault, createBitmap and the fallback
     * in readInfoByType.
     */
    public static final float SCREEN_DPI = 96.0F;

    /**
     * Width and height come from ParserInput's dimensions truncated to int; both resolutions are
     * passed through without conversion.
     */
    public static KeyType readJpegInfo(InputSource input) {
        ParserInput reader = new ParserInput(input);
        int width = (int) reader.getDimensions().getWidth();
        int height = (int) reader.getDimensions().getHeight();
        double xRes = reader.getHorizontalResolution();
        double yRes = reader.getVerticalResolution();
        return KeyType.create(width, height, xRes, yRes);
    }

    /**
     * The sniffer is switched to its default charset before either marker text is searched for.
     */
    public static boolean isTiffStream(InputSource input) {
        CharsetSniffingReader sniffer = new CharsetSniffingReader(input);
        sniffer.useDefaultCharset();
        return sniffer.containsText(PackedBytes.decryptString(""))
                || sniffer.containsText(BarcodeException.decryptString(""));
    }

    public static boolean isPdf(InputSource stream) {
        // Only the first four bytes are examined.
        byte[] header = ByteCodec3.peekBytes(stream, 4);
        return isPdfBytes(header);
    }

    /**
     * The format is detected first, then the data is read from the start with the matching reader;
     * an unrecognised format yields the 100 by 100, 96 DPI default from readInfoByType.
     */
    public static KeyType readImageInfo(byte[] data) {
        Rect3 type = detectFormat(data);
        return readInfoAs(data, type);
    }

    /**
     * Null or empty data returns Unknown without creating a stream; otherwise the temporary stream
     * is closed even if detection throws.
     */
    public static Rect3 detectFormat(byte[] data) {
        if (data != null && data.length != 0) {
            InputSource stream = new ByteArrayStream(data);
            try {
                return detectFormatOfStream(stream);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } else {
            return Rect3.Unknown;
        }
    }

    /**
     * The format is decided by mapping FilePathResolver's result, without reading any image bytes.
     */
    public static Rect3 detectFormatFromString(String data) {
        return ImageTypeMapper.map(FilePathResolver.resolve(data));
    }

    /**
     * Jpeg tries ContentStringExtractor first and, if it throws, falls through to EntryListParser,
     * which is the only parser used for Jfif. Any other format, or a failure in EntryListParser,
     * returns null.
     */
    public static ArrayList<String> readMetadataStrings(byte[] data) {
        Rect3 type = detectFormat(data);
        switch (type) {
            case Jpeg:
                try {
                    return ContentStringExtractor.parseStrings(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // falls back to the second parser
            case Jfif:
                try {
                    return EntryListParser.parseBytes(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return null;
    }

    public static boolean isGif(InputSource input) {
        InputReader reader = new InputReader(input);
        // Only the low 24 bits of the first 32-bit value are compared, so its top 8 bits may hold
        // anything.
        long magic = ((long) reader.readInt32()) & 0xFFFFFFFFL;
        return (magic & 0xFFFFFFL) == 4606279L;
    }

    public static boolean isBitmapStream(InputSource stream) {
        try {
            // Any Exception from TiffDecoder.isTiff is printed and reported as false instead of
            // propagating.
            return TiffDecoder.isTiff(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isTiffStreamBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return isTiffStream(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isPdfBytes(byte[] data) {
        // Null gives false; a non-null array shorter than four bytes throws
        // ArrayIndexOutOfBoundsException. Each byte is masked to 0..255 before it is compared with
        // its fixed value.
        return data != null && (data[0] & 0xFF) == 37 && (data[1] & 0xFF) == 80 && (data[2] & 0xFF) == 68
                && (data[3] & 0xFF) == 70;
    }

    public static boolean isTiffHeaderBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return isTiffHeader(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isJpegStream(InputSource stream) {
        InputReader reader = new InputReader(stream);
        // The first 16-bit value is widened and masked so the comparison with the constant is
        // unsigned.
        int marker = ((int) reader.readUInt16()) & 0xFFFF;
        long value = ((long) marker) & 0xFFFFFFFFL;
        return value == 55551L;
    }

    public static boolean isJpegBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return isJpegStream(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static KeyType readInfoAs(byte[] data, Rect3 type) {
        // Unlike most byte-array wrappers here, this method does not close the stream it creates.
        InputSource stream = new ByteArrayStream(data);
        return readInfoByType(stream, type);
    }

    public static KeyType readJpegInfoFromBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        return readJpegInfo(stream);
    }

    /**
     * Entered just after the marker, with the stream at the segment's length word. The position is
     * saved before the length is read, and the length counts its own two bytes, so position plus
     * length is the next marker; for example, position 100 and length 16 resume at 116. A
     * TiffDecoder is built only when the 6-byte signature matches, and its resolutions are stored
     * only when both are positive. Every read failure is printed and the default value kept.
     */
    private static void readExifApp(CmapInput reader, Point4[] densityPoints) {
        long position = 0;
        try {
            position = reader.getStream().getPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int segmentLength = 0;
        try {
            segmentLength = reader.readUInt16();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String signature = new String();
        try {
            // new String(byte[]) decodes with the platform default charset.
            signature = new String(reader.readBytes(6));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (signature.startsWith(PackedBytes.decryptString(""))) {
            TiffDecoder tiffHeader = null;
            try {
                tiffHeader = new TiffDecoder(reader);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tiffHeader.getXResolution() > 0.0 && tiffHeader.getYResolution() > 0.0) {
                densityPoints[0] = new Point4((float) tiffHeader.getXResolution(),
                        (float) tiffHeader.getYResolution());
            }
        }
        // continue after the APP segment
        try {
            reader.getStream().setPosition(position + (segmentLength & 0xFFFF));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static KeyType readPngInfoFromBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return readPngInfo(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isJpegBytes2Bytes(byte[] data) {
        // True for data detected as Jpeg or Jfif. detectFormatOfStream assigns those to TGA,
        // placeable WMF and EMF headers, while an isJpegStream match becomes JpegMarker.
        return isJpegType(detectFormat(data));
    }

    public static boolean isEmf(InputSource stream) {
        // header record type, then the signature at offset 40
        InputReader reader = new InputReader(stream);
        long value = ((long) reader.readUInt32()) & 0xFFFFFFFFL;
        if (value == 1L) {
            // The position 40 is absolute, so the check expects the header to start at stream
            // position 0.
            reader.getStream().setPosition(40L);
            long value1 = ((long) reader.readUInt32()) & 0xFFFFFFFFL;
            return value1 == 1179469088L;
        }
        return false;
    }

    public static boolean isEmfBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return isEmf(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static KeyType readGifInfo(InputSource stream) {
        // The absolute position 6 skips the 6-byte signature and version; the two 16-bit values
        // read next (minX, minY) become width and height, with both resolutions 0.
        stream.setPosition(6L);
        InputReader reader = new InputReader(stream);
        int minX = reader.readUInt16() & 65535;
        int minY = reader.readUInt16() & 65535;
        return KeyType.create(minX, minY, 0.0, 0.0);
    }

    public static KeyType readJpegMarkerInfo(InputSource stream) {
        CmapInput reader = null;
        try {
            reader = new CmapInput(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The first 16-bit value is read and discarded.
            reader.readUInt16();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int marker = 0;
        try {
            marker = reader.readUInt16();
            // Fill bytes: while the low byte is 0xFF, the next byte replaces it and 0xFF stays as
            // the high byte, so 0xFFFF followed by 0xE0 gives 0xFFE0.
            while ((marker & 255) == 255) {
                marker = 65280 | reader.readUByte();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Point4 resolution = Point4.origin();
        // walk the segments until a start-of-frame marker; 0xFFC4 and 0xFFCC share its high bits
        while (((marker & 65535) & 65520) != 65472 || (marker & 65535) == 65476 || (marker & 65535) == 65484) {
            int length = 0;
            Point4[] resRef = new Point4[]{resolution};
            // processAppSegment consumes a JFIF or EXIF segment itself, length included, and may
            // replace the resolution through the one-element array. For any other marker the
            // length is read here and length - 2 bytes are skipped, because the length counts its
            // own two bytes.
            boolean isDensityMarker = processAppSegment(marker, reader, resRef);
            resolution = resRef[0];
            if (!isDensityMarker) {
                try {
                    length = reader.readUInt16();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stream.readFrom((length & 65535) - 2, 1);
            }
            try {
                marker = reader.readUInt16();
                while ((marker & 255) == 255) {
                    marker = 65280 | reader.readUByte();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A word whose high byte is not 0xFF is not a marker, so the stream is scanned byte by
            // byte for the next one.
            if (!((marker & 65535 & 65280) == 65280))
                marker = readNextJpegMarker(reader);
        }
        // Skips the 2-byte segment length and the 1-byte sample precision, so the next two values
        // are height and then width.
        stream.readFrom(3, 1);
        int height = 0;
        int width = 0;
        try {
            height = reader.readUInt16() & 65535;
            width = reader.readUInt16() & 65535;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The resolution stays at Point4.origin() unless a JFIF or EXIF segment replaced it.
        return KeyType.create(width, height, resolution.getX(), resolution.getY());
    }

    public static KeyType readJpegMarkerInfoFromBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return readJpegMarkerInfo(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * 65504 goes to readJfifApp and 65505 to readExifApp. Returning true tells the caller that the
     * segment, including its length, has already been consumed.
     */
    private static boolean processAppSegment(int marker, CmapInput reader, Point4[] densityPoints) {
        if ((marker & 65535) == 65504) {
            readJfifApp(reader, densityPoints);
            return true;
        } else if ((marker & 65535) == 65505) {
            readExifApp(reader, densityPoints);
            return true;
        }
        return false;
    }

    /**
     * Discards bytes until one equals 0xFF, then joins it with the following byte as the high and
     * low halves. For example, bytes 0x12 0xFF 0xDA give 0xFFDA.
     */
    private static int readNextJpegMarker(CmapInput reader) {
        short markerFirst = 0;
        short markerSecond = 0;
        do {
            try {
                markerFirst = (short) reader.readUByte();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        while ((markerFirst & 0xFF) != 255);
        try {
            markerSecond = (short) reader.readUByte();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (markerFirst << 8 & 65535) | (markerSecond & 65535);
    }

    /**
     * Only 1-plane, 1-bit images are accepted. The buffer is twice the pixel data plus 62 bytes: a
     * 14-byte file header, a 40-byte info header and an 8-byte two-color palette. dataOffset
     * receives the total size and imageSize the 62, which is also where the rows begin. dpiX and
     * dpiY go into the pels-per-meter fields as given. Bytes past the last row stay zero and are
     * part of the returned array.
     */
    public static byte[] encodeBmp(int width, int height, int dpiX, int dpiY, int planes, int bitsPerPixel,
            int rowBytes, byte[] imageData) {
        if (planes != 1) {
            throw new IllegalStateException(PackedBytes.decryptString(""));
        }
        if (bitsPerPixel != 1) {
            throw new IllegalStateException(BarcodeException.decryptString(""));
        }
        int totalSize = imageData.length * 2 + 62;
        byte[] output = new byte[totalSize];
        ByteArrayStream outputStream = new ByteArrayStream(output);
        try {
            PdfDataWriter writer = new PdfDataWriter(outputStream);
            BmpHeader bmpHeader = new BmpHeader();
            bmpHeader.dataOffset = totalSize;
            bmpHeader.imageSize = 62L;
            try {
                bmpHeader.writeTo(writer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BmpInfoHeader infoHeader = new BmpInfoHeader();
            infoHeader.width = width;
            infoHeader.height = height;
            infoHeader.planes = planes;
            infoHeader.bitCount = bitsPerPixel;
            infoHeader.xPelsPerMeter = dpiX;
            infoHeader.yPelsPerMeter = dpiY;
            infoHeader.write(writer);
            // two-entry palette: black and white
            writer.writeInt(0);
            writer.writeInt(16777215);
            writer.flush();
            // For example, rowBytes 5 rounds up to 8, so each row gets 3 zero bytes.
            int rowPadding = ByteCodec3.roundUpToMultiple(rowBytes, 4) - rowBytes;
            int writePos = (int) bmpHeader.imageSize;
            // rows are stored bottom-up, each padded to four bytes
            for (int y = height - 1; y >= 0; --y) {
                for (int i = 0; i < rowBytes; i++) {
                    output[writePos++] = imageData[y * rowBytes + i];
                }
                int j;
                for (j = 0; j < rowPadding; j++) {
                    output[writePos++] = 0;
                }
            }
        } finally {
            if (outputStream != null)
                outputStream.close();
        }
        return output;
    }

    /**
     * Each color becomes four bytes in blue, green, red, 0 order. i and j advance together, so j
     * indexes both the palette and the output.
     */
    private static byte[] packPalette(Color3[] palette) {
        byte[] paletteBytes = new byte[palette.length * 4];
        int i = 0;
        int j = 0;
        while (i < palette.length) {
            paletteBytes[j * 4] = (byte) palette[j].blue();
            paletteBytes[j * 4 + 1] = (byte) palette[j].green();
            paletteBytes[j * 4 + 2] = (byte) palette[j].red();
            paletteBytes[j * 4 + 3] = 0;
            ++i;
            ++j;
        }
        return paletteBytes;
    }

    public static boolean isBmp(InputSource stream) {
        InputReader reader = new InputReader(stream);
        // "BM" signature
        long bfType = ((long) reader.readUInt16()) & 65535 & 0xFFFFFFFFL;
        if (bfType != 19778L) {
            return false;
        }
        // A file size of 0 is accepted; only a nonzero size is checked against the pixel offset.
        long bfSize = ((long) reader.readUInt32()) & 0xFFFFFFFFL;
        reader.readUInt32();
        long bfOffBits = ((long) reader.readUInt32()) & 0xFFFFFFFFL;
        // when a file size is given, the pixel data offset must not exceed it
        if (bfSize != 0 && (bfOffBits > bfSize)) {
            return false;
        }
        long biSize = ((long) reader.readUInt32()) & 0xFFFFFFFFL;
        // A 12-byte header stores width and height as 16-bit values, read here as one 32-bit
        // value. Any other header must be at least 16 bytes and holds two 32-bit values.
        boolean isOS22XBITMAPHeader = biSize == 12L;
        if (!isOS22XBITMAPHeader && biSize < 16L) {
            return false;
        }

        if (isOS22XBITMAPHeader) {
            reader.readUInt32();
        } else {
            reader.readInt32();
            reader.readInt32();
        }
        long biPlanes = ((long) reader.readUInt16() & 0xFFFF & 0xFFFFFFFFL);
        if (biPlanes != 1L) {
            return false;
        }
        // Valid bit counts are 1, 4, 8, 16, 24 and 32; planes must be exactly 1.
        long biBitCount = ((int) reader.readUInt16()) & 0xFFFF;
        return (biBitCount & 0xFFFFFFFFL) == 1L || (biBitCount & 0xFFFFFFFFL) == 4L
                || (biBitCount & 0xFFFFFFFFL) == 8L || (biBitCount & 0xFFFFFFFFL) == 16L
                || (biBitCount & 0xFFFFFFFFL) == 24L || (biBitCount & 0xFFFFFFFFL) == 32L;
    }

    public static boolean isBmpBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return isBmp(stream);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    /**
     * Entered right after the marker. After the length word, 7 bytes are skipped (the 5-byte
     * identifier and the 2-byte version), then the units byte and the two 16-bit densities are
     * read.
     */
    private static void readJfifApp(CmapInput reader, Point4[] densityPoints) {
        int segmentLength = 0;
        try {
            segmentLength = reader.readUInt16();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // skip the identifier
        try {
            reader.getStream().readFrom(7, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        short densitySpecifier = 0;
        int xDensity = 0;
        int yDensity = 0;
        try {
            densitySpecifier = (short) reader.readUByte();
            xDensity = reader.readUInt16();
            yDensity = reader.readUInt16();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Units other than 1 or 2 leave densityPoints untouched.
        switch (densitySpecifier) {
        case 1:
            // DPI
            densityPoints[0] = new Point4(xDensity, yDensity);
            break;
        case 2:
            // DPCM
            densityPoints[0] = new Point4((float) ((xDensity & 65535) * 2.54),
                    (float) (2.54 * (yDensity & 65535)));
            break;
        }
        // skip the possible thumbnail and reposition to the end of the APP segment
        try {
            // The length covers the 14 bytes consumed so far (2 + 7 + 1 + 2 + 2), so a minimal
            // segment of length 16 leaves 2 bytes, the thumbnail size bytes.
            reader.getStream().readFrom((segmentLength & 65535) - 14, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for data that is not EMF. EMF data whose first record after the header fails any
     * check returns 3; otherwise bit 0 of the flags word picks 5 or 4. The data is parsed twice,
     * once by isEmfBytes and once here.
     */
    public static int getRasterBitDepth(byte[] data) {
        int depth = 3;
        if (!isEmfBytes(data))
            return 0;
        InputSource stream = new ByteArrayStream(data);
        try {
            InputReader reader = new InputReader(stream);
            reader.readUInt32();
            // jump past the header record to the first record after it
            long headerSize = reader.readUInt32();
            reader.getStream().setPosition(headerSize);
            if ((reader.readUInt32() & 0xFFFFFFFFL) != 70L) {
                return depth;
            }
            // Skips the record's size and one more 32-bit value before the fixed signature.
            reader.readInt32();
            reader.readInt32();
            if (reader.readInt32() != 726027589) {
                return depth;
            }
            if ((reader.readUInt16() & 65535) != 16385) {
                return depth;
            }
            int flags = reader.readUInt16();
            if ((flags & 65535 & 1) == 1) {
                return 5;
            } else {
                return 4;
            }
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static boolean isDibHeader(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            InputReader reader = new InputReader(stream);
            // Only the first 16 bits are read, so a header-size field of 40 matches whatever its
            // upper 16 bits hold.
            int size = (int) reader.readUInt16();
            return (size & 65535 & 0xFFFFFFFFL) == 40L;
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static boolean isTgaStream(InputSource stream) {
        // Needs at least 18 bytes. The first 16-bit value must be 0 or 1 and the second 9; after
        // 12 skipped bytes (2 + 4 + 2 + 4), the value at bytes 16 and 17 must be 0.
        if (stream.getSize() >= 18L) {
            InputReader reader = new InputReader(stream);
            short colorMapType = reader.readInt16();
            if (colorMapType == 0 || colorMapType == 1) {
                short graphicsType = reader.readInt16();
                if (graphicsType == 9) {
                    reader.readInt16();
                    reader.readInt32();
                    reader.readInt16();
                    reader.readInt32();
                    short pixelDepth = reader.readInt16();
                    if (pixelDepth == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isJpegType(Rect3 format) {
        return format == Rect3.Jpeg || format == Rect3.Jfif;
    }

    public static boolean isTgaBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return isTgaStream(stream);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static boolean isWmfPlaceableBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return isWmfPlaceable(stream);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static boolean isWmfPlaceable(InputSource stream) {
        InputReader reader = new InputReader(stream);
        long key = reader.readUInt32() & 0xFFFFFFFFL;
        // The second value is read only when the 32-bit key matches.
        return key == 0x9ac6cdd7L && reader.readInt16() == 0;
    }

    /**
     * Returns a new array without the first 22 bytes (the same 22 bytes that wrapWmfHeader writes)
     * when the key is present; otherwise returns the same array.
     */
    public static byte[] stripPlaceableHeader(byte[] data) {
        if (isWmfPlaceableBytes(data)) {
            byte[] tempData = new byte[data.length - 22];
            System.arraycopy(data, 22, tempData, 0, tempData.length);
            data = tempData;
        }
        return data;
    }

    public static boolean isTgaOrPlaceable(byte[] data) {
        return isTgaBytes(data) || isWmfPlaceableBytes(data);
    }

    public static KeyType readBmpInfoFromStream(InputSource stream) {
        // The absolute position 14 skips the file header. The height's absolute value is used
        // because its sign only records row order. 3780 pixels per meter gives about 96.01 DPI.
        stream.setPosition(14L);
        InputReader reader = new InputReader(stream);
        BmpInfoHeader infoHeader = new BmpInfoHeader();
        infoHeader.read(reader);
        return KeyType.create(infoHeader.width, Math.abs(infoHeader.height),
                pixelsPerMeterToDpi(infoHeader.xPelsPerMeter),
                pixelsPerMeterToDpi(infoHeader.yPelsPerMeter));
    }

    public static KeyType readFileInfo(String path) {
        // The stream is closed even when detection or reading throws.
        FileStream stream = new FileStream(path, 3);
        try {
            return readInfo(stream);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static int getTypeAndKindOfStream(InputSource stream) {
        // Rewinds to 0 and inspects the bytes returned from peeking up to 512.
        stream.setPosition(0L);
        byte[] data = ByteCodec3.peekBytes(stream, 512);
        return detectKind(data);
    }

    public static int detectKind(byte[] data) {
        // TGA gives 1, placeable WMF 2, and everything else getRasterBitDepth's 0, 3, 4 or 5.
        return isTgaBytes(data) ? 1 : (isWmfPlaceableBytes(data) ? 2 : getRasterBitDepth(data));
    }

    public static int metersToPixels(double pixelsPerMeter) {
        // Multiplies by inches per meter and truncates, so 96 gives (int) 3779.53 = 3779.
        return (int) (INCHES_PER_METER * pixelsPerMeter);
    }

    public static double pixelsPerMeterToDpi(long pixelsPerMeter) {
        return pixelsPerMeter / INCHES_PER_METER;
    }

    public static boolean isGifBytes(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return isGif(stream);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static KeyType readSizeFromHeader(byte[] gifData) {
        InputSource stream = new ByteArrayStream(gifData);
        try {
            return readGifInfo(stream);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    /**
     * The info header is read only to learn its size and is then rewound, so readBmpData reads it
     * again from startPos. The pixel offset is header plus color table, and totalSize minus that
     * offset pixel bytes follow.
     */
    public static byte[] readBmpRaster(InputReader reader, int totalSize) {
        int startPos = (int) reader.getStream().getPosition();
        BmpInfoHeader bmpInfoHeader = new BmpInfoHeader();
        bmpInfoHeader.read(reader);
        reader.getStream().setPosition(startPos);
        int offset = bmpInfoHeader.headerSize + bmpInfoHeader.getColorTableSize();
        return readBmpData(reader, offset, totalSize - offset);
    }

    /**
     * Validates before allocating. Any negative size, or a header, table or pixel range that would
     * end past the stream size, throws; the long sums keep these checks from overflowing int. The
     * color table is read straight after the header, then the stream moves to startPos +
     * originalOffset for the pixels.
     */
    public static byte[] readBmpData(InputReader reader, int originalOffset, int extraBytes) {
        int startPos = (int) reader.getStream().getPosition();
        BmpInfoHeader bmpInfoHeader = new BmpInfoHeader();
        bmpInfoHeader.read(reader);
        int colorTableSize = bmpInfoHeader.getColorTableSize();
        long streamSize = reader.getStream().getSize();
        if (bmpInfoHeader.headerSize < 0 || colorTableSize < 0 || originalOffset < 0 || extraBytes < 0
                || (long) startPos + bmpInfoHeader.headerSize + colorTableSize > streamSize
                || (long) startPos + originalOffset + extraBytes > streamSize) {
            throw new IllegalStateException("Invalid bitmap header.");
        }
        byte[] colorTable = reader.readBytes(colorTableSize);
        reader.getStream().setPosition(startPos + originalOffset);
        return writeBmpBytes(bmpInfoHeader, colorTable, reader, extraBytes);
    }

    /**
     * Builds a complete BMP in memory: a 14-byte file header, the given info header, the color
     * table, then extraBytes copied from reader. The total must fit an int, and extraBytes must
     * not exceed what remains in the stream. As in encodeBmp, dataOffset gets the total size and
     * imageSize the pixel offset. For example, a 40-byte header, an 8-byte table and 100 pixel
     * bytes give an offset of 62 and a total of 162.
     */
    public static byte[] writeBmpBytes(BmpInfoHeader bmpInfoHeader, byte[] colorTableColors, InputReader reader,
            int extraBytes) {
        if (bmpInfoHeader.headerSize < 0 || extraBytes < 0
                || (long) bmpInfoHeader.headerSize + 14L + colorTableColors.length + extraBytes > Integer.MAX_VALUE
                || extraBytes > reader.getStream().getSize() - reader.getStream().getPosition()) {
            throw new IllegalStateException("Invalid bitmap header.");
        }
        int initialLength = bmpInfoHeader.headerSize + 14 + colorTableColors.length;
        int totalSize = initialLength + extraBytes;
        byte[] output = new byte[totalSize];
        ByteArrayStream outputStream = new ByteArrayStream(output);
        try {
            PdfDataWriter writer = new PdfDataWriter(outputStream);
            BmpHeader bmpHeader = new BmpHeader();
            bmpHeader.dataOffset = totalSize;
            bmpHeader.imageSize = initialLength;
            try {
                bmpHeader.writeTo(writer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bmpInfoHeader.write(writer);
            writer.writeBytes(colorTableColors);
            writer.flush();
            // Pixel bytes are read directly into output from initialLength onward, after the
            // writer has flushed the headers.
            reader.read(output, initialLength, extraBytes);
        } finally {
            if (outputStream != null)
                outputStream.close();
        }
        return output;
    }

    public static boolean isTooLarge(int width, int height) {
        // 20971520 is 20 × 1024 × 1024 pixels. The long product avoids int overflow, so 5000 by
        // 5000 (25,000,000) is correctly reported too large.
        return (long) width * height > 20971520;
    }

    public static void setResolutionOrDefault(PdfBitmap4 bitmap, float dpiX, float dpiY) {
        // Each axis falls back to 96 on its own when it is zero or negative.
        bitmap.setResolution(dpiX <= 0.0F ? 96.0F : dpiX, dpiY <= 0.0F ? 96.0F : dpiY);
    }

    public static byte[] writeBmpWithPalette(BmpInfoHeader bmpInfoHeader, Color3[] colorTableRgbQuads,
            InputReader reader, int extraBytes) {
        byte[] colorTableColors = packPalette(colorTableRgbQuads);
        return writeBmpBytes(bmpInfoHeader, colorTableColors, reader, extraBytes);
    }

    /**
     * Writes a minimal metafile: a 9-word header and four records, with the window extent given as
     * height + 1 then width + 1. The header's 26 is the total size in 16-bit words (9 + 4 + 5 + 5
     * + 3) and its 5 is the largest record.
     */
    public static byte[] createEmptyWmf(int height, int width) {
        ByteArrayStream byteStream = new ByteArrayStream();
        PdfDataWriter writer = new PdfDataWriter(byteStream);
        // metafile header
        writer.writeShort(1);
        writer.writeShort(9);
        writer.writeShort(768);
        writer.writeInt32(26L);
        writer.writeShort(0);
        writer.writeInt32(5L);
        writer.writeShort(0);
        // records: map mode, window origin, window extent, end of file
        writer.writeInt32(4L);
        writer.writeShort(259);
        writer.writeShort(8);
        writer.writeInt32(5L);
        writer.writeShort(523);
        writer.writeShort(0);
        writer.writeShort(0);
        writer.writeInt32(5L);
        writer.writeShort(524);
        writer.writeShort(height + 1);
        writer.writeShort(width + 1);
        writer.writeInt32(3L);
        writer.writeShort(0);
        writer.close();
        return byteStream.toByteArray();
    }

    /**
     * Turns a BMP into a metafile whose bitmap record holds the packed DIB, meaning everything
     * after the 14-byte file header. Stepping back 40 bytes assumes a 40-byte info header. The
     * bitmap record has 26 fixed bytes, so imageSize is its length in words rounded up; for
     * example, a 100-byte DIB gives (126 + 1) / 2 = 63 words. The added 30 + 4 + 3 = 37 words
     * cover the header and the fixed records, and imageSize also fills the largest-record field.
     */
    public static byte[] convertToIcon(byte[] bitmapData) {
        ByteArrayStream stream = new ByteArrayStream(bitmapData);
        InputReader reader = new InputReader(stream);
        BmpHeader header = new BmpHeader();
        try {
            header.readFrom(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BmpInfoHeader infoHeader = new BmpInfoHeader();
        infoHeader.read(reader);
        stream.readFrom(-40L, 1);
        byte[] pixelData = new byte[bitmapData.length - 14];
        stream.read(pixelData, 0, pixelData.length);
        int imageSize = (pixelData.length + 26 + 1) / 2;
        ByteArrayStream byteStream = new ByteArrayStream();
        PdfDataWriter writer = new PdfDataWriter(byteStream);
        // metafile header
        writer.writeShort(1);
        writer.writeShort(9);
        writer.writeShort(768);
        int tableSize = imageSize + 30 + 4 + 3;
        writer.writeInt32(tableSize);
        writer.writeShort(0);
        writer.writeInt32(imageSize);
        writer.writeShort(0);
        writer.writeInt32(4L);
        writer.writeShort(259);
        writer.writeShort(8);
        writer.writeInt32(5L);
        writer.writeShort(523);
        writer.writeShort(0);
        writer.writeShort(0);
        writer.writeInt32(5L);
        writer.writeShort(524);
        writer.writeShort(infoHeader.height + 1);
        writer.writeShort(infoHeader.width + 1);
        writer.writeInt32(3L);
        writer.writeShort(30);
        writer.writeInt32(4L);
        writer.writeShort(263);
        writer.writeShort(4);
        // record carrying the bitmap, stretched onto the window
        writer.writeInt32(imageSize);
        writer.writeShort(2881);
        writer.writeInt32(13369376L);
        writer.writeShort(infoHeader.height);
        writer.writeShort(infoHeader.width);
        writer.writeShort(0);
        writer.writeShort(0);
        writer.writeShort(infoHeader.height);
        writer.writeShort(infoHeader.width);
        writer.writeShort(0);
        writer.writeShort(0);
        writer.writeBytes(pixelData);
        // An odd-length DIB gets one zero byte so the following records stay word-aligned.
        if (ByteCodec3.isOddLong(pixelData.length)) {
            writer.writeByte((byte) 0);
        }
        writer.writeInt32(4L);
        writer.writeShort(295);
        writer.writeShort(65535);
        writer.writeInt32(3L);
        writer.writeShort(0);
        writer.close();
        return byteStream.toByteArray();
    }

    /**
     * The copy keeps the source's size and resolution; it is cleared to a fixed named color before
     * drawing, and the canvas is disposed even if drawing throws.
     */
    public static PdfBitmap4 copyBitmap(PdfBitmap4 bitmap) {
        PdfBitmap4 copy = createBitmap(bitmap.getWidth(), bitmap.getHeight());
        copy.setResolution(bitmap.getHorizontalResolution(), bitmap.getVerticalResolution());
        PdfCanvas2 g = PdfCanvas2.of(copy);
        try {
            g.clear(PdfColor.namedColor164());
            g.drawImage(bitmap, 0, 0);
        } finally {
            if (g != null)
                g.dispose();
        }
        return copy;
    }

    public static KeyType readWmfInfoFromBytes(byte[] buf) {
        InputSource stream = new ByteArrayStream(buf);
        try {
            return readWmfInfo(stream);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    /**
     * Skips the first 16-bit value, then reads four byte-swapped 16-bit values in top, left,
     * bottom, right order; width and height go through MathUtil2.convertLength. readInfoByType
     * uses this reader for Rect3.Tiff.
     */
    public static KeyType readWmfInfo(InputSource stream) {
        InputReader reader = new InputReader(stream);
        reader.readUInt16();
        int top = BitUtils.swapShortBytes(reader.readUInt16()) & 65535;
        int left = BitUtils.swapShortBytes(reader.readUInt16()) & 65535;
        int bottom = BitUtils.swapShortBytes(reader.readUInt16()) & 65535;
        int right = BitUtils.swapShortBytes(reader.readUInt16()) & 65535;
        return KeyType.createWithBounds(left, top, right, bottom, MathUtil2.convertLength(right - left),
                MathUtil2.convertLength(bottom - top));
    }

    public static PdfBitmap4 createBitmap(int width, int height) {
        // New bitmaps get a fixed pixel format code and 96 DPI on both axes.
        PdfBitmap4 bitmap = new PdfBitmap4(width, height, 2498570);
        bitmap.setResolution(96.0F, 96.0F);
        return bitmap;
    }

    public static PdfCanvas2 createPainter(Image2 image) {
        return PdfCanvas2.of(image);
    }

    /**
     * When flagbool is false, the source is drawn over opaque white into a new image and encoded
     * through ImageEncoder; if that throws, the source is saved directly and true is returned.
     * When flagbool is true, the source is saved directly and true is returned. So false comes
     * back only after a successful re-encode.
     */
    public static boolean writeThumbnail(Image2 source, boolean flagbool, ByteArrayStream imageStream) {
        if (!flagbool) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            Image temp = new Image(source.getWidth(), source.getHeight(), 1);
            boolean cantgen = false;
            try {
                FontMetrics g = temp.createGraphics();
                g.setColor(new ColorInfo(255, 255, 255, 255));
                g.fillRect(0, 0, source.getWidth(), source.getHeight());
                g.drawImage(source.getImage(), 0, 0, source.getWidth(), source.getHeight(),
                        new ColorInfo(255, 255, 255, 255), null);
                ImageEncoder.write(temp, BarcodeException.decryptString(""), os);
                byte[] bytes = os.toByteArray();
                imageStream.write(bytes, 0, bytes.length);
            } catch (Exception e) {
                cantgen = true;
                source.save(imageStream, PdfVersionProfile.getPrimaryInstance());
            }
            flagbool = cantgen;
        } else {
            source.save(imageStream, PdfVersionProfile.getPrimaryInstance());
        }
        return flagbool;
    }

    public static KeyType readBmpInfo(byte[] buf) {
        InputSource stream = new ByteArrayStream(buf);
        try {
            return readBmpInfoFromStream(stream);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static boolean isBitmap(byte[] data) {
        try {
            // Any Exception is printed and reported as false.
            return TiffDecoder.isTiffBytes(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static KeyType readTiffInfo(byte[] buf) {
        // The stream is not closed here.
        InputSource stream = new ByteArrayStream(buf);
        return readTiffStreamInfo(stream);
    }

    public static boolean isTiffHeader(InputSource stream) {
        InputReader reader = new InputReader(stream);
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        // Skips five 16-bit values (10 bytes) and byte-swaps the sixth. 273 matches on its own,
        // while 17 also needs the next swapped value to be 767.
        int flag = BitUtils.swapShortBytes(reader.readUInt16()) & 65535;
        // version word, or a short version word followed by 0x02FF
        return flag == 273 || flag == 17 && (BitUtils.swapShortBytes(reader.readUInt16()) & 65535) == 767;
    }

    /**
     * readInfoByType uses this reader for Rect3.Bitmap; resolutions come from the decoder
     * unconverted.
     */
    public static KeyType readTiffStreamInfo(InputSource stream) {
        TiffDecoder tiff = null;
        try {
            tiff = new TiffDecoder(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int width = tiff.getWidth();
        int height = tiff.getHeight();
        double horizScale = tiff.getXResolution();
        double vertScale = tiff.getYResolution();
        return KeyType.create(width, height, horizScale, vertScale);
    }

    public static boolean isPng(byte[] data) {
        InputSource stream = new ByteArrayStream(data);
        try {
            return isPngSignature(stream);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static boolean isPngSignature(InputSource stream) {
        InputReader reader = new InputReader(stream);
        long magic1 = ((long) reader.readUInt32()) & 0xFFFFFFFFL;
        // The second 32-bit value is read only when the first one matches.
        return magic1 == 1196314761L && (((long) reader.readUInt32()) & 0xFFFFFFFFL) == 169478669L;
    }

    /**
     * Walks chunks until the resolution chunk, the end chunk or the end of the stream. The size
     * chunk is stepped back 8 bytes after its width and height, so the shared skip of chunkLength
     * + 4 crosses the whole data and CRC. For example, length 13 reads 8 bytes, steps back 8 and
     * then skips 17. The resolution chunk is not stepped back, but it sets endFound, so the loop
     * stops anyway.
     */
    public static KeyType readPngInfo(InputSource stream) {
        CmapInput reader = null;
        try {
            reader = new CmapInput(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Skip 8-byte signature.
        stream.setPosition(8L);
        double horizResolution = 0.0;
        double vertResolution = 0.0;
        int width = 0;
        int height = 0;
        boolean endFound = false;
        while (!endFound && stream.getPosition() < stream.getSize()) {
            long chunkLength = 0L;
            try {
                chunkLength = ((long) reader.readUInt32()) & 0xFFFFFFFFL;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String type = null;
            try {
                type = new String(reader.readBytes(4));
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (CHUNK_LOOKUP.indexOf(type)) {
            case 0:
                // image size
                try {
                    width = reader.readInt32();
                    height = reader.readInt32();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stream.readFrom(-8L, 1);
                break;
            case 1:
                // resolution; unit 1 means pixels per meter
                long xResolution = 0;
                try {
                    xResolution = ((long) reader.readUInt32()) & 0xFFFFFFFFL;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long yResolution = 0;
                try {
                    yResolution = ((long) reader.readUInt32()) & 0xFFFFFFFFL;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                short unit = 0;
                try {
                    unit = (short) reader.readUByte();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only unit 1 converts, so 2835 per meter becomes about 72.01 DPI; any other unit
                // leaves both resolutions at 0.
                if (unit == 1) {
                    horizResolution = pixelsPerMeterToDpi(xResolution);
                    vertResolution = pixelsPerMeterToDpi(yResolution);
                }
                endFound = true;
                break;
            case 2:
                endFound = true;
                break;
            default:
                break;
            }
            // skip the rest of the chunk and its CRC
            stream.readFrom((chunkLength & 0xFFFFFFFFL) + 4L, 1);
        }
        return KeyType.create(width, height, horizResolution, vertResolution);
    }

    /**
     * Prepends a 22-byte header to wmfData: the two key words, a zero word, the four bounds, the
     * horizontal resolution truncated to int, two zero words and a checksum.
     */
    public static byte[] wrapWmfHeader(byte[] wmfData, KeyType wmfInfo) {
        ByteArrayStream stream = new ByteArrayStream();
        try {
            PdfDataWriter writer = new PdfDataWriter(stream, CodePageEncoding.utf16LE());
            writer.writeShort(52695);
            writer.writeShort(39622);
            writer.writeShortLE((short) 0);
            writer.writeShortLE((short) wmfInfo.getLeft());
            // checksum: XOR of all preceding header words, starting with the key
            int crc = 0x5711;
            crc ^= wmfInfo.getLeft();
            writer.writeShortLE((short) wmfInfo.getTop());
            crc ^= wmfInfo.getTop();
            writer.writeShortLE((short) wmfInfo.getRight());
            crc ^= wmfInfo.getRight();
            writer.writeShortLE((short) wmfInfo.getBottom());
            crc ^= wmfInfo.getBottom();
            int whl = (int) wmfInfo.getHorizontalResolution();
            writer.writeShortLE((short) whl);
            crc ^= whl;
            writer.writeShortLE((short) 0);
            writer.writeShortLE((short) 0);
            crc ^= 0;
            crc ^= 0;
            writer.writeShort(crc);
            writer.writeBytes(wmfData);
            return stream.toByteArray();
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static KeyType readInfo(InputSource stream) {
        // Detection returns the stream to where it was, so the reader starts at the caller's
        // position.
        return readInfoByType(stream, detectFormatOfStream(stream));
    }

    /**
     * Each check starts from oldPos and the first match wins, so the order settles overlaps; data
     * that passes both isBmp and isTiffHeader is reported as Bmp. TGA and placeable WMF give Jpeg,
     * EMF gives Jfif, and isJpegStream gives JpegMarker. Any exception stops detection and returns
     * Unknown with the position restored.
     */
    public static Rect3 detectFormatOfStream(InputSource stream) {
        if (stream == null || stream.getSize() == 0L) {
            return Rect3.Unknown;
        }
        long oldPos = stream.getPosition();
        try {

            if (isTgaStream(stream)) {
                stream.setPosition(oldPos);
                return Rect3.Jpeg;
            }
            stream.setPosition(oldPos);
            if (isWmfPlaceable(stream)) {
                stream.setPosition(oldPos);
                return Rect3.Jpeg;
            }
            stream.setPosition(oldPos);
            if (isEmf(stream)) {
                stream.setPosition(oldPos);
                return Rect3.Jfif;
            }
            stream.setPosition(oldPos);
            if (isJpegStream(stream)) {
                stream.setPosition(oldPos);
                return Rect3.JpegMarker;
            }
            stream.setPosition(oldPos);
            if (isPngSignature(stream)) {
                stream.setPosition(oldPos);
                return Rect3.Png;
            }
            stream.setPosition(oldPos);
            if (isBmp(stream)) {
                stream.setPosition(oldPos);
                return Rect3.Bmp;
            }
            stream.setPosition(oldPos);
            if (isTiffHeader(stream)) {
                stream.setPosition(oldPos);
                return Rect3.Tiff;
            }

            stream.setPosition(oldPos);
            if (isGif(stream)) {
                stream.setPosition(oldPos);
                return Rect3.Gif;
            }
            stream.setPosition(oldPos);
            if (isBitmapStream(stream)) {
                stream.setPosition(oldPos);
                return Rect3.Bitmap;
            }
            stream.setPosition(oldPos);
            if (isPdf(stream)) {
                stream.setPosition(oldPos);
                return Rect3.Pdf;
            }

            stream.setPosition(oldPos);
            if (isTiffStream(stream)) {
                stream.setPosition(oldPos);
                return Rect3.TiffStream;
            }
        } catch (Exception ignore) {
        }
        stream.setPosition(oldPos);
        return Rect3.Unknown;
    }

    /**
     * The position is restored after whichever reader ran, but an exception thrown by a reader
     * skips that restore. Unknown and other formats get 100 by 100 at 96 DPI without reading.
     */
    public static KeyType readInfoByType(InputSource stream, Rect3 format) {
        long oldPos = stream.getPosition();
        KeyType info;
        switch (format) {
        case Bmp:
            info = readBmpInfoFromStream(stream);
            break;
        case Png:
            info = readPngInfo(stream);
            break;
        case Gif:
            info = readGifInfo(stream);
            break;
        case Tiff:
            info = readWmfInfo(stream);
            break;
        case Bitmap:
            info = readTiffStreamInfo(stream);
            break;
        case Jpeg:
        case Jfif:
            info = readJpegInfo(stream);
            break;
        case JpegMarker:
            info = readJpegMarkerInfo(stream);
            break;
        default:
            info = KeyType.create(100, 100, 96.0, 96.0);
            break;
        }
        // restore stream position
        stream.setPosition(oldPos);
        return info;
    }
}
