/*
 * Wraps a JPEG file as a PDF image XObject without decoding its pixels. Every constructor reads
 * the whole input into the resource stream and then calls parseHeader, which walks the marker
 * segments. It takes size, component count and bit depth from the first supported frame header.
 * Along the way it gathers density from APP0 and APP13, an Adobe flag from APP14, and ICC profile
 * chunks from APP2. save later turns those fields into the image dictionary, choosing the color
 * space and filters. It then wraps the original JPEG bytes, deflated only when that makes them
 * smaller. It runs only once and then disposes the input source.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.io.IOException;
import java.io.InputStream;

public class JpegImage2 extends PdfImage {
    public static final int IMAGE_TYPE_NONE = 0;
    public static final int MARKER_APP13 = 237;
    public static final int DEFAULT_HEADER_LENGTH = 6;
    public static final int ADOBE_ID_LENGTH = 5;
    public static final int JFIF_ID_LENGTH = 5;
    public static final int NO_ROTATION = 0;
    public static final int BITS_PER_COMPONENT = 8;
    public static final int CMYK_COMPONENTS = 4;
    public static final int MIN_ICC_CHUNK = 1;
    public static final int PSD_LENGTH_FIELD_SIZE = 4;
    public static final int UNIT_DOTS_PER_CM = 2;
    public static final int LENGTH_FIELD_SIZE = 2;
    public static final int GRAY_COMPONENTS = 1;
    public static final int MARKER_VALID = 0;
    public static final int UNIT_DOTS_PER_INCH = 1;
    public static final int UNIT_NONE = 0;
    public static final int MARKER_NO_PARAMETERS = 2;
    public static final int MARKER_UNSUPPORTED = 1;
    public static final int MARKER_NOT_FOUND = -1;
    public static final int RGB_COMPONENTS = 3;
    public static final int ALTERNATE_HEADER_LENGTH = 6;
    public static final int MARKER_APP0 = 224;
    public static final int SAMPLE_PRECISION = 8;
    public static final int MARKER_APP2 = 226;
    public static final int RESOURCE_LENGTH_SIZE = 4;
    public static final int START_POSITION = 0;
    public static final int MARKER_APP14 = 238;
    public static final int COLOR_CHANNELS = 3;
    public static final int JFIF_DENSITY_LENGTH = 7;
    public static final int MARKER_PREFIX_LENGTH = 2;
    public static final int MAX_SEGMENT_TYPE = 9;
    public static Object syncRoot = 0L;
    /**
     * Frame marker codes that classifyMarker maps to 0; parseHeader reads image size and component
     * count from these.
     */
    public static int[] SOF_BASELINE_MARKERS = {192, 193, 194};
    public static int[] SOF_EXTENDED_MARKERS = {195, 197, 198, 199, 200, 201, 202, 203, 205, 206, 207};
    /**
     * Codes classifyMarker maps to 2, so parseHeader skips no segment body after them.
     */
    public static int[] RST_MARKERS = {208, 209, 210, 211, 212, 213, 214, 215, 216, 1};
    /**
     * Compared byte by byte with the first bytes of a long enough APP0 payload to decide whether
     * it holds density fields.
     */
    public static byte[] JFIF_IDENTIFIER = {74, 70, 73, 70, 0};
    /**
     * Searched for inside an APP13 payload; the resolution resource is read only when this
     * sequence is found.
     */
    public static byte[] PHOTOSHOP_IDENTIFIER = {56, 66, 73, 77, 3, (byte) 237};
    private float rotationAngle = 0.0f;
    private boolean isSaved = false;
    private float pixelScale;
    public int bufferSize;
    /**
     * Filled while parsing, one slot per APP2 chunk at index chunk number minus 1; set back to
     * null once the chunks are joined or dropped.
     */
    private byte[][] iccChunks;
    /**
     * Source of the header parse; it stays open after construction and is disposed only by
     * releaseStream.
     */
    private InputSource stream;
    private boolean headerParsed;
    public int scanCount = 0;
    public float widthPixels;
    public float heightPixels;
    /**
     * Stays -1 when no supported frame header is reached; save then picks DeviceCMYK, because only
     * 1 and 3 have their own color space branches.
     */
    public int componentCount = -1;
    public int bitDepth = 1;
    public float imageWidth;
    public float imageHeight;
    /**
     * 0 means no density was found; the resolution getters then fall back to the converter's
     * default DPI.
     */
    public int horizontalDpi = 0;
    public int verticalDpi = 0;
    /**
     * Set when an APP14 payload of at least 12 bytes starts with the expected five character tag;
     * save uses it only for four component images.
     */
    public boolean hasAdobeMarker = false;
    public byte[] imageData;
    public float horizontalOffset = 0.0f;
    public float verticalOffset = 0.0f;
    public String structureType = "Figure";
    public ByteSource2 placement = ByteSource2.DEFAULT;
    public float xResolution = Float.NaN;
    public float yResolution = Float.NaN;
    private float displayScale = 100.0f;
    public float scaleFactor;
    public int segmentLength;
    public boolean isInline = false;
    public int adobeTransform = -1;
    public IccProfile iccProfile = null;
    public boolean isVisible = false;
    private PdfDictionary5 imageCache = null;
    public float pageScale;
    public float resolutionUnit;
    public int[] decodeArray;
    public String filterName;
    public boolean flagSet;

    /**
     * The stream is read in full into the resource first; parseHeader then rewinds it and reads it
     * a second time for header fields.
     */
    public JpegImage2(InputSource JpegStream) {
        this.stream = JpegStream;
        setResource(new PdfStream(StringHelper2.toByteArray(this.stream)));
        parseHeader();
    }

    public JpegImage2(InputStream JpegStream) {
        this(InputSource.fromStream(JpegStream));
    }

    public JpegImage2(String FileName) throws Exception {
        this(FileUtil.readAllBytes(FileName));
    }

    public JpegImage2(byte[] rawData) throws Exception {
        this(new ByteArrayStream(rawData));
    }

    /**
     * Does not clear the field, so a second call disposes the same source again.
     */
    public void releaseStream() {
        if (this.stream != null) {
            this.stream.dispose();
        }
    }

    @Override
    public float getHorizontalResolution() {
        // Uses the APP0 or APP13 density when it is positive, otherwise the converter's default
        // horizontal DPI.
        return this.horizontalDpi <= 0 ? PdfUnitConvertor.dpiX : (float) this.horizontalDpi;
    }

    @Override
    public void setInterpolation(int Interpolation) {
        // Writes the image dictionary through save; because save runs only once, later calls
        // change nothing.
        save();
    }

    @Override
    public int getHeight() {
        // Truncates the float read from the frame header; it is 0 when no frame header was parsed.
        return (int) this.imageHeight;
    }

    @Override
    public int getWidth() {
        return (int) this.imageWidth;
    }

    @Override
    public EnhancedMetafile getImageData() {
        return null;
    }

    @Override
    public float getVerticalResolution() {
        return this.verticalDpi <= 0 ? PdfUnitConvertor.dpiY : (float) this.verticalDpi;
    }

    @Override
    public void save() {
        // Guards against writing the dictionary entries twice and against using the input source
        // after it has been released.
        if (!this.isSaved) {
            getResource().add("Type", new PdfName("XObject"));
            getResource().add("Subtype", new PdfName("Image"));
            getResource().add("Width", new PdfNumber2(getWidth()));
            getResource().add("Height", new PdfNumber2(getHeight()));
            getResource().add("BitsPerComponent", new PdfNumber2(this.bitDepth));
            // With a usable profile the color space becomes an indirect ICCBased array holding a
            // deflated profile stream. The Alternate entry follows the same 1, 3 or other
            // component rule as the plain device color spaces below.
            if (this.iccProfile != null) {
                PdfArray2 iccArray = new PdfArray2();
                iccArray.add(new PdfName("ICCBased"));
                byte[] iccDataCompressed = ByteStreamUtil.deflate(this.iccProfile.getData());
                PdfStream iccStream = new PdfStream();
                iccStream.setContent(iccDataCompressed);
                switch (this.componentCount) {
                    case 1:
                        iccStream.add("Alternate", new PdfName("DeviceGray"));
                        break;
                    case 3:
                        iccStream.add("Alternate", new PdfName("DeviceRGB"));
                        break;
                    default:
                        iccStream.add("Alternate", new PdfName("DeviceCMYK"));
                        break;
                }
                iccStream.add("Length", new PdfNumber2(iccDataCompressed.length));
                iccStream.add("", new PdfNumber2(this.iccProfile.getColorSpace()));
                iccStream.add("Filter", new PdfName("FlateDecode"));
                iccStream.setPendingFilter(false);
                iccArray.add(new PdfReference2(iccStream));
                getResource().add("ColorSpace", new PdfReference2(iccArray));
            } else {
                switch (this.componentCount) {
                    case 1:
                        getResource().add("ColorSpace", new PdfName("DeviceGray"));
                        break;
                    case 3:
                        getResource().add("ColorSpace", new PdfName("DeviceRGB"));
                        break;
                    default:
                        getResource().add("ColorSpace", new PdfName("DeviceCMYK"));
                        break;
                }
            }
            if (this.hasAdobeMarker && this.componentCount == 4) {
                getResource().add("Decode", new PdfArray2(new int[]{}));
            }
            // Deflates the whole JPEG byte stream and keeps the result only if it is strictly
            // smaller. For example, 10,000 bytes that shrink to 9,800 are stored with two filters,
            // while output of 10,050 bytes leaves the data as it was with DCTDecode alone.
            byte[] compressedData = ByteStreamUtil.deflate(getResource().getRawBytes());
            if (compressedData.length < getResource().getRawBytes().length) {
                getResource().setContent(compressedData);
                PdfArray2 filterArray = new PdfArray2();
                // FlateDecode comes first so a reader inflates the data before the DCT decoder
                // sees the JPEG bytes; the reverse order would not decode.
                filterArray.addAll(new PdfName("FlateDecode"), new PdfName("DCTDecode"));
                getResource().add("Filter", filterArray);
            } else {
                getResource().add("Filter", new PdfName("DCTDecode"));
            }
            getResource().setPendingFilter(false);
            // Marks the image as written before disposing the source, so later save calls return
            // at once.
            this.isSaved = true;
            releaseStream();
        }
    }

    private void parseHeader() {
        this.bufferSize = 32;
        this.scanCount = 1;
        // Rewinds because the constructor has already read the source to its end.
        this.stream.setPosition(0L);
        try {
            // The file must open with bytes 255 and 216, the JPEG start of image marker; otherwise
            // parsing ends with no size or density set.
            if (this.stream.readByte() != 255 || this.stream.readByte() != 216) {
                throw new IOException(ShbWrapper.decodeXor(""));
            }
            // Density data from APP0 is only taken from the first segment
            boolean first = true;
            // Runs until a supported frame header breaks out; any exception, including end of
            // data, is swallowed by the outer catch, so the image keeps whatever fields were set
            // so far.
            while (true) {
                int sync = this.stream.readByte();
                // A negative read means the data ended before a frame header was found.
                if (sync < 0) {
                    throw new IOException(MessageDecoder.decode(""));
                }
                // Bytes that are not 255 are stepped over one at a time until the next marker
                // prefix.
                if (sync != 255) {
                    continue;
                }
                int marker = this.stream.readByte();
                // Extra 255 fill bytes before a marker code are skipped.
                while (marker == 255) {
                    marker = this.stream.readByte();
                }
                // Only an APP0 that comes before any other skipped segment is parsed; APP14, APP2
                // and APP13 segments do not clear the flag.
                if (first && marker == 224) {
                    int length = ByteStreamUtil.readUint16Swap(this.stream);
                    // The length includes its own two bytes, so a short segment has length minus 2
                    // payload bytes skipped without reading density.
                    if (length < 16) {
                        ByteStreamUtil.skipBytes(this.stream, length - 2);
                        first = false;
                        continue;
                    }
                    byte[] id = new byte[JFIF_IDENTIFIER.length];
                    if (this.stream.read(id, 0, id.length) != id.length) {
                        throw new IOException(ShbWrapper.decodeXor(""));
                    }
                    boolean isJFIF = true;
                    for (int i = 0; i < id.length; i++) {
                        if (id[i] != JFIF_IDENTIFIER[i]) {
                            isJFIF = false;
                            break;
                        }
                    }
                    if (isJFIF) {
                        // Skips two bytes after the identifier; the next byte is the density unit.
                        ByteStreamUtil.skipBytes(this.stream, 2);
                        int unit = this.stream.readByte();
                        int dpi_x = ByteStreamUtil.readUint16Swap(this.stream);
                        int dpi_y = ByteStreamUtil.readUint16Swap(this.stream);
                        // Unit 1 takes the values as dots per inch. Unit 2 treats them as dots per
                        // centimetre and multiplies by 2.54 with rounding, so 118 becomes 299.72
                        // plus 0.5, truncated to 300. Any other unit leaves the DPI at 0.
                        if (unit == 1) {
                            this.horizontalDpi = dpi_x;
                            this.verticalDpi = dpi_y;
                        } else if (unit == 2) {
                            this.horizontalDpi = (int) ((dpi_x * 2.54f) + 0.5f);
                            this.verticalDpi = (int) ((dpi_y * 2.54f) + 0.5f);
                        }
                        // 7 covers the two skipped bytes, the unit byte and the two 2-byte
                        // densities. For a length of 16 this skips 14 minus 12, leaving 2 bytes.
                        ByteStreamUtil.skipBytes(this.stream, (length - 2) - (id.length + 7));
                    } else {
                        ByteStreamUtil.skipBytes(this.stream, (length - 2) - id.length);
                    }
                    first = false;
                    continue;
                }
                if (marker == 238) {
                    // APP14: Adobe segment
                    int len = ByteStreamUtil.readUint16Swap(this.stream) - 2;
                    if (len < 0) {
                        throw new IOException(MessageDecoder.decode(""));
                    }
                    // The payload is read one byte at a time into a buffer of exactly len bytes.
                    byte[] data = new byte[len];
                    int readPos3 = 0;
                    int i2 = 0;
                    while (readPos3 < len) {
                        byte byteRead = (byte) this.stream.readByte();
                        readPos3 = i2 + 1;
                        data[i2] = byteRead;
                        i2 = readPos3;
                    }
                    if (data.length >= 12 && StringUtils2.equalsOption(AsciiEncoding.getInstance().getString(data, 0, 5), MessageDecoder.decode(""), (short) 1)) {
                        this.hasAdobeMarker = true;
                    }
                    continue;
                }
                if (marker == 226) {
                    // APP2: one chunk of an ICC profile, numbered at bytes 12 and 13
                    int len2 = ByteStreamUtil.readUint16Swap(this.stream) - 2;
                    if (len2 < 0) {
                        throw new IOException(MessageDecoder.decode(""));
                    }
                    byte[] data2 = new byte[len2];
                    int readPos4 = 0;
                    int i3 = 0;
                    while (readPos4 < len2) {
                        byte b = (byte) this.stream.readByte();
                        readPos4 = i3 + 1;
                        data2[i3] = b;
                        i3 = readPos4;
                    }
                    // Bytes 0 to 10 must match the expected tag. Byte 12 is the chunk number and
                    // byte 13 the chunk count, and values below 1 are raised to 1.
                    if (data2.length >= 14 && AsciiEncoding.getInstance().getString(data2, 0, 11).equals(ShbWrapper.decodeXor(""))) {
                        int chunkNumber = data2[12] & 255;
                        int chunkCount = data2[13] & 255;
                        if (chunkNumber < 1) {
                            chunkNumber = 1;
                        }
                        if (chunkCount < 1) {
                            chunkCount = 1;
                        }
                        // The first chunk seen sets the array size from its count; chunks numbered
                        // above that size are ignored, and a repeated number replaces the earlier
                        // chunk.
                        if (this.iccChunks == null) {
                            this.iccChunks = new byte[chunkCount][];
                        }
                        if (chunkNumber <= this.iccChunks.length) {
                            this.iccChunks[chunkNumber - 1] = data2;
                        }
                    }
                    continue;
                }
                if (marker == 237) {
                    // APP13: resolution info inside a Photoshop resource block
                    int len3 = ByteStreamUtil.readUint16Swap(this.stream) - 2;
                    if (len3 < 0) {
                        throw new IOException(MessageDecoder.decode(""));
                    }
                    byte[] data3 = new byte[len3];
                    int readPos5 = 0;
                    int i4 = 0;
                    while (readPos5 < len3) {
                        byte b2 = (byte) this.stream.readByte();
                        readPos5 = i4 + 1;
                        data3[i4] = b2;
                        i4 = readPos5;
                    }
                    int segStart = 0;
                    // Stops at the first match; if none is found, segStart ends at len3 minus 6,
                    // so offset equals len3 and the resource is not read.
                    while (segStart < len3 - PHOTOSHOP_IDENTIFIER.length) {
                        boolean isPhotoshop = true;
                        for (int i = 0; i < PHOTOSHOP_IDENTIFIER.length; i++) {
                            if (data3[segStart + i] != PHOTOSHOP_IDENTIFIER[i]) {
                                isPhotoshop = false;
                                break;
                            }
                        }
                        if (isPhotoshop) {
                            break;
                        }
                        segStart++;
                    }
                    int offset = PHOTOSHOP_IDENTIFIER.length + segStart;
                    if (offset < len3 - PHOTOSHOP_IDENTIFIER.length) {
                        // The resource name is padded to an even length
                        int nameLength = (byte) (data3[offset] + 1);
                        if ((nameLength & 255) % 2 == 1) {
                            nameLength = (byte) (nameLength + 1);
                        }
                        int pos = (nameLength & 255) + offset;
                        // The 4-byte big-endian size must be 16. The check pos + 18 <= len3 covers
                        // those 4 bytes plus the 14 bytes read below, the last of which is at pos
                        // + 17.
                        if (pos + 18 <= len3 && ((data3[pos] & 255) << 24) + ((data3[pos + 1] & 255) << 16) + ((data3[pos + 2] & 255) << 8) + (data3[pos + 3] & 255) == 16) {
                            pos += 4;
                            // The resource holds 2-byte fields, read at offsets 0, 4, 8 and 12
                            // after the size: horizontal value, its unit, vertical value and its
                            // unit. The 2 bytes after each field are skipped.
                            int dpiX = ((data3[pos] & 255) << 8) + (data3[pos + 1] & 255);
                            int unitXPos = pos + 2 + 2;
                            int unitX = ((data3[unitXPos] & 255) << 8) + (data3[unitXPos + 1] & 255);
                            int dpiYPos = unitXPos + 2 + 2;
                            int dpiY = ((data3[dpiYPos] & 255) << 8) + (data3[dpiYPos + 1] & 255);
                            int unitYPos = dpiYPos + 2 + 2;
                            int unitY = ((data3[unitYPos] & 255) << 8) + (data3[unitYPos + 1] & 255);
                            if (unitX == 1 || unitX == 2) {
                                // An APP13 value is taken only when no density is known yet or it
                                // matches. A differing APP0 value therefore wins, and only units 1
                                // or 2 are accepted, without conversion.
                                if (this.horizontalDpi == 0 || this.horizontalDpi == dpiX) {
                                    this.horizontalDpi = dpiX;
                                }
                            }
                            if (unitY == 1 || unitY == 2) {
                                if (this.verticalDpi == 0 || this.verticalDpi == dpiY) {
                                    this.verticalDpi = dpiY;
                                }
                            }
                        }
                    }
                    continue;
                }
                int classCode = JpegImage2.classifyMarker(marker);
                // Frame header: skips the 2-byte length and requires a precision byte of 8. It
                // then reads height before width and one component count byte, and stops the scan,
                // so only the first frame header counts.
                if (classCode == 0) {
                    ByteStreamUtil.skipBytes(this.stream, 2);
                    if (this.stream.readByte() != 8) {
                        throw new IOException(MessageDecoder.decode(""));
                    }
                    this.imageHeight = ByteStreamUtil.readUint16Swap(this.stream);
                    this.imageWidth = ByteStreamUtil.readUint16Swap(this.stream);
                    this.componentCount = this.stream.readByte();
                    this.bitDepth = 8;
                    break;
                }
                if (classCode == 1) {
                    // An unsupported frame type ends parsing with width and height left at 0.
                    throw new IOException(ShbWrapper.decodeXor(""));
                }
                // Segments classed -1 are skipped by their length, and class 2 markers have no
                // length to skip.
                if (classCode != 2) {
                    int skip = ByteStreamUtil.readUint16Swap(this.stream) - 2;
                    if (skip < 0) {
                        throw new IOException(MessageDecoder.decode(""));
                    }
                    ByteStreamUtil.skipBytes(this.stream, skip);
                }
                first = false;
            }
        } catch (Exception e) {
        }
        // Taken after the scan, so both are 0 when no frame header was reached.
        this.widthPixels = getWidth();
        this.heightPixels = getHeight();
        // Each chunk loses its 14-byte header before joining. Chunks of 1,000 and 500 bytes give
        // 986 plus 486, which is 1,472 bytes. If any numbered slot is empty, the whole profile is
        // dropped.
        if (this.iccChunks != null) {
            // Join the ICC chunks, each without its 14 byte header
            int totalLength = 0;
            for (byte[] chunk : this.iccChunks) {
                if (chunk == null) {
                    this.iccChunks = null;
                    return;
                }
                totalLength += chunk.length - 14;
            }
            byte[] iccBytes = new byte[totalLength];
            int writePos = 0;
            for (byte[] chunk : this.iccChunks) {
                System.arraycopy(chunk, 14, iccBytes, writePos, chunk.length - 14);
                writePos += chunk.length - 14;
            }
            try {
                // If the profile cannot be built, iccProfile stays null and save falls back to a
                // device color space.
                this.iccProfile = IccProfile.create(iccBytes, this.componentCount);
            } catch (Exception e) {
            }
            this.iccChunks = null;
        }
    }

    // 0 for supported frame markers, 1 for unsupported ones, 2 for markers without a length, -1 otherwise
    private static int classifyMarker(int marker) {
        // The tables are checked in the order frame, no-length, then unsupported, and the first
        // match decides the result.
        for (int counter = 0; counter < SOF_BASELINE_MARKERS.length; counter++) {
            if (marker == SOF_BASELINE_MARKERS[counter]) {
                return 0;
            }
        }
        for (int counter2 = 0; counter2 < RST_MARKERS.length; counter2++) {
            if (marker == RST_MARKERS[counter2]) {
                return 2;
            }
        }
        for (int counter3 = 0; counter3 < SOF_EXTENDED_MARKERS.length; counter3++) {
            if (marker == SOF_EXTENDED_MARKERS[counter3]) {
                return 1;
            }
        }
        return -1;
    }
}
