/*
 * Embeds JBIG2 data as a PDF image XObject without decoding any pixels. The constructors load a
 * Jbig2Document and keep page 1, and the width and height come from that page. save writes the
 * image dictionary, the page's encoded data and an optional globals stream, then drops the
 * document and the page. getWidth and getHeight therefore work only before the first save.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfUnitConvertor;

public final class Jbig2Image extends PdfImage {
    private Jbig2Document decoder;
    private Jbig2Page header;
    /**
     * Makes save write the dictionary only once. Later calls do nothing.
     */
    private boolean written;

    public Jbig2Image(InputSource input) {
        this.decoder = new Jbig2Document(StringHelper2.toStream(input));
        this.decoder.load();
        this.header = this.decoder.getPage(1);
    }

    public Jbig2Image(String imageLocation) {
        this(FileUtil.readAllBytes(imageLocation));
    }

    public Jbig2Image(byte[] imageData) {
        this(new ByteArrayStream(imageData));
    }

    private void releaseResources() {
        if (this.decoder != null) {
            this.decoder.dispose();
            this.decoder = null;
        }
        if (this.header != null) {
            this.header = null;
        }
    }

    @Override // com.spire.pdf.graphics.PdfImage
    public float getHorizontalResolution() {
        return PdfUnitConvertor.dpiX;
    }

    @Override // com.spire.pdf.graphics.PdfImage
    public void setInterpolation(int value) {
        // The value is not stored. The call only runs save, which writes the dictionary on its
        // first call.
        save();
    }

    @Override // com.spire.pdf.graphics.PdfImage
    public int getHeight() {
        return this.header.height;
    }

    @Override // com.spire.pdf.graphics.PdfImage
    public int getWidth() {
        return this.header.width;
    }

    @Override // com.spire.pdf.graphics.PdfImage
    public void save() {
        if (!this.written) {
            getResource().put("Type", new PdfName("XObject"));
            getResource().put("Subtype", new PdfName("Image"));
            getResource().put("Width", new PdfNumber2(getWidth()));
            getResource().put("Height", new PdfNumber2(getHeight()));
            // One bit per sample in DeviceGray, since JBIG2 images are bi-level.
            getResource().put("BitsPerComponent", new PdfNumber2(1));
            getResource().put("ColorSpace", new PdfName("DeviceGray"));
            getResource().put("Filter", new PdfName("JBIG2Decode"));
            getResource().setContent(this.header.encode(true));
            // Length is the byte count of the content that was just set, so it must come after
            // setContent.
            getResource().put("Length", new PdfNumber2(getResource().getRawBytes().length));
            byte[] data = this.decoder.getGlobals(true);
            // A globals stream is added only when the document has one. It goes in its own stream,
            // referenced as JBIG2Globals from a decode-parameters dictionary.
            if (data != null) {
                PdfStream imageStreamData = new PdfStream(new ByteArrayStream(data));
                PdfDictionary5 decodeParms = new PdfDictionary5();
                decodeParms.put("JBIG2Globals", new PdfReference2(imageStreamData));
                getResource().put(ImageStreamParams.decodeString(""), decodeParms);
            }
            // Runs after every read of header and decoder, because it sets both to null.
            releaseResources();
            this.written = true;
            getResource().setPendingFilter(false);
        }
    }

    @Override // com.spire.pdf.graphics.PdfImage
    public float getVerticalResolution() {
        return PdfUnitConvertor.dpiY;
    }

    @Override // com.spire.pdf.graphics.PdfImage
    public Image2 getImageData() {
        // No decoded raster exists, because the image is kept only in its encoded form.
        return null;
    }
}
