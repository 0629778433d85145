package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * The subpaths of the path a canvas is building, in the order they were begun: a new subpath is
 * added at the end and is the current one, which drawing operators extend; painting takes them
 * from the front until none is left. A content parser fills it with the colour, graphics and
 * text state it reads; a document reader builds it over the bytes of the content it reads.
 */
public class ContentStream implements DataSource2 {

    private final ArrayDeque<GraphicsContext> subpaths = new ArrayDeque<GraphicsContext>();
    private ColorState colorState;
    private final GraphicsState9 graphicsState = new GraphicsState9();
    private final BoundsHolder boundsHolder = new BoundsHolder();
    private byte[] data;

    public ContentStream() {
    }

    /** A stream over the given content bytes. */
    public ContentStream(byte[] data) {
        this.data = data;
    }

    /** The content bytes the stream was built over, as a stream. */
    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(data);
    }

    public void setColorState(ColorState colorState) {
        this.colorState = colorState;
    }

    public GraphicsState9 getGraphicsState() {
        return graphicsState;
    }

    public BoundsHolder getBoundsHolder() {
        return boundsHolder;
    }

    /** Begins a subpath; it becomes the current one. */
    public void add(GraphicsContext subpath) {
        subpaths.addLast(subpath);
    }

    /** Takes the first subpath, or null when none is left. */
    public GraphicsContext poll() {
        return subpaths.pollFirst();
    }

    /** The subpath begun last, or null when there is none. */
    public GraphicsContext getCurrent() {
        return subpaths.peekLast();
    }

    /** Drops all subpaths. */
    public void clear() {
        subpaths.clear();
    }
}
