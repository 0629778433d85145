package com.spire.pdf.packages;

/**
 * The series a chart series is grouped with along its categories: up to two further series
 * whose points the axis takes in beside the series' own.
 */
public class SeriesGroup {
    private final DataSeries firstSeries;
    private final DataSeries secondSeries;

    public SeriesGroup(DataSeries firstSeries, DataSeries secondSeries) {
        this.firstSeries = firstSeries;
        this.secondSeries = secondSeries;
    }

    public boolean hasFirstSeries() {
        return firstSeries != null;
    }

    public DataSeries getFirstSeries() {
        return firstSeries;
    }

    public boolean hasSecondSeries() {
        return secondSeries != null;
    }

    public DataSeries getSecondSeries() {
        return secondSeries;
    }
}
