/*
 * Serves one image as a one-page source. setSource stores the input as a DataInput and drops any
 * page that was loaded before. The first call that needs page contents builds a SamplerImpl from
 * that input, runs it through a StreamBackedSource, and caches it for later calls. Size, depth,
 * image and iterator queries all go through that cached page.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFont;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

public class SinglePageTree extends ImagePageSourceBase {
    private SamplerImpl pageObject;
    private DataInput sourceDict;

    public SinglePageTree(PageSourceOptions reader) {
        super(reader);
    }

    /**
     * Any page number of 1 or more throws, since pageCount is always 1. setSource must run first,
     * or this throws IllegalArgumentException.
     */
    private SamplerImpl loadPageContents(int page) throws IOException {

        if (page >= this.pageCount(false)) {
            throw new IndexOutOfBoundsException(PdfFont.decodeString(""));
        }
        if (pageObject == null) {
            if (sourceDict == null)
                throw new IllegalArgumentException(Messages7.getMessage(PathGeometry3.decodeString(""), ""));

            StreamLoader source = new StreamBackedSource(sourceDict);
            pageObject = new SamplerImpl(source);
            // The sampler is registered as a request and processNext runs it, so the page is
            // loaded before it is returned.
            source.addRequest(pageObject);
            source.processNext();
        }

        return pageObject;
    }

    @Override
    public int pageCount(boolean useExisting) throws IOException {
        return 1;
    }

    @Override
    public ElementBase getPageEntry(int key) throws IOException {
        return null;
    }

    @Override
    public ElementBase getRootEntry() throws IOException {
        return null;
    }

    @Override
    public RenderOptions newRegistry() {
        return new RenderOptions();
    }

    @Override
    public int getPageSize(int page) throws IOException {
        return loadPageContents(page).measure(new ParityFilter(this));
    }

    @Override
    public Image getPageBox(int page, RenderOptions filter) throws IOException {
        return loadPageContents(page).getImage();
    }

    /**
     * The cast fails with ClassCastException for a source that is not a DataInput. Clearing
     * pageObject makes the next query reload the page from the new source.
     */
    @Override
    public void setSource(Object source, boolean synchronous, boolean throwExceptions) {
        super.setSource(source, synchronous, throwExceptions);
        sourceDict = (DataInput) source;
        pageObject = null;
    }

    @Override
    public int getPageDepth(int page) throws IOException {
        return loadPageContents(page).measureDepth(new DepthVisitor(this));
    }

    /**
     * Yields a single entry: image type 2 when the page's color model has alpha, otherwise 1.
     */
    @Override
    public Iterator<TextRun5> getPageIterator(int page) throws IOException {
        ColorModel cm = loadPageContents(page).getColorModel();
        return Arrays.asList(new TextRun5[]{TextRun5.fromImageType(cm.isAlpha() ? 2 : 1)}).iterator();
    }
}
