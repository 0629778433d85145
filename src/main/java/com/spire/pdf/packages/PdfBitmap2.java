/*
 * Wraps one raster bitmap and turns it into what a PDF writer needs: encoded files (BMP, JPEG, raw
 * or deflate-compressed), or split color, mask and palette byte arrays in an ImageData.
 * Constructors build or decode the bitmap and route it through setBitmap, which may redraw it into
 * an RGB format and records the file format it came from. Encoding methods lock the whole pixel
 * region, read it row by row using the stride, and release the lock in finally blocks. Effect,
 * filter, resample and mask methods draw into a fresh bitmap and then dispose or swap out the old
 * one. The useDefaultDpi flag makes the resolution getters report 96 until a write bakes that
 * value into the bitmap.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.drawing.ps.PsSystem;
import com.spire.pdf.htmlconverter.qt.FRect;

import java.io.InputStream;

/**
 * Each instance owns the bitmap in its bitmap field: replacing methods dispose the previous one,
 * and helpers that hand a bitmap to another wrapper null their own field so that close or release
 * on it does not dispose the shared object.
 */
public class PdfBitmap2 {
    /**
     * Used in writeBmpWithDpi's conversion: dividing dots per inch by 0.0254 gives dots per meter,
     * so 96 dpi becomes about 3779.5, rounded to 3780.
     */
    private static final double METERS_PER_INCH = 0.0254;
    private static final int FOUR = 4;
    private static final int ONE = 1;
    private static final int TWO = 2;
    /**
     * Pixel format code that needsRgbConversion treats as needing a redraw into RGB.
     */
    private static final int SPECIAL_FORMAT = 8207;

    /**
     * When true, getHorizontalResolution and getVerticalResolution report 96, and resetDpiIfNeeded
     * writes that value into a copy of the bitmap before any encoding.
     */
    private boolean useDefaultDpi;
    private PdfBitmap4 bitmap;
    /**
     * Assigned only in setBitmap from the bitmap's profile, so methods that replace bitmap
     * directly (effects, fills, masks) leave it unchanged.
     */
    private Rect3 format;

    /**
     * Defaults to 96 dpi in both directions and, through the next constructor, to pixel format
     * 2498570.
     */
    public PdfBitmap2(int i, int i2) {
        this(i, i2, 96.0f, 96.0f);
    }

    public PdfBitmap2(int i, int i2, float hResolution, float vResolution) {
        this(i, i2, hResolution, vResolution, 2498570);
    }

    /**
     * Indexed formats are swapped for 2498570 because a new palette bitmap would have no usable
     * palette; formatOf throws IllegalStateException for any code it does not list, so an unknown
     * formatCode fails here before allocation.
     */
    public PdfBitmap2(int i, int i2, float hResolution, float vResolution, int formatCode) {
        if (formatOf(formatCode) == ColorSpace.Indexed) {
            formatCode = 2498570;
        }
        PdfBitmap4 pdfBitmap = new PdfBitmap4(i, i2, formatCode);
        // setDpiOrDefault decides whether the given resolutions or a default are applied; the
        // result is then routed through setBitmap like every other constructor.
        ImageFormatReader.setDpiOrDefault(pdfBitmap, hResolution, vResolution);
        setBitmap(pdfBitmap);
    }

