package com.spire.pdf.packages;

/**
 * A {@link ByteTableSource} that linearly interpolates an array of values
 * to produce a 256-entry byte table.
 * <p>
 * For each output index {@code i} in {@code [0, 255]} the table is populated by
 * linear interpolation between the two surrounding source values:<br>
 * {@code t = (len - 1) * i / 255.0f}<br>
 * {@code value = source[floor(t)] + (source[min(floor(t) + 1, len - 1)] - source[floor(t)]) * frac(t)}
 * <p>
 * When {@code len == 1} every output entry equals {@code source[0]}.
 */
public class InterpolatedLookup implements ByteTableSource {

    // ================================================================
    //  Fields
    // ================================================================

    /** Source array of values. */
    public int[] values;

    /** 256-entry byte table, rebuilt on each {@link #getTable()} call. */
    public byte[] table;

    /** Cached length of the source array ({@code values.length}). */
    private int size;

    // ================================================================
    //  Constructor
    // ================================================================

    /**
     * Constructs a new lookup backed by the given source array.
     *
     * @param values the source array of values (non-{@code null})
     */
    public InterpolatedLookup(int[] values) {
        this.values = values;
        this.size = values.length;
    }

    // ================================================================
    //  Table initialization
    // ================================================================

    /**
     * Populates {@link #table} with 256 interpolated byte values derived
     * from {@link #values}.
     */
    private void fillTable() {
        table = new byte[256];

        for (int i = 0; i <= 255; i++) {
            float t = (size - 1) * i / 255.0f;
            int floor = (int) Math.floor(t);
            int ceil = floor + 1 > size - 1 ? size - 1 : floor + 1;

            table[i] = (byte) (
                values[floor]
                + (values[ceil] - values[floor]) * (t - floor)
            );
        }
    }

    // ================================================================
    //  Access
    // ================================================================

    /**
     * Builds and returns the 256-entry lookup table.
     *
     * @return a 256-element byte array mapping input
     *         indices {@code [0, 255]} to interpolated output values
     */
    @Override
    public byte[] getTable() {
        fillTable();
        return table;
    }
}
