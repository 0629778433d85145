package com.spire.pdf.packages;

import java.util.ArrayDeque;

/**
 * The subpaths of the path a canvas is building, in the order they were begun: a new subpath is
 * added at the end and is the current one, which drawing operators extend; painting takes them
 * from the front until none is left.
 */
public class ContentStream {

    private final ArrayDeque<GraphicsContext> subpaths = new ArrayDeque<GraphicsContext>();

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
