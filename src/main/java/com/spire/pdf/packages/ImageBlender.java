/*
 * Composites pixels of one raster into another under a paint that selects alpha blending, XOR with
 * a colour, or a processor supplied by the paint, limited by a table of clip rectangles. drawImage
 * routes identity and translation transforms through drawRegion and blendRegion, which clip
 * against both rasters and each clip rectangle before calling blendAlpha, blendXor or the
 * processor. Any other transform goes through compositeRegion, which walks the destination bounds
 * and maps each pixel back into the source with the inverse matrix. blendPixel does the per-pixel
 * arithmetic on premultiplied channels using the two lookup tables, which the static block fills
 * once and later code only reads.
 */
package com.spire.pdf.packages;

public class ImageBlender implements RegionBlender {
    public static final int BLEND_MODE_MULTIPLY = 1;
    public static final int BLEND_MODE_SCREEN = 2;

    /**
     * The class has no instance fields, and getInstance hands out this shared instance.
     */
    public static final ImageBlender INSTANCE = new ImageBlender();
    // MULTIPLY_TABLE[a][b] holds a * b / 255, rounded
    public static byte[][] MULTIPLY_TABLE = new byte[256][256];
    // SCREEN_TABLE[a][b] holds b * 255 / a for b < a and 255 otherwise
    public static byte[][] SCREEN_TABLE = new byte[256][256];

    static {
        int i = 0;
        while (i < 256) {
            int j = 0;
            while (j < 256) {
                // Rounding example: i=128 and j=255 give 128*255/255+0.5=128.5, stored as 128.
                // Values above 127 wrap to negative bytes, which is why every read masks with &
                // 255.
                MULTIPLY_TABLE[i][j] = (byte) ((((float) (i * j)) / 255.0f) + 0.5f);
                j++;
            }
            i++;
        }
        // Row 0 is never filled and stays all zeros, so un-premultiplying a fully transparent
        // pixel yields zero colour channels.
        int divisor = 1;
        while (divisor < 256) {
            for (int j = 0; j < divisor; j++) {
                // Example: divisor 128 and j 64 give 64/128*255+0.5, stored as 128.
                SCREEN_TABLE[divisor][j] = (byte) ((((float) j) / 255.0f) / (((float) divisor) / 255.0f) * 255.0f + 0.5f);
            }
            for (int j = divisor; j < 256; j++) {
                // -1 is the byte 0xFF, which reads as 255 after masking, so colours that reach or
                // exceed the alpha are clamped to full.
                SCREEN_TABLE[divisor][j] = -1;
            }
            divisor++;
        }
    }

