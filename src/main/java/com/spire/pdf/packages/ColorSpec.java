package com.spire.pdf.packages;

/**
 * The data a chart element takes its values from: the reference that names it (such as a sheet
 * and cell range) and the values read for it, kept in a chart data cache.
 */
public class ColorSpec {
    private ChartDataCache state;
    private String name;

    public ChartDataCache getState() {
        return this.state;
    }

    public void setState(ChartDataCache state) {
        this.state = state;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The reference that names the data. */
    public String getMetadataName() {
        return this.name;
    }
}
