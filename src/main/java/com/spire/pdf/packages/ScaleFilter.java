package com.spire.pdf.packages;

/**
 * The progression of each tile of a JPEG 2000 image that an encoder writes (ISO 15444-1, A.6.1,
 * Table A.16): an {@code int[]} of the progression order (0 LRCP, 1 RLCP, 2 RPCL, 3 PCRL, 4 CPRL),
 * the first and past-last component, the first and past-last resolution level and the past-last
 * layer it runs over. The order is the one the encoder's settings name; without one it is
 * layer-resolution-component-position. A tile's progression runs over all its components, all
 * its resolution levels (its most decomposition levels and one) and all the layers.
 */
public class ScaleFilter extends BaseArray {
    private static final String[] ORDER_NAMES = { "LRCP", "RLCP", "RPCL", "PCRL", "CPRL" };

    public ScaleFilter(int tiles, int components, int layers, ConstraintMatrix levels, byte type, SettingsCollection settings) {
        super(tiles, components, type);
        int order = parseOrder(settings.getOrParent(StringDecoder.decode("")));
        for (int tile = 0; tile < tiles; tile++) {
            int maxLevels = 0;
            for (int component = 0; component < components; component++) {
                maxLevels = Math.max(maxLevels, ((Integer) levels.getValue(tile, component)).intValue());
            }
            setTileValue(tile, new int[] { order, 0, components, 0, maxLevels + 1, layers });
        }
    }

    private static int parseOrder(String spec) {
        if (spec == null || spec.trim().length() == 0) {
            return 0;
        }
        for (int i = 0; i < ORDER_NAMES.length; i++) {
            if (ORDER_NAMES[i].equalsIgnoreCase(spec.trim())) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown progression order " + spec);
    }
}
