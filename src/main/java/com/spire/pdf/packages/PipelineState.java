package com.spire.pdf.packages;

/**
 * The running state of a Word binary document being written: its package relations (embedded pictures,
 * drawing outlines), the shape anchor offsets the page writer collects, and the paragraph style in force
 * with the line separator its paragraphs end with.
 */
public class PipelineState extends PackageRelations {
    public OffsetList offsets;
    private int id;
    private String lineSeparator = "\r";

    public int getId() {
        return this.id;
    }

    public void setLineSeparator(String value) {
        this.lineSeparator = value;
    }
}
