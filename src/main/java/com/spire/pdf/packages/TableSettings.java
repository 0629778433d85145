package com.spire.pdf.packages;

/**
 * What a table block of a style definition gives: its own resources, its
 * number of rows and its labels. A 3D chart's walls and floor are such blocks (their fill and
 * line, thickness and picture options), as the chart gives them to its layout.
 */
public class TableSettings {
    private final PageResources resources = new PageResources();
    private int rows;
    private Labels2 labels;

    public PageResources getResources() {
        return resources;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public Labels2 getLabels() {
        return labels;
    }

    public void setLabels(Labels2 labels) {
        this.labels = labels;
    }
}
