package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Writes images in one file format to an output set on it. A writer describes
 * the metadata of the stream and of each image, converts metadata made for
 * other writers, and writes an image with its metadata; writers that put
 * several images in one file also write them as a sequence (started, one image
 * at a time, finished).
 */
public abstract class BaseWriter {

    protected final WriterConfig originatingProvider;
    protected Object output;
    private float progress;

    protected BaseWriter(WriterConfig originatingProvider) {
        this.originatingProvider = originatingProvider;
    }

    /** What made this writer: the format it writes and its settings. */
    public WriterConfig getConfig() {
        return originatingProvider;
    }

    public WriterConfig getMetadata() {
        return originatingProvider;
    }

    /** Where the images are written (a stream or sink the writer knows). */
    public void setOutput(Object output) {
        this.output = output;
    }

    /** The writing options a writer of this kind uses when none are given. */
    public WriteOptions createOptions() {
        return new WriteOptions();
    }

    /** The metadata of a stream when none is given. */
    public abstract ElementBase getPrimaryParams(WriteOptions options);

    /** The metadata of an image of the given type when none is given. */
    public abstract ElementBase createDefaultParams(TextRun5 imageType, WriteOptions options);

    /** Stream metadata made for another writer, in this writer's form (null where it can't be used). */
    public abstract ElementBase prepareParams(ElementBase metadata, WriteOptions options);

    /** Image metadata made for another writer, in this writer's form (null where it can't be used). */
    public abstract ElementBase transformParams(ElementBase metadata, TextRun5 imageType, WriteOptions options);

    /** Writes a whole file: the stream metadata and the one image with its own. */
    public abstract void writeHeader(ElementBase streamMetadata, ImageRequest image, WriteOptions options)
            throws IOException;

    public void writeRequest(ImageRequest image) throws IOException {
        writeHeader(null, image, null);
    }

    /** Writes the image alone, with no metadata and the default options. */
    public void write(LayoutElement image) throws IOException {
        writeHeader(null, new ImageRequest(image, null, null), null);
    }

    /** Whether the writer puts several images in one file. */
    public boolean supportsMultiplePages() {
        return false;
    }

    /** Starts a sequence of images with the stream's metadata. */
    public void startImage(ElementBase streamMetadata) throws IOException {
        throw new UnsupportedOperationException("this format holds one image");
    }

    /** Writes the next image of the sequence. */
    public void writePage(ImageRequest image, WriteOptions options) throws IOException {
        throw new UnsupportedOperationException("this format holds one image");
    }

    /** Ends the sequence. */
    public void finish() throws IOException {
        throw new UnsupportedOperationException("this format holds one image");
    }

    /** How far the image being written has got, in percent. */
    protected void setProgress(float percent) {
        this.progress = percent;
    }

    /** Forgets the output, ready for another. */
    public void reset() {
        output = null;
        progress = 0;
    }

    /** Lets go of what the writer holds; it is not used afterwards. */
    public void dispose() {
        reset();
    }
}
