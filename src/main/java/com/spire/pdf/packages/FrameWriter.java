package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Writes a frame of an exported document: each part of its content (its paragraphs, regions,
 * tables and images) in the order they come, through the visitor's writers.
 */
public class FrameWriter {

    public void writeFrame(FrameState frame, LayoutMode mode, PdfVisitor visitor) {
        Iterator iterator = frame.getChildren().iterator();
        while (iterator.hasNext()) {
            ((Visitable) iterator.next()).accept(visitor);
        }
    }
}
