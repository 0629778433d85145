/*
 * Writes one image request to the writer's output as a whole image, by passing the request's
 * image, the default filter and a new empty map to PdfParser2.writeStream. The output sink is
 * turned into an OutputStream first: an OutputStream is used directly, a BufferedSink is wrapped
 * in an adapter, and any other type is rejected. writeHeader requires the inherited output to be
 * set and a non-null request, and it refuses transparent requests. The parameter methods all
 * throw, so only writeHeader and createOptions produce results.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * A writer that persists content to an underlying stream.
 */
public class ContentWriter6 extends BaseWriter {
    private static final int LEVEL_0 = 0;
    private static final int LEVEL_6 = 6;
    private static final int LEVEL_2 = 2;
    private static final int LEVEL_4 = 4;
    private static final int LEVEL_3 = 3;

    private static int[][] subsetTable = {
            {},
            { 0 },
            { 0, 1},
            { 0, 1, 2},
            { 0, 1, 2, 3},
    };


    public ContentWriter6(WriterConfig options) {
        super(options);
    }

    /**
     * A null sink fails both instanceof tests and then throws NullPointerException at getClass
     * rather than the UnsupportedOperationException.
     */
    private OutputStream toOutputStream(Object sink) {
        if (sink instanceof OutputStream) {
            return (OutputStream) sink;
        } else if (sink instanceof BufferedSink) {
            return new OutputStreamAdapter((BufferedSink) sink);
        }

        throw new UnsupportedOperationException(sink.getClass().getName());
    }

    /** Whether the writer takes a request that holds bare raster data: this one writes whole images only. */
    public boolean supportsEncoding() {
        return false;
    }

    @Override
    public WriteOptions createOptions() {
        // Each call returns a fresh StreamState2, so options objects are never shared between
        // callers.
        return new StreamState2();
    }

    @Override
    public void writeHeader(ElementBase document, ImageRequest request, WriteOptions options) throws IOException {
        if (output == null)
            throw new IllegalStateException(Messages7.getMessage(WriterMessageKeys.decode("")));
        if (request == null)
            throw new IllegalArgumentException(Messages7.getMessage(ArgumentMessageKeys.decode("")));
        // supportsEncoding always returns false, so any request whose isTransparent is true is
        // rejected here, before the image is read.
        if (request.isTransparent() && !supportsEncoding())
            throw new UnsupportedOperationException(Messages7.getMessage(WriterMessageKeys.decode("")));

        // The image is cast to Image when passed on, so an image of any other LayoutElement type
        // fails with ClassCastException.
        LayoutElement image = request.getImage();
        try {
            // A new empty map is built for every call, so nothing placed in it by one write
            // carries over to the next.
            HashMap<Object, Object> credentials = new HashMap<Object, Object>();
            PdfParser2.writeStream((Image)image, toOutputStream(output), ImageSettings.DEFAULT_FILTER, credentials);
        } catch (PackageException e) {
            e.printStackTrace();
        }
    }

    /* Unsupported data. */
    @Override
    public ElementBase getPrimaryParams(WriteOptions encoder) throws PrintedRuntimeException {
        throw new PrintedRuntimeException();
    }

    @Override
    public ElementBase createDefaultParams(TextRun5 reference, WriteOptions encoder)
            throws PrintedRuntimeException {
        throw new PrintedRuntimeException();
    }

    /* Unsupported transformations. */
    @Override
    public ElementBase transformParams(ElementBase dataSource, TextRun5 reference, WriteOptions encoder) throws PrintedRuntimeException {
        throw new PrintedRuntimeException();
    }

    /* Unsupported features. */
    @Override
    public ElementBase prepareParams(ElementBase dataSource, WriteOptions encoder) throws PrintedRuntimeException {
        throw new PrintedRuntimeException();
    }
}
