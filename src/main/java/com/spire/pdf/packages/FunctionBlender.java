/*
 * Converts image pixels or raster blocks through a chain of colour stages held in operands, where
 * each stage is either a colour space or a byte provider. When every stage is a byte provider
 * (usesShading stays true) and both ends are Lab spaces, helper builds one IccTransform and
 * renderer applies it to the whole image or block. Otherwise helper builds a path of stages, the
 * pixels are read into a float sample buffer, and blendSamples pushes every sample through the
 * path via a fixed pivot space before the results are written back. The constructors set operands
 * and usesShading, and compose and render depend on that state.
 */
package com.spire.pdf.packages;

/**
 * Performs a series of color conversions.
 * This can be used to perform a series of color conversions from one
 * source colorspace to a final target colorspace.
 */
public class FunctionBlender implements ImageOp, ImageFilter2 {
    /**
     * Byte providers this operation was created from
     */
    private ByteProvider[] functions = null;

    /**
     * Conversion stages: colorspaces or byte providers
     */
    public Object[] operands = new ByteProvider[0];

    /**
     * Stored only so that getColorSpace can return it; no conversion step here reads it.
     */
    public KeyedValueMap2 colorSpace;

    /**
     * Raster renderer
     */
    private final ImageResampler2 renderer = new ImageResampler2();

    /**
     * Builds the conversion path between the stages
     */
    private final PathBuilder4 helper = new PathBuilder4(this, null);

    /**
     * Stays true only while every stage is a byte provider held in a ByteProvider[] array, so the
     * ByteProvider[] casts in compose and render succeed; any constructor that keeps a plain
     * colour space clears it.
     */
    private boolean usesShading = true;


    /**
     * Creates a conversion operation.
     *
     * @param srcCsp Source colorspace
     * @param destCsp destination colorspace
     */
    public FunctionBlender(PixelArrayFactory srcCsp, PixelArrayFactory destCsp, KeyedValueMap2 colorSpace) {
        if (srcCsp == null || destCsp == null) {
            throw new NullPointerException(Messages8.translate(PageRangeOptions.decode("")));
        }
        this.colorSpace = colorSpace;

        // Check if colorspace is LabColorSpace2, if so, use its base byte provider
        boolean srcIsLab = srcCsp instanceof LabColorSpace2;
        boolean destIsLab = destCsp instanceof LabColorSpace2;

        // Only the all-Lab case keeps the ByteProvider[] runtime type; a mixed pair needs an
        // Object[] because one slot holds a colour space.
        if ((srcIsLab) && (destIsLab)) {
            this.operands = new ByteProvider[2];
        } else {
            this.operands = new Object[2];
            usesShading = false;
        }

        // Each end is handled on its own, so with only one Lab end that slot holds a byte provider
        // and the other slot holds the colour space itself.
        if (srcIsLab) {
            this.operands[0] = ((LabColorSpace2) srcCsp).getBaseSpace();
        } else {
            this.operands[0] = srcCsp;
        }

        if (destIsLab) {
            this.operands[1] = ((LabColorSpace2) destCsp).getBaseSpace();
        } else {
            this.operands[1] = destCsp;
        }

    }

    /**
     * Creates a conversion operation with only a source colorspace.
     *
     * @param srcCsp Source colorspace
     */
    public FunctionBlender(PixelArrayFactory srcCsp, KeyedValueMap2 colorSpace) {

        if (srcCsp == null) {
            throw new NullPointerException(Messages8.translate(PageRangeOptions.decode("")));
        }

        this.colorSpace = colorSpace;

        boolean srcIsLab = srcCsp instanceof LabColorSpace2;

        // A single-stage operation can never reach the two-stage checks in render and
        // createDestination.
        if (srcIsLab) {
            this.operands = new ByteProvider[1];
            this.operands[0] = ((LabColorSpace2) srcCsp).getBaseSpace();
        } else {
            this.operands = new Object[1];
            this.operands[0] = srcCsp;
            usesShading = false;
        }

    }


    /**
     * Creates a conversion operation without any stages.
     *
     * @param colorSpace The map stored with this operation
     */
    public FunctionBlender(KeyedValueMap2 colorSpace) {
        // Leaves operands as the empty ByteProvider[0]. With no stages, render and
        // createDestination throw, and compose throws unless a destination image is passed.
        this.colorSpace = colorSpace;
    }

