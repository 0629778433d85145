package com.spire.pdf.packages;

/**
 * The running state of a Word binary document being written: the paragraph style in force with the line
 * separator its paragraphs end with, and the offsets and outline records the page writer collects.
 */
public class PipelineState {
    public OffsetList offsets;
    public OutlineDocument outlines;
    private int id;
    private String lineSeparator = "\r";

    public int getId() {
        return this.id;
    }

    public void setLineSeparator(String value) {
        this.lineSeparator = value;
    }
}
