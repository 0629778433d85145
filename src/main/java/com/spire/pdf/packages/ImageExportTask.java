/*
 * Image writer that resolves a source image and exports it to the BufferedSink given through
 * setOutput. setOutput must come before writeHeader, which throws IllegalArgumentException when no
 * sink is set. writeHeader then takes the image parameters from the inline request or from its
 * element. It passes the element, an output stream over the sink and default export options to
 * PdfParser2.parse. Alongside this path the class crops rows with progress reporting and keeps two
 * color-type tables, and its params factory hooks all throw.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class ImageExportTask extends BaseWriter {
    private BlockCallback encoder;
    private int startX;
    private int startY;
    private int imageWidth;
    private int totalRows;
    /**
     * Vertical distance between source rows, so row n is read from startY + rowStride * n.
     */
    private int rowStride;
    private int columnStep;
    private KeyParams currentImage;

    private BufferedSink source;

    public ImageExportTask(ImageWriterContext context) {
        super(context);
        this.rowStride = 1;
        this.columnStep = 1;
        this.startY = 0;
        this.startX = 0;
    }

    // Hands one row of the current image to the encoder and reports the progress.
    private void reportProgress(int row) {
        // Example: with startY 10 and rowStride 2, row 3 crops a strip one pixel high at y 16,
        // imageWidth pixels wide, starting at startX.
        KeyParams rawImage = this.currentImage.crop(
            this.startX,
            this.startY + this.rowStride * row,
            this.imageWidth,
            1,
            0,
            0,
            null
        );

        this.encoder.writeBlock(rawImage);
        // Progress is a percentage computed in float arithmetic; row 25 of a totalRows of 100
        // reports 25.0.
        this.setProgress((float) row / (float) this.totalRows * 100.0F);
    }

    private OutputStream toOutputStream(Object outputType) {
        // An OutputStream is returned unchanged, while a BufferedSink is wrapped in an
        // OutputStreamAdapter.
        if (outputType instanceof OutputStream) {
            return (OutputStream) outputType;
        }
        if (!(outputType instanceof BufferedSink)) {
            // Any other type fails with the class name in the message; a null argument throws
            // NullPointerException at getClass.
            throw new UnsupportedOperationException(outputType.getClass().getName());
        }
        return new OutputStreamAdapter((BufferedSink) outputType);
    }

    /**
     * Maps the color model's color space type to a color type code, giving 0 when there is no
     * model or the space is unlisted. Unlike colorTypeForEncode, space type 5 maps here to 7 with
     * alpha or 3 without.
     */
    private int colorTypeForDecode(LayoutElement image) {
        ColorModel colorModel = image.getOwner();
        int colorType = 0;
        int dataType;

        if (null != colorModel) {
            int colorSpace = colorModel.getColorSpace().getColorSpaceType();
            boolean hasAlpha = colorModel.isAlpha();
            dataType = colorSpace;

            switch (dataType) {
                case 3:
                    colorType = hasAlpha ? 7 : 3;
                    break;
                case 5:
                    colorType = hasAlpha ? 7 : 3;
                    break;
                case 6:
                    colorType = 1;
                    break;
                case 9:
                    colorType = 4;
                    break;
                case 13:
                    colorType = hasAlpha ? 10 : 5;
                    break;
            }
        }

        return colorType;
    }

    /**
     * Uses the same mapping as colorTypeForDecode, except that space type 5 yields 6 with alpha or
     * 2 without, and an IndexedImage model is rejected with UnsupportedOperationException.
     */
    private int colorTypeForEncode(LayoutElement image) {
        int colorType = 0;
        ColorModel colorModel = image.getOwner();
        int dataType = 0;

        if (null != colorModel) {
            if (colorModel instanceof IndexedImage) {
                String message = "";
                throw new UnsupportedOperationException(Messages7.getMessage(ErrorContextException.decodeLiteral(message)));
            }

            dataType = colorModel.getColorSpace().getColorSpaceType();
            boolean hasAlpha = colorModel.isAlpha();

            switch (dataType) {
                case 3:
                    colorType = hasAlpha ? 7 : 3;
                    break;
                case 5:
                    colorType = hasAlpha ? 6 : 2;
                    break;
                case 6:
                    colorType = 1;
                    break;
                case 9:
                    colorType = 4;
                    break;
                case 13:
                    colorType = hasAlpha ? 10 : 5;
                    break;
                default:
                    break;
            }
        }

        return colorType;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the sink means setOutput must be called again before the next writeHeader.
        this.source = null;
    }

    @Override
    public WriteOptions createOptions() {
        return new DefaultWriteOptions(this.getConfig());
    }

    @Override
    public void writeHeader(ElementBase target, ImageRequest request, WriteOptions options) throws IOException {
        LayoutElement element = null;

        if (this.source == null) {
            String message = "";
            throw new IllegalArgumentException(Messages7.getMessage(CompositeGlyphRemapper.unscramble(message)));
        }

        // An inline request carries its own params and leaves element null. Otherwise an Image
        // element supplies its params, and any other element supplies them through getFirst.
        if (!request.isInline()) {
            element = request.getElement();
            if (element instanceof Image) {
                Image image = (Image) element;
                this.currentImage = image.getParams();
            } else {
                this.currentImage = element.getFirst();
            }
        } else {
            this.currentImage = request.getParams();
        }

        HashMap properties = new HashMap();

        try {
            // A PackageException from parsing is printed and not rethrown, so writeHeader still
            // returns normally.
            PdfParser2.parse((Image) element, this.toOutputStream(this.source), ExportOptions.DEFAULT, properties);
        } catch (PackageException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOutput(Object output) {
        super.setOutput(output);
        // The output must be a BufferedSink; any other type fails here with ClassCastException.
        this.source = (BufferedSink) output;
        // Resets the image, the encoder and the row geometry for the new output; columnStep keeps
        // its value.
        this.currentImage = null;
        this.encoder = null;
        this.startY = 0;
        this.startX = 0;
        this.imageWidth = 0;
        this.totalRows = 0;
        this.rowStride = 1;
    }

    @Override
    public ElementBase getPrimaryParams(WriteOptions options) throws PrintedRuntimeException {
        // This writer builds no params, and each of the four params hooks throws
        // PrintedRuntimeException.
        throw new PrintedRuntimeException();
    }

    @Override
    public ElementBase createDefaultParams(TextRun5 text, WriteOptions options) throws PrintedRuntimeException {
        throw new PrintedRuntimeException();
    }

    @Override
    public ElementBase transformParams(ElementBase target, TextRun5 text, WriteOptions options) throws PrintedRuntimeException {
        throw new PrintedRuntimeException();
    }

    @Override
    public ElementBase prepareParams(ElementBase target, WriteOptions options) throws PrintedRuntimeException {
        throw new PrintedRuntimeException();
    }
}
