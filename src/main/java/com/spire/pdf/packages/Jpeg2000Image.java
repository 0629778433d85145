package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfUnitConvertor;

/**
 * A JPEG 2000 image (a JP2 file or a bare codestream) kept as it is and written as an image
 * XObject with the JPXDecode filter, which reads its colours and depth from the data itself.
 * Its size is read from the JP2 image header box or the codestream's SIZ marker segment, and its
 * resolution from the JP2 resolution box where the file has one.
 */
public final class Jpeg2000Image extends PdfImage {
    private byte[] data;
    private int width;
    private int height;
    private float resolutionX;
    private float resolutionY;
    private boolean written;

    public Jpeg2000Image(InputSource input) {
        this(StringHelper2.toStream(input).toArray());
    }

    public Jpeg2000Image(byte[] imageData) {
        this.data = imageData;
        readHeader();
    }

    private static int be16(byte[] d, int i) {
        return (d[i] & 0xFF) << 8 | d[i + 1] & 0xFF;
    }

    private static int be32(byte[] d, int i) {
        return be16(d, i) << 16 | be16(d, i + 2);
    }

    private void readHeader() {
        byte[] d = this.data;
        if (d.length >= 4 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0x4F) {
            readCodestream(0);
        } else {
            readBoxes(0, d.length);
        }
    }

    /** The SIZ marker segment follows SOC: the reference grid's size less its offsets. */
    private void readCodestream(int start) {
        byte[] d = this.data;
        if (start + 24 <= d.length && be16(d, start + 2) == 0xFF51) {
            int xsiz = be32(d, start + 8);
            int ysiz = be32(d, start + 12);
            int xosiz = be32(d, start + 16);
            int yosiz = be32(d, start + 20);
            this.width = xsiz - xosiz;
            this.height = ysiz - yosiz;
        }
    }

    private void readBoxes(int start, int end) {
        byte[] d = this.data;
        int i = start;
        while (i + 8 <= end) {
            long length = be32(d, i) & 0xFFFFFFFFL;
            int type = be32(d, i + 4);
            int header = 8;
            if (length == 1 && i + 16 <= end) {
                length = (long) be32(d, i + 8) << 32 | be32(d, i + 12) & 0xFFFFFFFFL;
                header = 16;
            } else if (length == 0) {
                length = end - i;
            }
            int body = i + header;
            int boxEnd = (int) Math.min(end, i + length);
            switch (type) {
                case 0x6A703268: // jp2h
                case 0x72657320: // res
                    readBoxes(body, boxEnd);
                    break;
                case 0x69686472: // ihdr
                    if (body + 8 <= boxEnd) {
                        this.height = be32(d, body);
                        this.width = be32(d, body + 4);
                    }
                    break;
                case 0x72657364: // resd, the display resolution
                case 0x72657363: // resc, the capture resolution
                    if (body + 10 <= boxEnd && (type == 0x72657364 || this.resolutionX == 0.0F)) {
                        // resolution in points per metre: numerator / denominator * 10^exponent
                        double vr = be16(d, body) / (double) be16(d, body + 2) * Math.pow(10, d[body + 8]);
                        double hr = be16(d, body + 4) / (double) be16(d, body + 6) * Math.pow(10, d[body + 9]);
                        this.resolutionX = (float) (hr * 0.0254);
                        this.resolutionY = (float) (vr * 0.0254);
                    }
                    break;
                case 0x6A703263: // jp2c, the codestream
                    if (this.width == 0) {
                        readCodestream(body);
                    }
                    break;
                default:
                    break;
            }
            if (length < header) {
                break;
            }
            i = boxEnd;
        }
    }

    @Override
    public float getHorizontalResolution() {
        return this.resolutionX > 0.0F ? this.resolutionX : PdfUnitConvertor.dpiX;
    }

    @Override
    public float getVerticalResolution() {
        return this.resolutionY > 0.0F ? this.resolutionY : PdfUnitConvertor.dpiY;
    }

    @Override
    public void setInterpolation(int value) {
        save();
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public void save() {
        if (!this.written) {
            getResource().put("Type", new PdfName("XObject"));
            getResource().put("Subtype", new PdfName("Image"));
            getResource().put("Width", new PdfNumber2(getWidth()));
            getResource().put("Height", new PdfNumber2(getHeight()));
            getResource().put("Filter", new PdfName("JPXDecode"));
            getResource().setContent(this.data);
            getResource().put("Length", new PdfNumber2(this.data.length));
            getResource().setPendingFilter(false);
            this.data = null;
            this.written = true;
        }
    }

    @Override
    public Image2 getImageData() {
        return null;
    }
}
