/*
 * Writes indexed-color images as a GIF-style stream: a logical screen descriptor, an optional
 * color table, per-image extension and image blocks whose LZW code width comes from LzwCodeState,
 * and a trailer byte. writeHeader handles one image in a single call, using a fresh serializer
 * over the sink. A sequence instead goes setOutput, startImage, then writePage for each page, then
 * finish. startImage builds the shared serializer over the current sink and arms pendingSetup, so
 * only the first writePage emits the descriptor and color table, and finish appends the trailer.
 * The sink, started, pendingSetup and buffer fields carry this state between calls.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Image writer that emits a screen descriptor, an optional color table, image blocks
 * and a trailer byte, either for a single image or for a sequence of images.
 */
public class PdfImageWriter extends BaseWriter {
    // Packing mode, flag and index values passed to the logical screen descriptor.
    private static byte defaultMode = 0;
    private static byte defaultFlag = 0;
    private static byte noValue = -1;
    /**
     * Passed into every image block that writeImageData builds when there is no prepared context.
     */
    private static boolean interlaced = false;

    /**
     * Set only by setOutput, and only when the given object is an InputSource.
     */
    private InputSource sink = null;
    /**
     * Raised by startImage and cleared by finish and reset; writePage refuses to run while it is
     * false.
     */
    private boolean started = false;
    /**
     * True from startImage until the first writePage has written the descriptor and color table,
     * so those blocks appear once per sequence.
     */
    private boolean pendingSetup = false;
    /**
     * Built by startImage over whatever sink was set at that moment, so setOutput must come first;
     * reset does not clear it.
     */
    private ExifSerializer buffer;

    public PdfImageWriter(WriterConfig options) {
        super(options);
    }

    @Override
    public boolean supportsMultiplePages() {
        return true;
    }

    @Override
    public void reset() {
        // Clears the sequence flags and the sink but leaves buffer as it is; the next startImage
        // replaces it.
        started = false;
        pendingSetup = false;
        sink = null;
    }

    @Override
    public ElementBase getPrimaryParams(WriteOptions options) {
        return null;
    }

    @Override
    public ElementBase createDefaultParams(TextRun5 run, WriteOptions options) {
        // writeHeader and writePage treat an ElementContext found on the request as prepared data
        // to copy rather than rebuild.
        return new ElementContext();
    }

    @Override
    public ElementBase transformParams(ElementBase render, TextRun5 run, WriteOptions options) {
        return null;
    }

    @Override
    public ElementBase prepareParams(ElementBase render, WriteOptions options) {
        return null;
    }

    @Override
    public void startImage(ElementBase context) throws IOException {
        started = true;
        pendingSetup = true;
        buffer = new ExifSerializer(sink);
    }

    @Override
    public void setOutput(Object sink) {
        // A null or non-InputSource argument is ignored, and the previous sink stays in place.
        if (sink != null) {
            if (sink instanceof InputSource) {
                this.sink = (InputSource) sink;
            }
        }
    }

    @Override
    public void writeHeader(ElementBase context, ImageRequest request, WriteOptions options) throws IOException {
        if (sink == null)
            throw new InvalidStateException(MessageText.decode(""));
        if (request == null)
            throw new IllegalArgumentException(Crc32.decode(""));
        if (request.isUnsupported())
            throw new UnsupportedFeatureException(MessageText.decode(""));

        LayoutElement image = request.getImage();
        ElementContext container = TypeUtil.safeCast(request.getContext(), ElementContext.class);

        // A prepared context streams its own detail straight to the sink; no serializer, color
        // table or trailer is produced on this path.
        if (container != null) {
            container.getDetail().applyStream(sink);
            sink.flush();
        } else {
            if (needsConversion(image))
                image = PaletteQuantizer.quantize(image);

            // A serializer local to this call; the finally block disposes it even when a write
            // step throws.
            ExifSerializer writer = new ExifSerializer(sink);
            try {
                // The order matters: the descriptor's packed flags announce the color table, which
                // must come right after it, then the image data and finally the trailer.
                ColorPalette palette = buildColorSpace(image, null);
                writeImageDict(image, null, palette, writer);
                writeColorSpace(palette, writer);
                writeImageData(image, null, palette, writer);
                endStream(writer);
            } finally {
                writer.dispose();
            }
        }
    }

    @Override
    public void writePage(ImageRequest request, WriteOptions options) throws IOException {
        if (sink == null)
            throw new InvalidStateException(MessageText.decode(""));
        if (request == null)
            throw new IllegalArgumentException(Crc32.decode(""));
        if (request.isUnsupported())
            throw new UnsupportedFeatureException(MessageText.decode(""));
        // Checked after the argument checks, so a missing sink or request is reported before a
        // missing startImage.
        if (!started)
            throw new InvalidStateException(Crc32.decode(""));

        LayoutElement image = request.getImage();
        ElementContext container = TypeUtil.safeCast(request.getContext(), ElementContext.class);

        // Here conversion goes through toIndexedImage, which keeps exact colors when there are 256
        // or fewer.
        if (needsConversion(image))
            image = toIndexedImage((Image) image);

        ColorPalette palette = buildColorSpace(image, container);

        // Only the first page of a sequence writes the descriptor, color table and extra context
        // operators.
        if (pendingSetup) {
            writeImageDict(image, container, palette, buffer);
            writeColorSpace(palette, buffer);
            flushOperators(container);
            pendingSetup = false;
        }
        // Every page appends its image blocks to the shared buffer; the trailer waits for finish.
        writeImageData(image, container, palette, buffer);
    } // appendToSequence