    /**
     * Combines one packed ARGB source pixel with one destination pixel. Both are brought to
     * premultiplied form and the source is scaled by extraAlpha (0-255). Each channel then becomes
     * src*Fs + dst*Fd with factors chosen by mode, and the result is un-premultiplied if the
     * destination stores straight colours.
     */
    private int blendPixel(int src, boolean srcPremultiplied, int dst, boolean dstHasAlpha, boolean dstPremultiplied, int mode, int extraAlpha) {
        int a_src;
        int r_src;
        int g_src;
        int b_src;
        int a_dst;
        int r_dst;
        int g_dst;
        int b_dst;
        int a = ((src >> 24) & 255);
        int r = ((src >> 16) & 255);
        int g = ((src >> 8) & 255);
        int b = (src & 255);
        // For premultiplied input all four channels scale by extraAlpha. For straight input only
        // alpha does, and the colours are then multiplied by that scaled alpha: r 200 with alpha
        // 255 and extraAlpha 128 becomes 100.
        if (srcPremultiplied) {
            a_src = MULTIPLY_TABLE[extraAlpha][a] & 255;
            r_src = MULTIPLY_TABLE[extraAlpha][r] & 255;
            g_src = MULTIPLY_TABLE[extraAlpha][g] & 255;
            b_src = MULTIPLY_TABLE[extraAlpha][b] & 255;
        } else {
            a_src = MULTIPLY_TABLE[extraAlpha][a] & 255;
            r_src = MULTIPLY_TABLE[a_src][r] & 255;
            g_src = MULTIPLY_TABLE[a_src][g] & 255;
            b_src = MULTIPLY_TABLE[a_src][b] & 255;
        }
        int a2 = ((dst >> 24) & 255);
        int r2 = ((dst >> 16) & 255);
        int g2 = ((dst >> 8) & 255);
        int b2 = (dst & 255);
        // Straight destination colours are premultiplied by their own alpha so both sides use the
        // same form.
        if (!dstPremultiplied) {
            a_dst = a2;
            r_dst = MULTIPLY_TABLE[a_dst][r2] & 255;
            g_dst = MULTIPLY_TABLE[a_dst][g2] & 255;
            b_dst = MULTIPLY_TABLE[a_dst][b2] & 255;
        } else {
            a_dst = a2;
            r_dst = r2;
            g_dst = g2;
            b_dst = b2;
        }
        // Modes 2 to 12 set the Porter-Duff factor pair (Fs, Fd) on a 0-255 scale, and mode 1 or
        // any other value leaves both at zero, giving zero channels. For mode 3 with source alpha
        // 128 over an opaque destination, the result alpha is 128 + 255*127/255 = 255.
        int srcFactor = 0;
        int dstFactor = 0;
        switch (mode) {
            case 2:
                srcFactor = 255;
                break;
            case 3:
                srcFactor = 255;
                dstFactor = 255 - a_src;
                break;
            case 4:
                srcFactor = 255 - a_dst;
                dstFactor = 255;
                break;
            case 5:
                srcFactor = a_dst;
                break;
            case 6:
                dstFactor = a_src;
                break;
            case 7:
                srcFactor = 255 - a_dst;
                break;
            case 8:
                dstFactor = 255 - a_src;
                break;
            case 9:
                dstFactor = 255;
                break;
            case 10:
                dstFactor = 255 - a_src;
                srcFactor = a_dst;
                break;
            case 11:
                srcFactor = 255 - a_dst;
                dstFactor = a_src;
                break;
            case 12:
                srcFactor = 255 - a_dst;
                dstFactor = 255 - a_src;
                break;
        }
        int a3 = ((MULTIPLY_TABLE[a_src][srcFactor] & 255) + (MULTIPLY_TABLE[a_dst][dstFactor] & 255));
        int r3 = ((MULTIPLY_TABLE[r_src][srcFactor] & 255) + (MULTIPLY_TABLE[r_dst][dstFactor] & 255));
        int g3 = ((MULTIPLY_TABLE[g_src][srcFactor] & 255) + (MULTIPLY_TABLE[g_dst][dstFactor] & 255));
        int b3 = ((MULTIPLY_TABLE[b_src][srcFactor] & 255) + (MULTIPLY_TABLE[b_dst][dstFactor] & 255));
        // undo the premultiplication unless the destination stores premultiplied colors
        if (!dstPremultiplied && a3 != 255) {
            r3 = SCREEN_TABLE[a3][r3] & 255;
            g3 = SCREEN_TABLE[a3][g3] & 255;
            b3 = SCREEN_TABLE[a3][b3] & 255;
        }
        // A destination without alpha always receives 255 in the alpha byte.
        return (!dstHasAlpha ? 255 : a3) << 24 | (r3 << 16) | (g3 << 8) | b3;
    }

    /**
     * Maps the four corners of the rectangle, widened by one pixel to the right and bottom,
     * through the transform and returns their bounding box. With the identity, rect (0,0,10,5)
     * gives corners up to (11,6) and a box 11 wide and 6 high.
     */
    public static ClipBounds buildRectPath(AffineMatrix3 transform, IntRect intRect) {
        float[] points = new float[]{(float) intRect.x, (float) intRect.y, (float) (intRect.x + intRect.width + 1), (float) intRect.y, (float) (intRect.width + intRect.x + 1), (float) (intRect.y + intRect.height + 1), (float) intRect.x, (float) (intRect.y + intRect.height + 1)};
        transform.transform(points, 0, points, 0, 4);
        FloatRectangle result = new FloatRectangle(points[0], points[1], 0.0f, 0.0f);
        result.includePoint(points[2], points[3]);
        result.includePoint(points[4], points[5]);
        result.includePoint(points[6], points[7]);
        return result;
    }

