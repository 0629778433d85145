package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a table of an exported document: its cells, each a block of text, and its height,
 * which the builder sets when the row begins and grows by the margin below it.
 */
public class PathState2 {

    private final List<Object> cells = new ArrayList<Object>();
    private float height;

    public List<Object> getCells() {
        return cells;
    }

    /** The cells, to which the builder adds each cell block it ends. */
    public List<Object> getChildren() {
        return cells;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