    /**
     * Creates a conversion operation from byte providers.
     *
     * @param functions Byte providers
     */
    public FunctionBlender(ByteProvider[] functions, KeyedValueMap2 colorSpace) {
        if (functions == null) {
            throw new NullPointerException(Messages8.translate(StringCipherC.decode("")));
        }
        this.colorSpace = colorSpace;
        this.functions = functions;

        // The providers are copied into a fresh ByteProvider[]. usesShading keeps its default of
        // true, so render always takes the single-transform path for this form.
        operands = new ByteProvider[functions.length];
        int i = 0;
        for (ByteProvider p : functions) {
            operands[i++] = p;
        }

    }

    /**
     * Transform the samples in the buffer
     */
    private void blendSamples(Object[] operands, float[][] srcSamples, PixelArrayFactory srcSpace, PixelArrayFactory destSpace) {
        // Every non-ICC step goes through this fixed space: samples enter it through convertToCmyk
        // and leave it through convertToRgb.
        PixelArrayFactory pivotSpace = PixelArrayFactory.ofType(1001);


        // src colorspace - transform to intermediate space
        int numProcessors = srcSamples.length;

        // The operands parameter is the path built by helper, not the field of the same name. An
        // ICC first stage converts the rows from the source space into the pivot; otherwise each
        // sample array is replaced by its pivot form, and the renderer profile is set to the
        // pivot.
        if (operands[0] instanceof IccTransform) {
            IccTransform op = (IccTransform) operands[0];
            renderer.convertRows(op, srcSamples, srcSpace, pivotSpace, numProcessors);
        } else {
            for (int i = 0; i < numProcessors; i++) {
                srcSamples[i] = srcSpace.convertToCmyk(srcSamples[i]);
            }
            renderer.setProfile(pivotSpace);
        }

        // Apply any required transforms
        for (int opIdx = 0, opLen = operands.length; opIdx < opLen; opIdx++) {
            // Each operand is applied in order on the same sample buffer, which is changed in
            // place.
            Object op = operands[opIdx];
            if (op instanceof IccTransform) {
                IccTransform fop = (IccTransform) op;
                renderer.convertRows(fop, srcSamples, null, null, numProcessors);
            } else {

                // A colour-space step goes to RGB and then straight back to CMYK, so the samples
                // are in the pivot form again before the next step.
                PixelArrayFactory shimcs = (PixelArrayFactory) op;
                int idx = 0;

                for (int i = 0; i < numProcessors; i++) {
                    srcSamples[idx] = shimcs.convertToRgb(srcSamples[idx]);
                    // convert back to CMYK.
                    srcSamples[idx] = shimcs.convertToCmyk(srcSamples[idx]);
                    ++idx;
                }

            }
        }

        // dest colorspace - transform from intermediate space
        if (operands[operands.length - 1] instanceof IccTransform) {
            // An ICC last stage converts from the pivot into the destination space; otherwise each
            // sample leaves the pivot through destSpace.convertToRgb.
            IccTransform op = (IccTransform) operands[operands.length - 1];
            renderer.convertRows(op, srcSamples, pivotSpace, destSpace, numProcessors);
        } else {
            int idx = 0;
            for (int i = 0; i < numProcessors; i++) {
                srcSamples[idx] = destSpace.convertToRgb(srcSamples[idx]);
                ++idx;
            }
        }

    }

    /**
     * Gets the byte providers this operation was created from.
     */
    public final ByteProvider[] getFunctions() {
        // Returns null for operations built from colour spaces, because only the byte-provider
        // constructor sets functions.
        return functions != null ? functions : null;
    }

    @Override
    public final KeyedValueMap2 getColorSpace() {
        return colorSpace;
    }