    /**
     * Maps each destination pixel inside the transformed bounds and the clip rectangles back into
     * the source rectangle, and writes only pixels whose source lies inside it. Returns without
     * drawing when the transform has no inverse.
     */
    private void compositeRegion(ColorModel srcModel, KeyParams src, int srcX, int srcY, ColorModel dstModel, BlockCallback dst, int dstX, int dstY, int width, int height, AffineMatrix3 transform, Paint2 paint, ColorInfo color, PixelSink clip) {
        IntRect srcRect = new IntRect(srcX, srcY, width, height);
        IntRect dstRect = new IntRect(dstX, dstY, width, height);
        IntRect srcBounds = buildRectPath(transform, srcRect).getTransform();
        IntRect dstBounds = buildRectPath(transform, dstRect).getTransform();
        // Destination coordinates are moved back by this offset before inverse mapping, so the
        // destination rectangle lands on the source rectangle.
        int offsetX = dstBounds.x - srcBounds.x;
        int offsetY = dstBounds.y - srcBounds.y;
        AffineMatrix3 inverse;
        try {
            inverse = transform.createInverse();
        } catch (NonInvertibleException e) {
            return;
        }
        double[] matrix = new double[6];
        inverse.getMatrix(matrix);
        // A clip table holds its used length in entry 0, so the default {5,...} has exactly one
        // rectangle, and it covers the whole destination.
        int[] rects = clip != null ? clip.table : new int[]{5, 0, 0, dst.getWidth(), dst.getHeight()};
        int alpha = 0;
        int mode = 0;
        int rgb;
        if (color == null) {
            rgb = 0;
        } else {
            rgb = color.getColor();
        }
        int paintType;
        // AlphaPaint selects alpha blending with its mode and with its alpha scaled to 0-255 (0.5
        // gives 128). PatternPaint selects XOR with its colour. Any other paint reaches the throw
        // inside the loop as soon as a pixel maps into the source.
        if (paint instanceof AlphaPaint) {
            AlphaPaint alphaPaint = (AlphaPaint) paint;
            mode = alphaPaint.getMode();
            alpha = (int) ((alphaPaint.getAlpha() * 255.0f) + 0.5f);
            paintType = 1;
        } else if (paint instanceof PatternPaint) {
            rgb = ((PatternPaint) paint).getColorInfo().getColor();
            paintType = 2;
        } else {
            paintType = 0;
        }
        // each clip rectangle takes four entries: left, top, right and bottom, inclusive
        for (int k = 1; k < rects[0]; k += 4) {
            // The inclusive right and bottom edges become exclusive by adding one, so a rectangle
            // with left 0 and right 9 spans 10 pixels.
            IntRect clipRect = new IntRect(rects[k], rects[k + 1], 0, 0);
            clipRect.includePoint(rects[k + 2] + 1, rects[k + 1]);
            clipRect.includePoint(rects[k + 2] + 1, rects[k + 3] + 1);
            clipRect.includePoint(rects[k], rects[k + 3] + 1);
            IntRect area = clipRect.intersection(dstBounds);
            int srcLeft = srcRect.x;
            int srcTop = srcRect.y;
            int srcRight = srcLeft + srcRect.width;
            int srcBottom = srcTop + srcRect.height;
            int areaLeft = area.x;
            int y = area.y;
            int areaRight = areaLeft + area.width;
            int areaBottom = y + area.height;
            // inverse transform steps in 24.8 fixed point
            int stepXx = (int) ((matrix[0] * 256.0d) + 0.5d);
            int stepXy = (int) ((matrix[1] * 256.0d) + 0.5d);
            int stepYx = (int) ((matrix[2] * 256.0d) + 0.5d);
            int stepYy = (int) ((matrix[3] * 256.0d) + 0.5d);
            // The start point is the inverse applied to the offset-adjusted top-left of the area,
            // as x' = m0*x + m2*y + m4 and y' = m1*x + m3*y + m5. With the identity and no offset,
            // area.x 3 gives 768, which shifts back to 3.
            int sourceX = (int) ((((matrix[4] + (matrix[0] * (area.x - offsetX))) + (matrix[2] * (area.y - offsetY))) * 256.0d) + 0.5d);
            int sourceY = (int) ((((matrix[5] + (matrix[1] * (area.x - offsetX))) + (matrix[3] * (area.y - offsetY))) * 256.0d) + 0.5d);
            // At the end of a row the x-steps taken across it are undone and one y-step is added,
            // so the next row starts below the previous row's first pixel.
            int rowStepX = stepYx - (area.width * stepXx);
            int rowStepY = stepYy - (area.width * stepXy);
            while (y < areaBottom) {
                for (int x = areaLeft; x < areaRight; x++) {
                    int sx = sourceX >> 8;
                    int sy = sourceY >> 8;
                    // Pixels that map outside the source rectangle are left untouched, but the
                    // coordinates still advance.
                    if (sx >= srcLeft && sy >= srcTop && sx < srcRight && sy < srcBottom) {
                        switch (paintType) {
                            case 1: {
                                int srcPixel = srcModel.packArgbFromObject(src.getPixel(sx, sy, (Object) null));
                                // A non-null colour replaces the destination pixel as the
                                // backdrop.
                                int dstPixel = color != null ? rgb : dstModel.packArgbFromObject(dst.getPixel(x, y, (Object) null));
                                dst.setPixel(x, y, dstModel.getDataArray(blendPixel(srcPixel, srcModel.isPremultiplied(), dstPixel, dstModel.isAlpha(), dstModel.isPremultiplied(), mode, alpha), null));
                                break;
                            }
                            case 2: {
                                int srcPixel = srcModel.packArgbFromObject(src.getPixel(sx, sy, (Object) null));
                                dstModel.packArgbFromObject(dst.getPixel(x, y, (Object) null));
                                dst.setPixel(x, y, dstModel.getDataArray((srcPixel ^ rgb) | 255 << 24, null));
                                break;
                            }
                            default:
                                throw new IllegalArgumentException(Messages8.formatOneArg(com.spire.ms.System.Diagnostics.Process.eQ(""), paint.getClass()));
                        }
                    }
                    sourceX += stepXx;
                    sourceY += stepXy;
                }
                sourceX += rowStepX;
                y++;
                sourceY += rowStepY;
            }
        }
    }

