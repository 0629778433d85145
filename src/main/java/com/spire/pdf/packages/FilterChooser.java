package com.spire.pdf.packages;

/**
 * Chooses the PNG filter of each row an encoder writes. A fixed filter type is used for every
 * row. Adaptive choice starts with Paeth (None for small, indexed or low bit depth images) and,
 * every few rows, has the encoder try all five filters on the row, then keeps the filter whose
 * output has the least entropy (or the least sum of absolute values), with a slight preference
 * against Paeth. The byte histogram of the rows actually written is kept as a running average,
 * so that each trial is measured against the rows before it.
 */
public class FilterChooser {
    /** How many rows pass between two trials of all filters. */
    private static final int ROWS_BETWEEN_TRIALS = 8;
    private static final FilterType[] ROW_FILTERS = {
        FilterType.NONE, FilterType.SUB, FilterType.UP, FilterType.AVERAGE, FilterType.PAETH
    };

    private final ImageLayout layout;
    private FilterType current;
    private final int rowsBetweenTrials;
    private int lastRowTested = -1000000;
    private final double[] lastSums = new double[5];
    private final double[] lastEntropies = new double[5];
    private final double[] preference = { 1.1, 1.1, 1.1, 1.1, 1.2 };
    private final double[] histogram = new double[256];

    public FilterChooser(ImageLayout layout, FilterType configured) {
        this.layout = layout;
        if (configured.code >= 0) {
            this.current = configured;
            this.rowsBetweenTrials = -1;
        } else {
            boolean small = layout.height < 8 && layout.width < 8;
            this.current = small || layout.indexed || layout.bitDepth < 8 ? FilterType.NONE : FilterType.PAETH;
            this.rowsBetweenTrials = ROWS_BETWEEN_TRIALS;
        }
    }

    /** Whether all filters are to be tried on the row before one is chosen for it. */
    public boolean needsAnalysis(int row) {
        if (rowsBetweenTrials > 0 && lastRowTested + rowsBetweenTrials <= row) {
            current = null;
            return true;
        }
        return false;
    }

    /**
     * Takes in how a filter did on a row: the sum of the absolute values of its output bytes,
     * and their histogram. A tentative result (a trial) is kept for the choice; a final one
     * (the row as written) goes into the running histogram.
     */
    public void recordRow(int row, FilterType type, int sum, int[] bytes, boolean tentative) {
        lastRowTested = row;
        lastSums[type.code] = sum;
        if (bytes != null) {
            double earlier = row == 0 ? 0.0 : 0.3;
            double entropy = 0.0;
            for (int i = 0; i < 256; i++) {
                double share = histogram[i] * earlier + ((double) bytes[i] / layout.width) * (1 - earlier);
                if (tentative) {
                    entropy += share > 0.00000001 ? share * Math.log(share) : 0.0;
                } else {
                    histogram[i] = share;
                }
            }
            lastEntropies[type.code] = -entropy;
        }
    }

    /** The filter of the row: the fixed one, or after a trial the one that did best. */
    public FilterType chooseFilter(int row, boolean useEntropy) {
        if (current == null) {
            if (row == 0) {
                current = FilterType.SUB;
            } else {
                double best = Double.MAX_VALUE;
                for (int i = 0; i < ROW_FILTERS.length; i++) {
                    double value = (useEntropy ? lastEntropies[i] : lastSums[i]) / preference[i];
                    if (value <= best) {
                        best = value;
                        current = ROW_FILTERS[i];
                    }
                }
            }
        }
        return current;
    }
}
