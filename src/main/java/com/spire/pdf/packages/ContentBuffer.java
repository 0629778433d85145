package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of an exported document: its frames (FrameState), in the order they were
 * flushed, each visited in turn.
 */
public class ContentBuffer implements Visitable {
    private final List<Object> contents = new ArrayList<Object>();

    public List<Object> getContents() {
        return contents;
    }

    public List<Object> getItems() {
        return contents;
    }

    /** The list the frames are added to; the same as {@link #getContents}. */
    public List<Object> getContentCount() {
        return contents;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitContentBuffer(this);
    }
}
