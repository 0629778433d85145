/*
 * Maps every sample of an image or raster through a lookup table. Both filter methods check band
 * and size rules, pick or create a destination, then call applyLookup. For byte and short tables
 * it reads the whole block into an int array and indexes the table; for other tables it calls
 * lookupPixel on each pixel. Image filtering may write into a temporary image built by
 * prepareSource and then draw that image into the caller's destination.
 */
package com.spire.pdf.packages;

public class LookupOperation implements ImageOp, ImageFilter2 {
    public static int[] identityTable = new int[65536];
    private final BaseLookupTable source;
    private KeyedValueMap2 hints;
    /**
     * Set in the constructor to true for byte and short tables, the two kinds applyLookup handles
     * with whole-block arrays.
     */
    private final boolean hasLookupTable;

    static {
        // fills the table with the values 1..65536
        for (int i = 1; i <= 65536; identityTable[i - 1] = i++) {
        }
    }

    public LookupOperation(BaseLookupTable lookupTable, KeyedValueMap2 hints) {
        if (lookupTable == null) {
            throw new NullPointerException(Messages8.format(EcPointUtil.decodeString(""), StreamDescriptor.decodeString("")));
        }
        source = lookupTable;
        this.hints = hints;
        hasLookupTable = lookupTable instanceof ByteSampleLookupTable || lookupTable instanceof ShortLookupTable;
    }

    /**
     * Samples come back pixel-interleaved, numBands per pixel, so k steps pixel by pixel and s
     * walks bands; only the first srcXEnd bands change, which leaves the last band alone when
     * hasAlpha is set. Each index subtracts the table offset: with offset 16 a sample of 20 reads
     * entry 4, so samples must lie between the offset and the offset plus table length minus one.
     */
    private final int applyLookup(KeyParams src, BlockCallback dst, boolean hasAlpha) {
        int srcOffset = src.getMinX();
        int dstOffset = dst.getMinX();
        int srcY = src.getMinY();
        int dstY = dst.getMinY();
        int srcXEnd = src.getNumBands() - (hasAlpha ? 1 : 0);
        int srcScanlineWidth = src.getNumBands();
        int srcScanlineHeight = src.getHeight();
        int srcScanlineWidth1 = src.getWidth();

        int numOffsets = source.getOffset();

        if (source instanceof ByteSampleLookupTable) {
            byte[][] tables = ((ByteSampleLookupTable) source).getTable();
            int[] srcPixels = src.getPixels(srcOffset, srcY, srcScanlineWidth1, srcScanlineHeight, null);

            // A table with several components uses row s for band s; a single-component table
            // applies row 0 to every looked-up band.
            if (source.getNumComponents() != 1) {
                for (int k = 0; k < srcPixels.length; k += srcScanlineWidth) {
                    for (int s = 0, l = k; s < srcXEnd; s++, l++) {
                        // The mask turns the signed byte entry into 0..255, so an entry stored as
                        // -1 yields 255; the short branch below masks to 0..65535 the same way.
                        srcPixels[l] = tables[s][srcPixels[l] - numOffsets] & 0xFF;
                    }
                }
            } else {
                for (int k = 0; k < srcPixels.length; k += srcScanlineWidth) {
                    for (int s = 0, l = k; s < srcXEnd; s++, l++) {
                        srcPixels[l] = tables[0][srcPixels[l] - numOffsets] & 0xFF;
                    }
                }
            }
            dst.setPixels(dstOffset, dstY, srcScanlineWidth1, srcScanlineHeight, srcPixels);
        } else if (source instanceof ShortLookupTable) {
            short[][] tables = ((ShortLookupTable) source).getTable();
            int[] srcPixels = src.getPixels(srcOffset, srcY, srcScanlineWidth1, srcScanlineHeight, null);
            if (source.getNumComponents() != 1) {

                for (int k = 0; k < srcPixels.length; k += srcScanlineWidth) {
                    for (int s = 0, l = k; s < srcXEnd; s++, l++) {
                        srcPixels[l] = tables[s][srcPixels[l] - numOffsets] & 0xFFFF;
                    }
                }
            } else {

                for (int k = 0; k < srcPixels.length; k += srcScanlineWidth) {
                    for (int s = 0, l = k; s < srcXEnd; s++, l++) {
                        srcPixels[l] = tables[0][srcPixels[l] - numOffsets] & 0xFFFF;
                    }
                }
            }

            dst.setPixels(dstOffset, dstY, srcScanlineWidth1, srcScanlineHeight, srcPixels);
        } else {

            // Other table kinds go pixel by pixel; one array is both input and output of
            // lookupPixel, and srcY itself is advanced as the row counter.
            int[] srcPixels = new int[src.getNumBands()];
            int j = srcY + srcScanlineHeight;
            int w = srcOffset + srcScanlineWidth1;
            while (srcY < j) {
                for (int ii = srcOffset, jj = dstOffset; ii < w; ii++, jj++) {
                    src.getPixel(ii, srcY, srcPixels);
                    source.lookupPixel(srcPixels, srcPixels);
                    dst.setPixel(jj, dstY, srcPixels);
                }
                srcY++;
                dstY++;
            }
        }
        return 0;
    }

