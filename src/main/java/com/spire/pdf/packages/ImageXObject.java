/*
 * Holds one placed-image record: a bitmap plus the rectangles, transform, blend mode, flags and
 * opacity bytes that say where and how it is drawn. readFrom packs these fields into a byte array
 * as a 100-byte fixed prefix followed by the bitmap's own bytes. write unpacks the same layout
 * from an input array and checks the bitmap offsets before building a BmpImage2 from them. visit
 * builds an opacity-adjusted copy of the bitmap once, caches it in renderedImage and draws it so
 * that sourceRect maps onto targetRect. getBodySize reports that same 100-byte prefix plus the
 * bitmap length.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class ImageXObject extends ByteStreamBase {
    /**
     * Serialized first in the record; the four-argument constructor sets it to the same rectangle
     * object as targetRect.
     */
    public IntRect initialRect;
    public IntRect targetRect;
    public IntRect sourceRect;
    public AffineMatrix3 transform;
    public byte renderMode;
    /**
     * In visit, 0 overwrites every pixel's alpha with the alpha byte, and any other value scales
     * each pixel's existing alpha by alpha/255.
     */
    public byte alphaMode;
    public byte hidden;
    public ColorInfo blendMode;
    public int flags;
    /**
     * Opacity byte; -1 (0xFF) makes visit use the bitmap unchanged.
     */
    public byte alpha;
    /**
     * Cached result of visit's opacity pass; once set it is reused, so later changes to alpha,
     * alphaMode or image show only after this is reset to null.
     */
    public Image renderedImage = null;
    public BmpImage2 image;

    public ImageXObject() {
    }

    /**
     * Starts visible, with render mode 0, alpha mode 1 (scaling), a freshly constructed
     * AffineMatrix3 and the NORMAL blend mode.
     */
    public ImageXObject(BmpImage2 img, IntRect s, IntRect t, byte a) {
        hidden = 0;
        renderMode = 0;
        alphaMode = 1;
        sourceRect = s;
        targetRect = t;
        initialRect = t;
        alpha = a;
        image = img;
        transform = new AffineMatrix3();
        blendMode = ColorInfo.NORMAL;
    }

    // makes every pixel that has the top-left pixel's colour transparent
    private void replaceKeyColor() {
        // Acts only on bitmaps without an alpha channel and only in alpha mode 1; otherwise the
        // bitmap is left as it is.
        if (!image.image.getColorModel().hasAlpha() && alphaMode == 1) {
            int w = image.image.getWidth();
            int h = image.image.getHeight();
            Image bufImage = new Image(w, h, 2);
            // The key is sampled once and compared against all 32 bits of each pixel, so only
            // exact matches become transparent.
            int key = image.image.getPixel(0, 0);

            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    int pixel = image.image.getPixel(i, j);
                    if (pixel == key) {
                        int a = 0;
                        int r = pixel >> 16 & 0xFF;
                        int g = pixel >> 8 & 0xFF;
                        int b = pixel >> 0 & 0xFF;
                        // Keeps the pixel's RGB and sets its alpha to 0.
                        pixel = Color3.fromArgb(a, r, g, b).getArgb();
                    }
                    bufImage.setPixel(i, j, pixel);
                }
            }
            // The copy replaces the bitmap inside the BmpImage2.
            image.image = bufImage;
        }
    }

    /**
     * Writes the record into output from startIndex and returns the index just past the last byte.
     * The layout is initial rect 16, target origin 8, target size 8, four single bytes, source
     * origin 8, matrix 24, blend 4, flags 4, four ints 16 and source size 8, which makes 100
     * bytes.
     */
    @Override
    public int readFrom(byte[] output, int startIndex) {
        int palletteSize = 0;
        int extra = 0;
        int sizeStartIndex = startIndex - 8;
        int pos = startIndex + 8 * 2;
        byte[] data = output;
        int bytesWritten = pos;
        // The rect goes at startIndex while the cursor has already moved 16 bytes ahead, so the
        // next field follows it.
        ByteCodec2.writeRect(data, startIndex, initialRect);
        int pos2 = bytesWritten + 8;
        ByteCodec2.writePoint(data, bytesWritten, targetRect.getOrigin());
        bytesWritten = pos2 + 8;
        ByteCodec2.writeSize(data, pos2, targetRect.getLength());
        pos2 = bytesWritten + 1;
        data[bytesWritten] = renderMode;
        bytesWritten = pos2 + 1;
        data[pos2] = hidden;
        pos2 = bytesWritten + 1;
        data[bytesWritten] = alpha;
        bytesWritten = pos2 + 1;
        data[pos2] = alphaMode;
        pos2 = bytesWritten + 8;
        ByteCodec2.writePoint(data, bytesWritten, sourceRect.getOrigin());
        bytesWritten = pos2 + 8 * 3;
        ByteCodec2.writeMatrix(data, pos2, transform);
        pos2 = bytesWritten + 4;
        ByteCodec2.writeColorInfo(data, bytesWritten, blendMode);
        bytesWritten = pos2 + 4;
        ByteCodec2.writeInt(data, pos2, flags);
        int headerSize;
        int imageOffset;
        if (image != null) {
            // write subtracts 8 and adds startIndex, so a header offset of 108 puts the bitmap
            // header at startIndex+100, right after the prefix; with a 1024-byte palette the image
            // offset is 1132 and the pixel bits start at startIndex+1124.
            headerSize = 108;
            palletteSize = image.getPaletteLength();
            imageOffset = 108 + palletteSize;
            extra = image.getExtraBytes();
        } else {
            // Without a bitmap all four ints are 0 and nothing follows the prefix, so the result
            // is startIndex+100.
            imageOffset = 0;
            headerSize = 0;
        }

        ByteCodec2.writeInt(data, bytesWritten, headerSize);
        bytesWritten += 4;
        ByteCodec2.writeInt(data, bytesWritten, palletteSize);
        bytesWritten += 4;
        ByteCodec2.writeInt(data, bytesWritten, imageOffset);
        bytesWritten += 4;
        // The extra-byte count fills the slot that write reads back as the buffer size.
        ByteCodec2.writeInt(data, bytesWritten, extra);
        bytesWritten += 4;
        pos2 = bytesWritten + 8;
        ByteCodec2.writeSize(data, bytesWritten, sourceRect.getLength());
        bytesWritten = pos2;
        if (image != null) {
            // The bitmap's copy returns its own end index, which becomes the result.
            bytesWritten = image.copyBytesInto(output, pos2);
        }

        return bytesWritten;
    }

    @Override
    public int available() {
        return 114;
    }

    /**
     * Reads the layout readFrom writes, starting at startIndex; endIndex is not consulted, and the
     * bounds checks use input.length.
     */
    @Override
    public void write(byte[] input, int startIndex, int endIndex) throws PdfException9, IOException {
        int dataStart = startIndex;
        initialRect = ByteCodec2.readRect(input, dataStart);
        dataStart += 8 * 2;
        // The target origin is read as a Point7 and its size as an IntPoint 8 bytes later; the
        // four single bytes sit at +16 to +19 before the cursor moves past all 20.
        targetRect = new IntRect(ByteCodec2.readPoint(input, dataStart), ByteCodec2.readIntPoint(input, dataStart + 8));
        renderMode = input[dataStart + 16];
        hidden = input[dataStart + 17];
        alpha = input[dataStart + 18];
        alphaMode = input[dataStart + 19];
        dataStart += 20;
        Point7 start = ByteCodec2.readPoint(input, dataStart);
        dataStart += 8;
        transform = ByteCodec2.readMatrix(input, dataStart);
        dataStart += 8 * 3;
        blendMode = ByteCodec2.readColorInfo(input, dataStart);
        dataStart += 4;
        flags = ByteCodec2.readInt(input, dataStart);
        dataStart += 4;
        int dataPosition = ByteCodec2.readInt(input, dataStart);
        dataStart += 4;
        int palleteStart = ByteCodec2.readInt(input, dataStart);
        dataStart += 4;
        int imageStart = ByteCodec2.readInt(input, dataStart);
        dataStart += 4;
        int bufferSize = ByteCodec2.readInt(input, dataStart);
        dataStart += 4;
        IntPoint loc = ByteCodec2.readIntPoint(input, dataStart);
        dataStart += 8;
        sourceRect = new IntRect(start, loc);
        // Computed in long so that large int offsets cannot wrap around before the range checks.
        long headerOffset = (long) dataPosition - 8 + startIndex;
        long bitsOffset = (long) startIndex + imageStart - 8;
        // Rejects negative values, starts outside the array, and a palette or pixel buffer that
        // runs past the end. The fields above are already replaced when this throws, but image
        // keeps its previous value.
        if (dataPosition < 0 || palleteStart < 0 || imageStart < 0 || bufferSize < 0
                || headerOffset < 0 || headerOffset > input.length
                || bitsOffset < 0 || bitsOffset > input.length
                || palleteStart > input.length - headerOffset
                || bufferSize > input.length - bitsOffset) {
            throw new IOException("Invalid bitmap offsets or sizes in image record");
        }
        image = new BmpImage2();
        image.parseWithHeader(input, dataPosition - 8 + startIndex, palleteStart, startIndex + (imageStart - 8), bufferSize);
    }

    @Override
    public void visit(PdfContentProcessor visitor, ContentContext context, int depth) throws PdfException9 {
        // The opacity pass runs only while nothing is cached.
        if (renderedImage == null && image.image != null) {
            if (alphaMode == 0) {
                if (alpha != -1) {
                    int w = image.image.getWidth();
                    int h = image.image.getHeight();
                    int[] pixels = new int[w * h];
                    image.image.getRGB(0, 0, w, h, pixels, 0, w);
                    // The byte is sign-extended, but shifting by 24 drops the high bits, so only
                    // the alpha byte lands in the top 8 bits.
                    int alphaBits = alpha << 24;

                    for (int i = 0; i < pixels.length; i++) {
                        // 16777215 keeps the low 24 RGB bits, so alpha 0x80 turns 0xFF112233 into
                        // 0x80112233.
                        int index = pixels[i] & 16777215 | alphaBits;
                        pixels[i] = index;
                    }

                    Image resultImage = new Image(w, h, 6);
                    resultImage.setRGB(0, 0, w, h, pixels, 0, w);
                    renderedImage = resultImage;
                } else {
                    renderedImage = image.image;
                }
            } else if (alpha != -1) {
                int w = image.image.getWidth();
                int h = image.image.getHeight();
                int[] pixels = new int[w * h];
                image.image.getRGB(0, 0, w, h, pixels, 0, w);
                // Uses the unsigned byte; for alpha 128 and a pixel alpha of 200, f is about 0.502
                // and the new alpha is round(100.4) = 100.
                float f = (alpha & 255) / 255.0F;

                for (int i = 0; i < pixels.length; i++) {
                    int a = pixels[i] >> 24 & 255;
                    int index = Math.round(a * f);
                    index = pixels[i] & 16777215 | index << 24;
                    pixels[i] = index;
                }

                Image resultImage = new Image(w, h, 6);
                resultImage.setRGB(0, 0, w, h, pixels, 0, w);
                renderedImage = resultImage;
            } else {
                renderedImage = image.image;
            }
        }

        if (renderedImage != null) {
            // For a source at x 0 with width 100 and a target at x 50 with width 200, scaleX is 2
            // and the x translation is 50, so source x 0 maps to 50 and x 100 maps to 250.
            double scaleX = targetRect.getWidth() / sourceRect.width;
            double scaleY = targetRect.getHeight() / sourceRect.height;
            AffineMatrix3 scaleTransform = new AffineMatrix3(scaleX, 0.0D, 0.0D, scaleY, targetRect.x - sourceRect.x * scaleX, targetRect.y - sourceRect.y * scaleY);

            try {
                // Combines the source-to-target mapping with the inverse of the stored transform.
                scaleTransform.preConcatenate(transform.createInverse());
            } catch (NonInvertibleException ex) {
                // a non-invertible transform leaves the scaling alone
            }

            // State is saved before clipping so that restoreState undoes both the clip and the
            // drawing context.
            visitor.saveState();
            visitor.combineTransformedClip(targetRect, 1);
            // AffineMatrix takes scaleX, shearY, shearX, scaleY, translateX and translateY in that
            // order.
            visitor.renderTransform(renderedImage, new AffineMatrix((float) scaleTransform.getScaleX(), (float) scaleTransform.getShearY(),
                    (float) scaleTransform.getShearX(), (float) scaleTransform.getScaleY(),
                    (float) scaleTransform.getTranslateX(), (float) scaleTransform.getTranslateY()));
            visitor.restoreState(-1);
        }

        // Children or base handling run after the image has been drawn.
        super.visit(visitor, context, depth);
    }

    /**
     * The 100 matches the fixed prefix that readFrom writes before the bitmap bytes.
     */
    @Override
    public int getBodySize() {
        int length = image != null ? image.getLength() : 0;
        length += 100;
        return length;
    }
}