    public static ImageBlender getInstance() {
        return INSTANCE;
    }

    @Override
    public void drawImage(int srcX, int srcY, AbstractPdfItem src, int dstX, int dstY, AbstractPdfItem dst, int width, int height, AffineMatrix3 transform, Paint2 paint, ColorInfo color, PixelSink clip) {
        AffineMatrix3 matrix;
        if (transform == null) {
            matrix = new AffineMatrix3();
        } else {
            matrix = transform;
        }
        switch (matrix.getType()) {
            case 1:
                // translation only: shift the destination and draw without resampling
                dstX = (int) (dstX + matrix.getTranslateX());
                dstY = (int) (dstY + matrix.getTranslateY());
            // Case 1 has no break, so it continues here with the shifted position.
            case 0:
                drawRegion(srcX, srcY, src, dstX, dstY, dst, width, height, paint, color, clip);
                return;
            default:
                // getIndex and getCount serve as width and height, as in drawRegion. The copy is
                // cut at the source edge: source width 100, srcX 90 and a requested width of 20
                // give 10.
                int srcWidth = src.getIndex();
                int srcHeight = src.getCount();
                int clippedWidth = srcX + width >= srcWidth ? srcWidth - srcX : width;
                int clippedHeight = srcY + height >= srcHeight ? srcHeight - srcY : height;
                // The source is passed as a sub-region starting at srcX, srcY, so compositeRegion
                // works from source origin 0,0.
                compositeRegion(src.getColorModel(), src.getCallback().subRegion(srcX, srcY, clippedWidth, clippedHeight, 0, 0, null), 0, 0, dst.getColorModel(), dst.getCallback(), dstX, dstY, clippedWidth, clippedHeight, matrix, paint, color, clip);
                // Records the transformed destination bounds, limited to the destination's full
                // extent, as the changed area.
                IntRect bounds = buildRectPath(matrix, new IntRect(dstX, dstY, clippedWidth, clippedHeight)).getTransform();
                dst.addItem(new IntRect(dst.getIndex(), dst.getCount()).getBounds().intersection(bounds));
                return;
        }
    }