    /**
     * Creates a destination image compatible with the source image,
     * using the given color model or, if none is given, the last operand.
     */
    @Override
    public Image transformSample(Image src, ColorModel destCm) {

        Image out = null;

        // A given colour model only decides the raster type; the result always matches the source
        // width and height.
        if (destCm != null) {
            out = new Image(destCm,
                    destCm.createCompatibleRaster(src.getWidth(), src.getHeight()),
                    destCm.isPremultiplied(), null);
        } else {

            // the last operand is the destination colorspace or byte provider
            int lastOp = operands.length - 1;

            // With no stages and no colour model there is nothing to build a destination from.
            if (lastOp < 0) {
                throw new IllegalArgumentException(Messages8.translate(StringCipherC.decode("")));
            }

            Object cspOrParam = operands[lastOp];
            // A byte-provider stage is wrapped in a LabColorSpace2 so that ColorSpaceRgb gets a
            // colour space.
            PixelArrayFactory dstCsp = (cspOrParam instanceof PixelArrayFactory) ? (PixelArrayFactory) cspOrParam : new LabColorSpace2((ByteProvider) cspOrParam);


            final ColorModel srcModel = src.getColorModel();
            // Alpha, premultiplication, transparency and data type are copied from the source
            // model, so only the colour space differs from the source.
            destCm = new ColorSpaceRgb(dstCsp, srcModel.isAlpha(),
                    srcModel.isPremultiplied(),
                    srcModel.getTransparency(),
                    srcModel.getDataType()
            );
            out = new Image(destCm,
                    destCm.createCompatibleRaster(src.getWidth(),
                            src.getHeight()),
                    destCm.isPremultiplied(), null);
        }

        return out;
    }

    @Override
    public final ClipBounds getEobBounds(Image src) {
        // The output keeps the source raster bounds because colour conversion does not move
        // pixels.
        return src.getRaster().getBounds();
    }