    public final BaseLookupTable getSource() {
        return source;
    }

    @Override
    public final KeyedValueMap2 getHints() {
        return hints;
    }

    @Override
    public Image prepareSource(Image image, ColorModel targetColorModel) {

        // With no target model the source model is kept, except that a ColorSpaceRgb model is
        // rebuilt with data type 0 for byte tables and 2 for short tables, otherwise with the
        // source's type.
        if (targetColorModel == null) {
            ColorModel srcColorModel = image.getColorModel();
            targetColorModel = srcColorModel;
            if (targetColorModel instanceof ColorSpaceRgb) {

                int returnType = srcColorModel.getDataType();
                if (source instanceof ByteSampleLookupTable) {
                    returnType = 0;
                } else if (source instanceof ShortLookupTable) {
                    returnType = 2;
                }

                targetColorModel = new ColorSpaceRgb(
                        srcColorModel.colorSpace,
                        srcColorModel.isAlpha(),
                        srcColorModel.isPremultiplied(),
                        srcColorModel.transparency,
                        returnType);
            }
        }

        BlockCallback dst;

        // If the target model accepts the image's sample model, the new raster follows the image
        // raster's layout; otherwise the model creates one of its own, at the image's width and
        // height.
        boolean wr = targetColorModel.isCompatibleRaster(image.getSampleModel());
        if (wr) {
            dst = image.getRaster().createCompatibleRaster(image.getWidth(), image.getHeight());
        } else {
            dst = targetColorModel.createCompatibleRaster(image.getWidth(), image.getHeight());
        }

        return new Image(targetColorModel, dst, targetColorModel.isPremultiplied(), null);
    }

    @Override
    public final ClipBounds getBounds2D(Image src) {
        return getRasterBounds(src.getRaster());
    }

