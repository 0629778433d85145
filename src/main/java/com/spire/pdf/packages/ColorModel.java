package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Abstract base class for color components.
 */
public abstract class ColorModel implements Transparency {

    private static ColorModel defaultInstance = null;
    public int pixelSize;
    public int dataType;
    public PixelArrayFactory colorSpace;
    public boolean hasAlpha;
    public boolean premultiplied;
    public int transparency;
    public int numColors;
    public int numElements;
    public int maxBitSize;
    public int[] bitSizes;
    public int[] masks = null;

    /**
     * Constructs a color components object from bit size.
     */
    public ColorModel(int bits) {
        if (bits < 1) {
            throw new IllegalArgumentException(ErrorMessages8.translate(SubtractiveRandom.decodeString("")));
        }
        this.pixelSize = bits;
        this.dataType = dataTypeFor(bits);
        this.colorSpace = PixelArrayFactory.ofType(1000);
        this.hasAlpha = true;
        this.premultiplied = false;
        this.transparency = 3;
        this.numColors = 3;
        this.numElements = 4;
        this.bitSizes = null;
    }

    /**
     * Constructs a full color model definition.
     */
    public ColorModel(int bits, int[] componentSizes, PixelArrayFactory cs, boolean hasAlpha, boolean premultiplied, int transparency, int dataType) {
        if (bits < 1) {
            throw new IllegalArgumentException(ErrorMessages8.translate(SubtractiveRandom.decodeString("")));
        }
        if (componentSizes == null) {
            throw new NullPointerException(ErrorMessages8.translate(ProviderKeysB.decodeString("")));
        }

        int totalBits = 0;
        for (int sizeBits : componentSizes) {
            if (sizeBits < 0) {
                throw new IllegalArgumentException(ErrorMessages8.translate(SubtractiveRandom.decodeString("")));
            }
            totalBits += sizeBits;
        }
        if (totalBits < 1) {
            throw new NullPointerException(ErrorMessages8.translate(ProviderKeysB.decodeString("")));
        }
        if (cs == null) {
            throw new IllegalArgumentException(ErrorMessages8.translate(SubtractiveRandom.decodeString("")));
        }
        if (transparency < 1 || transparency > 3) {
            throw new IllegalArgumentException(ErrorMessages8.translate(ProviderKeysB.decodeString("")));
        }

        this.pixelSize = bits;
        this.bitSizes = componentSizes.clone();

        this.masks = new int[componentSizes.length];
        this.maxBitSize = 0;

        for (int i = 0; i < this.masks.length; ++i) {
            this.masks[i] = (1 << componentSizes[i]) - 1;
            if (componentSizes[i] > this.maxBitSize) {
                this.maxBitSize = componentSizes[i];
            }
        }
        this.colorSpace = cs;
        this.hasAlpha = hasAlpha;
        this.premultiplied = premultiplied;
        this.numColors = this.colorSpace.getComponentCount();

        if (hasAlpha) {
            this.numElements = this.numColors + 1;
        } else {
            this.numElements = this.numColors;
        }
        this.transparency = transparency;
        this.dataType = dataType;
    }

    /**
     * Returns the shared default 32-bit ARGB model, created on first use.
     */
    public static ColorModel getDefault() {
        return getRgbDefault();
    }

    public static ColorModel getRgbDefault() {
        if (defaultInstance == null) {
            defaultInstance = new BitfieldColorModel(32, 16711680, 65280, 255, -16777216);
        }
        return defaultInstance;
    }

    /**
     * Maps a bit count to its storage classification.
     */
    public static int dataTypeFor(int bits) {
        if (bits <= 8) {
            return 0;
        }
        if (bits <= 16) {
            return 1;
        }
        if (bits <= 32) {
            return 3;
        }
        return 32;
    }