    /**
     * Transform the image samples using the color models specified.
     */
    @Override
    public final Image compose(Image src, Image dest) {
        // A missing destination is built from the last operand, so at least one stage is required
        // in that case.
        if (dest == null &&
                operands.length < 1) {
            throw new IllegalArgumentException(Messages8.translate(PageRangeOptions.decode("")));
        }

        ColorModel srcModel = src.getColorModel();
        // Indexed source pixels are expanded first so that per-pixel data elements can be read.
        if (srcModel instanceof IndexedImage) {
            src = ((IndexedImage) srcModel).expand(src.getRaster(), false);
        }

        PixelArrayFactory srcSpace = srcModel.getBaseSpace();

        final Image actDest;
        final Image shimImg;

        boolean usePivot = false;

        // If a dest image is provided, then check its dims
        // Otherwise build one from the last operand
        if (dest != null) {

            // Conversion maps pixel to pixel, so a given destination must have the source's exact
            // size.
            if ((src.getWidth() != dest.getWidth()) ||
                    (src.getHeight() != dest.getHeight())) {

                throw new IllegalArgumentException(Messages8.translate(StringCipherC.decode("")));
            }

            // An indexed destination cannot take the converted samples directly: they go into a
            // temporary image from transformSample, which is drawn onto dest at the end.
            if (dest.getColorModel() instanceof IndexedImage) {
                usePivot = true;
                shimImg = transformSample(src, null);
                actDest = shimImg;
            } else {
                shimImg = dest;
                actDest = dest;
            }
        } else {

            shimImg = transformSample(src, null);
            actDest = shimImg;
        }

        final ColorModel dstModel = shimImg.getColorModel();
        PixelArrayFactory baseDestSpace = dstModel.getBaseSpace();

        Object srcParam = null;
        Object dstParam = null;

        // The byte provider behind a Lab space is what buildSegment needs; for any other space the
        // parameter stays null.
        if (srcSpace instanceof LabColorSpace2) {
            // Use the byte provider behind the Lab colorspace
            srcParam = ((LabColorSpace2) srcSpace).getBaseSpace();
        }

        if (baseDestSpace instanceof LabColorSpace2) {
            // Use the byte provider behind the Lab colorspace
            dstParam = ((LabColorSpace2) baseDestSpace).getBaseSpace();
        }

        // The whole-image transform is used only when both ends are Lab spaces and every stage is
        // a byte provider; otherwise the per-sample float path runs.
        boolean createMatrix = usesShading && (srcParam != null) && (dstParam != null);

        if (createMatrix) {
            IccTransform ops = helper.buildSegment((ByteProvider) srcParam, (ByteProvider) dstParam, (ByteProvider[])operands);
            renderer.convertImage(ops, src, actDest);
        } else {
            Object[] ops = helper.buildPath((srcParam != null) ? srcParam : srcSpace,
                    (dstParam != null) ? dstParam : baseDestSpace);

            int srcWidth = src.getWidth();
            int srcHeight = src.getHeight();
            // One float array per pixel, with a length taken from the helper after buildPath has
            // run.
            float[][] srcSamples = new float[srcWidth * srcHeight][PathBuilder4.getDepth(helper)];

            // Read the source samples
            int samplePos = 0;
            int srcX = 0;
            int srcY = 0;
            // Pixels are read column by column, so a sample's index is x * height + y: in a 3-by-2
            // image, (1,0) lands at index 2 and (2,1) at 5. The write loop below uses the same
            // order, so positions line up.
            for (int sx = 0; sx < srcWidth; ++sx) {
                srcY = 0;

                for (int sy = 0; sy < srcHeight; ++sy) {
                    srcSamples[samplePos] = srcModel.toFloats(src.getRaster().getDataElements(srcX,srcY,null),srcSamples[samplePos],0);
                    ++srcY;
                    samplePos++;
                }

                srcX++;
            }

            // Keep the source alpha values when both models have alpha
            float[] pixelAlphas = null;
            // Alpha is taken as the last element of each source sample and saved before
            // blendSamples replaces the sample arrays.
            int alphaIndex = srcModel.numElements-1;
            if (srcModel.isAlpha()&&dstModel.isAlpha()) {
                pixelAlphas = new float[srcWidth * srcHeight];
                int pos = 0;

                for (int i = 0, len = srcWidth * srcHeight; i < len; ++i) {
                    pixelAlphas[pos] = srcSamples[pos][ alphaIndex];
                    pos++;
                }

            }

            // Now apply any remaining operations
            blendSamples(ops, srcSamples, srcSpace, baseDestSpace);

            // Now apply the alpha
            if (dstModel.isAlpha()) {
                // The destination alpha goes into its own last element, which may be at a
                // different index from the source one.
                alphaIndex = dstModel.numElements-1;

                if (pixelAlphas != null) {
                    int pos = 0;

                    for (int i = 0, len = srcWidth * srcHeight; i < len; ++i) {
                        srcSamples[pos][alphaIndex] = pixelAlphas[pos];
                        pos++;
                    }
                } else {
                    int pos = 0;

                    // When the destination has alpha but the source has none, every pixel is made
                    // fully opaque (1.0).
                    for (int i = 0, len = srcWidth * srcHeight; i < len; ++i) {
                        srcSamples[pos][alphaIndex] = 1.0f;
                        pos++;
                    }
                }
            }


            // Now write the results
            srcX = 0;
            srcY = 0;
            samplePos = 0;
            for (int sx = 0; sx < srcWidth; ++sx) {
                srcY = 0;

                for (int sy = 0; sy < srcHeight; ++sy) {
                    actDest.getRaster().setDataElements(srcX, srcY,dstModel.fromFloats( srcSamples[samplePos],0,null) );
                    ++srcY;
                    samplePos++;
                }

                srcX++;
            }
        }

        // The temporary image is drawn at the origin, and the graphics object is disposed of once
        // drawing is done.
        if (usePivot) {
            // Draw the converted image onto the indexed destination
            final FontMetrics destGraphics = dest.getGraphics();
            destGraphics.drawImage(shimImg, 0, 0, null);
            destGraphics.dispose();
        } else {
            // Without a pivot this is the given destination or the newly built image, and it
            // becomes the return value.
            dest = actDest;
        }

        return dest;
    }

    @Override
    public final Point copyPoint(Point src, Point dst) {
        // Pixel positions are not changed by the conversion, so the point is copied as it is, with
        // a new PointF2 when no target is given.
        if (dst == null) {
            dst = new PointF2((float) src.getX(), (float) src.getY());
        } else {
            dst.setFrom(src);
        }
        return dst;

    }

    /**
     * Create destination raster
     *
     * @param imageParams The image parameters
     */
    @Override
    public BlockCallback createDestination(KeyParams imageParams) {
        BlockCallback newRaster = null;

        int lastOp = operands.length;

        // Source and destination stages are both needed to size the new raster.
        if (lastOp < 2) {
            throw new IllegalArgumentException(Messages8.translate(PageRangeOptions.decode("")));
        }

        Object dest = operands[lastOp - 1];
        // The raster gets as many bands as the last stage has components, whether that stage is a
        // colour space or a byte provider.
        int componentCount = (dest instanceof PixelArrayFactory) ? ((PixelArrayFactory) dest).getComponentCount() : ((ByteProvider) dest).getComponentCount();
        int imgType = imageParams.getLayout().getDataType();

        // Data types other than 0 and 2 are replaced by 2.
        if ((imgType != 0) && (imgType != 2)) {
            imgType = 2;
        }

        // The new raster keeps the source width, height and origin, so it passes the checks in
        // render.
        newRaster = KeyParams.createRaster(imgType,
                imageParams.getWidth(),
                imageParams.getHeight(),
                componentCount,
                new Point7(imageParams.getOriginX(), imageParams.getOriginY()));

        return newRaster;
    }