    @Override
    public final Image filter(Image src, Image dst) {
        ColorModel srcColorModel = src.getColorModel();
        if (srcColorModel instanceof IndexedImage) {
            throw new IllegalArgumentException(Messages8.translate(StreamDescriptor.decodeString("")));
        }

        int srcComponents = srcColorModel.getNumElements();
        int tableComponents = source.getNumComponents();
        boolean hasAlpha;

        // With alpha, a table of one component or one fewer than the elements skips the alpha
        // band, while a table covering every element maps alpha too; for a four-element image, a
        // 3-component table leaves alpha as is and a 4-component one transforms it.
        if (srcColorModel.isAlpha()) {
            if (tableComponents == 1 || tableComponents == srcComponents - 1) {
                hasAlpha = true;
            } else if (tableComponents == srcComponents) {
                hasAlpha = false;
            } else {
                throw new IllegalArgumentException(
                        Messages8.translate(EcPointUtil.decodeString("")));
            }
        } else { // no alpha
            // Without alpha every band is looked up, so the table must have one component or
            // exactly one per element.
            if (tableComponents != 1 && tableComponents != srcComponents) {
                throw new IllegalArgumentException(
                        Messages8.translate(StreamDescriptor.decodeString("")));
            }
            hasAlpha = false;
        }

        Image imageToReturn;

        if (dst == null) {
            imageToReturn = prepareSource(src, null);
        } else {

            if (src.getWidth() != dst.getWidth()) {
                throw new IllegalArgumentException(
                        Messages8.translate(EcPointUtil.decodeString("")));
            }

            if (src.getHeight() != dst.getHeight()) {
                throw new IllegalArgumentException(
                        Messages8.translate(StreamDescriptor.decodeString("")));
            }

            ColorModel dstColorModel = dst.getColorModel();
            // When the models differ and either image has a type other than 1 or 2, the lookup
            // writes into a fresh image that is drawn into dst afterwards; in that case the fresh
            // image, not dst, is returned.
            if (!srcColorModel.equals(dstColorModel) &&
                    (src.getType() != 1 && src.getType() != 2 ||
                            dst.getType() != 1 && dst.getType() != 2)) {

                imageToReturn = prepareSource(src, null);
            } else {

                imageToReturn = dst;
                // the lookup writes straight into dst, so nothing is copied back
                dst = null;
            }
        }

        int ret = applyLookup(src.getRaster(), imageToReturn.getRaster(), hasAlpha);
        if (ret != 0) {
            throw new PdfRuntimeException3(Messages8.translate(EcPointUtil.decodeString("")));
        }

        // dst is non-null here only when the lookup went to a temporary image, which is then drawn
        // at the origin of dst's canvas.
        if (dst != null) {
            FontMetrics g = dst.getCanvas();
            g.setComposite(AlphaPaint.SRC);
            g.drawRaster(imageToReturn, 0, 0, null);
        }

        return imageToReturn;
    }

    @Override
    public final Point copyRaster(Point src, Point dst) {
        // Points map to themselves: src is copied into dst, or into a new PointF2 when dst is
        // null.
        if (dst == null) {
            dst = new PointF2();
        }
        dst.setFrom(src);
        return dst;
    }

    @Override
    public BlockCallback createCompatibleDestRaster(KeyParams src) {
        return src.createCompatibleBuffer();
    }

    @Override
    public final BlockCallback filter(KeyParams src, BlockCallback dst) {
        // A given dst must match src in bands, width and height; a null dst is created compatible
        // with src.
        if (dst == null) {
            dst = createCompatibleDestRaster(src);
        } else {

            if (src.getNumBands() != dst.getNumBands()) {
                throw new IllegalArgumentException(
                        Messages8.translate(EcPointUtil.decodeString("")));
            }

            if (src.getWidth() != dst.getWidth()) {
                throw new IllegalArgumentException(
                        Messages8.translate(StreamDescriptor.decodeString("")));
            }

            if (src.getHeight() != dst.getHeight()) {
                throw new IllegalArgumentException(
                        Messages8.translate(EcPointUtil.decodeString("")));
            }
        }

        // Raster filtering passes hasAlpha as false, so every band goes through the table, which
        // must have one component or one per band.
        if (source.getNumComponents() != 1 && source.getNumComponents() != src.getNumBands()) {
            throw new IllegalArgumentException(
                    Messages8.translate(StreamDescriptor.decodeString("")));
        }

        int ret = applyLookup(src, dst, false);
        if (ret != 0) {
            throw new PdfRuntimeException3(Messages8.translate(EcPointUtil.decodeString("")));
        }

        return dst;
    }

    @Override
    public final ClipBounds getRasterBounds(KeyParams src) {
        return src.getBounds();
    }
}
