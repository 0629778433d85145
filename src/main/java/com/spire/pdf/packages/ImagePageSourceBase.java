package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Iterator;

/**
 * The base of the image file readers: it holds the provider that made the
 * reader and the input it reads, and answers how many images the input has,
 * their sizes, types and metadata, and the images themselves.
 *
 * The readers name each of these operations in their own way. Every name of
 * one operation is declared here, and each hands on to the next name of the
 * same operation, the last back to the first; a reader implements one name
 * of each operation, and a call by any name comes round to it.
 */
public abstract class ImagePageSourceBase {

    /** The provider that made this reader, or null. */
    protected PageSourceOptions originatingProvider;
    /** What the reader reads: a stream or a source of bytes. */
    protected Object input;
    protected boolean seekForwardOnly;
    protected boolean ignoreMetadata;
    /** Guards the two names of setting the input, which call each other. */
    private int settingInput;

    protected ImagePageSourceBase(PageSourceOptions originatingProvider) {
        this.originatingProvider = originatingProvider;
    }

    /** The provider, which describes the format: its names, suffixes and MIME types. */
    public PageSourceOptions getMetadata() {
        return originatingProvider;
    }

    /** The first format name of the provider. */
    public String getFormatName() throws IOException {
        return originatingProvider == null ? null : originatingProvider.getFormatNames()[0];
    }

    // Setting the input.

    public void setSource(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        this.input = input;
        this.seekForwardOnly = seekForwardOnly;
        this.ignoreMetadata = ignoreMetadata;
    }

    public void setSource(Object input) {
        if (settingInput > 0) {
            setSource(input, false, false);
            return;
        }
        settingInput++;
        try {
            setInput(input);
        } finally {
            settingInput--;
        }
    }

    public void setInput(Object input) {
        if (settingInput > 0) {
            setSource(input, false, false);
            return;
        }
        settingInput++;
        try {
            setSource(input);
        } finally {
            settingInput--;
        }
    }

    // The number of images; searching the whole input when allowSearch.

    public int getPageCount(boolean allowSearch) throws IOException {
        return pageCount(allowSearch);
    }

    public int pageCount(boolean allowSearch) throws IOException {
        return getFrameCount(allowSearch);
    }

    public int getFrameCount(boolean allowSearch) throws IOException {
        return getNumImages(allowSearch);
    }

    public int getNumImages(boolean allowSearch) throws IOException {
        return getImageCount(allowSearch);
    }

    public int getImageCount(boolean allowSearch) throws IOException {
        return getPageCount(allowSearch);
    }

    // The metadata of one image.

    public ElementBase getPage(int imageIndex) throws IOException {
        return getPageEntry(imageIndex);
    }

    public ElementBase getPageEntry(int imageIndex) throws IOException {
        return getFrame(imageIndex);
    }

    public ElementBase getFrame(int imageIndex) throws IOException {
        return getStreamMetadata(imageIndex);
    }

    public ElementBase getStreamMetadata(int imageIndex) throws IOException {
        return getImageMetadata(imageIndex);
    }

    public ElementBase getImageMetadata(int imageIndex) throws IOException {
        return getPage(imageIndex);
    }

    // The metadata of the whole input.

    public ElementBase getDefaultPage() throws IOException {
        return getRootEntry();
    }

    public ElementBase getRootEntry() throws IOException {
        return getThumbnail();
    }

    public ElementBase getThumbnail() throws IOException {
        return getDefaultMetadata();
    }

    public ElementBase getDefaultMetadata() throws IOException {
        return getStreamMetadata();
    }

    public ElementBase getStreamMetadata() throws IOException {
        return getDefaultPage();
    }

    // The width of one image.

    public int getPageWidth(int imageIndex) throws IOException {
        return getPageSize(imageIndex);
    }

    public int getPageSize(int imageIndex) throws IOException {
        return getFrameWidth(imageIndex);
    }

    public int getFrameWidth(int imageIndex) throws IOException {
        return getWidth(imageIndex);
    }

    public int getWidth(int imageIndex) throws IOException {
        return getImageWidth(imageIndex);
    }

    public int getImageWidth(int imageIndex) throws IOException {
        return getPageWidth(imageIndex);
    }

    // The height of one image.

    public int getPageHeight(int imageIndex) throws IOException {
        return getPageDepth(imageIndex);
    }

    public int getPageDepth(int imageIndex) throws IOException {
        return getFrameHeight(imageIndex);
    }

    public int getFrameHeight(int imageIndex) throws IOException {
        return getHeight(imageIndex);
    }

    public int getHeight(int imageIndex) throws IOException {
        return getImageHeight(imageIndex);
    }

    public int getImageHeight(int imageIndex) throws IOException {
        return getPageHeight(imageIndex);
    }

    // The types an image can be read into.

    public Iterator<TextRun5> getTextRuns(int imageIndex) throws IOException {
        return getPageIterator(imageIndex);
    }

    public Iterator<TextRun5> getPageIterator(int imageIndex) throws IOException {
        return getFrameProperties(imageIndex);
    }

    public Iterator<TextRun5> getFrameProperties(int imageIndex) throws IOException {
        return getSampleIterator(imageIndex);
    }

    public Iterator<TextRun5> getSampleIterator(int imageIndex) throws IOException {
        return getImageTypes(imageIndex);
    }

    public Iterator<TextRun5> getImageTypes(int imageIndex) throws IOException {
        return getTextRuns(imageIndex);
    }

    // Reading one image.

    public Image renderPage(int imageIndex, RenderOptions options) throws IOException {
        return getPageBox(imageIndex, options);
    }

    public Image getPageBox(int imageIndex, RenderOptions options) throws IOException {
        return readFrame(imageIndex, options);
    }

    public Image readFrame(int imageIndex, RenderOptions options) throws IOException {
        return readImage(imageIndex, options);
    }

    public Image readImage(int imageIndex, RenderOptions options) throws IOException {
        return renderPage(imageIndex, options);
    }

    /** Reads the image with the default options. */
    public Image read(int imageIndex) throws IOException {
        return readImage(imageIndex, null);
    }

    public Image readImage(int imageIndex) throws IOException {
        return read(imageIndex);
    }

    public Image getImageAt(int imageIndex) throws IOException {
        return read(imageIndex);
    }

    /** The options a read takes when it is given none. */
    public RenderOptions newRegistry() {
        return new RenderOptions();
    }

    public RenderOptions useDefaultOptions() {
        return newRegistry();
    }

    /**
     * The image to read into: the options' own destination when they give
     * one, else a new image of the first of the types offered.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Image> T createImage(RenderOptions options, Iterator<TextRun5> types, int width, int height)
            throws IOException {
        if (options != null && options.getDestination() != null) {
            return (T) options.getDestination();
        }
        if (types == null || !types.hasNext()) {
            throw new IllegalArgumentException("no image type");
        }
        return (T) types.next().createBufferedImage(width, height);
    }

    public Object getSource() {
        return input;
    }

    /** Back to the state of a new reader: no input, and no choices made for it. */
    public void reset() {
        input = null;
        seekForwardOnly = false;
        ignoreMetadata = false;
    }

    /** Lets go of the input. */
    public void dispose() {
        input = null;
    }
}
