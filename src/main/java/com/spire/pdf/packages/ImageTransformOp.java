package com.spire.pdf.packages;

public class ImageTransformOp implements ImageOp, ImageFilter2
{
    /**
     * Interpolation mode.
     */
    public static final int MODE_FAST = 1;

    /**
     * Interpolation mode.
     */
    public static final int MODE_SMOOTH = 2;

    /**
     * Interpolation mode.
     */
    public static final int MODE_SHARP = 3;

    private AffineMatrix3 transform;
    private int mode;
    private KeyedValueMap2 hints;

    public ImageTransformOp(AffineMatrix3 transform, int interpolationType)
    {
        // Create local clone so we won't be bitten by modifications
        if (Math.abs(transform.determinant()) <= Double.MIN_VALUE)
        {
        	throw new PdfRuntimeException3(Messages8.formatOneArg(StringDecoder3.decodeString(""), transform));
        }
        this.transform = (AffineMatrix3) transform.clone();

        switch (interpolationType)
        {
            case MODE_FAST:
            case MODE_SMOOTH:
            case MODE_SHARP:
                this.mode = interpolationType;
                break;
            default:
                throw new IllegalArgumentException(Messages8.formatIntArg(EndianStrings.decodeString(""), interpolationType));
        }
    }

    public ImageTransformOp(AffineMatrix3 transform, KeyedValueMap2 hints)
    {
        this(transform, MODE_FAST);
        this.hints = hints;

        if (hints != null)
        {
            Object value = hints.get(KeyedValueMap2.keySix);

            if (value != null)
            {
                if (value == KeyedValueMap2.entrySixB)
                {
                    mode = MODE_SMOOTH;
                }
                else if (value == KeyedValueMap2.entrySixA)
                {
                    mode = MODE_SHARP;
                }
            }
            else
            {
                // If the first hint is not set, fall back to the second one
                if (hints.get(KeyedValueMap2.keySeven) == KeyedValueMap2.entrySevenC)
                {
                    mode = MODE_SMOOTH;
                }
            }
        }
    }

    private int transformPixels(KeyParams mIn, BlockCallback mOut)
    {
        IntRect srcBounds = mIn.toIntRect();
        IntRect dstBounds = mOut.toIntRect();

        // First get the bounds of the destination image
        final int dst_x = dstBounds.x;
        final int dst_y = dstBounds.y;
        IntRect dstRect = new IntRect(0, 0, dstBounds.width, dstBounds.height);

        // Get bounds of the INTERSECTION between the source an destination
        IntRect sourceToDestRect = computeBounds(mIn).toIntRect().intersection(dstRect);

        // Then get the inversed affine transform, to look up pixel values
        AffineMatrix3 inv;
        try
        {
            inv = transform.createInverse();
        }

        // This should never happen, as we check for it in the constructor
        catch (NonInvertibleException ignore)
        {
            return -1;
        }

        double[] m = new double[6];
        inv.getMatrix(m);

        // Preallocate useful stuff
        int src_x = srcBounds.x;
        int src_y = srcBounds.y;
        int src_x_max = srcBounds.x + srcBounds.width;
        int src_y_max = srcBounds.y + srcBounds.height;

        int end_x = sourceToDestRect.x + dst_x + sourceToDestRect.width;
        int end_y = sourceToDestRect.y + dst_y + sourceToDestRect.height;

        // Fixpoint 24:8 (constant)
        int m00 = (int) (256 * m[0]);
        int m10 = (int) (256 * m[1]);
        int m01 = (int) (256 * m[2]);
        int m11 = (int) (256 * m[3]);

        // Offset to destination block in fixpoint 24:8 (using starting point of intersect rect as base)
        int x_base = (int) (256 * m[4]) + sourceToDestRect.x * m00 + sourceToDestRect.y * m01;
        int x_acc = x_base + (src_x << 8);
        int y_acc = (int) (256 * m[5]) + sourceToDestRect.x * m10 + sourceToDestRect.y * m11 + (src_y << 8);

        // Modifications for each row and col (constant)
        int x_dif_inc = m01 - sourceToDestRect.width * m00;
        int y_dif_inc = m11 - sourceToDestRect.width * m10;

        // When src and dst uses same type of pixels we only need to worry about sample
        if (mIn.getDataType() == mOut.getDataType())
        {
            for (int y = dst_y + sourceToDestRect.y; y < end_y; y++)
            {
                for (int x = dst_x + sourceToDestRect.x; x < end_x; x++)
                {
                    // Convert from fixpoint to integer
                	int sx = x_acc >> 8;
                	int sy = y_acc >> 8;

                    // Perform boundary check
                    if ((sx >= src_x) && (sy >= src_y) && (sx < src_x_max) && (sy < src_y_max))
                    {
                        mOut.setDataElements(x, y, mIn.getDataElements(sx, sy, null));
                    }

                    x_acc += m00;
                    y_acc += m10;
                }

                x_acc += x_dif_inc;
                y_acc += y_dif_inc;
            }
        }

        // If not using same type of pixels we need to do pixel by pixel
        else
        {
            float[] samples = null;
            for (int y = dst_y + sourceToDestRect.y; y < end_y; y++)
            {
                for (int x = dst_x + sourceToDestRect.x; x < end_x; x++)
                {
                    int sx = x_acc >> 8;
                    int sy = y_acc >> 8;

                    if ((sx >= src_x) && (sy >= src_y) && (sx < src_x_max) && (sy < src_y_max))
                    {
                        samples = mIn.getPixels(sx, sy, samples);
                        mOut.setPixels(x, y, samples);
                    }

                    x_acc += m00;
                    y_acc += m10;
                }

                x_acc += x_dif_inc;
                y_acc += y_dif_inc;
            }
        }
        return 0;
    }