    /**
     * Builds a bitmap from raw pixel bytes laid out in the given format, with an optional palette;
     * i3 does not affect the result.
     */
    public PdfBitmap2(int i, int i2, int i3, int format, byte[] data, Color3[] colors) {
        PdfBitmap4 bitmap = new PdfBitmap4(i, i2, format);
        try {
            if (colors != null) {
                int i4 = 0;
                int i5 = 0;
                // Copies palette colors until either the bitmap's table or the supplied array runs
                // out, so a shorter colors array leaves the remaining table entries untouched and
                // extra colors are ignored.
                while (i4 < bitmap.getLookupTable().getEntries().length && i5 < colors.length) {
                    PdfColor[] entries = bitmap.getLookupTable().getEntries();
                    int i6 = i5 + 1;
                    entries[i5] = colors[i5].toEpc();
                    i4++;
                    i5 = i6;
                }
            }
            // Locks the full image area in mode 2 and copies data.length bytes to the locked
            // address, so data must already match the row layout of the locked region.
            BlockOptions renderRegion = bitmap.renderRegion(new Rectangle3(0, 0, i, i2), 2, format);
            try {
                BufferAccess.writeBytes(data, 0, renderRegion.getAddress(), data.length);
            } finally {
                // The region is reattached even when the byte copy throws, so the bitmap is never
                // left locked.
                bitmap.attachFrame(renderRegion);
            }
            setBitmap(bitmap);
        } catch (Exception e) {
            bitmap.dispose();
            try {
                throw e;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public PdfBitmap2(AlphaEffect pdfTilingPattern) {
        // Only TEXTURE sources are accepted; any other type raises IllegalArgumentException before
        // conversion starts.
        if (pdfTilingPattern.getType() != GStateData.Type.TEXTURE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        ImagePaint imagePaint = (ImagePaint) ElementConverter2.convertElement(pdfTilingPattern);
        try {
            setBitmap((PdfBitmap4) imagePaint.getImage());
            KeyType readImageInfo = ImageFormatReader.readImageInfo(pdfTilingPattern.getSource());
            // The flag ends up true when the source's image info reports a resolution, or, lacking
            // that, when the source is JPEG data; it is false only when both checks fail.
            boolean z = true;
            if (!readImageInfo.hasResolution()) {
                if (!ImageFormatReader.isJpeg(pdfTilingPattern.getSource())) {
                    z = false;
                }
            }
            this.useDefaultDpi = z;
        } finally {
            // The paint is disposed after its image has been taken over through setBitmap.
            if (imagePaint != null) {
                imagePaint.dispose();
            }
        }
    }

    private PdfBitmap2(PdfBitmap4 pdfBitmap) {
        setBitmap(pdfBitmap);
    }

    /**
     * Decodes an encoded image from bytes; if the decoder rejects it with IllegalArgumentException
     * and the bytes start with a DIB header, the raster is rebuilt by readBmpRaster and decoded
     * again, otherwise the exception propagates.
     */
    public PdfBitmap2(byte[] data) {
        boolean hasResolution;
        try {
            setBitmap(new PdfBitmap4(new ByteArrayStream(data)));
        } catch (IllegalArgumentException e) {
            if (!ImageFormatReader.isDibHeader(data)) {
                throw e;
            }
            byte[] readBmpRaster = ImageFormatReader.readBmpRaster(new InputReader(new ByteArrayStream(data)), data.length);
            setBitmap(new PdfBitmap4(new ByteArrayStream(readBmpRaster)));
            // Reassigning data makes the resolution check below inspect the rebuilt bytes that
            // were actually decoded, not the rejected input.
            data = readBmpRaster;
        }
        if (ImageFormatReader.readImageInfo(data).hasResolution()) {
            hasResolution = true;
        } else {
            hasResolution = false;
        }
        this.useDefaultDpi = hasResolution;
    }

    /**
     * Encodes with the codec looked up from the quaternary profile, the same profile mapFormat
     * maps to Jpeg, passing quality as the sole parameter in slot 0.
     */
    private static void writeJpeg(PdfBitmap4 pdfBitmap, InputSource dataStream, int quality) {
        FontEntry codec = AlgorithmRegistry2.lookup(PdfVersionProfile.getQuaternaryInstance());
        ResourceHandle handle = new ResourceHandle(ParameterKind.Quality, quality);
        ParameterSet pdfColorSpaces = new ParameterSet();
        pdfColorSpaces.getItems()[0] = handle;
        try {
            pdfBitmap.save(dataStream, codec, pdfColorSpaces);
        } catch (ImageFormatException e) {
            // A failed first save may have written partial output, so the stream is rewound to 0
            // and the save is retried from a copy of the bitmap, which is disposed afterwards
            // whether or not the retry succeeds.
            dataStream.setPosition(0L);
            PdfBitmap4 copy = new PdfBitmap4(pdfBitmap);
            try {
                copy.save(dataStream, codec, pdfColorSpaces);
            } finally {
                if (copy != null) {
                    copy.dispose();
                }
            }
        }
    }

    public static PdfBitmap4 loadBitmap(InputStream input) {
        return (PdfBitmap4) PdfBitmap4.readFrom(InputSource.wrap(input));
    }

    /**
     * Builds one GradientStop per pair, using the pair's first color as start and second as end;
     * the output has exactly the input's length and an empty array yields an empty result.
     */
    private static GradientStop[] buildGradientStops(NonNullPair[] nonNullPairArr) {
        GradientStop[] cubicSegmentArr = new GradientStop[nonNullPairArr.length];
        int i = 0;
        int i2 = 0;
        while (i2 < nonNullPairArr.length) {
            GradientStop pdfRadialGradientBrush = new GradientStop();
            pdfRadialGradientBrush.setStartColor(nonNullPairArr[i2].getFirst().toEpc());
            pdfRadialGradientBrush.setEndColor(nonNullPairArr[i2].getSecond().toEpc());
            i2 = i + 1;
            cubicSegmentArr[i] = pdfRadialGradientBrush;
            i = i2;
        }
        return cubicSegmentArr;
    }

    /**
     * Produces 8-bit RGB data plus an optional one-byte-per-pixel alpha mask from a locked RGB
     * region; z requests that transparent pixels be blended onto white instead of keeping a mask.
     */
    private static ImageData toRgbImage(BlockOptions renderRegion, boolean z, ColorRange pdfRemoveColorForMonochromeSettings) {
        switch (renderRegion.getFormatCode()) {
            case 137224:
            case 139273:
            case 925707:
            case 2498570: {
                // A negative stride means rows are stored bottom-up, which the forward row loop
                // here cannot read, so it is rejected.
                if (renderRegion.getStride() < 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                byte[] bArr = new byte[renderRegion.getWidth() * renderRegion.getHeight() * 3];
                boolean hasAlpha = (renderRegion.getFormatCode() & 262144) != 0;
                // A mask array is allocated only when the format carries alpha or a color key is
                // given; otherwise it has length 0.
                boolean z2 = hasAlpha || pdfRemoveColorForMonochromeSettings != null;
                byte[] bArr2 = new byte[z2 ? renderRegion.getWidth() * renderRegion.getHeight() : 0];
                int i2 = 0;
                byte[] bArr3 = new byte[renderRegion.getStride()];
                long j = renderRegion.getAddress().toLong();
                // For format 139273 each pixel occupies four bytes without alpha, so the fourth
                // byte is skipped to keep i5 aligned.
                boolean z3 = renderRegion.getFormatCode() == 139273;
                int i7 = 0;
                boolean hasTransparent = false;
                for (int i4 = 0; i4 < renderRegion.getHeight(); i4++) {
                    BufferAccess.readBytes(new LongWrapper(j), bArr3, 0, bArr3.length);
                    int i5 = 0;
                    for (int i8 = 0; i8 < renderRegion.getWidth(); i8++) {
                        byte b = bArr3[i5++];
                        byte b2 = bArr3[i5++];
                        byte b3 = bArr3[i5++];
                        // source pixels are stored as BGR, output is RGB
                        bArr[i2 + 2] = b;
                        bArr[i2 + 1] = b2;
                        bArr[i2] = b3;
                        i2 += 3;
                        byte b4;
                        if (hasAlpha) {
                            b4 = bArr3[i5++];
                        } else {
                            if (z3) {
                                i5++;
                            }
                            // Pixels without an alpha channel count as fully opaque (255).
                            b4 = (byte) -1;
                        }
                        if (z2) {
                            // The color key is tested with channels in red, green, blue order; a
                            // match forces the pixel's mask byte to 0 even in opaque formats.
                            if (pdfRemoveColorForMonochromeSettings != null && pdfRemoveColorForMonochromeSettings.containsRgb(b3 & 255, b2 & 255, b & 255)) {
                                b4 = (byte) 0;
                            }
                            if ((b4 & 255) < 255) {
                                hasTransparent = true;
                            }
                            bArr2[i7++] = b4;
                        }
                    }
                    // Advances by stride rather than width*3 or width*4 so padding bytes at the
                    // end of each row are skipped.
                    j = renderRegion.getStride() + j;
                }
                boolean keepMask;
                if (z && hasTransparent) {
                    // blend the colors onto a white background and drop the mask
                    for (int i6 = 0; i6 < bArr2.length; i6++) {
                        // (a ^ 255) equals 255 - a for a byte value, so f works out to a/255:
                        // alpha 255 gives 1.0, alpha 0 gives 0.0 and alpha 128 gives about 0.502.
                        float f = 1.0f - ((bArr2[i6] & 255) ^ 255) / 255.0f;
                        int i4 = i6 * 3;
                        bArr[i4] = (byte) Color3.lerpChannel(255, bArr[i4] & 255, f);
                        bArr[i4 + 1] = (byte) Color3.lerpChannel(255, bArr[i4 + 1] & 255, f);
                        bArr[i4 + 2] = (byte) Color3.lerpChannel(255, bArr[i4 + 2] & 255, f);
                    }
                    // After blending, the mask is replaced by an empty array and reported as not
                    // kept, while hasTransparent still records that transparency existed.
                    bArr2 = ArrayUtils7.EMPTY_BYTES;
                    keepMask = false;
                } else {
                    // Without blending, a mask is kept only if at least one pixel had alpha below
                    // 255; a mask of all 255 is still returned but marked unused.
                    keepMask = hasTransparent;
                }
                return new ImageData(bArr, bArr2, keepMask, hasTransparent, ColorSpace.Rgb, 8);
            }
            default:
                throw new IllegalStateException(FRect.decode(""));
        }
    }

    /**
     * None returns the same instance; Smooth and Blur return a new bitmap from applyEffect, which
     * disposes the input, so callers must continue with the returned value.
     */
    private static PdfBitmap4 applyFilter(PdfBitmap4 pdfBitmap, FilterMode filterMode) {
        switch (filterMode) {
            case None:
                return pdfBitmap;
            case Smooth:
                ShadingSettings pdfGradientEffectSettings = new ShadingSettings();
                pdfGradientEffectSettings.addChild(PointFactory.createDefaultChild());
                return applyEffect(pdfBitmap, pdfGradientEffectSettings);
            case Blur:
                ShadingSettings pdfGradientStyle = new ShadingSettings();
                pdfGradientStyle.addChild(PointFactory.createDefaultChild());
                // Blur differs from Smooth only by halving opacity, which buildEffectParams passes
                // on as the drawing alpha.
                pdfGradientStyle.setOpacity(0.5f);
                return applyEffect(pdfBitmap, pdfGradientStyle);
            default:
                throw new IllegalStateException(FRect.decode(""));
        }
    }

    /**
     * Copies packed palette indices row by row and, when needed, builds an alpha mask by looking
     * up each pixel's palette color.
     */
    private static ImageData toIndexedImage(BlockOptions renderRegion, LookupTables colorTable, ColorRange pdfRemoveColorForMonochromeSettings) {
        int i;
        switch (renderRegion.getFormatCode()) {
            case 196865:
                i = 1;
                break;
            case 197634:
                i = 4;
                break;
            case 198659:
                i = 8;
                break;
            default:
                throw new IllegalStateException(FRect.decode(""));
        }
        if (renderRegion.getStride() < 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Row length in bytes rounds partial bytes up: width 10 at 1 bit per pixel gives
        // ceil(10/8) = 2, width 10 at 4 bits gives 5.
        int bytesPerRow = (int) Math.ceil((float) renderRegion.getWidth() * i / 8.0f);
        byte[] bArr = new byte[renderRegion.getHeight() * bytesPerRow];
        // The per-pixel mask is built only when a color key is given or some palette entry is not
        // fully opaque; otherwise indices are copied without decoding any pixel.
        boolean z = pdfRemoveColorForMonochromeSettings != null || hasTransparency(colorTable);
        byte[] bArr2 = new byte[z ? renderRegion.getWidth() * renderRegion.getHeight() : 0];
        long j = renderRegion.getAddress().toLong();
        int i3 = 0;
        boolean z2 = false;
        int i4 = 0;
        for (int i2 = 0; i2 < renderRegion.getHeight(); i2++) {
            // Reads exactly bytesPerRow bytes per row into a tightly packed output, dropping any
            // stride padding.
            BufferAccess.readBytes(new LongWrapper(j), bArr, i3, bytesPerRow);
            if (z) {
                for (int i5 = 0; i5 < renderRegion.getWidth(); i5++) {
                    Color3 readIndexedPixel = readIndexedPixel(bArr, i, colorTable, i3, i5);
                    byte b = (byte) ((byte) readIndexedPixel.alpha() & 255);
                    if (pdfRemoveColorForMonochromeSettings != null && pdfRemoveColorForMonochromeSettings.containsColor(readIndexedPixel)) {
                        b = (byte) 0;
                    }
                    bArr2[i4++] = b;
                    // z2 becomes true once any pixel's mask value is below 255 and never resets.
                    z2 = (b & 255) < 255 ? true : z2;
                }
            }
            i3 += bytesPerRow;
            j = renderRegion.getStride() + j;
        }
        return new ImageData(bArr, bArr2, z2, ColorSpace.Indexed, i, toPaletteEntries(colorTable));
    }

    /**
     * Copies the top-left 5x5 elements of the matrix into a new kernel, element by element at the
     * same row and column.
     */
    private static Matrix buildKernel(AffineMatrix2 pdfMatrix) {
        Matrix kernel = new Matrix();
        int i = 0;
        int i2 = 0;
        while (i2 < 5) {
            int i3 = 0;
            int i4 = 0;
            while (i4 < 5) {
                kernel.setElement(i2, i3, pdfMatrix.getElement(i2, i3));
                i4 = i3 + 1;
                i3 = i4;
            }
            i2 = i + 1;
            i = i2;
        }
        return kernel;
    }

    /**
     * Draws the source into a new bitmap of the same size and resolution with the effect
     * parameters, then disposes the source, so the argument is unusable after the call.
     */
    private static PdfBitmap4 applyEffect(PdfBitmap4 pdfBitmap, ShadingSettings pdfGradientEffectSettings) {
        PatternRef buildEffectParams = buildEffectParams(pdfGradientEffectSettings);
        // Created with the two-argument constructor, so the result uses that constructor's default
        // pixel format rather than the source's.
        PdfBitmap4 pdfBitmap2 = new PdfBitmap4(pdfBitmap.getWidth(), pdfBitmap.getHeight());
        pdfBitmap2.setResolution(pdfBitmap.getHorizontalResolution(), pdfBitmap.getVerticalResolution());
        PdfCanvas2 canvas = PdfCanvas2.of(pdfBitmap2);
        try {
            canvas.drawImage(pdfBitmap, new Rectangle3(0, 0, pdfBitmap.getWidth(), pdfBitmap.getHeight()), 0.0f, 0.0f, (float) pdfBitmap.getWidth(), (float) pdfBitmap.getHeight(), 2, buildEffectParams);
        } finally {
            if (canvas != null) {
                canvas.dispose();
            }
        }
        pdfBitmap.dispose();
        return pdfBitmap2;
    }

    /**
     * Extracts the palette index for pixel i3 at i bits per pixel from a row starting at i2: for 4
     * bits and pixel 3, the byte is at offset floor(12/8) = 1, shift is 12 % 8 = 4 and the mask is
     * 0xF0, so the index is the byte's high nibble.
     */
    private static Color3 readIndexedPixel(byte[] bArr, int i, LookupTables colorTable, int i2, int i3) {
        byte b = bArr[(int) Math.floor((float) i3 * i / 8.0f) + i2];
        int shift = i3 * i % 8;
        return Color3.fromEpc(colorTable.getEntries()[(b & 255 & (((1 << i) - 1) << shift)) >> shift]);
    }

    /**
     * Returns true at the first entry whose alpha is not 255; an empty palette yields false.
     */
    private static boolean hasTransparency(LookupTables colorTable) {
        boolean z = false;
        for (PdfColor pdfColor : colorTable.getEntries()) {
            if ((pdfColor.getAlpha() & 255) != 255) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * Encodes with the codec for the quinary profile, which mapFormat reports as Raw, and no extra
     * parameters.
     */
    private static void writeEncoded(PdfBitmap4 pdfBitmap, InputSource dataStream) {
        pdfBitmap.save(dataStream, AlgorithmRegistry2.lookup(PdfVersionProfile.getQuinaryInstance()), null);
    }

    /**
     * Passes the key's lower and upper bounds as the color range to skip when drawing.
     */
    private static void applyColorKey(PatternRef patternParams, ColorRange pdfRemoveColorForMonochromeSettings) {
        patternParams.setColorRange(pdfRemoveColorForMonochromeSettings.getLowerBound().toEpc(), pdfRemoveColorForMonochromeSettings.getUpperBound().toEpc());
    }

    /**
     * Order matters: the bitmap is assigned first because needsRgbConversion and convertToRgb read
     * this.bitmap, and format is computed last so it reflects the bitmap after any conversion.
     */
    private void setBitmap(PdfBitmap4 pdfBitmap) {
        this.bitmap = pdfBitmap;
        if (needsRgbConversion()) {
            convertToRgb();
        }
        this.format = mapFormat(this.bitmap.getProfile());
    }

    /**
     * Writes an image as JPEG (quality 80) when its profile maps to Jpeg and as BMP otherwise,
     * returning the format written.
     */
    public static Rect3 saveAndGetFormat(Image2 image, InputSource dataStream) {
        Rect3 imageFormat = Rect3.Bmp;
        switch (mapFormat(image.getProfile())) {
            case Jpeg:
                PdfBitmap2 imageToSave = new PdfBitmap2((PdfBitmap4) image);
                imageToSave.writeJpegTo(dataStream, 80);
                // The wrapper's field is cleared so the wrapper does not keep a reference to the
                // caller's image after the write.
                imageToSave.bitmap = null;
                return Rect3.Jpeg;
            default:
                PdfBitmap2 imageToSave2 = new PdfBitmap2((PdfBitmap4) image);
                imageToSave2.writeToStream(dataStream);
                imageToSave2.bitmap = null;
                return Rect3.Bmp;
        }
    }

    /**
     * Applies a scaling effect with factors f and f2 unless both pass the SpreadSetting checks, in
     * which case the same bitmap is returned unchanged and nothing is disposed.
     */
    private static PdfBitmap4 applyResolution(PdfBitmap4 pdfBitmap, float f, float f2) {
        if (!SpreadSetting.isNearCenterY(f2) || !SpreadSetting.isNearCenterX(f)) {
            ShadingSettings resolutionSpreadEffectSettings = new ShadingSettings();
            resolutionSpreadEffectSettings.addChild(PointFactory.createScaledChild(f, f2));
            pdfBitmap = applyEffect(pdfBitmap, resolutionSpreadEffectSettings);
        }
        return pdfBitmap;
    }

    /**
     * Converts every palette entry to Color3, keeping order and length.
     */
    private static Color3[] toPaletteEntries(LookupTables colorTable) {
        PdfColor[] entries = colorTable.getEntries();
        Color3[] rgbColorArr = new Color3[entries.length];
        int i = 0;
        PdfColor pdfColor;
        int i2 = 0;
        while (i2 < entries.length) {
            pdfColor = entries[i2];
            int i3 = i + 1;
            rgbColorArr[i] = Color3.fromEpc(pdfColor);
            i2++;
            i = i3;
        }
        return rgbColorArr;
    }

    // Copies the chunked image stream chunk by chunk, inserting a resolution chunk once.
    private static void writeBmpWithDpi(InputSource inputStream, InputSource outputStream, double dpiX, double dpiY) {
        // The source is rewound so copying starts from its first byte, which matters because the
        // caller has just written into it.
        inputStream.setPosition(0L);
        CmapInput binaryReader;
        try {
            binaryReader = new CmapInput(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            binaryReader = null;
        }
        ByteWriter2 binaryWriter;
        try {
            binaryWriter = new ByteWriter2(outputStream);
        } catch (Exception e2) {
            e2.printStackTrace();
            binaryWriter = null;
        }
        // If the reader or a read fails, the error is printed and a default value (empty bytes or
        // 0) is used, so copying continues rather than stopping.
        byte[] bytes = new byte[0];
        try {
            // The first 8 bytes are a signature that is copied through unchanged before any chunk.
            bytes = binaryReader.readBytes(8);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            binaryWriter.writeBytesRange(bytes, 0, 8);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        boolean flag = false;
        String chunkType;
        do {
            long chunkLen = 0L;
            try {
                chunkLen = binaryReader.readUnsignedInt() & 0xffffffffL;
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            byte[] chunkName = new byte[0];
            try {
                chunkName = binaryReader.readBytes(4);
            } catch (Exception e6) {
                e6.printStackTrace();
            }
            byte[] chunkData = new byte[0];
            // The length is read as unsigned, so lengths above Integer.MAX_VALUE turn negative on
            // this int cast.
            int dataLength = (int) (0xffffffffL & chunkLen);
            try {
                chunkData = binaryReader.readBytes(dataLength);
            } catch (Exception e7) {
                e7.printStackTrace();
            }
            long crc = 0L;
            try {
                crc = binaryReader.readUnsignedInt() & 0xffffffffL;
            } catch (Exception e8) {
                e8.printStackTrace();
            }
            chunkType = TextEncoding.getDefault().getString(chunkName);
            if ("".equals(chunkType)) {
                flag = true;
            }
            if ("".equals(chunkType) && !flag) {
                try {
                    binaryWriter.writeOffset(9L);
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
                try {
                    binaryWriter.writeBytesRange(new byte[]{}, 0, 4);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                try {
                    // Resolution is written in dots per meter: 96 dpi gives 96 / 0.0254 ≈ 3779.53,
                    // rounded half-even to 3780.
                    binaryWriter.writeOffset(DataConverter.doubleToLongChecked(PdfMath.roundHalfEven(dpiX / 0.0254)));
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
                try {
                    binaryWriter.writeOffset(DataConverter.doubleToLongChecked(PdfMath.roundHalfEven(dpiY / 0.0254)));
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
                try {
                    // The unit byte 1 follows the two resolution values.
                    binaryWriter.writeByte((byte) 1);
                } catch (Exception e13) {
                    e13.printStackTrace();
                }
                try {
                    binaryWriter.writeOffset(0L);
                } catch (Exception e14) {
                    e14.printStackTrace();
                }
                flag = true;
            }
            // Every chunk read, including the one that ends the loop, is written back with its
            // original length, name, data and checksum.
            try {
                binaryWriter.writeOffset(chunkLen);
            } catch (Exception e15) {
                e15.printStackTrace();
            }
            try {
                binaryWriter.writeBytesRange(chunkName, 0, 4);
            } catch (Exception e16) {
                e16.printStackTrace();
            }
            try {
                binaryWriter.writeBytesRange(chunkData, 0, (int) (chunkLen & 0xffffffffL));
            } catch (Exception e17) {
                e17.printStackTrace();
            }
            try {
                binaryWriter.writeOffset(crc);
            } catch (Exception e18) {
                e18.printStackTrace();
            }
        } while (!"".equals(chunkType));
        try {
            binaryWriter.flush();
        } catch (Exception e19) {
            e19.printStackTrace();
        }
    }

    /**
     * Maps a pixel format code onto one the encoders handle: 135173, 135174, 1060876 and 1052676
     * become 137224, the seven listed codes pass through unchanged, and anything else becomes
     * 2498570.
     */
    private static int normalizeFormat(int i) {
        switch (i) {
            case 135173:
            case 135174:
            case 1060876:
                return 137224;
            case 137224:
            case 139273:
            case 196865:
            case 197634:
            case 198659:
            case 925707:
            case 2498570:
                return i;
            case 1052676:
                return 137224;
            default:
                return 2498570;
        }
    }

    // Decodes an obfuscated string by XOR-ing its characters from the end with two alternating keys.
    public static String decode(Object o) {
        // Characters are processed in pairs from the end: the last character is XORed with 0x57
        // and the one before it with 0x2a, so in an even-length string index 0 uses 0x2a, in an
        // odd-length one it uses 0x57.
        String s = (String) o;
        int length = s.length();
        char[] cs = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int i1 = i - 1;
            cs[i] = (char) (charAt ^ 0x57);
            if (i1 < 0) {
                break;
            }
            i = i1 - 1;
            cs[i1] = (char) (s.charAt(i1) ^ 0x2a);
        }
        return new String(cs);
    }

    /**
     * Encodes with the codec for the primary profile, which mapFormat reports as Bmp.
     */
    private static void writeBmp(PdfBitmap4 pdfBitmap, InputSource dataStream) {
        pdfBitmap.save(dataStream, AlgorithmRegistry2.lookup(PdfVersionProfile.getPrimaryInstance()), null);
    }

    /**
     * Redraws the whole bitmap into a new one in format 137224 at the same reported resolution,
     * disposes the old bitmap and takes over the new one.
     */
    private void convertToRgb() {
        PdfBitmap2 imageToSave = new PdfBitmap2(getWidth(), getHeight(), getHorizontalResolution(), getVerticalResolution(), 137224);
        Rectangle3 bounds = getBounds();
        drawRegion(bounds, imageToSave, bounds);
        this.bitmap.dispose();
        this.bitmap = imageToSave.bitmap;
        // The helper's field is cleared so closing the helper later cannot dispose the bitmap now
        // owned here.
        imageToSave.bitmap = null;
    }

    private static boolean hasAlphaFlag(int i) {
        // True when bit 262144 of the format code is set; the RGB paths use this to decide whether
        // a fourth byte per pixel carries alpha.
        return (262144 & i) != 0;
    }

    /**
     * Each parameter is set only when present: opacity when valid, stops when there are points, a
     * kernel when the matrix is not the identity, and a color key when a shading range exists.
     */
    private static PatternRef buildEffectParams(ShadingSettings pdfGradientEffectSettings) {
        PatternRef patternParams = new PatternRef();
        if (pdfGradientEffectSettings.hasValidOpacity()) {
            patternParams.setAlpha(pdfGradientEffectSettings.getOpacity());
        }
        if (pdfGradientEffectSettings.getPoints().length > 0) {
            patternParams.setStops(buildGradientStops(pdfGradientEffectSettings.getPoints()));
        }
        if (!pdfGradientEffectSettings.getMatrix().isIdentity()) {
            patternParams.setKernel(buildKernel(pdfGradientEffectSettings.getMatrix()));
        }
        if (pdfGradientEffectSettings.getShading() != null) {
            applyColorKey(patternParams, pdfGradientEffectSettings.getShading());
        }
        return patternParams;
    }

    /**
     * Classifies a pixel format code as Rgb, Indexed or Gray and throws IllegalStateException for
     * unlisted codes; every code normalizeFormat can return is listed as Rgb or Indexed, so after
     * normalization Gray is never returned.
     */
    private static ColorSpace formatOf(int i) {
        switch (i) {
            case 135173:
            case 135174:
            case 137224:
            case 139273:
            case 397319:
            case 925707:
            case 1060876:
            case 1851406:
            case 2498570:
            case 3424269:
                return ColorSpace.Rgb;
            case 196865:
            case 197634:
            case 198659:
                return ColorSpace.Indexed;
            case 1052676:
                return ColorSpace.Gray;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    // Re-encodes 16-bit BMP data on platforms other than Windows.
    public static byte[] fixBmpBytes(byte[] data) {
        try {
            // Only on non-Windows platforms and only for data whose first two bytes are 66 and 77;
            // other input is returned unchanged.
            if (PsSystem.getPlatform() != OsPlatform.Windows && data[0] == 66 && data[1] == 77) {
                // Bytes 10–11 hold the pixel data offset used below to pick how the image is
                // redrawn.
                long size = ByteConverter2.bytesToUnsignedShort(data, 10) & 0xffff;
                // A 12-byte info header puts the bit count at offset 24, any other header size at
                // offset 28; only 16 bits per pixel triggers re-encoding.
                int headerSize = ByteConverter2.bytesToUnsignedInt(data, 14) != 12L ? 28 : 24;
                if ((ByteConverter2.bytesToUnsignedShort(data, headerSize) & 0xffff & 0xffffffffL) == 16L) {
                    PdfBitmap4 src = (PdfBitmap4) PdfBitmap4.readFrom(new ByteArrayStream(data));
                    try {
                        PdfBitmap4 dst = (PdfBitmap4) src.deepClone();
                        try {
                            PdfCanvas2 pdfPrinter = PdfCanvas2.of(dst);
                            try {
                                // The source is rotated or flipped before drawing onto a clone of
                                // its unrotated self; for offsets other than 66, 54 and 70 nothing
                                // is drawn, so the clone is re-encoded unchanged.
                                src.rotateFlip(6);
                                switch ((int) size) {
                                    case 66:
                                        pdfPrinter.drawImage(src, IntPoint3.ZERO);
                                        break;
                                    case 54:
                                        pdfPrinter.drawImage(src, new IntPoint3(-(src.getWidth() - 6), -1));
                                        pdfPrinter.drawImage(src, new IntPoint3(6, 0));
                                        break;
                                    case 70:
                                        pdfPrinter.drawImage(src, new IntPoint3(src.getWidth() - 8, 1));
                                        pdfPrinter.drawImage(src, new IntPoint3(-8, 0));
                                        break;
                                    default:
                                        break;
                                }
                                ByteArrayStream out = new ByteArrayStream();
                                // The redrawn clone is re-encoded with the quinary-profile codec
                                // and replaces data.
                                writeEncoded(dst, out);
                                data = out.toByteArray();
                            } finally {
                                if (pdfPrinter != null) {
                                    pdfPrinter.dispose();
                                }
                            }
                        } finally {
                            if (dst != null) {
                                dst.dispose();
                            }
                        }
                    } finally {
                        if (src != null) {
                            src.dispose();
                        }
                    }
                }
            }
            return data;
        } catch (Throwable e) {
            // Any throwable, checked or not, is rethrown as it is through rethrow, so callers see
            // the original exception.
            throw rethrow(e);
        }
    }

    /**
     * Maps each known codec profile to its Rect3 format; a profile matching none of the seven
     * yields Unknown.
     */
    private static Rect3 mapFormat(PdfVersionProfile pdfRevisionInfo) {
        return pdfRevisionInfo.equals(PdfVersionProfile.getQuaternaryInstance()) ? Rect3.Jpeg : pdfRevisionInfo.equals(PdfVersionProfile.getPrimaryInstance()) ? Rect3.Bmp : pdfRevisionInfo.equals(PdfVersionProfile.getOctonaryInstance()) ? Rect3.Gif : pdfRevisionInfo.equals(PdfVersionProfile.getSenaryInstance()) ? Rect3.Png : pdfRevisionInfo.equals(PdfVersionProfile.getQuinaryInstance()) ? Rect3.Raw : pdfRevisionInfo.equals(PdfVersionProfile.getTertiaryInstance()) ? Rect3.Tiff : pdfRevisionInfo.equals(PdfVersionProfile.getQuinaryAltInstance()) ? Rect3.Compressed : Rect3.Unknown;
    }

    /**
     * Returns this when the pixel format is already 2498570; otherwise returns a new converted
     * wrapper that the caller owns and must close, as toData does.
     */
    private PdfBitmap2 copyAsRgb() {
        if (this.bitmap.getPixelFormat() != 2498570) {
            PdfBitmap2 imageToSave = new PdfBitmap2(getWidth(), getHeight(), getHorizontalResolution(), getVerticalResolution(), 2498570);
            Rectangle3 bounds = getBounds();
            drawRegion(bounds, imageToSave, bounds);
            return imageToSave;
        }
        return this;
    }

    /**
     * Swaps the bitmap for a copy stamped 96x96 dpi and clears the flag, so the values the getters
     * reported are the ones written into the encoded output; the getters return the same numbers
     * before and after.
     */
    private void resetDpiIfNeeded() {
        if (this.useDefaultDpi) {
            PdfBitmap4 copy = new PdfBitmap4(this.bitmap);
            copy.setResolution(96.0f, 96.0f);
            this.bitmap.dispose();
            this.bitmap = copy;
            this.useDefaultDpi = false;
        }
    }

    /**
     * Like toRgbImage but without color keys or blending; z asks for the alpha mask only, leaving
     * the color array empty.
     */
    private static ImageData splitChannels(BlockOptions renderRegion, boolean z) {
        switch (renderRegion.getFormatCode()) {
            case 137224:
            case 139273:
            case 925707:
            case 2498570: {
                if (renderRegion.getStride() < 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                boolean hasAlphaFlag = hasAlphaFlag(renderRegion.getFormatCode());
                ImageData ndmInfo;
                // With no alpha bit and only the mask requested there is nothing to extract, so
                // empty arrays and false are returned without reading pixels.
                if (!hasAlphaFlag && z) {
                    ndmInfo = new ImageData(ArrayUtils7.EMPTY_BYTES, ArrayUtils7.EMPTY_BYTES, false, ColorSpace.Rgb, 8, null);
                } else {
                    byte[] bArr = new byte[z ? 0 : renderRegion.getWidth() * renderRegion.getHeight() * 3];
                    // The mask is filled only for formats with the alpha bit; z4 turns true once
                    // any alpha byte is below 255.
                    byte[] bArr2 = new byte[hasAlphaFlag ? renderRegion.getWidth() * renderRegion.getHeight() : 0];
                    byte[] bArr3 = new byte[renderRegion.getStride()];
                    long j = renderRegion.getAddress().toLong();
                    boolean z3 = renderRegion.getFormatCode() == 139273;
                    int height = renderRegion.getHeight();
                    int width = renderRegion.getWidth();
                    int i2 = 0;
                    boolean z4 = false;
                    int i4 = 0;
                    for (int i5 = 0; i5 < height; i5++) {
                        BufferAccess.readBytes(new LongWrapper(j), bArr3, 0, bArr3.length);
                        int i3 = 0;
                        for (int i6 = 0; i6 < width; i6++) {
                            byte b = bArr3[i3++];
                            byte b2 = bArr3[i3++];
                            byte b3 = bArr3[i3++];
                            if (hasAlphaFlag) {
                                byte b4 = bArr3[i3++];
                                bArr2[i4++] = b4;
                                if ((b4 & 255) < 255) {
                                    z4 = true;
                                }
                            } else if (z3) {
                                i3++;
                            }
                            if (!z) {
                                bArr[i2 + 2] = b;
                                bArr[i2 + 1] = b2;
                                bArr[i2] = b3;
                                i2 += 3;
                            }
                        }
                        j += (long) renderRegion.getStride();
                    }
                    ndmInfo = new ImageData(bArr, bArr2, z4, ColorSpace.Rgb, 8, null);
                }
                return ndmInfo;
            }
            default:
                throw new IllegalStateException(FRect.decode(""));
        }
    }

    public int getHeight() {
        return this.bitmap.getHeight();
    }

    /**
     * Converts every entry of the bitmap's current palette, keeping order and length.
     */
    public Color3[] getPaletteEntries() {
        PdfColor[] entries = this.bitmap.getLookupTable().getEntries();
        Color3[] rgbColorArr = new Color3[entries.length];
        int i = 0;
        int i2 = 0;
        while (i < entries.length) {
            PdfColor pdfColor = entries[i];
            i++;
            rgbColorArr[i2] = Color3.fromEpc(pdfColor);
            i2++;
        }
        return rgbColorArr;
    }

    /**
     * Returns the alpha mask only for RGB formats whose normalized code has the alpha bit and
     * whose extracted data reports isInverted; in all other cases the result is null.
     */
    public byte[] getMaskBytes() {
        byte[] bArr = null;
        if (formatOf(normalizeFormat(getBitmap().getPixelFormat())) == ColorSpace.Rgb) {
            int normalizeFormat = normalizeFormat(getBitmap().getPixelFormat());
            if (hasAlphaFlag(normalizeFormat)) {
                BlockOptions blockOptions = null;
                try {
                    blockOptions = getBitmap().renderRegion(new Rectangle3(0, 0, getBitmap().getWidth(), getBitmap().getHeight()), 1, normalizeFormat);
                    ImageData extractChannelsSafe = splitChannels(blockOptions, true);
                    if (extractChannelsSafe.isInverted()) {
                        bArr = extractChannelsSafe.getMask();
                    }
                } finally {
                    if (blockOptions != null) {
                        // The locked region is reattached in finally so the bitmap is unlocked
                        // even if extraction throws.
                        getBitmap().attachFrame(blockOptions);
                    }
                }
            }
        }
        return bArr;
    }

    /**
     * Opens the file for binary writing, writes in the requested format, and closes the stream
     * even when writing fails.
     */
    public void saveToFile(String str, Rect3 imageType) {
        InputSource writeFileStream = FileUtil.openBinaryWrite(str);
        try {
            writeAs(writeFileStream, imageType);
        } finally {
            if (writeFileStream != null) {
                writeFileStream.close();
            }
        }
    }

    public Rect3 getFormat() {
        return this.format;
    }

    public PdfBitmap4 getBitmap() {
        return this.bitmap;
    }

    /**
     * Safe to call more than once because the field is checked and then nulled; other members read
     * the bitmap without a null check, so they fail after release.
     */
    public void release() {
        if (this.bitmap != null) {
            this.bitmap.dispose();
            this.bitmap = null;
        }
    }

    /**
     * Only Compressed (deflate), Bmp, Jpeg (quality 80) and Raw are supported; any other format
     * throws IllegalStateException.
     */
    public void writeAs(InputSource dataStream, Rect3 imageFormat) {
        switch (imageFormat) {
            case Compressed:
                writeWithFormat(dataStream, Compression.DEFLATE);
                return;
            case Bmp:
                writeToStream(dataStream);
                return;
            case Jpeg:
                writeJpegTo(dataStream, 80);
                return;
            case Raw:
                writeCompressed(dataStream);
                return;
            default:
                throw new IllegalStateException(FRect.decode(""));
        }
    }

    /**
     * Copies rect into a new wrapper of rect's size at the same resolution and pixel format; an
     * indexed format is turned into 2498570 by the constructor.
     */
    public PdfBitmap2 copyRegion(Rectangle3 rect) {
        PdfBitmap2 imageToSave = new PdfBitmap2(rect.getWidth(), rect.getHeight(), getHorizontalResolution(), getVerticalResolution(), this.bitmap.getPixelFormat());
        drawRegion(rect, imageToSave, imageToSave.getBounds());
        return imageToSave;
    }

    public void applyOptions(SpreadSetting spreadOptions) {
        // Images that ImageFormatReader considers too large are left untouched.
        if (!ImageFormatReader.isTooLarge(this.bitmap.getWidth(), this.bitmap.getHeight())) {
            boolean z;
            if (spreadOptions.getMode() == FilterMode.Blur) {
                z = true;
            } else {
                z = false;
            }
            // Blur applies scaling before filtering, every other mode filters first and then
            // scales; each step that does work disposes its input, so only the final bitmap
            // remains.
            if (z) {
                this.bitmap = applyFilter(applyResolution(this.bitmap, spreadOptions.getFactorY(), spreadOptions.getFactorX()), spreadOptions.getMode());
            } else {
                this.bitmap = applyResolution(applyFilter(this.bitmap, spreadOptions.getMode()), spreadOptions.getFactorY(), spreadOptions.getFactorX());
            }
        }
    }

    public void close() {
        release();
    }

    public int getWidth() {
        return this.bitmap.getWidth();
    }

    /**
     * Same as encode with no color key.
     */
    public ImageData toImageData(boolean z, boolean z2) {
        return encode(z, z2, null);
    }

    public void writeToStream(InputSource outputStream) {
        resetDpiIfNeeded();
        // On Windows the encoder's output is written directly; elsewhere it is buffered and
        // rewritten by writeBmpWithDpi to insert resolution values.
        if (PsSystem.getPlatform() == OsPlatform.Windows) {
            writeBmp(this.bitmap, outputStream);
            return;
        }
        ByteArrayStream byteArrayInputStream = new ByteArrayStream();
        writeBmp(this.bitmap, byteArrayInputStream);
        writeBmpWithDpi(byteArrayInputStream, outputStream, (double) getHorizontalResolution(), (double) getVerticalResolution());
    }

    /**
     * Draws the whole image into a new wrapper of the given size and resolution, scaling it to
     * fit.
     */
    public PdfBitmap2 resample(int width, int height, float hResolution, float vResolution) {
        PdfBitmap2 imageToSave = new PdfBitmap2(width, height, hResolution, vResolution, this.bitmap.getPixelFormat());
        drawRegion(getBounds(), imageToSave, imageToSave.getBounds());
        return imageToSave;
    }

    public void writeCompressed(InputSource outputStream) {
        resetDpiIfNeeded();
        writeEncoded(this.bitmap, outputStream);
    }

    public int getPixel(int x, int y) {
        return this.bitmap.getPixel(x, y).toArgb();
    }

    /**
     * Conversion is needed when flag bit 32 or 256 is set, or the pixel format is SPECIAL_FORMAT.
     */
    public boolean needsRgbConversion() {
        int flags = this.bitmap.getFlags();
        return (flags & 32) == 32 || (flags & 256) == 256 || this.bitmap.getPixelFormat() == SPECIAL_FORMAT;
    }

    /**
     * Draws the source region rect into the full bounds of a new image of imageSize at the given
     * resolution, keeping the source's pixel format.
     */
    public PdfBitmap2 drawOnto(Rectangle3 rect, Dimensions imageSize, float hResolution, float vResolution) {
        PdfBitmap2 imageToSave = new PdfBitmap2(imageSize.getWidth(), imageSize.getHeight(), hResolution, vResolution, getBitmap().getPixelFormat());
        PdfCanvas2 of = PdfCanvas2.of(imageToSave.getBitmap());
        try {
            of.setInterpolationMode(7);
            of.setBlendMode(2);
            PatternRef patternParams = new PatternRef();
            try {
                patternParams.setQuality(3);
                // The parameters object is disposed right after the draw, and the canvas after
                // that, each in its own finally block.
                of.drawImage(getBitmap(), imageToSave.getBounds(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), 2, patternParams);
            } finally {
                if (patternParams != null) {
                    patternParams.dispose();
                }
            }
        } finally {
            if (of != null) {
                of.dispose();
            }
        }
        return imageToSave;
    }

    public Rectangle3 getBounds() {
        return new Rectangle3(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    }

    public float getHorizontalResolution() {
        // Reports 96 while useDefaultDpi is set, whatever the bitmap stores.
        return this.useDefaultDpi ? 96.0f : this.bitmap.getHorizontalResolution();
    }

    /**
     * Replaces the bitmap with a 2498570 image in which pixels matching the color range become
     * fully transparent black and all others take PdfColor's default color, losing the original
     * colors.
     */
    public void applyMask(ColorRange pdfRemoveColorForMonochromeSettings) {
        PdfColor rgbColor = PdfColor.fromArgb(0, 0, 0, 0);
        PdfColor rgbColor2 = PdfColor.getDefaultColor();
        PdfBitmap2 image = new PdfBitmap2(getWidth(), getHeight(), getHorizontalResolution(), getVerticalResolution(), 2498570);
        int i = 0;
        int i2 = 0;
        // Walks column by column, reading each source pixel and writing the result pixel at the
        // same coordinates.
        while (i < this.bitmap.getWidth()) {
            for (int i4 = 0; i4 < this.bitmap.getHeight(); i4++) {
                Color3 pixel = Color3.fromEpc(this.bitmap.getPixel(i, i4));
                image.bitmap.setPixel(i, i4, pdfRemoveColorForMonochromeSettings.containsColor(pixel) ? rgbColor : rgbColor2);
            }
            i2 = i + 1;
            i = i2;
        }
        this.bitmap.dispose();
        this.bitmap = image.bitmap;
        image.bitmap = null;
    }

    public void setPixel(int x, int y, Color3 color) {
        this.bitmap.setPixel(x, y, color.toEpc());
    }

    /**
     * With z the bitmap is binarized to 1-bit gray data with no mask; otherwise the full region is
     * locked in normalized format and passed to the RGB or indexed converter, with z2 and the
     * color key forwarded.
     */
    public ImageData encode(boolean z, boolean z2, ColorRange pdfRemoveColorForMonochromeSettings) {
        ImageData bitmapToImage;
        BlockOptions blockOptions = null;
        if (z) {
            bitmapToImage = new ImageData(new ImageBinarizer().binarizeToBytes(this.bitmap), null, false, ColorSpace.Gray, 1);
        } else {
            try {
                int normalizeFormat = normalizeFormat(this.bitmap.getPixelFormat());
                blockOptions = this.bitmap.renderRegion(new Rectangle3(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight()), 1, normalizeFormat);
                switch (formatOf(normalizeFormat)) {
                    case DeviceRGB:
                        bitmapToImage = toRgbImage(blockOptions, z2, pdfRemoveColorForMonochromeSettings);
                        return bitmapToImage;
                    case DeviceGray:
                        throw new IllegalStateException(StringDecoder.decode(""));
                    case Indexed:
                        bitmapToImage = toIndexedImage(blockOptions, this.bitmap.getLookupTable(), pdfRemoveColorForMonochromeSettings);
                        return bitmapToImage;
                    default:
                        throw new IllegalStateException(FRect.decode(""));
                }
            } finally {
                // Runs even when a case returns from inside the try, so the locked region is
                // always reattached.
                if (blockOptions != null) {
                    this.bitmap.attachFrame(blockOptions);
                }
            }
        }
        return bitmapToImage;
    }

    /**
     * Bakes in the default resolution if needed, then writes through PrintOptionsHelper with the
     * given compression, releasing the writer even on failure.
     */
    public void writeWithFormat(InputSource dataStream, Compression compression) {
        resetDpiIfNeeded();
        PrintOptionsHelper writer = new PrintOptionsHelper();
        try {
            writer.open(this.bitmap, dataStream, compression, false);
        } finally {
            if (writer != null) {
                writer.release();
            }
        }
    }

    /**
     * Paints the color over the whole area, then draws the current bitmap on top, so transparent
     * parts end up showing the fill color; the new bitmap keeps the old resolution but uses the
     * default format.
     */
    public void fillWith(Color3 rgbColor) {
        PdfBitmap4 newBitmap = new PdfBitmap4(this.bitmap.getWidth(), this.bitmap.getHeight());
        newBitmap.setResolution(this.bitmap.getHorizontalResolution(), this.bitmap.getVerticalResolution());
        PdfCanvas2 printer = PdfCanvas2.of(newBitmap);
        try {
            printer.clear(rgbColor.toEpc());
            printer.drawImage(this.bitmap, 0, 0);
        } finally {
            if (printer != null) {
                printer.dispose();
            }
        }
        this.bitmap.dispose();
        this.bitmap = newBitmap;
    }

    public void applyEffectTo(ShadingSettings pdfGradientEffectSettings) {
        // The previous bitmap is disposed inside applyEffect.
        this.bitmap = applyEffect(this.bitmap, pdfGradientEffectSettings);
    }

    /**
     * Encodes as 8-bit RGB data from a 2498570 copy, without binarizing or blending; the temporary
     * copy is closed unless it is this instance.
     */
    public ImageData toData() {
        PdfBitmap2 imageToEncode = null;
        try {
            imageToEncode = copyAsRgb();
            return imageToEncode.toImageData(false, false);
        } finally {
            if (imageToEncode != this && imageToEncode != null) {
                imageToEncode.close();
            }
        }
    }

    /**
     * Draws source region rect into destRect of the target wrapper's bitmap; the canvas is
     * disposed even if drawing fails.
     */
    public void drawRegion(Rectangle3 rect, PdfBitmap2 image, Rectangle3 destRect) {
        PdfCanvas2 of = PdfCanvas2.of(image.bitmap);
        try {
            of.setInterpolationMode(7);
            of.drawImage(this.bitmap, destRect, rect, 2);
        } finally {
            if (of != null) {
                of.dispose();
            }
        }
    }

    /**
     * For RGB formats the answer is the alpha bit of the normalized code; for indexed formats it
     * is whether any palette entry is not fully opaque; any other case yields false.
     */
    public boolean hasAlpha() {
        boolean z = false;
        switch (detectFormat()) {
            case DeviceRGB:
                z = hasAlphaFlag(normalizeFormat(getBitmap().getPixelFormat()));
                break;
            case Indexed:
                z = hasTransparency(getBitmap().getLookupTable());
                break;
            default:
                break;
        }
        return z;
    }

    /**
     * Normalizes before classifying, so only Rgb or Indexed can come back.
     */
    public ColorSpace detectFormat() {
        return formatOf(normalizeFormat(this.bitmap.getPixelFormat()));
    }

    /**
     * Bakes in the default resolution if flagged, then encodes as JPEG at the given quality.
     */
    public void writeJpegTo(InputSource dataStream, int quality) {
        resetDpiIfNeeded();
        writeJpeg(this.bitmap, dataStream, quality);
    }

    public float getVerticalResolution() {
        // Reports 96 while useDefaultDpi is set, whatever the bitmap stores.
        return this.useDefaultDpi ? 96.0f : this.bitmap.getVerticalResolution();
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked throwable passes
        // without a throws clause; the RuntimeException return type lets callers write throw
        // rethrow(e) so the compiler sees the path end.
        throw (T) thrown;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeText(String value) {
        return value;
    }
}
