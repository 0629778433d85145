package com.spire.pdf.packages;

/**
 * Component color encoding/decoding helper for reading and writing pixel data.
 * Converts samples to and from unsigned 16-bit values using per-component
 * offsets and scaling factors.
 */
public class PixelCodec {

    private static final float MAX_UNSIGNED_16 = 65535.0F;
    private static final float MAX_SIGNED_16 = 32767.0F;
    private static final float DEFAULT_SCALE = 1.9999695F;

    private float[] offsets = null;
    private float[] scales = null;
    private float[] inverseScales = null;

    /** The number of color components */
    public int componentCount = 0;
    public boolean useDirectMapping = false;

    /**
     * Decodes obfuscated strings with XOR-based algorithm.
     *
     * @param encoded The encoded string
     * @return The decoded string
     */
    public static String decodeString(Object encoded) {
        String input = (String) encoded;
        int len = input.length();
        char[] result = new char[len];
        int i = len - 1;
        while (i >= 0) {
            char c = input.charAt(i);
            int next = i - 1;
            result[i] = (char) (c ^ 0x34);
            if (next < 0) {
                break;
            }
            i = next - 1;
            result[next] = (char) (input.charAt(next) ^ 0xA);
        }
        return new String(result);
    }

    /**
     * Read color samples from a KeyParams and return them as float arrays, one per pixel.
     *
     * @param head  The KeyParams containing pixel data
     * @return The color values as a float array
     */
    public float[][] readFloatSamples(KeyParams head) {
        int width = head.getWidth();
        int height = head.getHeight();
        float[][] result = new float[width * height][componentCount];
        float[] scaleFactors = new float[componentCount];

        int idx;
        if (useDirectMapping) {
            idx = 0;
            while (idx < componentCount) {
                scaleFactors[idx] = scales[idx] / MAX_UNSIGNED_16;
                ++idx;
            }
            int x = head.getMinX();
            int pixelOffset = 0;
            while (x < width) {
                int y = head.getMinY();
                while (y < height) {
                    int compIdx = 0;
                    while (compIdx < componentCount) {
                        int intVal = head.getIntSample(x, y, compIdx);
                        float[] pixel = result[pixelOffset];
                        float value = scaleFactors[compIdx] * (float) intVal;
                        pixel[compIdx++] = value;
                    }
                    ++y;
                    ++pixelOffset;
                }
                ++x;
            }
        } else {
            int x = head.getMinX();
            int pixelOffset = 0;
            while (x < width) {
                int y = head.getMinY();
                while (y < height) {
                    int compIdx = 0;
                    while (compIdx < componentCount) {
                        float[] pixel = result[pixelOffset];
                        float sample = head.getFloatSample(x, y, compIdx);
                        pixel[compIdx++] = sample;
                    }
                    ++y;
                    ++pixelOffset;
                }
                ++x;
            }
        }
        return result;
    }

    /**
     * Configure the codec from header and byte provider data.
     *
     * @param header The KeyParams header
     * @param bytes  The byte provider
     */
    public void configure(KeyParams header, ByteProvider bytes) {
        if (header.getDataType() != 4 && header.getDataType() != 5) {
            initFromImageHeader(header.getSampleModel());
        } else if (bytes != null) {
            initFromColorMode(bytes);
        }
    }

    /**
     * Write a short (16-bit) array to a BlockCallback.
     *
     * @param data   The encoded data shorts
     * @param writer The pixel writer
     */
    public void writeShorts(short[] data, BlockCallback writer) {
        int width = writer.getWidth();
        int height = writer.getHeight();
        int idx = 0;

        if (useDirectMapping) {
            int x = writer.getMinX();
            while (x < width) {
                int y = writer.getMinY();
                while (y < height) {
                    int compIdx = 0;
                    while (compIdx < componentCount) {
                        int v = data[idx++] & 0xFFFF;
                        int remapped = (int) ((float) v * inverseScales[compIdx] + 0.5f);
                        writer.setIntSample(x, y, compIdx++, remapped);
                    }
                    ++y;
                }
                ++x;
            }
        } else {
            int x = writer.getMinX();
            while (x < width) {
                int y = writer.getMinY();
                while (y < height) {
                    int compIdx = 0;
                    while (compIdx < componentCount) {
                        int v = data[idx++] & 0xFFFF;
                        float f = (float) v * inverseScales[compIdx] + offsets[compIdx];
                        writer.setFloatSample(x, y, compIdx++, f);
                    }
                    ++y;
                }
                ++x;
            }
        }
    }

    /**
     * Convert a short array to float array.
     *
     * @param target The target float array
     * @param shorts The source short array
     * @param offset The start offset in the short array
     */
    public void shortsToFloats(float[] target, short[] shorts, int offset) {
        for (int i = 0; i < componentCount; ++i) {
            target[i] = (float) (shorts[offset + i] & 0xFFFF) * inverseScales[i] + offsets[i];
        }
    }

    /**
     * Convert a float array to short array.
     *
     * @param floats  The source float array
     * @param target  The target short array
     * @param offset  The start offset in the short array
     */
    public void floatsToShorts(float[] floats, short[] target, int offset) {
        for (int i = 0; i < componentCount; ++i) {
            target[offset + i] = (short) ((floats[i] - offsets[i]) * scales[i] + 0.5f);
        }
    }