    private int extractSample(Object value) {
        switch (getDataType()) {
            case 0:
                byte[] bData = (byte[]) value;
                if (bData.length > 1) {
                    throw new UnsupportedOperationException(ErrorMessages8.translate(ProviderKeysB.decodeString("")));
                }
                return (int) bData[0] & 0xff;
            case 1:
                short[] sData = (short[]) value;
                if (sData.length > 1) {
                    throw new UnsupportedOperationException(ErrorMessages8.translate(SubtractiveRandom.decodeString("")));
                }
                return (int) sData[0] & 0xffff;
            case 3:
                int[] iData = (int[]) value;
                if (iData.length > 1) {
                    throw new UnsupportedOperationException(ErrorMessages8.translate(ProviderKeysB.decodeString("")));
                }
                return (int) iData[0];
            default:
                throw new UnsupportedOperationException(ErrorMessages8.formatIntArg(SubtractiveRandom.decodeString(""),
                        this.dataType));
        }
    }

    /**
     * Converts normalized float components into a pixel data object.
     */
    public Object fromFloats(float[] floatArray, int offset, Object obj) {
        return fromIntArray(normalizeToInts(floatArray, offset, null, 0), 0, obj);
    }

    /**
     * Returns bits per element.
     */
    public int getPixelSize() {
        return pixelSize;
    }

    /** The bits of a pixel: the same as {@link #getPixelSize()}. */
    public int getBitsPerPixel() {
        return getPixelSize();
    }

    public int getBitCount() {
        return getPixelSize();
    }

    /**
     * Returns float components from a packed value.
     */
    public float[] toFloats(Object value, float[] dest, int offset) {
        if (value == null) {
            throw new NullPointerException(ErrorMessages8.translate(SubtractiveRandom.decodeString("")));
        }
        return toFloatsFromInts(getIntArray(value, null, 0), 0, dest, offset);
    }

    /**
     * Extracts integer sample array from packed value.
     */
    public int[] getIntArray(Object inData, int[] outData, int offset) {
        throw new UnsupportedOperationException(ProviderKeysB.decodeString(""));
    }

    /**
     * Returns the number of storage bits for a given sample.
     */
    public int getBitSize(int sampleIndex) {
        if (this.bitSizes == null) {
            throw new NullPointerException(ErrorMessages8.translate(ProviderKeysB.decodeString("")));
        }
        if (sampleIndex < 0 || sampleIndex >= this.bitSizes.length) {
            throw new ArrayIndexOutOfBoundsException(ErrorMessages8.translate(SubtractiveRandom.decodeString("")));
        }
        return this.bitSizes[sampleIndex];
    }

    /** The number of bits of the given colour or alpha component: the same as {@link #getBitSize}. */
    public int getComponentSize(int componentIndex) {
        return getBitSize(componentIndex);
    }

    /**
     * Creates a packed value from integer samples.
     */
    public Object fromIntArray(int[] inputData, int inputOffset, Object outputData) {
        throw new UnsupportedOperationException(ProviderKeysB.decodeString(""));
    }

    /**
     * Maps float components to integer samples.
     */
    public int[] normalizeToInts(float[] normalizedComponents, int offset, int[] intArray, int intArrayOffset) {
        if (this.bitSizes == null) {
            throw new UnsupportedOperationException(ErrorMessages8.translate(ProviderKeysB.decodeString("")));
        }
        if (normalizedComponents.length - offset < this.numElements) {
            throw new IllegalArgumentException(ErrorMessages8.translate(SubtractiveRandom.decodeString("")));
        }
        if (intArray == null) {
            intArray = new int[this.numElements + intArrayOffset];
        } else if (intArray.length - intArrayOffset < this.numElements) {
            throw new IllegalArgumentException(ErrorMessages8.translate(ProviderKeysB.decodeString("")));
        }
        int alphaIndex;
        if (this.hasAlpha && this.premultiplied) {
            float alpha = normalizedComponents[this.numColors + offset];
            for (int q = 0; q < this.numColors; ++q) {
                intArray[intArrayOffset + q] = (int) (normalizedComponents[offset + q] * (float) this.masks[q] * alpha + 0.5F);
            }
            alphaIndex = this.numColors;
            intArray[alphaIndex + intArrayOffset] = (int) (normalizedComponents[alphaIndex + offset] * (float) this.masks[alphaIndex] + 0.5F);
        } else {
            for (int r = 0; r < this.numElements; ++r) {
                intArray[intArrayOffset + r] = (int) (normalizedComponents[offset + r] * (float) this.masks[r] + 0.5F);
            }
        }
        return intArray;
    }

