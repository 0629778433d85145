/*
 * Describes pixels whose components are picked out of a sample by bit masks. Each constructor
 * turns each mask into a contiguous bit count for the superclass and rejects masks with gaps. It
 * then keeps the raw masks in bitCounts and derives a per-element shift and scale from them.
 * Rasters it creates, and the only rasters it treats as compatible, are ShortRaster instances
 * carrying the same masks. The four-mask constructor also requires color space type 5 with every
 * color component spanning 0 to 1.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public abstract class PixelLayout extends ColorModel {
    /**
     * Despite its name, this holds the raw mask of each element: colors first, then alpha. It is
     * sized to numElements.
     */
    public int[] bitCounts;
    /**
     * Per-element factor: 256 when the element's bitSizes entry is 0, otherwise 255 divided by the
     * inherited masks entry (float division).
     */
    public float[] scales;
    /**
     * Trailing zero bits of each mask, i.e. how far the field sits above bit 0; a zero mask gives
     * 0.
     */
    public int[] shifts;

    public PixelLayout(PixelArrayFactory colorSpace, int bits, int firstMask, int secondMask, int thirdMask, int alphaMask, boolean premultiplied, int transparency, int mode) {
        // Arguments are evaluated left to right before the super call, so a mask with gaps is
        // reported before an invalid mode.
        super(bits, buildExponents(firstMask, secondMask, thirdMask, alphaMask), colorSpace, alphaMask != 0, premultiplied, transparency, validateMode(mode));
        // pixelSize comes from the superclass; only 1 to 32 bits are accepted.
        if (this.pixelSize < 1 || this.pixelSize > 32) {
            throw new IllegalArgumentException(ErrorMessages8.translate(ColorMessages.decodeReversedXor("")));
        }
        if (this.colorSpace.getColorSpaceType() != 5) {
            throw new IllegalArgumentException(ErrorMessages8.translate(DecimalConstant.decodeReversedXor("")));
        }
        // Every color component must cover exactly the range 0..1
        for (int i = 0; i < this.numColors; i++) {
            if (this.colorSpace.getComponentMinimum(i) != 0.0f || this.colorSpace.getComponentMaximum(i) != 1.0f) {
                throw new IllegalArgumentException(ErrorMessages8.translate(ColorMessages.decodeReversedXor("")));
            }
        }
        // Indices 0 to 2 are written unconditionally, so numElements must be at least three here.
        this.bitCounts = new int[this.numElements];
        this.bitCounts[0] = firstMask;
        this.bitCounts[1] = secondMask;
        this.bitCounts[2] = thirdMask;
        if (this.hasAlpha) {
            this.bitCounts[3] = alphaMask;
            // A one-bit alpha entry forces transparency to 2, overriding the transparency
            // argument.
            if (this.bitSizes[3] == 1) {
                this.transparency = 2;
            }
        }
        computeScales();
    }

    // Returns the number of contiguous set bits in the mask, or -1 if the set bits are not contiguous.
    private static int countMaskBits(int mask) {
        // A zero mask skips both loops and yields 0. Example: 0x0F0 shifts down to 0x0F, four ones
        // are counted, rest ends at 0, result 4. For 0x5, one bit is counted, rest is left at 0x2,
        // result -1.
        int count = 0;
        if (mask != 0) {
            int shifted = mask;
            while ((mask & 1) == 0) {
                mask = shifted >>> 1;
                shifted = mask;
            }
            int rest = mask;
            while ((shifted & 1) == 1) {
                shifted = rest >>>= 1;
                count++;
            }
            return rest != 0 ? -1 : count;
        }
        return count;
    }

    /**
     * General form taking any number of color masks; besides the mask and mode checks, it only
     * checks the pixel size.
     */
    public PixelLayout(PixelArrayFactory colorSpace, int bits, int[] masks, int alphaMask, boolean premultiplied, int transparency, int mode) {
        super(bits, toExponents(masks, alphaMask), colorSpace, alphaMask != 0, premultiplied, transparency, validateMode(mode));
        if (this.pixelSize < 1 || this.pixelSize > 32) {
            throw new IllegalArgumentException(ErrorMessages8.translate(DecimalConstant.decodeReversedXor("")));
        }
        this.bitCounts = new int[this.numElements];
        // masks needs at least numColors entries; the alpha mask goes right after them, at index
        // numColors.
        for (int i = 0; i < this.numColors; i++) {
            this.bitCounts[i] = masks[i];
        }
        if (this.hasAlpha) {
            this.bitCounts[this.numColors] = alphaMask;
            if (this.bitSizes[this.numColors] == 1) {
                this.transparency = 2;
            }
        }
        computeScales();
    }

    /**
     * Must run after bitCounts is filled, which is why both constructors call it last. Example:
     * mask 0xFF00 yields shift 8.
     */
    private void computeScales() {
        this.shifts = new int[this.numElements];
        this.scales = new float[this.numElements];
        for (int i = 0; i < this.numElements; i++) {
            int shift = 0;
            // The nonzero guard matters: with a zero mask the loop below would never end.
            if (this.bitCounts[i] != 0) {
                int value = this.bitCounts[i];
                while ((value & 1) == 0) {
                    value >>>= 1;
                    shift++;
                }
            }
            this.shifts[i] = shift;
            if (this.bitSizes[i] == 0) {
                this.scales[i] = 256.0f;
            } else {
                this.scales[i] = 255.0f / this.masks[i];
            }
        }
    }

    /**
     * Returns one bit count per color mask, plus one more when the alpha mask is nonzero. A bad
     * color mask reports its index in the error message.
     */
    private static int[] toExponents(int[] masks, int alphaMask) {
        int length = alphaMask == 0 ? masks.length : masks.length + 1;
        int[] exponents = new int[length];
        int i = 0;
        while (i < masks.length) {
            exponents[i] = countMaskBits(masks[i]);
            if (exponents[i] < 0) {
                throw new IllegalArgumentException(ErrorMessages8.formatIntArg(DecimalConstant.decodeReversedXor(""), i));
            }
            i++;
        }
        if (i < length) {
            exponents[i] = countMaskBits(alphaMask);
            if (exponents[i] < 0) {
                throw new IllegalArgumentException(ErrorMessages8.translate(ColorMessages.decodeReversedXor("")));
            }
        }
        return exponents;
    }

    private static int validateMode(int mode) {
        // Only modes 0, 1 and 3 pass; the value is returned unchanged so it can be used inline in
        // the super call.
        if (mode != 0 && mode != 1 && mode != 3) {
            throw new IllegalArgumentException(ErrorMessages8.translate(DecimalConstant.decodeReversedXor("")));
        }
        return mode;
    }

    private static int[] buildExponents(int firstMask, int secondMask, int thirdMask, int alphaMask) {
        // Fixed three-color variant of toExponents: a zero alpha mask leaves the array at length
        // 3.
        int[] exponents = new int[alphaMask == 0 ? 3 : 4];
        exponents[0] = countMaskBits(firstMask);
        if (exponents[0] < 0) {
            throw new IllegalArgumentException(ErrorMessages8.translate(DecimalConstant.decodeReversedXor("")));
        }
        exponents[1] = countMaskBits(secondMask);
        if (exponents[1] < 0) {
            throw new IllegalArgumentException(ErrorMessages8.translate(ColorMessages.decodeReversedXor("")));
        }
        exponents[2] = countMaskBits(thirdMask);
        if (exponents[2] < 0) {
            throw new IllegalArgumentException(ErrorMessages8.translate(DecimalConstant.decodeReversedXor("")));
        }
        if (alphaMask != 0) {
            exponents[3] = countMaskBits(alphaMask);
            if (exponents[3] < 0) {
                throw new IllegalArgumentException(ErrorMessages8.translate(ColorMessages.decodeReversedXor("")));
            }
        }
        return exponents;
    }

    @Override // com.spire.pdf.packages.ColorModel
    public SampleModel createRaster(int width, int height) {
        // The raster receives the raw masks, which isCompatibleRaster later compares.
        return new ShortRaster(this.dataType, width, height, this.bitCounts);
    }

    public final int[] getBitCounts() {
        // Returns a copy, so callers cannot alter the stored masks.
        return (int[]) this.bitCounts.clone();
    }

    @Override // com.spire.pdf.packages.ColorModel
    public boolean equals(Object obj) {
        boolean z = false;
        if (obj != null && (obj instanceof PixelLayout)) {
            PixelLayout pixelLayout = (PixelLayout) obj;
            // Compares bitSizes with the other's getSampleMasks and the raw masks with
            // getBitCounts; scales and shifts are not compared.
            if (this.pixelSize == pixelLayout.getPixelSize() && this.dataType == pixelLayout.getDataType() && this.colorSpace.getColorSpaceType() == pixelLayout.getColorSpace().getColorSpaceType() && this.hasAlpha == pixelLayout.isAlpha() && this.premultiplied == pixelLayout.isPremultiplied() && this.transparency == pixelLayout.getTransparency() && this.numColors == pixelLayout.getNumColors() && this.numElements == pixelLayout.getNumElements() && Arrays.equals(this.bitSizes, pixelLayout.getSampleMasks()) && Arrays.equals(this.bitCounts, pixelLayout.getBitCounts())) {
                z = true;
            }
        }
        return z;
    }

    @Override // com.spire.pdf.packages.ColorModel
    public boolean isCompatibleRaster(SampleModel sampleModel) {
        boolean z = false;
        // Null or any type other than ShortRaster gives false.
        if (sampleModel != null && (sampleModel instanceof ShortRaster)) {
            ShortRaster shortRaster = (ShortRaster) sampleModel;
            if (shortRaster.getNumElements() == this.numElements && shortRaster.getDataType() == this.dataType && Arrays.equals(shortRaster.getBitCounts(), this.bitCounts)) {
                z = true;
            }
        }
        return z;
    }

    public final int getBitCount(int i) {
        return this.bitCounts[i];
    }

    @Override // com.spire.pdf.packages.ColorModel
    public BlockCallback toColorSpace(BlockCallback blockCallback) {
        if (!this.hasAlpha) {
            // Without alpha there is no alpha view to return.
            return null;
        }
        int minX = blockCallback.getMinX();
        int minY = blockCallback.getMinY();
        // A view with the same origin and size that keeps only the last band, index numBands - 1.
        return blockCallback.createView(minX, minY, blockCallback.getWidth(), blockCallback.getHeight(), minX, minY, new int[]{blockCallback.getNumBands() - 1});
    }
}