    @Override
    public void finish() throws IOException {
        // Writes the trailer and disposes the serializer; pendingSetup is left alone because
        // startImage sets it again.
        endStream(buffer);
        if (buffer != null)
            buffer.dispose();
        started = false;
    }

    /**
     * Copies the context's items to the shared buffer except AccessPolicy and Bitmap3 items, which
     * writeImageData emits for each page; a null context writes nothing.
     */
    private void flushOperators(ElementContext context) {
        if (context != null) {
            ImageItem[] items = context.getDetail().getItems();
            for (ImageItem op : items) {
                if (!(op instanceof AccessPolicy) && !(op instanceof Bitmap3))
                    op.writeTo(buffer.getStream());
            }
        }
    }

    private void writeImageDict(LayoutElement image, ElementContext context, ColorPalette palette,
                                ExifSerializer writer) {
        GifLogicalScreen logicalScreen = null;
        if (context != null)
            logicalScreen = context.getInfo();
        // Without context screen info, a descriptor is built from the image and palette.
        if (logicalScreen == null) {
            byte packed;
            // A null palette packs size 0 with the table flag off; otherwise the palette size is
            // packed with the flag on.
            if (palette == null)
                packed = GifLogicalScreen.packFlags(0, false, false, defaultMode);
            else
                packed = GifLogicalScreen.packFlags(palette.getSize(), true, false, defaultMode);
            logicalScreen = new GifLogicalScreen(image.getY(), image.getHeight(), packed, noValue, defaultFlag);
        }
        logicalScreen.write(writer);
    } // writeImageDict

    private void writeColorSpace(ColorPalette palette, ExifSerializer writer) {
        // Writes nothing for a null palette, matching the cleared table flag in the descriptor.
        if (palette != null)
            BufferCodec.writeInts(writer, palette);
    }

    private void writeImageData(LayoutElement image, ElementContext context, ColorPalette palette,
                                ExifSerializer writer) throws IOException {
        if (context != null) {
            // For a prepared context, the owner's access policy, if present, is written before the
            // owner block itself.
            Bitmap3 container = context.getOwner();
            AccessPolicy info = container.getAccessPolicy();
            if (info != null)
                info.writeTo(writer.getStream());
            container.writeTo(writer.getStream());
        } else {
            // The transparent index decides the extension fields: index 5 gives maskFlag true and
            // depth 2, while -1 gives false and 0.
            byte bitDepth = getBitDepth(image);
            boolean maskFlag = bitDepth == -1 ? false : true;
            int depth = bitDepth >= 0 ? 2 : 0;

            AccessPolicy info = new AccessPolicy(0, maskFlag, bitDepth, false, depth);
            info.writeTo(writer.getStream());

            // The code width comes from pickCompression, computed from the same palette written in
            // the color table.
            Bitmap3 container = new Bitmap3(image.getPadding(), image.getX(), image.getY(),
                    image.getHeight(), palette, false, interlaced, pickCompression(palette));

            // Pixels are read from the source image and loaded into the block's layout before it
            // serializes itself.
            int[] pixels = ImageCopier.readPixels((Image) image);
            container.setPixels(container.getLayout(), pixels);
            container.writeTo(writer.getStream());
        }
    } // writeImageData

    // Writes the trailer byte ';' and moves the offset to the end.
    private void endStream(ExifSerializer writer) {
        writer.writeByte((byte) 0x3B);
        writer.setOffset(writer.getLength());
    }

    private byte pickCompression(ColorPalette palette) {
        // Runs the same LzwCodeState adjustment as buildColorSpace but keeps only the resulting
        // code width.
        LzwCodeState state = new LzwCodeState(this, (byte) 0, palette);
        return state.adjustCodeWidth().getCodeWidth();
    }

    private ColorPalette buildColorSpace(LayoutElement image, ElementContext context) {
        ColorPalette info;
        // A prepared context supplies its palette; otherwise one packed value is built for each
        // entry of the image's IndexedImage map.
        if (context != null) {
            info = context.getDetail().getPaint();
        } else {
            IndexedImage indexed = (IndexedImage) image.getOwner();
            int[] values = new int[indexed.getMapSize()];
            // i and j advance together, so entry j of the map lands in slot j of the array.
            for (int i = 0, j = 0; i < values.length; j++) {
                int red = indexed.getRed(j), green = indexed.getGreen(j), blue = indexed.getBlue(j);
                int alpha = indexed.getAlpha(j);
                int gray = PdfGraphicsUtils.toPacked(new ColorInfo(green, blue, alpha, red));
                values[i++] = gray;
            }
            info = new CodePointArray(values);
        }
        // Both paths return the dictionary produced by adjustCodeWidth rather than the array built
        // above.
        LzwCodeState encoder = new LzwCodeState(this, (byte) 0, info);
        info = encoder.adjustCodeWidth().getDictionary();
        return info;
    }

