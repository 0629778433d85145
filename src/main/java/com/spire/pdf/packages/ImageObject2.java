/*
 * A record wrapping an ImageData3 payload. readFrom serializes the payload into a buffer, and
 * write replaces it with one deserialized from a buffer. process registers the object the payload
 * creates with the content processor before the base processing runs. fromPdfObject derives the
 * payload's settings from a brush.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class ImageObject2 extends AbstractProtocolMessage {
    /**
     * Null after the no-argument constructor until write runs, and the accessors and process
     * dereference it.
     */
    public ImageData3 data;
    private ColorInfo colorSpace = null;

    @Override
    public int readFrom(byte[] buffer, int position) {
        return this.data.serialize(buffer, position);
    }

    public ImageObject2() {
    }

    @Override
    public int getPosition() {
        return 764;
    }

    @Override
    public void write(byte[] buffer, int position, int bufferSize)
            throws PdfException9, IOException {
        // A fresh payload is built on each call, which discards the earlier one.
        this.data = new ImageData3();
        this.data.deserialize(buffer, position);
    }

    public StrokePenRecord toStream() {
        return new StrokePenRecord(this.data.buffer);
    }

    @Override
    public void process(PdfContentProcessor gdiPlus, ContentContext state, int count) throws PdfException9 {
        gdiPlus.addObjectSlot(this.data.createObject());

        super.process(gdiPlus, state, count);
    }

    @Override
    public int getBodyLength() {
        return this.data.getLength();
    }

    public ImageObject2(int operation, ColorInfo transparentColor, int imageType) {
        // The argument order differs here: ImageData3 takes the type, then the color, then the
        // operation.
        this.data = new ImageData3(imageType, transparentColor, operation);
    }

    public static ImageObject2 fromPdfObject(Brush2 pdfObject) {
        // Brushes of any other kind keep these defaults: type 0, operation 0, ColorInfo.DEFAULT
        // and no color space.
        int type = 0;
        ColorInfo transparentColor = ColorInfo.DEFAULT;
        int operation =0;
        if (pdfObject instanceof ImageSymbol) {
            operation = 2;
            ImageSymbol pdfTilingBrush = (ImageSymbol) pdfObject;
            // Types above 6 are replaced by 0, so a symbol of type 9 yields type 0 and one of type
            // 4 keeps 4.
            if (pdfTilingBrush.getType() <= 6) {
                type = pdfTilingBrush.getType();
            }
            transparentColor = PdfColor.keyOf(pdfTilingBrush.getPrimaryColor());
        } else if ((pdfObject instanceof GuardedValue)) {
            GuardedValue pdfColor = (GuardedValue) pdfObject;
            transparentColor = PdfColor.keyOf(pdfColor.getValue());
        }
        ImageObject2 imageObject = new ImageObject2(operation, transparentColor, type);
        if ((pdfObject instanceof ImageSymbol)) {
            ImageSymbol pdfTilingBrush = (ImageSymbol) pdfObject;
            imageObject.colorSpace = PdfColor.keyOf(pdfTilingBrush.getSecondaryColor());
        }
        return imageObject;
    }

    public ImageObject2(ImageData3 imageData) {
        this.data = imageData;
    }

    public ColorInfo getColorSpace() {
        return this.colorSpace;
    }
}
