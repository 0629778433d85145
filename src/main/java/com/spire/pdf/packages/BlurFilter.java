package com.spire.pdf.packages;

/**
 * Separable blur filter.
 * Blurs an image with a symmetric kernel whose weights grow quadratically
 * toward the center. Made for an effect's resources, it blurs drawn content instead: the
 * content is drawn into a bitmap, its coverage blurred with a given (normalised) kernel in both
 * directions and painted in a tint colour, and the result stands as an image where the content
 * stood.
 */
public class BlurFilter {
    /** The resources of the effect the content is blurred for. */
    private ResourceProvider2 provider;
    /** The weights of the content blur, summing to one; null until set. */
    private float[] kernel;
    /** The colour the blurred coverage is painted in. */
    private Color3 tintColor;

    /**
     * Blur radius in pixels (kernel half-size).
     */
    private int radius;
    /**
     * Selects which blur passes are applied.
     */
    private BlurMode mode;
    /**
     * Precomputed kernel weight values.
     */
    private int[] weights;
    /**
     * Lookup table of (weight * pixel) products.
     */
    private int[][] products;
    /**
     * Sum of all weights for normalization.
     */
    private int weightSum;

    /**
     * Constructs a BlurFilter with default settings (radius=1, mode=BOTH).
     */
    public BlurFilter() {
        this(1, BlurMode.BOTH);
    }

    /**
     * Constructs a BlurFilter of drawn content for an effect's resources.
     */
    public BlurFilter(ResourceProvider2 provider) {
        this();
        this.provider = provider;
    }

    /** Sets the weights of the content blur: 2r + 1 of them, centred, summing to one. */
    public void setKernel(float[] kernel) {
        this.kernel = kernel;
    }

    /** Sets the colour the blurred content is painted in; its alpha scales the coverage. */
    public void setTintColor(Color3 tintColor) {
        this.tintColor = tintColor;
    }

