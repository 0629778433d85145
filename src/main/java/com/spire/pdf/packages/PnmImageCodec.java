/*
 * Reads PNM images (PBM, PGM and PPM, in plain and raw forms) and writes them through per-format
 * writers. readHeader parses the magic bytes, the width and height and, for grey and colour
 * images, the maximum value, then picks a pixel reader. openImage and readImageInfo use that
 * header alone and close the stream. readImage goes on to read pixels from the same stream into an
 * image made by a factory. writeImage picks a writer from the options and refuses any option key
 * it does not consume.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PnmImageCodec extends AbstractImageCodec implements ImageFormatCodec {

    public PnmImageCodec() {
        // Registers this codec's format code with the base class.
        super.setFormatCode(73);
    }

    public static final String EMPTY_TEXT = "";
    private static final String EMPTY_TEXT_ALT = "";

    public static final String EMPTY_PARAM = "";
    public static final String YES = "YES";
    private static final String[] extensions = {TiffDirectory2.decodeString(""),
            ContentSection.decodeString(""), TiffDirectory2.decodeString(""),  ""};

    /**
     * Packs each three-byte group into one opaque ARGB int; for example, bytes 0x12, 0x34 and 0x56
     * give 0xFF123456.
     */
    private int[] parseBytesToPixels(byte[] raster) throws CodecException, IOException {
        // A trailing partial triple can't form a pixel, so such input is refused, with its length
        // in the message.
        if (raster.length % 3 != 0) {
            throw new CodecException(TiffDirectory2.decodeString("")+ raster.length);
        }
        int[] pixels = new int[raster.length / 3];
        for (int i = 0; i < pixels.length; i++) {
            // Masking with 0xff reads each signed byte as a value from 0 to 255.
            int r = raster[i * 3 + 0] & 0xff;
            int g = raster[i * 3 + 1] & 0xff;
            int b = raster[i * 3 + 2] & 0xff;
            int c = 0xff000000 | (r << 16) | (g << 8) | (b << 0);
            pixels[i] = c;
        }
        return pixels;
    }

    /**
     * Reads only the header and leaves the stream at the start of the pixel data, where the
     * returned reader continues.
     */
    private ValueTypeBase readHeader(final InputStream fin) throws CodecException, IOException {
        ValueTypeBase imageReader;

        final byte P = readHeaderByte(ContentSection.decodeString(""), fin, TiffDirectory2.decodeString(""));
        final byte digit = readHeaderByte(ContentSection.decodeString(""), fin, TiffDirectory2.decodeString(""));
        final TokenReader reader = new TokenReader(fin);
        // The size tokens are parsed before the magic byte is checked, so a bad token throws
        // NumberFormatException first.
        final int width = Integer.parseInt(reader.readToken());
        final int height = Integer.parseInt(reader.readToken());

        if (P != (byte)'P') {
            throw new CodecException(ContentSection.decodeString(""));
        }

        // The product is taken in long so that, for example, 65536 x 32768 = 2^31 is caught
        // instead of wrapping negative.
        if (width < 0 || height < 0 || (long)width * (long)height > Integer.MAX_VALUE) {
            throw new CodecException("Invalid image dimensions: " + width + "x" + height);
        }

        // The digits follow the PNM magic numbers: 1 to 3 are the plain text forms and 4 to 6 the
        // raw binary ones, and the boolean passed is true for the raw ones; bilevel images carry
        // no maximum-value token.
        if (digit == (byte)'1') {
            imageReader = new BilevelBitReader(width, height, false);
        } else if (digit == (byte)'4') {
            imageReader = new BilevelBitReader(width, height, true);
        } else if (digit == (byte)'2') {
            int maxVal = Integer.parseInt(reader.readToken());
            imageReader = new Argb32ValueType(width, height, false, maxVal);
        } else if (digit == (byte)'5') {
            int maxVal = Integer.parseInt(reader.readToken());
            imageReader = new Argb32ValueType(width, height, true, maxVal);
        } else if (digit == (byte)'3') {
            final int maxVal = Integer.parseInt(reader.readToken());
            imageReader = new RgbPixelReader(width, height, false, maxVal);
        } else if (digit == (byte)'6') {
            int maxVal = Integer.parseInt(reader.readToken());
            imageReader = new RgbPixelReader(width, height, true, maxVal);
        } else {
            // Any other digit is refused.
            throw new CodecException(TiffDirectory2.decodeString(""));
        }
        return imageReader;
    }

    /**
     * Parses just the header and always closes the stream, logging a failure to close rather than
     * throwing it; the returned reader keeps only header data.
     */
    private ValueTypeBase openImage(final AbstractNamedStream in) throws CodecException, IOException {
        InputStream fin = null;
        try {
            fin = in.openStream();
            final ValueTypeBase reader = readHeader(fin);
            return reader;
        } finally {
            if (fin != (InputStream)null) {
                try {
                    fin.close();
                } catch (Exception err) {
                    DebugLog.logError(err);
                }
            }
        }
    }

    @Override
    public boolean dumpInfo(final PrintWriter out, final AbstractNamedStream in)
            throws CodecException, IOException {
        // Prints a heading, then the image info; a null info makes the method return false.
        out.println(ContentSection.decodeString(""));
        final ImageInfo info = readImageInfo(in, null);
        if (info == (ImageInfo)null) {
            return false;
        }
        info.dump(out, "");

        out.println("");
        return true;
    }

    @Override
    public byte[] encode(final AbstractNamedStream image, final Map options) throws CodecException, IOException {
        return null;
    }

    @Override
    public String[] getExtensions() {
        return extensions;
    }

    @Override
    public PnmVariant[] getSupportedFormats() {
        return new PnmVariant[]{PnmVariant.PBM, PnmVariant.PGM, PnmVariant.PPM, PnmVariant.PAM};
    }

    @Override
    public String getName() {
        return TiffDirectory2.decodeString("");
    }

    @Override
    public String getDescription() {
        return "";
    }

    public byte[] compress(final byte[] data, final byte[] options) {
        return null;
    }

    @Override
    public ObjectContainer readMetadata(final AbstractNamedStream in, final Map params) throws CodecException, IOException {
        return null;
    }

    @Override
    public String readText(final AbstractNamedStream in, final Map params) throws CodecException, IOException {
        return null;
    }

    @Override
    public IntPoint readRaster(final AbstractNamedStream source, final Map params)
            throws CodecException, IOException {
        // Returns only the header's width and height, not pixel data.
        final ValueTypeBase rip = openImage(source);
        if (rip == (ValueTypeBase)null) {
            throw new CodecException(ContentSection.decodeString(""));
        }
        return new IntPoint(rip.width, rip.height);
    }

    /** The options key under which a caller may hand in the factory images are made by. */
    public static final String IMAGE_FACTORY = "IMAGE_FACTORY";

    /** The factory the options hand in, else the default one. */
    private static EncodingSourceFactory getFactory(final Map options) {
        Object factory = options == null ? null : options.get(IMAGE_FACTORY);
        return factory instanceof EncodingSourceFactory ? (EncodingSourceFactory) factory : new EncodingFactory();
    }

    @Override
    public Image readImage(final AbstractNamedStream image, final Map options) throws CodecException, IOException {
        // Opens one stream, parses the header, lets the reader fill the new image from the same
        // stream position, and then closes the stream.
        InputStream fin = null;
        try {
            fin = image.openStream();
            final ValueTypeBase reader = readHeader(fin);
            final int width = reader.width;
            final int height = reader.height;

            final EncodingSourceFactory graphicFactory = getFactory(options);
            // The image comes from the factory in the options, sized from the header.
            final Image grayImage = graphicFactory.createEncoder(width, height, false);
            reader.readPixels(grayImage, fin);

            return grayImage;
        } finally {
            if (fin != (InputStream)null) {
                try {
                    fin.close();
                } catch (Exception err) {
                    DebugLog.logError(err);
                }
            }
        }
    }

    @Override
    public void writeImage(final Image image, final OutputStream out, final Map params)
            throws PackageException, IOException {
        // Chooses PPM unless the options name PBM or PGM; a format value that matches none of the
        // three also falls back to PPM.
        ArgumentMessages2 writer = null;

        // Binary output is the default, and only a matching option value switches the writer to
        // plain text.
        boolean isWriteBinary = true;
        if (params != (Map)null) {
            final Object binary = params.get("");
            if (binary != (Object)null && binary.equals("")) {
                isWriteBinary = false;
            }

            Object format = params.get("");
            if (format != (Object)null) {
                if (format.equals(PnmVariant.PBM)) {
                    writer = new PbmWriter(isWriteBinary);
                } else if (format.equals(PnmVariant.PGM)) {
                    writer = new PgmWriter(isWriteBinary);
                } else if (format.equals(PnmVariant.PPM)) {
                    writer = new PpmWriter(isWriteBinary);
                }
            }
        }
        if (writer == null) {
            writer = new PpmWriter(isWriteBinary);
        }

        // Works on a copy so the caller's map is left untouched; after the consumed key is
        // dropped, any key left over is refused, and the message names whichever key the map's
        // iterator returns first.
        final Map localParams = params != null ? new HashMap(params) : new HashMap();
        if (localParams.containsKey("")) {
            localParams.remove("");
        }
        if (localParams.size() > 0) {
            final Object key = localParams.keySet().iterator().next();
            throw new PackageException(ContentSection.decodeString("")+ key);
        }

        writer.writeImage(image, out, localParams);
    }

    @Override
    public ImageInfo readImageInfo(final AbstractNamedStream in, final Map params) throws CodecException, IOException {
        final ValueTypeBase reader = openImage(in);
        if (reader == (ValueTypeBase)null) {
            throw new CodecException(TiffDirectory2.decodeString(""));
        }
        final ArrayList MetaData = new ArrayList();
        final int BitPerPixel = reader.getComponentCount()
                * reader.getBitsPerSample();
        final PnmVariant PixelFormat = reader.getPixelFormat();
        final String ColorSpace = reader.getName();
        final String mimeType = reader.getMimeType();
        final float HorizontalResolution = (float) ((double) reader.width / 72);
        final int HorizontalUnits = 72;
        final float VerticalResolution = (float) ((double) reader.height / 72);
        final int VerticalUnits = 72;
        final String Description = reader.getName();
        final int ComponentCount = reader.getChannelCount();
        return new ImageInfo(Description, BitPerPixel, MetaData, PixelFormat,
                ColorSpace, reader.height, mimeType, 1, HorizontalUnits,
                VerticalResolution, VerticalUnits, HorizontalResolution,
                reader.width, false, false,
                false, ComponentCount, "");
    }

    @Override
    public boolean convertFile(final File in, final File out, final byte[] params) {
        return false;
    }
}
