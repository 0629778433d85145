/*
 * Exposes a chunk's start, end, current and bounding nodes, plus its length.
 */
package com.spire.pdf.packages;

public interface ChunkSource {
    DocumentNode2 getStartPoint();

    DocumentNode2 getEndPoint();

    DocumentNode2 getCurrentPoint();

    long getLength();

    DocumentNode2 getBounds();
}