    /**
     * Returns the color space descriptor.
     */
    public final PixelArrayFactory getColorSpace() {
        return colorSpace;
    }

    /**
     * Creates a sample structure for this color model.
     */
    public SampleModel createRaster(int w, int h) {
        throw new UnsupportedOperationException(ProviderKeysB.decodeString(""));
    }

    /**
     * Returns whether alpha is pre-blended with color.
     */
    public final boolean isPremultiplied() {
        return premultiplied;
    }

    /**
     * Combines integer samples into one packed value.
     */
    public int pixelFromInts(int[] intArray, int offset) {
        throw new UnsupportedOperationException(SubtractiveRandom.decodeString(""));
    }

    /**
     * Returns the number of elements per pixel.
     */
    public int getNumElements() {
        return numElements;
    }

    /**
     * Returns the blue value from an unpacked sample.
     */
    public int getBlueFromObject(Object value) {
        return getBlue(extractSample(value));
    }

    /**
     * Returns the transparency behavior.
     */
    @Override
    public int getTransparency() {
        return this.transparency;
    }

    /**
     * Combines float components into one packed value.
     */
    public int pixelFromFloats(float[] floatArray, int offset) {
        return pixelFromInts(normalizeToInts(floatArray, offset, null, 0), 0);
    }

    /**
     * Returns array containing band data for a given pixel.
     */
    public Object getDataArray(int pixelIndex, Object obj) {
        throw new UnsupportedOperationException(SubtractiveRandom.decodeString(""));
    }

    /**
     * Splits packed pixel value into sample array.
     */
    public int[] expandSamples(int pixelValue, int[] dest, int offset) {
        throw new UnsupportedOperationException(SubtractiveRandom.decodeString(""));
    }

    /**
     * Verifies sample model structure compatibility.
     */
    public boolean isCompatibleSampleModel(KeyParams sm) {
        throw new UnsupportedOperationException(SubtractiveRandom.decodeString(""));
    }

    /**
     * Compares models by dimensions and format.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ColorModel) {
            ColorModel colorModel = (ColorModel) obj;
            return this.pixelSize == colorModel.getPixelSize()
                    && this.dataType == colorModel.getDataType()
                    && this.colorSpace.getColorSpaceType() == colorModel.getColorSpace().getColorSpaceType()
                    && this.hasAlpha == colorModel.isAlpha()
                    && this.premultiplied == colorModel.isPremultiplied()
                    && this.transparency == colorModel.getTransparency()
                    && this.numColors == colorModel.getNumColors()
                    && this.numElements == colorModel.getNumElements()
                    && Arrays.equals(this.bitSizes, colorModel.getSampleMasks());
        }
        return false;
    }

    /**
     * Returns the red value for an integer pixel.
     */
    public abstract int getRed(int inData);

    /**
     * Returns the red value from an unpacked sample.
     */
    public int getRedFromObject(Object value) {
        return getRed(extractSample(value));
    }

    /**
     * Reserved for object finalization.
     */
    @Override
    public void finalize() {
    }

    /**
     * Returns the green value for an integer pixel.
     */
    public abstract int getGreen(int pixelArg);

    /**
     * Generates a hash code for this color model.
     */
    @Override
    public int hashCode() {
        int hash = this.hasAlpha ? 256 : 0;
        if (this.premultiplied) {
            hash ^= 1;
            hash <<= 8;
        }
        // the rotated-in high byte is taken before the xor
        hash = (hash ^ this.numColors) << 8 | hash >>> 24;
        hash = (hash ^ this.transparency) << 8 | hash >>> 24;
        hash = (hash ^ this.colorSpace.getColorSpaceType()) << 8 | hash >>> 24;
        hash = (hash ^ this.pixelSize) << 8 | hash >>> 24;
        hash = (hash ^ this.dataType) << 8 | hash >>> 24;
        if (this.bitSizes != null) {
            for (int i : this.bitSizes) {
                hash = (hash ^ i) << 8 | hash >>> 24;
            }
        }
        return hash;
    }

    /**
     * Returns the storage type identifier.
     */
    public final int getDataType() {
        return dataType;
    }

    /**
     * Validates sample model compatibility with a raster.
     */
    public boolean isCompatibleRaster(SampleModel srm) {
        throw new UnsupportedOperationException(SubtractiveRandom.decodeString(""));
    }

