/*
 * The build method checks the size and works out the bit depth of each sample and of the whole
 * pixel, then passes these and the predictor to createCodec, which picks a RowCodec by the
 * photometric value. The directory's table then makes the strip or tile reader from the same
 * numbers plus the compression, and that reader decodes into a new 32-bit RGB image through the
 * codec. The codec is flushed only after decodeAll returns. The small field helpers give a default
 * or null when a field is absent, so each caller decides what absence means.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Map;

/**
 * Makes the image a TIFF directory describes (TIFF 6.0): it reads the size, the samples and their
 * bits, the compression, the predictor and the photometric interpretation from the directory's
 * fields, picks the codec that turns a pixel's samples into a colour, and lets the reader of the
 * directory's strips or tiles decode them into a new image.
 */
public class Serializer {
    private static final int PHOTOMETRIC_WHITE_IS_ZERO = 0;
    private static final int PHOTOMETRIC_BLACK_IS_ZERO = 1;
    private static final int PHOTOMETRIC_RGB = 2;
    private static final int PHOTOMETRIC_PALETTE = 3;
    private static final int PHOTOMETRIC_CMYK = 5;
    private static final int PHOTOMETRIC_YCBCR = 6;
    private static final int PHOTOMETRIC_CIELAB = 8;
    private static final int PHOTOMETRIC_LOGL = 32844;
    private static final int PHOTOMETRIC_LOGLUV = 32845;
    /** The image type of 32-bit pixels without alpha. */
    private static final int TYPE_INT_RGB = 1;

    public Image build(CrossReferenceSection directory, Map options) throws CodecException, IOException {
        // Width and height fall back to -1, so a missing field fails the check below rather than
        // yielding an empty image.
        int width = intValue(directory, EntryTable6.record256, -1);
        int height = intValue(directory, EntryTable6.record257, -1);
        if (width <= 0 || height <= 0) {
            throw new CodecException("The image has no size: " + width + " x " + height);
        }
        int samplesPerPixel = intValue(directory, EntryTable6.record277, 1);
        // With no bits field every sample is taken as one bit wide.
        int[] bitsPerSample = {1};
        CodecState bitsField = directory.getEntry(EntryTable6.record258);
        if (bitsField != null) {
            bitsPerSample = bitsField.getValues();
        }
        // A shorter list is padded by repeating its last value: bits {8} with three samples
        // becomes {8, 8, 8}.
        if (bitsPerSample.length < samplesPerPixel) {
            int[] all = new int[samplesPerPixel];
            for (int i = 0; i < samplesPerPixel; i++) {
                all[i] = bitsPerSample[Math.min(i, bitsPerSample.length - 1)];
            }
            bitsPerSample = all;
        }
        // Only the first samplesPerPixel depths are summed; {8, 8, 8} gives 24, and the palette
        // check below uses this sum as the index width.
        int bitsPerPixel = 0;
        for (int i = 0; i < samplesPerPixel; i++) {
            bitsPerPixel += bitsPerSample[i];
        }
        // A predictor of -1 marks the field as absent, while compression defaults to 1.
        int predictor = intValue(directory, EntryTable6.record317, -1);
        int compression = intValue(directory, EntryTable6.record259, 1);
        // Only the first value of the photometric field decides the codec.
        int photometric = directory.findEntry(EntryTable6.record262, true).getValues()[0];

        RowCodec codec = createCodec(directory, photometric, bitsPerPixel, samplesPerPixel, bitsPerSample,
                predictor, width, height);
        // Type 1 holds each pixel as a 32-bit int without alpha, whatever the source colour model.
        Image image = new Image(width, height, TYPE_INT_RGB);
        Segment3 reader = directory.getTable().createSegment(directory.entries, codec, bitsPerPixel, bitsPerSample,
                predictor, samplesPerPixel, width, height, compression);
        reader.decodeAll(image);
        // Flushing waits until the reader has decoded the whole image.
        codec.flush();
        return image;
    }