    /**
     * Initialize codec from color space ranges.
     *
     * @param colorSpace The PixelArrayFactory containing range information
     */
    public void initFromRanges(PixelArrayFactory colorSpace) {
        componentCount = colorSpace.getComponentCount();
        offsets = new float[componentCount];
        scales = new float[componentCount];
        inverseScales = new float[componentCount];

        int i = 0;
        while (i < componentCount) {
            offsets[i] = colorSpace.getComponentMinimum(i);
            scales[i] = MAX_UNSIGNED_16 / (colorSpace.getComponentMaximum(i) - offsets[i]);
            inverseScales[i] = (colorSpace.getComponentMaximum(i) - offsets[i]) / MAX_UNSIGNED_16;
            ++i;
        }
    }

    /**
     * Initialize codec from sample model (image header).
     *
     * @param model The SampleModel from the image
     */
    public void initFromImageHeader(SampleModel model) {
        useDirectMapping = true;
        componentCount = model.getNumBands();
        offsets = new float[componentCount];
        scales = new float[componentCount];
        inverseScales = new float[componentCount];

        boolean isFloatType = model.getDataType() == 2;
        for (int i = 0; i < componentCount; ++i) {
            offsets[i] = 0.0f;
            if (isFloatType) {
                scales[i] = 2.0000305f;
                inverseScales[i] = 0.49999237f;
            } else {
                int maxVal = (1 << model.getSampleSize(i)) - 1;
                scales[i] = MAX_UNSIGNED_16 / (float) maxVal;
                inverseScales[i] = (float) maxVal / MAX_UNSIGNED_16;
            }
        }
    }

    /**
     * Initialize codec from color mode (byte provider).
     *
     * @param bytes The ByteProvider with color mode information
     */
    public void initFromColorMode(ByteProvider bytes) {
        useDirectMapping = false;
        componentCount = bytes.getComponentCount();

        float[] lowerBounds = new float[componentCount];
        float[] upperBounds = new float[componentCount];

        switch (bytes.getColorSpaceType()) {
            case 0:
                lowerBounds[0] = 0.0f;
                lowerBounds[1] = 0.0f;
                lowerBounds[2] = 0.0f;
                upperBounds[0] = 1.9999695f;
                upperBounds[1] = 1.9999695f;
                upperBounds[2] = 1.9999695f;
                break;
            case 1:
                // L*a*b*-style ranges
                lowerBounds[0] = 0.0f;
                lowerBounds[1] = -128.0f;
                lowerBounds[2] = -128.0f;
                upperBounds[0] = 100.0f;
                upperBounds[1] = 127.0f;
                upperBounds[2] = 127.0f;
                break;
            default:
                for (int i = 0; i < componentCount; ++i) {
                    lowerBounds[i] = 0.0f;
                    upperBounds[i] = 1.0f;
                }
                break;
        }

        offsets = lowerBounds;
        scales = new float[componentCount];
        inverseScales = new float[componentCount];

        for (int i = 0; i < componentCount; ++i) {
            scales[i] = MAX_UNSIGNED_16 / (upperBounds[i] - offsets[i]);
            inverseScales[i] = (upperBounds[i] - offsets[i]) / MAX_UNSIGNED_16;
        }
    }

    /**
     * Encode KeyParams to short array for writing.
     *
     * @param head The KeyParams to encode
     * @return The encoded short array
     */
    public short[] encodeShorts(KeyParams head) {
        int width = head.getWidth();
        int height = head.getHeight();
        short[] result = new short[width * height * componentCount];
        int idx = 0;

        if (useDirectMapping) {
            int x = head.getMinX();
            while (x < width) {
                int y = head.getMinY();
                while (y < height) {
                    int compIdx = 0;
                    while (compIdx < componentCount) {
                        float sample = (float) head.getIntSample(x, y, compIdx);
                        float encoded = sample * scales[compIdx] + 0.5f;
                        result[idx++] = (short) encoded;
                        ++compIdx;
                    }
                    ++y;
                }
                ++x;
            }
        } else {
            int x = head.getMinX();
            while (x < width) {
                int y = head.getMinY();
                while (y < height) {
                    int compIdx = 0;
                    while (compIdx < componentCount) {
                        float sample = head.getFloatSample(x, y, compIdx);
                        float encoded = (sample - offsets[compIdx]) * scales[compIdx] + 0.5f;
                        result[idx++] = (short) encoded;
                        ++compIdx;
                    }
                    ++y;
                }
                ++x;
            }
        }
        return result;
    }

    /**
     * Write float array to a BlockCallback/pixel writer.
     *
     * @param writer The pixel writer
     * @param values The float values to write
     */
    public void writeFloats(BlockCallback writer, float[][] values) {
        int width = writer.getWidth();
        int height = writer.getHeight();
        float[] encodedScales = new float[componentCount];

        if (useDirectMapping) {
            for (int i = 0; i < componentCount; ++i) {
                encodedScales[i] = MAX_UNSIGNED_16 * inverseScales[i];
            }
            int x = writer.getMinX();
            int pixelOffset = 0;
            while (x < width) {
                int y = writer.getMinY();
                while (y < height) {
                    int compIdx = 0;
                    while (compIdx < componentCount) {
                        int encoded = (int) (values[pixelOffset][compIdx] * encodedScales[compIdx] + 0.5f);
                        writer.setIntSample(x, y, compIdx++, encoded);
                    }
                    ++y;
                    ++pixelOffset;
                }
                ++x;
            }
        } else {
            int x = writer.getMinX();
            int pixelOffset = 0;
            while (x < width) {
                int y = writer.getMinY();
                while (y < height) {
                    int compIdx = 0;
                    while (compIdx < componentCount) {
                        float f = values[pixelOffset][compIdx];
                        writer.setFloatSample(x, y, compIdx++, f);
                    }
                    ++y;
                    ++pixelOffset;
                }
                ++x;
            }
        }
    }

}
