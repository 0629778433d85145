/*
 * Wraps a bitmap, or raw image bytes, as a PdfImage2 placed at the origin and sized to the bitmap,
 * and hands that image out from both getImage and getElement.
 */
package com.spire.pdf.packages;

public class PdfBitmap3 extends BaseBitmap implements Shape2 {

    private PdfImage2 image;

    public PdfBitmap3(PdfBitmap4 bitmap) {
        this(bitmap, (RenderOptions) null, false);
    }

    /**
     * Takes the given image as is; the base class is built through its no-argument constructor
     * here, unlike in the bitmap constructors.
     */
    public PdfBitmap3(PdfImage2 image) {
        if (image == null) {
            throw new NullPointerException("image");
        } else {
            this.image = image;
        }
    }

    public PdfBitmap3(PdfBitmap4 bitmap, RenderOptions options, boolean flag) {
        super(bitmap, options, flag);
        // getWidth and getHeight are read after super has taken the bitmap, so the image size
        // follows the base class's dimensions.
        this.image = new PdfImage2(new Point4(0.0F, 0.0F), new SizeVector(this.getWidth(), this.getHeight()), bitmap, flag);
    }

    public PdfBitmap3(PdfBitmap4 bitmap, boolean enabled, boolean flag) {
        super(bitmap, (RenderOptions) null, flag);
        this.image = new PdfImage2(new Point4(0.0F, 0.0F), new SizeVector(this.getWidth(), this.getHeight()), bitmap, flag);
        this.image.setEnabled(enabled);
    }

    public PdfBitmap3(InputSource stream) {
        if (stream == null) {
            throw new NullPointerException("stream");
        } else {
            PdfBitmap4 bitmap = new PdfBitmap4(stream);
            // The bitmap is loaded only to learn its width and height; the image itself is built
            // from the raw bytes read next, whose count is stream.getSize() cast to int.
            bitmap.loadFrom(stream, PdfVersionProfile.getQuinaryInstance());
            byte[] data = new byte[(int) stream.getSize()];
            stream.read(data, 0, data.length);
            this.image = new PdfImage2(new Point4(0.0F, 0.0F), new SizeVector(bitmap.getWidth(), bitmap.getHeight()), data);
        }
    }

    /**
     * Returns a plain PdfBitmap4 built from the stream, not a PdfBitmap3.
     */
    public static PdfBitmap4 fromStream(InputSource stream) {
        return new PdfBitmap4(stream);
    }

    @Override
    public Object getImage() {
        return this.image;
    }

    /** The image element the bitmap stands for. */
    @Override
    public Object getElement() {
        return this.image;
    }
}
