/*
 * Resamples images and rasters through an affine matrix. It walks every destination pixel, maps it
 * back through the inverse matrix in 24.8 fixed point, and copies the source pixel it lands on.
 * The constructors validate the matrix and set a mode of 1, 2 or 3, which can come from a hint
 * map. filter and transformInto check their arguments and make or pick a destination sized by
 * computeBounds. Both hand the pixel work to transformPixels, which reports a non-invertible
 * matrix with -1 so the caller can throw.
 */
package com.spire.pdf.packages;

public class AffineResampler
    implements ImageOp, ImageFilter2
{
    public AffineResampler(AffineMatrix3 matrixForM, int modeForM)
    {
        // A determinant whose magnitude is at or below Double.MIN_VALUE means the matrix can't be
        // inverted, and transformPixels needs the inverse, so the matrix is rejected here rather
        // than at filtering time.
        if (Math.abs(matrixForM.determinant()) <= Double.MIN_VALUE)
            throw new PdfRuntimeException3(new StringBuilder(0).append(ResamplerStrings.decode("")).append(matrixForM).toString());
        matrix = (AffineMatrix3)matrixForM.clone();
        // Only the NEAREST (1), BILINEAR (2) and BICUBIC (3) codes pass; anything else, including
        // 0, throws.
        if (modeForM != 1 && modeForM != 2 && modeForM != 3)
            throw new IllegalArgumentException(new StringBuilder(0).append(PbeCryptoUtil.decode("")).append(modeForM).toString());
        mode = modeForM;
    }

    public AffineResampler(AffineMatrix3 matrixForMa, KeyedValueMap2 hintsForMa)
    {
        // Mode 1 is the default when the hints are null or name no recognized value; the hint
        // object itself is kept so getParameters returns it unchanged.
        this(matrixForMa, 1);
        hints = hintsForMa;
        if (hintsForMa != null)
        {
            Object hint = hintsForMa.get(KeyedValueMap2.keySix);
            if (hint != null)
            {
                // Hints are compared by identity with the shared entry constants, so an equal but
                // distinct object doesn't match. keySix wins: entrySixB gives mode 2, entrySixA
                // gives 3 and any other value leaves 1. keySeven is consulted only when keySix is
                // absent, where entrySevenC gives 2.
                if (hint == KeyedValueMap2.entrySixB)
                    mode = 2;
                else
                    if (hint == KeyedValueMap2.entrySixA)
                        mode = 3;
            }
            else
                if (hintsForMa.get(KeyedValueMap2.keySeven) == KeyedValueMap2.entrySevenC)
                    mode = 2;
        }
    }

       /**
        * Returns -1 without touching the destination when the matrix has no inverse, otherwise 0.
        * Only destination pixels inside both the destination raster and the transformed source box
        * are visited. A pixel whose back-mapped point falls outside the source bounds keeps its
        * old value.
        */
       private int transformPixels(KeyParams srcForT, BlockCallback dstForT)
    {
        IntRect srcBounds = srcForT.getBounds();
        IntRect dstBounds = dstForT.getBounds();
        IntRect dstUserBounds = new IntRect(0, 0, dstBounds.width, dstBounds.height);
        // computeBounds gives the forward image of the source box; clipping it to the
        // destination's own extent keeps the loops inside the destination raster.
        IntRect dstRequestedTransformedBounds = computeBounds(srcForT).getBounds().intersection(dstUserBounds);
        AffineMatrix3 inverse;
        int rc = -1;
        try
        {
        	inverse = matrix.createInverse();            
        }
        catch (NonInvertibleException e)
        {
            return rc;
        }
        double[] dmatrix = new double[6];
        inverse.getMatrix(dmatrix);
        int maxX = srcBounds.x + srcBounds.width;
        int maxY = srcBounds.y + srcBounds.height;
        int minX = srcBounds.x;
        int minY = srcBounds.y;
        // Loop coordinates are offset by the destination raster's origin, while the fixed-point
        // terms below are based on the clipped box alone.
        int dx0 = dstRequestedTransformedBounds.x + dstBounds.x;
        int dy0 = dstRequestedTransformedBounds.y + dstBounds.y;
        int dx1 = dx0 + dstRequestedTransformedBounds.width;
        int dy1 = dy0 + dstRequestedTransformedBounds.height;
        // 24.8 fixed-point coefficients of the inverse transform
        int m00 = (int)(dmatrix[0] * 256d);
        int m01 = (int)(dmatrix[2] * 256d);
        // Folding the clipped box's start into the constant term makes m02 and m12 the
        // inverse-mapped position of its first pixel. For a uniform 2x scale the inverse gives m00
        // = m11 = 128, so each step right adds half a source pixel and srcX reads 0, 0, 1, 1, 2
        // along a row.
        int m02 = (int)(dmatrix[4] * 256d) + dstRequestedTransformedBounds.x * m00 + dstRequestedTransformedBounds.y * m01;
        // Adding the source origin times 256 moves the position into the source raster's own
        // coordinates, matching the minX..maxX test.
        int m02i = m02 + srcBounds.x * 256;
        int m10 = (int)(dmatrix[1] * 256d);
        int m11 = (int)(dmatrix[3] * 256d);
        int m12 = (int)(dmatrix[5] * 256d) + dstRequestedTransformedBounds.x * m10 + dstRequestedTransformedBounds.y * m11 + srcBounds.y * 256;
        // After a row the accumulators have advanced by width times the per-column step. These
        // deltas undo that and add one row step, so the next row starts at the inverse image of
        // its first pixel. With width 4, m00 = 128 and m01 = 0, the x delta is -512.
        int m02di = m01 - dstRequestedTransformedBounds.width * m00;
        int m12di = m11 - dstRequestedTransformedBounds.width * m10;
        // With matching formats raw data elements are copied as they are; otherwise pixels pass
        // through float sample arrays so the destination can take them in its own format.
        if (srcForT.getFormat() == dstForT.getFormat())
        {
            for (int dy = dy0; dy < dy1; dy++)
            {
                for (int dx = dx0, ddx = dx0; dx < dx1; dx++)
                {
                    // The arithmetic shift floors the fixed-point value, so a position left of or
                    // above the source maps to a negative index and fails the bounds test.
                    int srcX = m02i >> 8;
                    int srcY = m12 >> 8;

                    if (srcX >= minX && srcY >= minY && srcX < maxX && srcY < maxY)
                        dstForT.setDataElements(ddx, dy, srcForT.getDataElements(srcX, srcY, null));
                    m02i += m00;
                    ddx++;
                    m12 += m10;
                }

                m02i += m02di;
                m12 += m12di;
            }

        }
        else
        {
            float dstP[] = null;
            int dy = dy0;

            while (dy < dy1)
            {
                int dx = dx0;

                for (int ddx = dx0; dx < dx1; ddx++)
                {
                    int srcX = m02i >> 8;
                    int srcY = m12 >> 8;

                    if (srcX >= minX && srcY >= minY && srcX < maxX && srcY < maxY)
                    {
                        dstP = srcForT.getPixels(srcX, srcY, dstP);
                        dstForT.setPixels(ddx, dy, dstP);
                    }

                    m02i += m00;
                    m12 += m10;
                    dx++;
                }

                m02i += m02di;
                m12 += m12di;
                dy++;
            }
        }
        rc = 0;

        return rc;
    }

    public final AffineMatrix3 getMatrix()
    {
        return (AffineMatrix3)matrix.clone();
    }

    @Override
    public final KeyedValueMap2 getParameters()
    {
        // The map is built once from the mode and cached in hints, so later calls return the same
        // object. Mode 1 maps to entrySixC, 2 to entrySixB and 3 to entrySixA, the reverse of the
        // hint constructor's choice.
        if (hints == null)
        {
            Object hint;
            switch (mode)
            {
            case 1:
                hint = KeyedValueMap2.entrySixC;
                break;

            case 2:
                hint = KeyedValueMap2.entrySixB;
                break;

            case 3:
                hint = KeyedValueMap2.entrySixA;
                break;

            default:
                hint = KeyedValueMap2.entrySixC;
                break;
            }
            hints = new KeyedValueMap2(KeyedValueMap2.keySix, hint);
        }
        return hints;
    }

    @Override
    public Image createDestination(Image srcForC, ColorModel dstCMForC)
    {
        Image dstImage;
        // getSourceBounds returns the forward-transformed box of the source raster.
        ClipBounds srcBounds = getSourceBounds(srcForC);
        // Width and height reach from the origin to the far edge of that box, so the space before
        // a positive offset is kept and anything at negative coordinates is cut off. A 100x50
        // source scaled by 2 and shifted 10 right gives bounds (10, 0, 200, 100) and a 210x100
        // image.
        double width = srcBounds.getX() + srcBounds.getWidth();
        double height = srcBounds.getY() + srcBounds.getHeight();
        if (width <= 0.0D || height <= 0.0D)
            throw new BandCountException(String.format(ResamplerStrings.decode(""), new Object[] {
                    Double.valueOf(width), Double.valueOf(height)
                }));
        // A supplied color model decides the raster. Otherwise the source model is reused, except
        // that an indexed source under mode 2 or 3 gets a new Image built with type code 2.
        if (dstCMForC != null)
        {
        	dstImage = new Image(dstCMForC, dstCMForC.createCompatibleRaster((int)width, (int)height), dstCMForC.isPremultiplied(), null);
        }else{
            ColorModel cm = srcForC.getColorModel();
            if (mode == 1 || !(cm instanceof IndexedImage))
            	dstImage = new Image(cm, srcForC.getSampleData().createCompatibleRaster((int)width, (int)height), cm.isPremultiplied(), null);
            else
            	dstImage = new Image((int)width, (int)height, 2);
        }
        return dstImage;
    }

    @Override
    public final ClipBounds getSourceBounds(Image srcForG)
    {
    	return computeBounds(srcForG.getSampleData());
    }

    @Override
    public final Image filter(Image srcForF, Image dstForF)
    {
        // The pixel loop reads the source while writing the destination, so one object can't serve
        // as both.
        if (srcForF == dstForF)
            throw new IllegalArgumentException(PbeCryptoUtil.decode(""));
        ColorModel cm = srcForF.getColorModel();
        
        Image offscreenForF;
        
        // An indexed source is expanded under mode 2 or 3, or when its pixel size isn't a whole
        // number of bytes. The expanded image replaces both the source and the color model used
        // below.
        if (cm instanceof IndexedImage && (mode != 1 || cm.getPixelSize() % 8 != 0))
        {
            srcForF = ((IndexedImage)cm).expand(srcForF.getSampleData(), true);
            cm = srcForF.getColorModel();
        }
             
        // Setting dstForF to null marks the offscreen image as the result, so no final draw is
        // needed. It stays non-null only when the offscreen image must be drawn into the caller's
        // destination.
        if (dstForF == null)
        {
            offscreenForF = createDestination(srcForF, cm);
            dstForF = null;
        }else if (cm.equals(dstForF.getColorModel()) || ((srcForF.getType() == 1 || srcForF.getType() == 2) && (dstForF.getType() == 1 || dstForF.getType() == 2)))
        {
        	offscreenForF = dstForF;
        	dstForF = null;
        }
        else
        {
        	offscreenForF = createDestination(srcForF, cm);
        }

        if ( this.transformPixels(srcForF.getSampleData(), offscreenForF.getSampleData()) != 0)
            throw new PdfRuntimeException3(ResamplerStrings.decode(""));

        // A destination that couldn't be written directly receives the result by drawing the
        // offscreen image at 0,0 with AlphaPaint.DEFAULT as the composite.
        if (dstForF != null)
        {
        	FontMetrics g = dstForF.createGraphics();
            g.setComposite(AlphaPaint.DEFAULT);
            g.drawImage(offscreenForF, 0, 0, null);
        }
        else{
        	dstForF = offscreenForF;
        }
               
        return dstForF;
    }

    @Override
    public final Point transformPoint(Point srcPt, Point dstPt)
    {
        // Uses the forward matrix, the same direction as computeBounds, not the inverse the pixel
        // loop uses.
        return matrix.transform(srcPt, dstPt);
    }

    public final int getMode()
    {
        return mode;
    }

    @Override
    public BlockCallback createEmpty(KeyParams srcForC)
    {
        ClipBounds bounds = computeBounds(srcForC);
        return srcForC.createCompatibleRaster((int)bounds.getWidth(), (int)bounds.getHeight());
    }

   @Override
    public final BlockCallback transformInto(KeyParams srcForT, BlockCallback dstForT)
    {
        if (srcForT == dstForT)
            throw new IllegalArgumentException(PbeCryptoUtil.decode(""));
        // A null destination is made by createEmpty. A supplied one must have the same band count,
        // because each pixel's samples are copied as one group.
        if (dstForT == null)
            dstForT = createEmpty(srcForT);
        else
            if (srcForT.getNumBands() != dstForT.getNumBands())
            	throw new IllegalArgumentException(ResamplerStrings.decode(""));
        if ( transformPixels(srcForT, dstForT) != 0)
        	throw new PdfRuntimeException3(PbeCryptoUtil.decode(""));
        return dstForT;
    }

    @Override
    public final ClipBounds computeBounds(KeyParams src)
    {
        int w = src.getWidth();
        int h = src.getHeight();
        ClipBounds dst;
        // Corners (0,0), (w,0), (w,h) and (0,h) in raster-local coordinates, so the raster's own
        // origin plays no part.
        float pts[] = {
            0.0F, 0.0F, w, 0.0F, w, h, 0.0F, h
        };
        
        matrix.transform(pts, 0, pts, 0, 4);
        
        // Starting from a zero-size rectangle at the first transformed corner and adding the other
        // three gives their bounding box. A matrix mapping (x, y) to (-y, x) sends a 4x2 raster's
        // corners to (0,0), (0,4), (-2,4) and (-2,0), so the box has x -2, y 0, width 2 and height
        // 4.
        dst = new FloatRectangle(pts[0], pts[1], 0.0F, 0.0F);
        ((FloatRectangle)dst).addPoint(pts[2], pts[3]);
        ((FloatRectangle)dst).addPoint(pts[4], pts[5]);
        ((FloatRectangle)dst).addPoint(pts[6], pts[7]);
        return dst;
    }

    /**
     * Mode codes accepted by the constructors and reported by getMode.
     */
    public static final int NEAREST = 1;
    public static final int BILINEAR = 2;
    public static final int BICUBIC = 3;
    private AffineMatrix3 matrix;
    private int mode;
    private KeyedValueMap2 hints;   
}