    private RowCodec createCodec(CrossReferenceSection directory, int photometric, int bitsPerPixel,
            int samplesPerPixel, int[] bitsPerSample, int predictor, int width, int height)
            throws CodecException {
        switch (photometric) {
            case PHOTOMETRIC_WHITE_IS_ZERO:
            case PHOTOMETRIC_BLACK_IS_ZERO:
                // Both grey kinds share one writer; the flag tells it whether a zero sample means
                // white.
                return new InvertedGrayPixelWriter(bitsPerPixel, samplesPerPixel, bitsPerSample, predictor, width,
                        height, photometric == PHOTOMETRIC_WHITE_IS_ZERO);
            case PHOTOMETRIC_RGB:
                return new OpaqueRgbPainter(samplesPerPixel, bitsPerSample, predictor, width, height);
            case PHOTOMETRIC_PALETTE: {
                // The map must hold three entries for every possible index: 8 bits per pixel gives
                // 3 * 256 = 768 entries, and any other length is rejected before a codec is built.
                int[] colorMap = directory.findEntry(EntryTable6.record320, true).getValues();
                int expected = 3 * (1 << bitsPerPixel);
                if (colorMap.length != expected) {
                    throw new CodecException("The colour map has " + colorMap.length + " entries, not " + expected);
                }
                return new PaletteCodec(samplesPerPixel, bitsPerSample, predictor, width, height, colorMap);
            }
            case PHOTOMETRIC_CMYK:
                return new CmykCodec(samplesPerPixel, bitsPerSample, predictor, width, height);
            case PHOTOMETRIC_YCBCR:
                // Of the four extra fields, each may be null when its field is absent.
                return new YuvToRgbConverter(doubleValues(directory, EntryTable6.record529),
                        intValues(directory, EntryTable6.record531), intValues(directory, EntryTable6.record530),
                        doubleValues(directory, EntryTable6.record532), samplesPerPixel, bitsPerSample, predictor,
                        width, height);
            case PHOTOMETRIC_CIELAB:
                return new RunCodeWriter(samplesPerPixel, bitsPerSample, predictor, width, height);
            case PHOTOMETRIC_LOGL:
            case PHOTOMETRIC_LOGLUV:
                // LogL and LogLuv share one converter, told apart by the flag.
                return new LabToRgbConverter(samplesPerPixel, bitsPerSample, predictor, width, height,
                        photometric == PHOTOMETRIC_LOGLUV);
            default:
                // Any other value, such as 4 or 7, stops the build here.
                throw new CodecException("The photometric interpretation " + photometric + " is not supported");
        }
    }

    private static int intValue(CrossReferenceSection directory, CodecBase key, int defaultValue)
            throws CodecException {
        CodecState field = directory.getEntry(key);
        // Only the first value of a present field counts.
        return field == null ? defaultValue : field.getValues()[0];
    }

    private static int[] intValues(CrossReferenceSection directory, CodecBase key) throws CodecException {
        CodecState field = directory.getEntry(key);
        return field == null ? null : field.getValues();
    }

    /** The values of a field as numbers with fractions (rationals keep theirs). */
    private static double[] doubleValues(CrossReferenceSection directory, CodecBase key) throws CodecException {
        CodecState field = directory.getEntry(key);
        if (field == null) {
            return null;
        }
        // The type's reader may return one number or an array; a single number becomes a
        // one-element array.
        Object values = field.fieldType.readValue(field);
        if (values instanceof Number) {
            return new double[] {((Number) values).doubleValue()};
        }
        // Array.get boxes primitive elements, so primitive and object arrays of numbers are read
        // the same way.
        double[] result = new double[Array.getLength(values)];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Number) Array.get(values, i)).doubleValue();
        }
        return result;
    }

    /**
     * Palette colour: the sample is an index into the colour map, which holds all red values, then
     * all green, then all blue, each 16 bits.
     */
    private static final class PaletteCodec extends RowCodec {
        private final int[] colors;

        PaletteCodec(int samplesPerPixel, int[] bitsPerSample, int predictor, int width, int height, int[] colorMap) {
            super(samplesPerPixel, bitsPerSample, predictor, width, height);
            // The map is split into three equal thirds, one for each channel.
            int count = colorMap.length / 3;
            this.colors = new int[count];
            for (int i = 0; i < count; i++) {
                // Each 16-bit map value keeps only its high byte: 0xFF00 gives 0xFF and 0x8000
                // gives 0x80.
                int red = (colorMap[i] >> 8) & 0xFF;
                int green = (colorMap[i + count] >> 8) & 0xFF;
                int blue = (colorMap[i + 2 * count] >> 8) & 0xFF;
                // Alpha is forced to fully opaque.
                this.colors[i] = 0xFF000000 | red << 16 | green << 8 | blue;
            }
        }

        @Override
        public void decodeRows(Image image, int[] samples, int x, int y) {
            // The first sample is taken as the index and must be below the map size.
            image.setPixel(x, y, this.colors[samples[0]]);
        }
    }

    /** Separated (CMYK) colour: each ink takes its share off the white of the paper. */
    private static final class CmykCodec extends RowCodec {
        CmykCodec(int samplesPerPixel, int[] bitsPerSample, int predictor, int width, int height) {
            super(samplesPerPixel, bitsPerSample, predictor, width, height);
        }

        @Override
        public void decodeRows(Image image, int[] samples, int x, int y) {
            // The fourth sample is black and is added to each ink.
            int black = samples[3];
            // The sum is clamped at 255 before it is taken off white: cyan 20 with black 30 gives
            // red 205, while cyan 100 with black 200 clamps to 255 and gives red 0.
            int red = 255 - Math.min(255, samples[0] + black);
            int green = 255 - Math.min(255, samples[1] + black);
            int blue = 255 - Math.min(255, samples[2] + black);
            image.setPixel(x, y, 0xFF000000 | red << 16 | green << 8 | blue);
        }
    }
}