    /**
     * Implements filter transformation.
     * <p>This method creates a new destination raster on the fly for you
     * if you pass <code>null</code> for the dest argument.
     */
    @Override
    public final BlockCallback render(KeyParams src, BlockCallback dest) {

        // render needs a start and an end stage to check component counts against.
        if (operands.length < 2) {
            throw new IllegalArgumentException(Messages8.translate(StringCipherC.decode("")));
        }

        ByteProvider inputProfile = null;
        ByteProvider outputProfile = null;

        Object startPoint = operands[0];
        Object endPoint = operands[operands.length - 1];
        PixelArrayFactory startColDef = null;
        PixelArrayFactory endColDef = null;
        int componentCount = 0;
        int components = 0;

        // With usesShading set, both ends are byte providers by construction; otherwise each end
        // is checked for its type.
        if (usesShading) {
            inputProfile = (ByteProvider) startPoint;
            outputProfile = (ByteProvider) endPoint;
            componentCount = inputProfile.getComponentCount();
            components = outputProfile.getComponentCount();
        } else {
            if (startPoint instanceof ByteProvider) {
                inputProfile = (ByteProvider) startPoint;
                componentCount = inputProfile.getComponentCount();
            } else {
                startColDef = (PixelArrayFactory) startPoint;
                componentCount = startColDef.getComponentCount();
            }

            if (endPoint instanceof ByteProvider) {
                outputProfile = (ByteProvider) endPoint;
                components = outputProfile.getComponentCount();
            } else {
                endColDef = (PixelArrayFactory) endPoint;
                components = endColDef.getComponentCount();
            }


        }

        // Check component counts of both blocks
        if (src.getComponentCount() != componentCount) {
            // The source block must have as many components as the first stage.
            throw new IllegalArgumentException(Messages8.translate(PageRangeOptions.decode("")));
        }

        if (dest != null) {
            // Check component count
            if (dest.getComponentCount() != components) {
                // A given destination must have as many components as the last stage.
                throw new IllegalArgumentException(Messages8.translate(StringCipherC.decode("")));
            }

            // Images must be the same size
            if ((src.getWidth() != dest.getWidth()) || (src.getHeight() != dest.getHeight())) {
                throw new IllegalArgumentException(Messages8.translate(PageRangeOptions.decode("")));
            }
        } else {
            // A null destination is built by createDestination, which already has the right size
            // and band count.
            dest = createDestination(src);
        }

        // The whole block is converted by one transform built from the end profiles and every
        // stage.
        if (usesShading) {
            IccTransform ops = helper.buildSegment(inputProfile, outputProfile, (ByteProvider[])operands);

            // Let the renderer convert the whole block
            renderer.transformPixels(ops, src, dest);
        } else {
            Object[] ops = helper.buildPath(null, null);

            PixelCodec sampler = new PixelCodec();
            sampler.configure(src, null);

            float[][] samples = sampler.readFloatSamples(src);
            // Byte-provider ends are wrapped in LabColorSpace2 so that blendSamples gets a colour
            // space at both ends.
            final PixelArrayFactory inspace = inputProfile == null ? startColDef : new LabColorSpace2(inputProfile);
            final PixelArrayFactory outspace = outputProfile == null ? endColDef : new LabColorSpace2(outputProfile);


            blendSamples(ops, samples, inspace, outspace);

            // The codec is configured again for the destination before writing, because it was set
            // up for the source layout.
            sampler.configure(dest, null);
            sampler.writeFloats(dest, samples);
        }
        return dest;
    }

    @Override
    public final ClipBounds getBounds(KeyParams aSrc) {
        // The bounds are the same as the source's, since the block keeps its size.
        return aSrc.getBounds();
    }

}