    /**
     * Blends an untransformed rectangle. It first clamps the rectangle to both rasters, then
     * splits it by clip rectangle and hands each part to blendAlpha, blendXor or the paint's
     * processor.
     */
    public void blendRegion(int srcX, int srcY, int srcWidth, int srcHeight, ColorModel srcModel, KeyParams src, int dstX, int dstY, int dstWidth, int dstHeight, ColorModel dstModel, BlockCallback dst, int width, int height, Paint2 paint, ColorInfo color, PixelSink clip) {
        int srcMaxX = srcWidth - 1;
        int srcMaxY = srcHeight - 1;
        int dstMaxX = dstWidth - 1;
        int dstMaxY = dstHeight - 1;
        // A negative source origin shrinks the copy. A negative destination origin shrinks it and
        // also skips the same number of source pixels: dstX -5 with width 20 gives width 15, srcX
        // advanced by 5 and dstX 0.
        if (srcX < 0) {
            width += srcX;
            srcX = 0;
        }
        if (srcY < 0) {
            height += srcY;
            srcY = 0;
        }
        if (dstX < 0) {
            width += dstX;
            srcX -= dstX;
            dstX = 0;
        }
        if (dstY < 0) {
            height += dstY;
            srcY -= dstY;
            dstY = 0;
        }
        // An origin past either raster's last pixel leaves nothing to draw.
        if (srcX <= srcMaxX && srcY <= srcMaxY && dstX <= dstMaxX && dstY <= dstMaxY) {
            // Widths are cut so that the last column stays inside both rasters: source width 100,
            // srcX 90 and width 20 give width 10.
            if (srcX + width > srcMaxX) {
                width = (srcMaxX - srcX) + 1;
            }
            if (srcY + height > srcMaxY) {
                height = (srcMaxY - srcY) + 1;
            }
            if (dstX + width > dstMaxX) {
                width = (dstMaxX - dstX) + 1;
            }
            if (dstY + height > dstMaxY) {
                height = (dstMaxY - dstY) + 1;
            }
            if (width > 0 && height > 0) {
                int[] rects;
                if (clip != null) {
                    rects = clip.table;
                } else {
                    rects = new int[0];
                }
                int mode = 0;
                float alpha = 0.0f;
                ColorInfo xorColor = null;
                Processor processor;
                boolean isXor;
                boolean isAlpha;
                if (paint instanceof AlphaPaint) {
                    AlphaPaint alphaPaint = (AlphaPaint) paint;
                    mode = alphaPaint.getMode();
                    alpha = alphaPaint.getAlpha();
                    processor = null;
                    isXor = false;
                    isAlpha = true;
                } else if (paint instanceof PatternPaint) {
                    xorColor = ((PatternPaint) paint).getColorInfo();
                    processor = null;
                    isXor = true;
                    isAlpha = false;
                } else {
                    // Other paints supply a processor for the two colour models, and the
                    // destination part is both its second input and its output.
                    processor = paint.createProcessor(srcModel, dstModel, null);
                    isXor = false;
                    isAlpha = false;
                }
                // each clip rectangle takes four entries: left, top, right and bottom, inclusive
                for (int k = 1; k < rects[0]; k += 4) {
                    int left = rects[k];
                    int top = rects[k + 1];
                    int right = rects[k + 2];
                    int bottom = rects[k + 3];
                    // Skips clip rectangles that do not overlap the destination.
                    if (dstX <= right && dstY <= bottom && dstMaxX >= left && dstMaxY >= top) {
                        int partWidth;
                        int partSrcX;
                        // A part that starts inside the clip rectangle moves the source start by
                        // the same amount. dstX 10, width 50 and rectangle 20..39 give a skip of
                        // 10 and source start srcX+10, and the right edge then trims the width to
                        // 20.
                        if (left > dstX) {
                            int skip = left - dstX;
                            partWidth = width - skip;
                            partSrcX = skip + srcX;
                        } else {
                            partWidth = width;
                            left = dstX;
                            partSrcX = srcX;
                        }
                        int partHeight;
                        int partSrcY;
                        if (top > dstY) {
                            int skip = top - dstY;
                            partHeight = height - skip;
                            partSrcY = skip + srcY;
                        } else {
                            partHeight = height;
                            top = dstY;
                            partSrcY = srcY;
                        }
                        if (left + partWidth > right + 1) {
                            partWidth = right - left + 1;
                        }
                        if (top + partHeight > bottom + 1) {
                            partHeight = bottom - top + 1;
                        }
                        // A part is drawn only if its source start lies inside the source raster.
                        if (partSrcX <= srcMaxX && partSrcY <= srcMaxY) {
                            if (isAlpha) {
                                blendAlpha(partSrcX, partSrcY, srcModel, src, left, top, dstModel, dst, partWidth, partHeight, mode, alpha, color);
                            } else if (isXor) {
                                blendXor(partSrcX, partSrcY, srcModel, src, left, top, dstModel, dst, partWidth, partHeight, xorColor);
                            } else {
                                KeyParams srcPart = src.subRegion(partSrcX, partSrcY, partWidth, partHeight, 0, 0, null);
                                BlockCallback dstPart = dst.subBlock(left, top, partWidth, partHeight, 0, 0, null);
                                processor.process(srcPart, dstPart, dstPart);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * XORs each source pixel with the colour and with the existing destination pixel over width by
     * height pixels, with source and destination rows advancing together. color must be non-null.
     */
    public void blendXor(int srcX, int srcY, ColorModel srcModel, KeyParams src, int dstX, int dstY, ColorModel dstModel, BlockCallback dst, int width, int height, ColorInfo color) {
        int rgb = color.getColor();
        int endY = srcY + height;
        while (srcY < endY) {
            int endX = srcX + width;
            int x = dstX;
            for (int sx = srcX; sx < endX; sx++) {
                Object pixel = src.getPixel(sx, srcY, (Object) null);
                Object pixel2 = dst.getPixel(x, dstY, (Object) null);
                // Alpha is forced opaque. XOR with the same value twice cancels, so drawing the
                // same source twice with the same colour restores the destination colours.
                Object result = dstModel.getDataArray((srcModel.packArgbFromObject(pixel) ^ rgb ^ dstModel.packArgbFromObject(pixel2)) | 255 << 24, pixel2);
                dst.setPixel(x, dstY, result);
                x++;
            }
            srcY++;
            dstY++;
        }
    }

    /**
     * Blends width by height pixels through blendPixel, where alpha 0.5 becomes extraAlpha 128. A
     * non-null colour is used as the backdrop in place of reading the destination.
     */
    public void blendAlpha(int srcX, int srcY, ColorModel srcModel, KeyParams src, int dstX, int dstY, ColorModel dstModel, BlockCallback dst, int width, int height, int mode, float alpha, ColorInfo color) {
        int extraAlpha = (int) ((255.0f * alpha) + 0.5f);
        int rgb = color != null ? color.getColor() : 0;
        int endY = srcY + height;
        while (srcY < endY) {
            int endX = srcX + width;
            int x = dstX;
            for (int sx = srcX; sx < endX; sx++) {
                int srcPixel = srcModel.packArgbFromObject(src.getPixel(sx, srcY, (Object) null));
                int dstPixel;
                if (color == null) {
                    dstPixel = dstModel.packArgbFromObject(dst.getPixel(x, dstY, (Object) null));
                } else {
                    dstPixel = rgb;
                }
                dstPixel = blendPixel(srcPixel, srcModel.isPremultiplied(), dstPixel, dstModel.isAlpha(), dstModel.isPremultiplied(), mode, extraAlpha);
                Object result = dstModel.getDataArray(dstPixel, null);
                dst.setPixel(x, dstY, result);
                x++;
            }
            srcY++;
            dstY++;
        }
    }

    @Override
    public void drawImageScaled(int srcX, int srcY, AbstractPdfItem src, int dstX, int dstY, AbstractPdfItem dst, int width, int height, AffineMatrix3 transform, AffineMatrix3 scale, Paint2 paint, ColorInfo color, PixelSink clip) {
        // Without a scale matrix this is a plain drawImage.
        if (scale == null) {
            drawImage(srcX, srcY, src, dstX, dstY, dst, width, height, transform, paint, color, clip);
            return;
        }
        double scaleX = scale.getScaleX();
        double scaleY = scale.getScaleY();
        AffineMatrix3 translation = new AffineMatrix3();
        // The destination offset is expressed in pre-scale units, so dstX 100 at scaleX 2 gives
        // 50. The combined matrices then carry the offset, which is why drawImage is called with
        // destination 0,0.
        translation.setToTranslation((double) dstX / scaleX, (double) dstY / scaleY);
        scale.preConcatenate(translation);
        transform.preConcatenate(scale);
        drawImage(srcX, srcY, src, 0, 0, dst, width, height, transform, paint, color, clip);
    }

    @Override
    public void drawRegion(int srcX, int srcY, AbstractPdfItem src, int dstX, int dstY, AbstractPdfItem dst, int width, int height, Paint2 paint, ColorInfo color, PixelSink clip) {
        // Sizes come from getIndex and getCount. The area recorded afterwards is the requested
        // rectangle, before blendRegion's clamping.
        blendRegion(srcX, srcY, src.getIndex(), src.getCount(), src.getColorModel(), src.getCallback(), dstX, dstY, dst.getIndex(), dst.getCount(), dst.getColorModel(), dst.getCallback(), width, height, paint, color, clip);
        dst.addItem(new IntRect(dstX, dstY, width, height));
    }
}