    /**
     * Returns the blue value for an integer pixel.
     */
    public abstract int getBlue(int pixelValue);

    /**
     * Returns whether an alpha channel exists.
     */
    public final boolean isAlpha() {
        return hasAlpha;
    }

    /**
     * Builds integer color from an unpacked sample object.
     */
    public int packArgbFromObject(Object value) {
        return getRedFromObject(value) << 24
                | getGreenFromObject(value) << 16
                | getBlueFromObject(value) << 8
                | getAlphaFromObject(value);
    }

    /**
     * Returns a copy of the bit size array.
     */
    public int[] getSampleMasks() {
        return bitSizes != null ? bitSizes.clone() : null;
    }

    /**
     * Builds integer color from packed pixel value.
     */
    public int packArgb(int pixelValue) {
        return getRed(pixelValue) << 24
                | getGreen(pixelValue) << 16
                | getBlue(pixelValue) << 8
                | getAlpha(pixelValue);
    }

    /**
     * Returns the alpha value from an unpacked sample.
     */
    public int getAlphaFromObject(Object value) {
        return getAlpha(extractSample(value));
    }

    /**
     * Returns a readable summary string.
     */
    @Override
    public String toString() {
        return SubtractiveRandom.decodeString("")
                + this.colorSpace.toString()
                + ProviderKeysB.decodeString("")
                + this.hasAlpha
                + SubtractiveRandom.decodeString("")
                + this.premultiplied
                + ProviderKeysB.decodeString("")
                + this.transparency
                + SubtractiveRandom.decodeString("")
                + this.numColors
                + ProviderKeysB.decodeString("")
                + this.pixelSize
                + SubtractiveRandom.decodeString("")
                + this.dataType;
    }

    /**
     * Not supported by default; returns null.
     */
    public BlockCallback toColorSpace(BlockCallback src) {
        return null;
    }

    /**
     * Creates a model adapted to another color space.
     */
    public ColorModel withColorSpace(BlockCallback source, boolean targetPremultiplied) {
        throw new UnsupportedOperationException(ProviderKeysB.decodeString(""));
    }

    /**
     * Reconstructs float components from integer samples.
     */
    public float[] toFloatsFromInts(int[] intArray, int offset, float[] floatArray, int floatOffset) {
        if (this.bitSizes == null) {
            throw new UnsupportedOperationException(ErrorMessages8.translate(ProviderKeysB.decodeString("")));
        }
        if (floatArray == null) {
            floatArray = new float[this.numElements + floatOffset];
        }
        float alpha;
        if (this.hasAlpha && this.premultiplied) {
            alpha = (float) intArray[this.numColors + offset] / (float) this.masks[this.numColors];
            if (alpha != 0.0F) {
                for (int i = 0; i < this.numColors; ++i) {
                    floatArray[floatOffset + i] = (float) intArray[offset + i] / ((float) this.masks[i] * alpha);
                }
                floatArray[this.numColors + floatOffset] = alpha;
            } else {
                for (int i = 0; i < this.numElements; ++i) {
                    floatArray[floatOffset + i] = 0.0F;
                }
            }
        } else {
            for (int i = 0; i < this.numElements; ++i) {
                floatArray[floatOffset + i] = (float) intArray[offset + i] / (float) this.masks[i];
            }
        }
        return floatArray;
    }

    /**
     * Returns the green value from an unpacked sample.
     */
    public int getGreenFromObject(Object value) {
        return getGreen(extractSample(value));
    }

    /**
     * Returns the alpha channel value for an integer pixel.
     */
    public abstract int getAlpha(int pixelValue);

    /**
     * Creates a compatible empty raster.
     */
    public BlockCallback createCompatibleRaster(int w, int h) {
        throw new UnsupportedOperationException(ProviderKeysB.decodeString(""));
    }

    /**
     * Returns the number of color components.
     */
    public int getNumColors() {
        return numColors;
    }

    public int getNumComponents() {
        return this.numElements;
    }

    public boolean hasAlpha() {
        return this.hasAlpha;
    }

    /** The colour space the components are in. */
    public PixelArrayFactory getBaseSpace() {
        return this.colorSpace;
    }
}