    public final AffineMatrix3 getTransform()
    {
        return (AffineMatrix3) (transform.clone());
    }

    @Override
    public final KeyedValueMap2 getRenderingHints()
    {
        if (hints == null)
        {
            Object value;
            switch (mode)
            {
                case MODE_FAST:
                    value = KeyedValueMap2.entrySixC;
                    break;
                case MODE_SMOOTH:
                    value = KeyedValueMap2.entrySixB;
                    break;
                case MODE_SHARP:
                    value = KeyedValueMap2.entrySixA;
                    break;
                default:
                    value = KeyedValueMap2.entrySixC;
            }

            hints = new KeyedValueMap2(KeyedValueMap2.keySix, value);
        }

        return hints;
    }

    @Override
    public Image createCompatibleDestImage(Image src, ColorModel dstCM)
    {
        ClipBounds bounds = getBoundsOfImage(src);

        double xMax = bounds.getX() + bounds.getWidth();
        double yMax = bounds.getY() + bounds.getHeight();

        if (xMax <= 0 || yMax <= 0)
        {
            throw new BandCountException(Messages8.formatTwoArgs(StringDecoder3.decodeString(""), xMax, yMax));
        }

        // Create new image, big enough to fit transformed image
        Image dest;
        if (dstCM != null)
        {
            dest = new Image(
                dstCM,
                dstCM.createCompatibleRaster((int) xMax, (int) yMax),
                dstCM.isPremultiplied(), null
            );
        }
        else
        {
            ColorModel cm = src.getColorModel();
            if (mode != MODE_FAST && cm instanceof IndexedImage)
            {
                // Interpolated indexed source: create a new image of type 2
                dest = new Image((int) xMax, (int) yMax, 2);
            }
            else
            {
                dest = new Image(
                    cm,
                    src.getRaster().createCompatibleRaster((int) xMax, (int) yMax),
                    cm.isPremultiplied(), null
                );
            }
        }
        return dest;
    }

    @Override
    public final ClipBounds getBoundsOfImage(Image src)
    {
        return computeBounds(src.getRaster());
    }

    @Override
    public final Image filter(Image src, Image dst)
    {
        // ImageTransformOp does not support the case when the
        // source is the same as the destination
        if (src == dst)
        {
            throw new IllegalArgumentException(Messages8.translate(EndianStrings.decodeString("")));
        }

        ColorModel cm = src.getColorModel();
        if (cm instanceof IndexedImage && (mode != MODE_FAST || (cm.getPixelSize() % 8) != 0))
        {
            // Convert source image RGB
            src = ((IndexedImage) cm).convertToRgb(src.getRaster(), true);
            cm = src.getColorModel();
        }

        // Create destination, if none is specified
        Image origDest = null;
        if (dst == null)
        {
            dst = createCompatibleDestImage(src, cm);
        }

        // If the color models differ and the images are not both of type 1 or 2,
        // transform into an intermediate image and redraw it into the given dst
        else if (!cm.equals(dst.getColorModel()) &&
                ((src.getType() != 1 && src.getType() != 2) ||
                 (dst.getType() != 1 && dst.getType() != 2)))
        {
            origDest = dst;
            dst = createCompatibleDestImage(src, cm);
        }

        int status = transformPixels(src.getRaster(), dst.getRaster());

        if (status != 0)
        {
            throw new PdfRuntimeException3(Messages8.translate(StringDecoder3.decodeString("")));
        }

        // If we've created an intermediate, redraw into the dst
        if (origDest != null)
        {
            FontMetrics g2 = origDest.createGraphics();
            g2.setComposite(AlphaPaint.SRC);
            g2.drawImage(dst, 0, 0, null);
            dst = origDest;
        }

        return dst;
    }

    @Override
    public final Point transformPoint(Point src, Point dst)
    {
        return transform.transform(src, dst);
    }

    public final int getMode()
    {
        return mode;
    }

    @Override
    public BlockCallback createCompatibleDestRaster(KeyParams src)
    {
        ClipBounds bounds = computeBounds(src);
        SampleModel model = src.getSampleModel().createCompatibleSampleModel((int)bounds.getWidth(), (int)bounds.getHeight());
        return KeyParams.createRaster(model, model.createDataBuffer(), new Point7((int)bounds.getX(), (int)bounds.getY()));
    }

    @Override
    public final BlockCallback filter(KeyParams src, BlockCallback dst)
    {
        // ImageTransformOp does not support the case when the
        // source is the same as the destination
        if (src == dst)
        {
            throw new IllegalArgumentException(Messages8.translate(EndianStrings.decodeString("")));
        }

        if (dst == null)
        {
            dst = createCompatibleDestRaster(src);
        }
        else if (src.getColorModel() != dst.getColorModel())
        {
            throw new IllegalArgumentException(
                Messages8.translate(StringDecoder3.decodeString(""))
            );
        }

        int status = transformPixels(src, dst);

        if (status != 0)
        {
            throw new PdfRuntimeException3(Messages8.translate(EndianStrings.decodeString("")));
        }

        return dst;
    }

    @Override
    public final ClipBounds computeBounds(KeyParams src_mv)
    {
        int xn = src_mv.getWidth();
        int yn = src_mv.getHeight();

        float[] coords = new float[] {0, 0, xn, 0, xn, yn, 0, yn};

        transform.transform(coords, 0, coords, 0, 4);

        FloatRectangle rectangle = new FloatRectangle(coords[0], coords[1], 0f, 0f);

        rectangle.include(coords[2], coords[3]);
        rectangle.include(coords[4], coords[5]);
        rectangle.include(coords[6], coords[7]);

        return rectangle;
    }
}
