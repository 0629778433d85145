/*
 * Builds one-bit-per-pixel masks from path data. fromImage widens the path bounds horizontally to
 * whole bytes, rebuilds the path relative to that origin, and fills and strokes it in white on a
 * bitmap. It then renders four-byte pixels and packs them into bits. A mask pairs a ClipShape
 * giving its bounds with its bit array, and the integer getters round those bounds.
 */
package com.spire.pdf.packages;

public class ImageMask {
    /**
     * The limit used below is MAX_ALLOCATION << 5, which is 8388608 bytes. E.g. 1024 wide by 2048
     * high at four bytes per pixel is exactly at the limit and still passes.
     */
    private static int MAX_ALLOCATION = 262144;
    private final ClipShape surface;
    private byte[] bits;

    public ImageMask(int nx, int ny, int nw, int nh, byte[] nby) {
        this(new ClipShape(new PdfRectangle2(nx, ny, nw, nh)));
        setBits(nby);
    }

    public ImageMask(ClipShape parea) {
        surface = parea;
        bits = null;
    }

    private static ImageMask createAligned(int idx, int idy, int idwidth, int idheight) {
        ValueHolder5<Integer> arx = new ValueHolder5<Integer>(idx);
        ValueHolder5<Integer> arw = new ValueHolder5<Integer>(idwidth);
        ImageMask.alignBounds(arx, arw);
        // One bit per pixel, e.g. width 16 and height 3 give 6 bytes. Bounds that fromImage has
        // already aligned are multiples of 8 and come through alignBounds unchanged.
        int newImageSize = arw.value * idheight >> 3;
        return new ImageMask(arx.value, idy, arw.value, idheight, new byte[newImageSize]);
    }