    private static ColorInfo createComponent(int a, int r, int green, int blue) {
        ColorInfo component = new ColorInfo(r, green, blue, a);
        return component;
    }

    private static ColorPalette emptyColorSpace() {
        int[] lut = {};
        return new CodePointArray(lut);
    }

    private byte getBitDepth(LayoutElement image) {
        IndexedImage indexedImage = (IndexedImage) image.getOwner();
        // Narrowed to a byte; -1 is the value writeImageData reads as no transparency.
        return (byte) indexedImage.getTransparentIndex();
    }

    private boolean needsConversion(LayoutElement image) {
        boolean eligible = false;
        SampleModel layout = image.getRoot();
        ColorModel model = image.getOwner();
        // Conversion is needed for more than one band or for a first sample size or mask above 8;
        // for example, a three-band RGB raster qualifies, while a single 8-bit band does not.
        if (layout.getNumBands() != 1 || layout.getSampleSizes()[0] > 8 || model.getSampleMasks()[0] > 8)
            eligible = true;
        return eligible;
    }

    /**
     * Gathers distinct ARGB values in order of first appearance; three colors give a three-entry
     * map, with the first color seen at index 0.
     */
    private LayoutElement toIndexedImage(Image indexed) {
        int w2 = indexed.getY();
        int h2 = indexed.getHeight();
        Set keySet = new LinkedHashSet<>();
        // i and j mirror y and x and serve as the actual coordinates passed to getRgb.
        for (int y = 0, i = 0; y < h2; y++) {
            for (int x = 0, j = 0; x < w2; x++) {
                int pixel = indexed.getRgb(j++, i);
                keySet.add(pixel);
            }
            i++;
        }

        LayoutElement result;
        // An 8-bit index can address at most 256 entries, so larger color sets go to the quantizer
        // instead.
        if (keySet.size() > 256) {
            result = PaletteQuantizer.quantize(indexed);
        } else {
            byte[] red, green, blue;
            byte[] alpha;
            alpha = new byte[keySet.size()];
            red = new byte[keySet.size()];
            green = new byte[keySet.size()];
            blue = new byte[keySet.size()];
            int idx2 = 0;
            for (Integer number : (Set<Integer>) keySet) {
                // Each ARGB int is split into its four 8-bit channels at shifts 24, 16, 8 and 0.
                alpha[idx2] = (byte) (number.intValue() >> 24 & 0xFF);
                red[idx2] = (byte) (number.intValue() >> 16 & 0xFF);
                green[idx2] = (byte) (number.intValue() >> 8 & 0xFF);
                blue[idx2] = (byte) (number.intValue() >> 0 & 0xFF);
                idx2++;
            }
            IndexedImage indexColorModel = new IndexedImage(8, keySet.size(), red, green, blue, alpha);
            Image indexedImage = new Image(indexed.getY(), indexed.getHeight(), 13, indexColorModel);
            // Copies each source pixel's RGB value into the new image at the same coordinates.
            for (int y = 0, i = 0; y < indexed.getHeight(); y++, i++) {
                for (int x = 0, j = 0; x < indexed.getY(); x++, j++) {
                    indexedImage.setRgb(j, i, indexed.getRgb(j, i));
                }
            }
            result = indexedImage;
        }
        return result;
    } // toIndexedImage

    private Image toRgbImage(Image image) {
        Image converted = image;
        ColorModel cm = converted.getOwner();
        if (cm instanceof BitfieldColorModel) {
            BitfieldColorModel bcm = (BitfieldColorModel) cm;
            if (image.getY() * image.getHeight() > 256)
                return image;

            byte[] newRed = new byte[image.getY() * image.getHeight()];
            byte[] newGreen;
            byte[] newBlue;
            newGreen = new byte[image.getY() * image.getHeight()];
            newBlue = new byte[image.getY() * image.getHeight()];

            for (int x = 0; x < image.getY(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    int pixel = image.getRgb(x, y);
                    newRed[x + y * image.getY()] = (byte) (pixel >> 16 & 0xFF);
                    newGreen[x + y * image.getY()] = (byte) (pixel >> 8 & 0xFF);
                    newBlue[x + y * image.getY()] = (byte) (pixel >> 0 & 0xFF);
                }
            }
            IndexedImage colors = new IndexedImage(8, image.getY() * image.getHeight(), newRed, newGreen,
                    newBlue);
            converted = new Image(image.getY(), image.getHeight(), 13, colors);
            FontMetrics g = converted.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
        } // converting from bitfieldColorModel
        return converted;
    } // toRgbImage
}
