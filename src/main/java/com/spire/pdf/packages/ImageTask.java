package com.spire.pdf.packages;

/**
 * What the listeners of image decoding ({@link PdfImage3#addListener}) are handed when an image is
 * decoded: the image, and the stream of the decoded picture that a listener gives back for it.
 * The listeners' delegate takes its argument as a result callback; this one carries no channel.
 */
public class ImageTask extends ResultCallback {
    private final PdfImage3 image;
    private InputSource stream;

    public ImageTask(PdfImage3 image) {
        super(null, null, null);
        this.image = image;
    }

    /** The image being decoded. */
    public PdfImage3 getImage() {
        return image;
    }

    /** The decoded picture a listener gave, as a stream of an image file. */
    public InputSource getStream() {
        return stream;
    }

    /** Gives back the decoded picture for the image, as a stream of an image file. */
    public void setStream(InputSource stream) {
        this.stream = stream;
    }
}
