package com.spire.pdf;

/**
 * How a document is converted to other formats: to Word by flowing its text (else by placing
 * it as it stands) and with Chinese fonts embedded, to SVG at a custom size and with form fields
 * as images, splitting output by size (and splitting headers), and compressing images.
 */
public class PdfConvertOptions {
    private boolean convertToWordUsingFlow;
    private boolean pdfToDocEmbedChineseFont;
    private float customWidth;
    private float customHeight;
    private boolean formImage;
    private boolean splitEnabled;
    private int splitMaxSize;
    private boolean headerSplit;
    private boolean compressImages;

    public boolean getConvertToWordUsingFlow() {
        return convertToWordUsingFlow;
    }

    public boolean getPdfToDocEmbedChineseFont() {
        return pdfToDocEmbedChineseFont;
    }

    /** The width of SVG output, 0 for the page's own. */
    public float getCustomWidth() {
        return customWidth;
    }

    /** The height of SVG output, 0 for the page's own. */
    public float getCustomHeight() {
        return customHeight;
    }

    /** Whether form fields go to SVG as images. */
    public boolean isFormImage() {
        return formImage;
    }

    public boolean isSplitEnabled() {
        return splitEnabled;
    }

    /** The size at which output is split, in bytes. */
    public int getSplitMaxSize() {
        return splitMaxSize;
    }

    public boolean isHeaderSplit() {
        return headerSplit;
    }

    /** Whether images are compressed in the output. */
    public boolean isDocMergePath() {
        return compressImages;
    }
}