    /**
     * Draws the content into a bitmap that leaves room for the blur around it, blurs the drawn
     * coverage (the alpha of each pixel) horizontally and then vertically with the kernel, and
     * returns the tinted result as an image at the content's place.
     */
    public PdfContentNode applyFilter(PdfContentNode content) {
        float[] weights = this.kernel != null ? this.kernel : new float[] { 1f };
        int radius = weights.length / 2;
        PdfRectangle2 bounds = new ContentStateTracker().computeMatrix(content);
        int width = Math.max(1, MathUtil2.roundToInt(bounds.getWidth()) + 2 * radius);
        int height = Math.max(1, MathUtil2.roundToInt(bounds.getHeight()) + 2 * radius);
        if (content.getExtraData() == null) {
            content.setExtraData(new AffineMatrix8());
        }
        content.getExtraData().setTranslation(radius - bounds.getX(), radius - bounds.getY(), 1);

        PdfBitmap2 drawn = new PdfBitmap2(width, height);
        float[] coverage = new float[width * height];
        try {
            BitmapCanvas canvas = new BitmapCanvas(drawn);
            try {
                new PageContentRenderer2().renderElement(content, canvas.getContext());
            } finally {
                canvas.close();
            }
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    coverage[y * width + x] = (drawn.getPixel(x, y) >>> 24) / 255f;
                }
            }
        } finally {
            drawn.close();
        }

        float[] across = new float[coverage.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float sum = 0;
                for (int k = 0; k < weights.length; k++) {
                    int sx = Math.min(width - 1, Math.max(0, x + k - radius));
                    sum += weights[k] * coverage[y * width + sx];
                }
                across[y * width + x] = sum;
            }
        }
        Color3 tint = this.tintColor != null ? this.tintColor : new Color3(0, 0, 0);
        PdfBitmap4 blurred = new PdfBitmap4(width, height, PdfBitmap4.FORMAT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float sum = 0;
                for (int k = 0; k < weights.length; k++) {
                    int sy = Math.min(height - 1, Math.max(0, y + k - radius));
                    sum += weights[k] * across[sy * width + x];
                }
                int alpha = Math.min(255, Math.round(sum * tint.getAlpha()));
                blurred.setPixel(x, y, PdfColor.fromArgbInt(alpha << 24 | tint.getRed() << 16 | tint.getGreen() << 8 | tint.getBlue()));
            }
        }
        PdfContentNode result = new PdfContentNode();
        result.addChild(new PdfImage2(new Point4(bounds.getX() - radius, bounds.getY() - radius),
                new SizeVector(width, height), blurred, false));
        return result;
    }

    /**
     * Constructs a BlurFilter with the specified radius and the default mode.
     *
     * @param radius
     *            the blur radius in pixels
     */
    public BlurFilter(int radius) {
        this(radius, BlurMode.BOTH);
    }

    /**
     * Constructs a BlurFilter with the specified radius and mode.
     *
     * @param radius
     *            blur radius in pixels
     * @param mode
     *            selects which blur passes are applied
     */
    public BlurFilter(int radius, BlurMode mode) {
        this.radius = radius;
        this.mode = mode;
        // The kernel is built from the radius just stored, so that assignment must come first. The
        // mode does not affect the kernel.
        buildKernel();
    }

    /**
     * Builds the weight table and precomputed products.
     *
     * The kernel has size (2 * radius + 1). The weight at distance d from the
     * center is (radius - d + 1)^2.
     */
    private void buildKernel() {
        weightSum = 0;
        // The kernel length is 2 * radius + 1, so any negative radius gives a negative length and
        // array creation throws. Radius 0 yields a single weight of 1, which leaves every pixel
        // unchanged.
        weights = new int[radius * 2 + 1];
        products = new int[radius * 2 + 1][256];
        // Both slots at distance t from the centre get the same weight (radius - t + 1)^2, so the
        // kernel is symmetric. Radius 2 gives weights 1, 4, 9, 4, 1 and weightSum 19.
        for (int i = 1, t = 1; i <= radius; i++, t++) {
            int neg = radius - t;
            int pos = radius + t;
            weights[neg] = (neg + 1) * (neg + 1);
            weights[pos] = (neg + 1) * (neg + 1);
            weightSum += weights[neg] + weights[pos];
            // Precomputes weight * p for every 8-bit value, so the passes use a table lookup
            // instead of a multiplication.
            for (int p = 0, j = 0; p < 256; j = ++p) {
                products[pos][j] = weights[pos] * p;
                products[neg][j] = weights[neg] * p;
            }
        }
        // The centre weight (radius + 1)^2 is set after the loop. For radius 1 the kernel is 1, 4,
        // 1 with a sum of 6.
        weights[radius] = (radius + 1) * (radius + 1);
        weightSum += weights[radius];
        for (int p = 0, j = 0; p < 256; j = ++p) {
            products[radius][j] = weights[radius] * p;
        }
    }

    /**
     * Apply the blur filter to the provided decoded image data and return a
     * new RasterImage containing the blurred result.
     *
     * @param decodedImage
     *            decoded image data container
     * @return a new RasterImage with the blurred pixels
     */
    public RasterImage blur(DecodedImageData decodedImage)
    {
        RasterImageAccessor source = new RasterImageAccessor(new RasterImage(decodedImage));
        try{
            RasterImageAccessor output = new RasterImageAccessor(new RasterImage(decodedImage.getWidth(), decodedImage.getHeight()));
            try {
                int size = source.getPixelWidth() * source.getPixelHeight();
        final int[] sourceAlpha = new int[size];
        final int[] sourceRed = new int[size];
        final int[] sourceGreen = new int[size];
        final int[] sourceBlue = new int[size];
        final int[] tempAlpha = new int[size];
        final int[] tempRed = new int[size];
        final int[] tempGreen = new int[size];
        final int[] tempBlue = new int[size];
        // The source holds four bytes per pixel in R, G, B, A order. The & 255 turns each signed
        // byte into 0..255 so it can index the product table.
        for (int i = 0, k = 0; i < size; i++) {
            sourceRed[i] = source.getBytes()[k++] & 255;
            sourceGreen[i] = source.getBytes()[k++] & 255;
            sourceBlue[i] = source.getBytes()[k++] & 255;
            sourceAlpha[i] = source.getBytes()[k++] & 255;
        }
        // Horizontal pass, sampling clamped to the current row
        if (this.mode != BlurMode.VERTICAL) {
            int a = 0;
            int b = 0;
            int x = 0;
            while (x < size) {
                int aa = 0;
                int ar = 0;
                int ag = 0;
                int ab = 0;
                int y = x - radius;
                for (int i2 = 0; i2 < weights.length; ++i2, ++y) {
                    int index;
                    // Samples beyond either end of the range starting at b reuse that range's edge
                    // pixel, so the edge value also takes the weight of the missing neighbours.
                    if (y < b) {
                        index = b;
                    }
                    else if (y > b + source.getPixelWidth() - 1) {
                        index = b + source.getPixelWidth() - 1;
                    }
                    else {
                        index = y;
                    }
                    aa += products[i2][sourceAlpha[index]];
                    ar += products[i2][sourceRed[index]];
                    ag += products[i2][sourceGreen[index]];
                    ab += products[i2][sourceBlue[index]];
                }
                // Dividing by weightSum normalises the sum. The largest possible sum is 255 *
                // weightSum, so each result stays within 0..255. These values are kept for the
                // vertical pass in BOTH mode.
                tempAlpha[x] = aa / weightSum;
                tempRed[x] = ar / weightSum;
                tempGreen[x] = ag / weightSum;
                tempBlue[x] = ab / weightSum;
                // Only in HORIZONTAL mode is this pass the final result. It is written in the same
                // R, G, B, A order as the input.
                if (this.mode == BlurMode.HORIZONTAL) {
                    output.getBytes()[a++] = (byte)(ar / weightSum);
                    output.getBytes()[a++] = (byte)(ag / weightSum);
                    output.getBytes()[a++] = (byte)(ab / weightSum);
                    output.getBytes()[a++] = (byte)(aa / weightSum);
                }
                if ((x + 1) % source.getPixelWidth() == 0) {
                    b += source.getPixelWidth();
                }
                ++x;
            }
        }
        // HORIZONTAL returns here. The temp arrays are read only when the vertical pass follows.
        if (this.mode == BlurMode.HORIZONTAL) {
            return output.toImage();
        }
        // Vertical pass, reading the source directly in VERTICAL mode and the
        // horizontal pass result otherwise
        int a = 0;
        for (int y = 0; y < source.getPixelHeight(); ++y) {
            int top = y - radius;
            // x2 is the index of column 0 in the first sampled row. It is negative near the top,
            // but rows outside the image never read from m.
            final int x2 = top * source.getPixelWidth();
            for (int j = 0; j < source.getPixelWidth(); ++j) {
                int aa = 0;
                int ar = 0;
                int ag = 0;
                int ab = 0;
                int m = x2 + j;
                int yy = top;
                for (int k2 = 0; k2 < weights.length; ++k2, ++yy, m += source.getPixelWidth()) {
                    if (this.mode == BlurMode.VERTICAL) {
                        int index;
                        // Rows above the image reuse row 0 (index j). Rows below reuse the last
                        // row at (height - 1) * width + j, which equals size - (width - j).
                        if (yy < 0) {
                            index = j;
                        }
                        else if (yy > source.getPixelHeight() - 1) {
                            index = size - (source.getPixelWidth() - j);
                        }
                        else {
                            index = m;
                        }
                        aa += products[k2][sourceAlpha[index]];
                        ar += products[k2][sourceRed[index]];
                        ag += products[k2][sourceGreen[index]];
                        ab += products[k2][sourceBlue[index]];
                    }
                    else {
                        int index;
                        if (yy < 0) {
                            index = j;
                        }
                        else if (yy > source.getPixelHeight() - 1) {
                            index = size - (source.getPixelWidth() - j);
                        }
                        else {
                            index = m;
                        }
                        // In BOTH mode this pass reads the horizontally blurred values, so the two
                        // 1-D passes combine into the 2-D kernel.
                        aa += products[k2][tempAlpha[index]];
                        ar += products[k2][tempRed[index]];
                        ag += products[k2][tempGreen[index]];
                        ab += products[k2][tempBlue[index]];
                    }
                }
                // Pixels are written row by row in R, G, B, A order, so a runs from 0 up to 4 *
                // size.
                output.getBytes()[a++] = (byte)(ar / weightSum);
                output.getBytes()[a++] = (byte)(ag / weightSum);
                output.getBytes()[a++] = (byte)(ab / weightSum);
                output.getBytes()[a++] = (byte)(aa / weightSum);
            }
        }
        // toImage() is evaluated before the finally blocks dispose the accessors.
        return output.toImage();
            } finally {
                // Disposal runs both on return and when an exception leaves the block.
                if (output != null) {
                    output.dispose();
                }
            }
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    /**
     * Fades the fourth channel toward the edges of the region between the
     * first and the last pixel that has any non-zero channel.
     *
     * @param decodedImage
     *            source image
     * @param xFactor
     *            number of columns faded at the left and right edges
     * @param yFactor
     *            number of rows faded at the top and bottom edges
     * @return an Image containing the faded image data
     */
    public Image scale(Image decodedImage, int xFactor, int yFactor) {
        RasterImageAccessor source = new RasterImageAccessor(RasterImage.fromBuffer(decodedImage));
        try {
            RasterImageAccessor output = new RasterImageAccessor(new RasterImage(decodedImage.getWidth(), decodedImage.getHeight()));
            try {
                final int wd = source.getPixelWidth();
                final int size = wd * source.getPixelHeight();
                final int[] sourceRed = new int[size];
                final int[] tempRed = new int[size];
                final int[] sourceGreen = new int[size];
                final int[] tempGreen = new int[size];
                final int[] sourceBlue = new int[size];
                final int[] tempBlue = new int[size];
                final int[] sourceAlpha = new int[size];
                final int[] tempAlpha = new int[size];
                // padding is the index of the last byte. The backward scan assumes exactly four
                // bytes per pixel, so it starts at the last pixel's fourth channel.
                final int padding = source.getBytes().length - 1;
                int bottomPadding = 0;
                int bampix = 0;
                int k = 0;
                final int[] actPix = new int[4];
                // Find the first pixel with any non-zero channel
                emptyBorder: {
                    for (int i = 0; i < size; ++i) {
                        actPix[0] = (source.getBytes()[bampix++] & 255);
                        actPix[1] = (source.getBytes()[bampix++] & 255);
                        actPix[2] = (source.getBytes()[bampix++] & 255);
                        actPix[3] = (source.getBytes()[bampix++] & 255);
                        for (final int elem : actPix) {
                            if (elem != 0) {
                                // Rewinds to the first byte of this pixel, so the copy loop below
                                // starts reading at pixel k.
                                bampix -= 4;
                                k = i;
                                break emptyBorder;
                            }
                        }
                    }
                }
                // Find the last pixel with any non-zero channel
                for (int i2 = size - 1, j2 = padding; i2 > k; --i2) {
                    actPix[0] = (source.getBytes()[j2--] & 255);
                    actPix[1] = (source.getBytes()[j2--] & 255);
                    actPix[2] = (source.getBytes()[j2--] & 255);
                    actPix[3] = (source.getBytes()[j2--] & 255);
                    boolean border = false;
                    for (final int elem2 : actPix) {
                        if (elem2 != 0) {
                            bottomPadding = i2;
                            border = true;
                            break;
                        }
                    }
                    if (border) {
                        break;
                    }
                }
                bampix = k * 4;
                for (int i = k; i < size; ++i) {
                    sourceRed[i] = (source.getBytes()[bampix++] & 255);
                    sourceGreen[i] = (source.getBytes()[bampix++] & 255);
                    sourceBlue[i] = (source.getBytes()[bampix++] & 255);
                    sourceAlpha[i] = (source.getBytes()[bampix++] & 255);
                }
                int NH = bottomPadding - k;
                // Only pixels in [k, bottomPadding) are copied. Every other pixel keeps the zero
                // the temp arrays start with, and is written out as all zero.
                for (int i = k; i < bottomPadding; ++i) {
                    tempRed[i] = sourceRed[i];
                    tempGreen[i] = sourceGreen[i];
                    tempBlue[i] = sourceBlue[i];
                    tempAlpha[i] = sourceAlpha[i];
                }
                int i = k;
                // The top fade ramps alpha by pixel index, not by row. With wd = 100 and yFactor =
                // 2, pixel k gets factor 0, k + 50 gets 0.25 and k + 100 gets 0.5. A yFactor of 0
                // skips the loop, so no division by zero occurs.
                while (i < k + wd * yFactor && i < size) {
                    tempAlpha[i] = (int)((double)(i - k) / (wd * yFactor) * tempAlpha[i]);
                    ++i;
                }
                i = bottomPadding;
                // The bottom fade mirrors the top one, counting back from bottomPadding.
                while (i > bottomPadding - wd * yFactor && i >= 0) {
                    tempAlpha[i] = (int)((double)(bottomPadding - i) / (wd * yFactor) * tempAlpha[i]);
                    --i;
                }
                int zaehler = 0;
                int count = 0;
                int tweehler = 0;
                int zz = 0;
                // Each offset tweehler from k scales every wd-th pixel up to bottomPadding by
                // tweehler / xFactor. With xFactor 4, offsets 0..3 get 0, 0.25, 0.5 and 0.75. The
                // double cast is required, because integer division would give 0 for all of them.
                while (zaehler < xFactor) {
                    count = k + tweehler;
                    while (count < bottomPadding) {
                        tempAlpha[count] = (int)((double) tweehler / xFactor * tempAlpha[count]);
                        count += wd;
                    }
                    ++zaehler;
                    ++tweehler;
                }
                tweehler = 0;
                zz = 0;
                // The right side mirrors this from bottomPadding backward. Pixels reached by
                // several fades get the product of their factors.
                while (tweehler < xFactor) {
                    count = bottomPadding - zz;
                    while (count > k) {
                        tempAlpha[count] = (int)((double) zz / xFactor * tempAlpha[count]);
                        count -= wd;
                    }
                    ++tweehler;
                    ++zz;
                }
                int ct = 0;
                int target = 0;
                int h = 0;
                while (ct < size) {
                    output.getBytes()[h++] = (byte)tempRed[target];
                    output.getBytes()[h++] = (byte)tempGreen[target];
                    output.getBytes()[h++] = (byte)tempBlue[target];
                    output.getBytes()[h++] = (byte)tempAlpha[target];
                    ++ct;
                    ++target;
                }
                return RasterImage.getBuffer(output.toImage());
            } finally {
                if (output != null) {
                    output.dispose();
                }
            }
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    /**
     * Get the currently configured blur radius.
     *
     * @return the blur radius
     */
    public int getRadius() {
        return radius;
    }

    /**
     * Get the currently configured blur mode.
     *
     * @return the mode selecting which blur passes are applied
     */
    public BlurMode getMode() {
        return mode;
    }

    /**
     * Set the blur radius and rebuild the internal kernel accordingly.
     *
     * @param radius
     *            new blur radius
     */
    public void setRadius(int radius) {
        this.radius = radius;
        // The kernel depends only on the radius, so it is rebuilt here, while setMode needs no
        // rebuild.
        buildKernel();
    }

    /**
     * 设置模糊模式。
     *
     * @param mode
     *            新的模糊模式
     */
    public void setMode(BlurMode mode) {
        this.mode = mode;
    }
}