    private static boolean isValidImage(MaskPathSource img) {
        Rectangle3 boundsOut = Rectangle3.EMPTY.Clone();
        // The checks need points, bounds that can be read, and a non-zero width and height. Then a
        // byte count of four per pixel must lie between 1 and the limit, and the test actually
        // allocates an array of that size.
        if (img.getPointCount() != 0 && img.tryGetBounds(new ValueHolder5<Rectangle3>(boundsOut), null, null) && boundsOut.getWidth() != 0 && boundsOut.getHeight() != 0) {
            long imageSize = boundsOut.getHeight() * (boundsOut.getWidth() * 4);
            if (imageSize >= 1L && imageSize <= MAX_ALLOCATION << 5 && new byte[(int) imageSize].length != 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean canHandle(MaskPathSource src) {
        return ImageMask.isValidImage(src);
    }

    public static ImageMask fromImage(MaskPathSource img) {
        Rectangle3 bnd = new Rectangle3();
        int count = img.getPointCount();
        // A path with no points gives an empty mask whose bits stay null.
        if (count == 0) {
            return new ImageMask(new ClipShape(new PdfRectangle2(0.0f, 0.0f, 0.0f, 0.0f)));
        }
        if (!img.tryGetBounds(new ValueHolder5<Rectangle3>(bnd), null, null)) {
            return null;
        }
        ValueHolder5<Integer> arx = new ValueHolder5<Integer>(bnd.getX());
        ValueHolder5<Integer> arw = new ValueHolder5<Integer>(bnd.getWidth());
        // Aligns x and width before the size check, so the check uses the widened width, not the
        // raw bounds.
        ImageMask.alignBounds(arx, arw);
        bnd.setX(arx.value);
        bnd.setWidth(arw.value);
        if (bnd.getWidth() == 0 || bnd.getHeight() == 0) {
            // Zero-area bounds give a mask with null bits instead of failing.
            return new ImageMask(bnd.getX(), bnd.getY(), bnd.getWidth(), bnd.getHeight(), null);
        }
        long imageSize = bnd.getWidth() * 4 * bnd.getHeight();
        if (imageSize < 1L || imageSize > MAX_ALLOCATION << 5) {
            DebugLog.writeLine(StrBuilder.xorText("") + imageSize + TextDecoder.decodeString("") + bnd.getWidth() + StrBuilder.xorText("") + bnd.getHeight() + TextDecoder.decodeString("") + (MAX_ALLOCATION << 5) + StrBuilder.xorText(""));
            return null;
        }
        PdfPath2 pdfPath2 = new PdfPath2();
        byte[] pt = img.getPointTypes();
        float[] coords = img.getPointCoords();
        int uncpstlpts = 0;
        // Collects the three points of a cubic Bezier segment
        Point4[] cubicBuff = new Point4[3];
        // coords holds x and y in turn, and every point is moved by the aligned bounds origin. The
        // low three bits of the type give moveTo for 0, lineTo for 1, and for 3 a cubic point that
        // is buffered until three are in hand. Other values add no segment.
        for (int npt = 0; npt < count; ++npt) {
            Point4 point4 = new Point4(coords[npt * 2], coords[npt * 2 + 1]);
            byte cPT = pt[npt];
            switch (cPT & 7) {
                case 0: {
                    pdfPath2.getBuilder().moveTo(point4.getX() - bnd.getX(), point4.getY() - bnd.getY());
                    break;
                }
                case 1: {
                    pdfPath2.getBuilder().lineTo(point4.getX() - bnd.getX(), point4.getY() - bnd.getY());
                    break;
                }
                case 3: {
                    if (uncpstlpts < 3) {
                        cubicBuff[uncpstlpts++] = point4;
                    }
                    if (uncpstlpts != 3) break;
                    pdfPath2.getBuilder().curveTo(cubicBuff[0].getX() - bnd.getX(), cubicBuff[0].getY() - bnd.getY(), cubicBuff[1].getX() - bnd.getX(), cubicBuff[1].getY() - bnd.getY(), cubicBuff[2].getX() - bnd.getX(), cubicBuff[2].getY() - bnd.getY());
                    uncpstlpts = 0;
                    break;
                }
            }
            // Bit 0x80 closes the subpath after this point, whatever its low bits are.
            if ((cPT & 0x80) == 0) continue;
            pdfPath2.getBuilder().close();
        }
        PdfBitmap4 btm = new PdfBitmap4(bnd.getWidth(), bnd.getHeight(), 2498570);
        PdfCanvas2 gr = PdfCanvas2.of(btm);
        // The path is filled through the canvas and then stroked with an opaque white pen, so edge
        // pixels are set too.
        gr.getCanvas().drawPath(pdfPath2);
        gr.drawPath(new Pen(PdfColor.fromArgb(255, 255, 255, 255)), pdfPath2);
        ImageMask rsltmsk = ImageMask.createAligned(bnd.getX(), bnd.getY(), bnd.getWidth(), bnd.getHeight());
        byte[] btmap = btm.renderRegion(new Rectangle3(0, 0, btm.getWidth(), btm.getHeight()), 1, 2498570).getBytes();
        // packBits reads four bytes per pixel from the render, and the mask's byte array was sized
        // by createAligned from the same aligned width and height.
        ImageMask.packBits(btmap, bnd.getWidth(), bnd.getHeight(), rsltmsk.getBits());
        return rsltmsk;
    }

    // Packs 4-byte pixels into one bit each: set when any byte of the pixel is non-zero
    public static void packBits(byte[] indat, int wdth, int hght, byte[] outdat) {
        int h;
        int bitBuff = 0;
        int inPosn = 0;
        int outIdx = 0;
        int x = 0;
        for (h = 0; h < hght; ++h) {
            // Each pixel shifts the buffer right and sets bit 7 if any of its four bytes is
            // non-zero. After eight pixels the first one sits in bit 0 and the eighth in bit 7.
            for (int w = 0; w < wdth; ++w, inPosn += 4) {
                bitBuff >>= 1;
                if ((indat[inPosn] | indat[inPosn + 1] | indat[inPosn + 2] | indat[inPosn + 3]) != 0) {
                    bitBuff |= 0x80;
                }
                // The bit count runs on across rows with no padding, so rows end on byte
                // boundaries only when the width is a multiple of 8. Bits left over when the pixel
                // count is not a multiple of 8 are never written.
                ++x;
                if (x != 8) continue;
                outdat[outIdx++] = (byte) bitBuff;
                bitBuff = 0;
                x = 0;
            }
        }
    }

    public static ClipShape getSurface(ImageMask imsk) {
        return imsk.surface;
    }

    // Moves the start down and grows the extent so both are multiples of 8
    private static void alignBounds(ValueHolder5<Integer> minX, ValueHolder5<Integer> maxX) {
        // E.g. x 13 and width 10: the remainder is 5, so x becomes 8 and width 15, and rounding
        // the width up gives 16. That covers 8 to 24, which holds the original 13 to 23.
        int bmbl = minX.value & 7;
        if (bmbl > 0) {
            minX.value = minX.value - bmbl;
            maxX.value = maxX.value + bmbl;
        }
        if ((bmbl = maxX.value & 7) > 0) {
            maxX.value += 8 - bmbl;
        }
    }

    public int getHeight() {
        return (int) Math.round(surface.getBounds().getHeight());
    }

    public int getX() {
        return (int) Math.round(surface.getBounds().getX());
    }

    public int getWidth() {
        return (int) Math.round(surface.getBounds().getWidth());
    }

    public byte[] getBits() {
        return bits;
    }

    public int getY() {
        return (int) Math.round(surface.getBounds().getY());
    }

    public void setBits(byte[] nbits) {
        bits = nbits;
    }
}
