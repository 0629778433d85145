package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Baloo;

/**
 * The wavelet filters of each tile (row) and component (column) of a JPEG 2000 image: for each,
 * the horizontal and the vertical filters ({@code AbstractBlockOps[2][]}). A tile-component whose
 * quantization ({@link GridPatternSpec}) is reversible takes the reversible 5-3 filter, any other
 * the irreversible 9-7 one.
 */
public class PredictorFilter extends BaseArray {

    public PredictorFilter(int tiles, int components, byte type, GridPatternSpec quantization,
            SettingsCollection settings) {
        super(tiles, components, type);
        setDefault(filtersFor(isReversible(quantization.getDefault())));
        for (int c = 0; c < components; c++) {
            Object value = quantization.getColumnValue(c);
            if (value != null) {
                setColumnValue(c, filtersFor(isReversible(value)));
            }
        }
        for (int t = 0; t < tiles; t++) {
            for (int c = 0; c < components; c++) {
                setCellValue(t, c, filtersFor(quantization.isRowSpan(t, c)));
            }
        }
    }

    private static boolean isReversible(Object quantizationType) {
        return Baloo.decodeString("").equals(quantizationType);
    }

    private static AbstractBlockOps[][] filtersFor(boolean reversible) {
        AbstractBlockOps filter = reversible ? (AbstractBlockOps) new WaveletLift53()
                : new TileHeaderParser.FloatFilterOps(new Cdf97LiftingFilter());
        return new AbstractBlockOps[][] {{filter}, {filter}};
    }

    /** The filters a component takes where no tile gives its own: the main header's. */
    public Object getComponentDefault(int component) {
        Object value = getColumnValue(component);
        return value != null ? value : getDefault();
    }

    /** The filters that apply to a component of a tile. */
    public Object getTileComponentValue(int tile, int component) {
        return getValue(tile, component);
    }
}
